/*
 * Tests for the housing screens, run against the server's seeded listings plus rows that seedHouse
 * adds. List screens load their rows and their filter tags separately. Tests therefore wait until
 * both are present before opening a filter tab and choosing an option through pick, which clicks
 * inside the latest dialog. Tests that comment, collect, publish or edit call loginAs first, while
 * the logged-out tests check that LoginActivity opens instead. The publish test feeds the picture
 * picker through PictureSelector.setNextResult and reads the outcome from a toast and the houses
 * table. The edit test reads its result from the stored row itself.
 */
package com.RallaLor.jywl.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.RallaLor.jywl.AppTest;
import com.RallaLor.jywl.R;
import com.RallaLor.jywl.ui.home.MainActivity;
import com.RallaLor.jywl.ui.house.HouseDetailsActivity;
import com.RallaLor.jywl.ui.house.HousePropertyActivity;
import com.RallaLor.jywl.ui.house.HousePublishActivity;
import com.RallaLor.jywl.ui.house.NewHouseActivity;
import com.RallaLor.jywl.ui.house.RoomActivity;
import com.RallaLor.jywl.ui.house.SearchHouseActivity;
import com.RallaLor.jywl.ui.house.SecondHouseActivity;
import com.RallaLor.jywl.ui.house.TennancyActivity;
import com.RallaLor.jywl.ui.login.LoginActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;

/**
 * Housing: the hub from the home grid, the lists with their filters, search, details with comments and collect,
 * rooms, publishing and editing, against the replacement server.
 */
public class HouseTest extends AppTest {

    /** The row of a list whose texts contain the text, or null. */
    private static View row(Activity activity, int listId, String text) {
        // Scans only the list's current child views, so a row that is not bound yet counts as
        // absent. texts(...).contains needs one text to equal the argument exactly, and the first
        // matching child is returned.
        ViewGroup list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The filter tags the list screen keeps once /index/getTag has answered. */
    private static Object tags(Activity list) {
        try {
            // Reads the screen's private tagVo field by reflection. The field stays null until the
            // tag request answers. If the field is renamed, every wait on it fails with an
            // AssertionError.
            java.lang.reflect.Field f = list.getClass().getDeclaredField("tagVo");
            f.setAccessible(true);
            return f.get(list);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the option of the picker dialog that is open. */
    private static void pick(String option) {
        // Only the most recently shown dialog is searched, so the picker must be the latest
        // dialog. find locates the option by its text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no picker", dialog);
        View view = find(dialog.getWindow().getDecorView(), option);
        assertNotNull("no option " + option, view);
        view.performClick();
        idle();
    }

    /** A listing of the second seeded user, stored on the server as a publish would store it. */
    private static JsonObject seedHouse(String type, String title) {
        JsonObject h = new JsonObject();
        h.addProperty("id", String.valueOf(System.nanoTime()));
        // Create and refresh times are set to now, so the listing is as fresh as any seeded one.
        String now = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        // user_id is the server user with mobile 13800000002, the account the login tests use.
        // room_name 1室 is what lets the rooms filter match this row.
        for (String[] kv : new String[][]{{"user_id", server.state().userByMobile("13800000002").get("id").getAsString()},
                {"type", type}, {"title", title}, {"floor_name", "试验小区"}, {"city_id", "1"}, {"mode_id", "1"}, {"type_id", "1"},
                {"room_id", "1"}, {"fit_id", "1"}, {"position_id", "1"}, {"area", "60"}, {"floor", "2"}, {"total_floor", "6"},
                {"address", "试验路1号"}, {"contact_name", "王"}, {"contact_phone", "13800000002"}, {"price", "900"},
                {"room_name", "1室"}, {"status", "1"}, {"is_hot", "0"}, {"create_time", now}, {"refresh_time", now}}) {
            h.addProperty(kv[0], kv[1]);
        }
        h.add("img", new JsonArray());
        // The object is added directly to the houses table and also returned. The edit test reads
        // this same object after saving to see the server's update.
        server.state().table("houses").add(h);
        return h;
    }

    @Test
    public void hubFromHomeGridShowsThePreviewsAndOpensListsAndDetails() {
        MainActivity main = start(MainActivity.class);
        waitFor("the home grid", () -> find(main.getWindow().getDecorView(), "房产") != null);
        View cell = find(main.getWindow().getDecorView(), "房产");
        // find returns the text view inside the grid cell, so the loop climbs parents until it
        // reaches the ll_item container that handles the click.
        while (cell.getId() != R.id.ll_item) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        idle();
        HousePropertyActivity hub = next(main, HousePropertyActivity.class);
        waitFor("the previews", () -> texts(hub).contains("桥西区两室整租"));
        assertTrue(texts(hub).contains("阳光花园新房开盘"));
        assertTrue(texts(hub).contains("开发区三室二手房出售"));

        click(hub, R.id.ll_tenancy);
        // next() consumes the TennancyActivity start, so the details start caused by the preview
        // tap is the one read afterwards.
        next(hub, TennancyActivity.class);
        tap(row(hub, R.id.lv_list1, "阳光花园新房开盘"), R.id.ll_item);
        HouseDetailsActivity details = next(hub, HouseDetailsActivity.class);
        waitFor("the listing", () -> texts(details).contains("阳光花园新房开盘"));
    }

    @Test
    public void rentalsListFilterByCityNarrowsTheList() {
        TennancyActivity list = start(TennancyActivity.class);
        // Both the rows and the tags must have arrived before the filter tab opens, so that pick
        // can find the city option.
        waitFor("the list", () -> row(list, R.id.lv_list, "阳光花园新房开盘") != null && tags(list) != null);
        assertNotNull(row(list, R.id.lv_list, "桥西区两室整租"));

        click(list, R.id.ll_tab1);
        pick("桥西区");
        // The filter is shown to work when 阳光花园新房开盘 drops out while 桥西区两室整租 stays.
        waitFor("the filtered list", () -> row(list, R.id.lv_list, "阳光花园新房开盘") == null);
        assertNotNull(row(list, R.id.lv_list, "桥西区两室整租"));
    }

    @Test
    public void newHousesListFilterByCityNarrowsTheList() {
        NewHouseActivity list = start(NewHouseActivity.class);
        waitFor("the list", () -> row(list, R.id.lv_list, "阳光花园新房开盘") != null && tags(list) != null);

        click(list, R.id.ll_tab1);
        pick("桥西区");
        waitFor("the filtered list", () -> row(list, R.id.lv_list, "阳光花园新房开盘") == null);
        assertNotNull(row(list, R.id.lv_list, "桥西区两室整租"));
    }

    @Test
    public void secondHandListFilterByRoomsNarrowsTheList() {
        String title = "二手一室" + System.nanoTime();
        // Type 3 is second-hand. seedHouse's room_name 1室 makes this listing survive the 1室 filter
        // picked below.
        seedHouse("3", title);
        SecondHouseActivity list = start(SecondHouseActivity.class);
        waitFor("the list", () -> row(list, R.id.lv_list, title) != null && tags(list) != null);
        assertNotNull(row(list, R.id.lv_list, "开发区三室二手房出售"));

        // ll_tab3 is the rooms tab. The seeded three-room listing must drop out while the new
        // one-room listing remains.
        click(list, R.id.ll_tab3);
        pick("1室");
        waitFor("the filtered list", () -> row(list, R.id.lv_list, "开发区三室二手房出售") == null);
        assertNotNull(row(list, R.id.lv_list, title));
    }

    @Test
    public void searchFindsByKeywordWithinTheTypeItWasOpenedFor() {
        TennancyActivity list = start(TennancyActivity.class);
        click(list, R.id.action_title);
        SearchHouseActivity search = next(list, SearchHouseActivity.class);
        type(search, R.id.et_search, "桥");
        // The keyword 桥 must bring up 桥西区两室整租 but not 阳光花园新房开盘.
        click(search, R.id.ivSearch);
        waitFor("the results", () -> row(search, R.id.lv_list, "桥西区两室整租") != null);
        assertTrue(row(search, R.id.lv_list, "阳光花园新房开盘") == null);

        tap(row(search, R.id.lv_list, "桥西区两室整租"), R.id.ll_item);
        assertNotNull(next(search, HouseDetailsActivity.class));
    }

    @Test
    public void searchWithNoMatchShowsTheEmptyView() {
        // Started directly with "3" as its payload instead of from a list screen.
        SearchHouseActivity search = start(SearchHouseActivity.class, withData(SearchHouseActivity.class, "3"));
        type(search, R.id.et_search, "没有这样的房子");
        click(search, R.id.ivSearch);
        waitFor("the empty view", () -> search.findViewById(R.id.ll_novalue).getVisibility() == View.VISIBLE);
    }

    @Test
    public void detailsCommentReplyAndCollect() {
        loginAs("13800000002");
        // The payload "3" opens the seeded 开发区三室二手房出售 listing whose title is awaited next.
        HouseDetailsActivity details = start(HouseDetailsActivity.class, withData(HouseDetailsActivity.class, "3"));
        waitFor("the listing", () -> texts(details).contains("开发区三室二手房出售"));

        // The nanoTime suffix keeps the comment unique, so the row found is the one just sent.
        String comment = "采光好吗" + System.nanoTime();
        type(details, R.id.et_txt, comment);
        click(details, R.id.tv_send);
        waitFor("the comment", () -> row(details, R.id.lv_list, comment) != null);

        // Tapping reply on the new comment turns the send button into 回复, so the next send answers
        // that comment instead of adding a new one.
        tap(row(details, R.id.lv_list, comment), R.id.tv_reply);
        assertEquals("回复", ((TextView) details.findViewById(R.id.tv_send)).getText().toString());
        String reply = "很好" + System.nanoTime();
        type(details, R.id.et_txt, reply);
        click(details, R.id.tv_send);
        // The reply may sit among other texts inside a comment row, so all of the list's texts are
        // joined before searching.
        waitFor("the reply", () -> String.join("", texts(details.findViewById(R.id.lv_list))).contains(reply));

        click(details, R.id.ll_collect);
        // The collected state shows as the selected flag of ll_collect once the server has
        // answered.
        waitFor("collected", () -> details.findViewById(R.id.ll_collect).isSelected());
    }

    @Test
    public void commentWhileLoggedOutOpensLogin() {
        // No loginAs here, so the send must be refused and the login screen started instead.
        HouseDetailsActivity details = start(HouseDetailsActivity.class, withData(HouseDetailsActivity.class, "2"));
        waitFor("the listing", () -> texts(details).contains("桥西区两室整租"));
        type(details, R.id.et_txt, "有人吗");
        click(details, R.id.tv_send);
        // peekNextStartedActivity does not consume the intent, so next() can still read the same
        // start afterwards.
        waitFor("the login screen", () -> shadowOf(details).peekNextStartedActivity() != null);
        assertNotNull(next(details, LoginActivity.class));
    }

    @Test
    public void callFromAListWhileLoggedOutOpensLogin() {
        TennancyActivity list = start(TennancyActivity.class);
        waitFor("the list", () -> row(list, R.id.lv_list, "桥西区两室整租") != null);
        // The call button of a row needs a session, so while logged out it starts LoginActivity.
        tap(row(list, R.id.lv_list, "桥西区两室整租"), R.id.tv_call);
        assertNotNull(next(list, LoginActivity.class));
    }

    @Test
    public void roomOfAListingOpensTheRoomPage() {
        HouseDetailsActivity details = start(HouseDetailsActivity.class, withData(HouseDetailsActivity.class, "1"));
        // Listing 1 lists a 三室两厅 room in lv_room, whose page shows the A户型 layout.
        waitFor("the rooms", () -> row(details, R.id.lv_room, "三室两厅") != null);
        tap(row(details, R.id.lv_room, "三室两厅"), R.id.ll_item);
        RoomActivity room = next(details, RoomActivity.class);
        assertTrue(texts(room).contains("A户型"));
    }

    @Test
    public void publishFromTheRentalsListUploadsThePictureButTheHiddenIdKeyStopsTheSave() throws Exception {
        loginAs("13800000002");
        // The permissions are granted up front so the picture flow is not stopped by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        TennancyActivity list = start(TennancyActivity.class);
        click(list, R.id.tv_publish);
        HousePublishActivity publish = next(list, HousePublishActivity.class);
        assertEquals("元/月", ((TextView) publish.findViewById(R.id.tv_txt)).getText().toString());

        File picture = File.createTempFile("room", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // The picker is set to return this one path on its next use.
        PictureSelector.setNextResult(Collections.singletonList(picture.getPath()));
        AbsListView grid = publish.findViewById(R.id.gv_list);
        // With no pictures yet, the grid holds a single cell.
        assertEquals(1, grid.getAdapter().getCount());
        // the last cell is the add button
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_pic).performClick();
        idle();
        // The dialog's tv_camera choice launches the picker. The returned file is then uploaded,
        // and the grid grows to two cells.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.tv_camera).performClick();
        idle();
        waitFor("the uploaded picture", () -> grid.getAdapter().getCount() == 2);

        String title = "整租一室" + System.nanoTime();
        type(publish, R.id.et_title, title);
        click(publish, R.id.tv_save);
        // the list screen sends the house id under a hidden key, so the form saves as house "null"
        waitFor("the refusal", () -> "内容不存在".equals(latestToast()));
        // No row with this title reached the houses table.
        assertTrue(server.state().table("houses").stream().noneMatch(h -> title.equals(h.get("title").getAsString())));
    }

    @Test
    public void editingOpensTheHouseItWasGivenAndSavesTheChanges() {
        loginAs("13800000002");
        JsonObject house = seedHouse("3", "二手两室" + System.nanoTime());
        HashMap<String, String> map = new HashMap<>();
        map.put("id", house.get("id").getAsString());
        // The id and flag "3" are what the form receives to load this listing for editing.
        map.put("flag", "3");
        HousePublishActivity edit = start(HousePublishActivity.class, withData(HousePublishActivity.class, map));
        // The form counts as loaded once the tags are present and the title field shows the stored
        // title.
        waitFor("the form", () -> tags(edit) != null && house.get("title").getAsString()
                .equals(((EditText) edit.findViewById(R.id.et_title)).getText().toString()));
        assertEquals("60", ((EditText) edit.findViewById(R.id.et_m)).getText().toString());

        click(edit, R.id.ll_city);
        // Choosing 开发区 is expected to store city_id 3, which is checked after the save.
        pick("开发区");
        type(edit, R.id.et_title, "二手两室已降价");
        click(edit, R.id.tv_save);
        // The screen finishes itself after a successful save. The stored object is then read back
        // directly.
        waitFor("the save", edit::isFinishing);
        assertEquals("二手两室已降价", house.get("title").getAsString());
        assertEquals("3", house.get("city_id").getAsString());
    }
}
