/*
 * Runs the main screen's home tab against the replacement server: the advert banner, the category
 * grid's routing for logged-in and logged-out users, the hot post list's refresh, paging and
 * opening, the top bar, the update check, and the permission request with the push alias. Posts go
 * into the sticks table through seedPost, under one author row created lazily and shared by the
 * whole class. Helpers drain the intents started earlier, so each assertion reads the intent
 * produced by its own tap. Tests that change shared update data restore it in finally.
 */
package com.RallaLor.jywl.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.RallaLor.jywl.AppTest;
import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.UserVo;
import com.RallaLor.jywl.runtimepermissions.PermissionHelper;
import com.RallaLor.jywl.runtimepermissions.PermissionResultHandler;
import com.RallaLor.jywl.ui.CommonSearchActivity;
import com.RallaLor.jywl.ui.home.MainActivity;
import com.RallaLor.jywl.ui.login.LoginActivity;
import com.RallaLor.jywl.ui.message.MessageActivity;
import com.RallaLor.jywl.widget.Public_webview;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;

import cn.jpush.android.api.JPushInterface;

/**
 * The home tab of the main screen: adverts, category grid, hot posts, top bar, update check, permissions and push
 * alias, against the replacement server.
 */
public class HomeTest extends AppTest {

    /**
     * Id of the author row, set on first use by author(); it is static, so later tests reuse it.
     */
    private static String author;

    /** A user of these tests' own, so that what they store shows on no other test's pages. */
    static String author() {
        // Creates and stores the user only on the first call, so all seeded posts share one author
        // row.
        if (author == null) {
            JsonObject user = new JsonObject();
            author = String.valueOf(System.nanoTime());
            user.addProperty("id", author);
            user.addProperty("user_name", "首页作者");
            server.state().table("users").add(user);
        }
        return author;
    }

    /** A hot post, newest of all, in a category no list screen shows. */
    static JsonObject seedPost(String title) {
        JsonObject x = new JsonObject();
        // Each post takes its id from nanoTime at creation.
        x.addProperty("id", String.valueOf(System.nanoTime()));
        // create_time and refresh_time are both the current moment, which makes the post the
        // newest of the stored posts.
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        // Every field is stored as a string; is_hot 1 marks the post as hot and cate_pid 9 with
        // cate_id 91 sets its category.
        for (String[] kv : new String[][]{{"user_id", author()},
                {"cate_pid", "9"}, {"cate_id", "91"}, {"title", title}, {"content", "<p>" + title + "</p>"}, {"video", ""},
                {"contact_name", "王"}, {"contact_phone", "13800000002"}, {"status", "1"}, {"platform", "app"}, {"is_hot", "1"},
                {"read_num", "0"}, {"top_time", ""}, {"create_time", now}, {"refresh_time", now}}) {
            x.addProperty(kv[0], kv[1]);
        }
        // The image and content lists are stored as empty JSON arrays, not as strings.
        x.add("img", new JsonArray());
        x.add("json_content", new JsonArray());
        server.state().table("sticks").add(x);
        return x;
    }

    /**
     * Finds the first child whose joined texts contain the text, and returns null instead of
     * failing so callers can poll it inside waitFor.
     */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (String.join("", texts(list.getChildAt(i))).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps a cell of the category grid and returns the screen it asked for (null when none). */
    private static Intent tapCategory(MainActivity main, String name) {
        // Waits until the name is on screen, since the grid is filled after its request answers.
        waitFor("the category " + name, () -> find(main.getWindow().getDecorView(), name) != null);
        // Drains every intent already started, so the intent returned below can only come from
        // this tap.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the permission request and earlier screens
        }
        ((View) find(main.getWindow().getDecorView(), name).getParent()).performClick();
        idle();
        // Null when the tap started no activity.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void bannerShowsTheHomeAdvertsAndOpensAnOutsideAdvertPageWithoutTheToken() {
        loginAs("13800000002");
        MainActivity main = start(MainActivity.class);
        ViewGroup banner = main.findViewById(R.id.mbanner);
        // With two adverts the banner has three child views, and the test waits for exactly that
        // count.
        waitFor("the two home adverts", () -> banner.getChildCount() == 3);

        banner.getChildAt(0).performClick();
        idle();
        Public_webview page = next(main, Public_webview.class);
        assertTrue(texts(page).contains("本地生活好帮手"));
        // The loaded address is read from the WebView's shadow.
        assertEquals("http://share.example/home",
                shadowOf((WebView) page.findViewById(R.id.product_webview_ww)).getLastLoadedUrl());

        // the second advert has no page: a tap opens nothing
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the permission request
        }
        // The queue was drained just before, so a null next intent means this tap started nothing.
        banner.getChildAt(1).performClick();
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void categoryGridRoutesByTheCategoryType() {
        loginAs("13800000002");
        MainActivity main = start(MainActivity.class);
        // The grid passes its category as a serialized map under data, holding id, isContact and
        // name.
        Intent posts = tapCategory(main, "二手闲置");
        assertEquals("com.RallaLor.jywl.ui.stick.StickActivity", posts.getComponent().getClassName());
        HashMap<?, ?> data = (HashMap<?, ?>) posts.getSerializableExtra("data");
        assertEquals("2", data.get("id"));
        assertEquals("1", data.get("isContact"));
        assertEquals("二手闲置", data.get("name"));
        assertEquals("com.RallaLor.jywl.ui.house.HousePropertyActivity", tapCategory(main, "房产").getComponent().getClassName());
        assertEquals("com.RallaLor.jywl.ui.job.JobRecruitmentActivity", tapCategory(main, "招聘求职").getComponent().getClassName());
        assertEquals("com.RallaLor.jywl.ui.mine.ShopActivity", tapCategory(main, "积分商城").getComponent().getClassName());
        assertEquals("com.RallaLor.jywl.ui.food.FoodHomeActivity", tapCategory(main, "外卖点餐").getComponent().getClassName());
        Intent web = tapCategory(main, "活动专题");
        assertEquals(Public_webview.class.getName(), web.getComponent().getClassName());
        assertEquals("http://share.example/activity", ((HashMap<?, ?>) web.getSerializableExtra("data")).get("url"));
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.indicator)).getChildCount());
    }

    @Test
    public void categoriesForUsersOnlyAskALoggedOutUserToLogIn() {
        MainActivity main = start(MainActivity.class);
        // Logged out, both the activity and the food categories start the login screen instead.
        assertEquals(LoginActivity.class.getName(), tapCategory(main, "活动专题").getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), tapCategory(main, "外卖点餐").getComponent().getClassName());
        // the points shop does nothing for a logged-out user
        assertNull(tapCategory(main, "积分商城"));
    }

    @Test
    public void hotPostsListRefreshesLoadsMoreAndOpensAPost() {
        // A title made unique with nanoTime lets the row be found among other posts.
        JsonObject first = seedPost("首页热帖" + System.nanoTime());
        MainActivity main = start(MainActivity.class);
        LRecyclerView list = main.findViewById(R.id.recyclerview);
        String title = first.get("title").getAsString();
        waitFor("the stored post", () -> row(list, title) != null);
        // Adapter count after the first load: a refresh must keep it, and paging must exceed it.
        int rows = list.getAdapter().getItemCount();

        String newer = "刷新热帖" + System.nanoTime();
        seedPost(newer);
        list.refresh();
        // The new post is shown and the count is unchanged, so the refresh replaced the first page
        // instead of appending to it.
        waitFor("the post stored since", () -> row(list, newer) != null && list.getAdapter().getItemCount() == rows);

        // Scrolling to the last row and reporting the idle scroll state triggers loading the next
        // page.
        list.scrollToPosition(rows - 1);
        list.onScrollStateChanged(LRecyclerView.SCROLL_STATE_IDLE);
        waitFor("the next page", () -> list.getAdapter().getItemCount() > rows);

        row(list, newer).findViewById(R.id.ll_item).performClick();
        idle();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("com.RallaLor.jywl.ui.stick.StickDetailsActivity", open.getComponent().getClassName());
        // The details screen receives the post id as a plain string extra, which is compared here
        // with the stored row's id.
        assertEquals(server.state().table("sticks").stream().filter(x -> newer.equals(x.get("title").getAsString()))
                .findFirst().get().get("id").getAsString(), open.getStringExtra("data"));
    }

    @Test
    public void topBarOpensSearchNoticesNewPostAndShareList() {
        loginAs("13800000002");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.search);
        assertNotNull(next(main, CommonSearchActivity.class));
        click(main, R.id.iv_message);
        assertNotNull(next(main, MessageActivity.class));
        click(main, R.id.iv_posted);
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals("com.RallaLor.jywl.ui.stick.StickReleaseActivity", post.getComponent().getClassName());
        // A new post opens with id, classifyId and isContact all "0" in its data map.
        HashMap<?, ?> data = (HashMap<?, ?>) post.getSerializableExtra("data");
        assertEquals("0", data.get("id"));
        assertEquals("0", data.get("classifyId"));
        assertEquals("0", data.get("isContact"));
        // The last top-bar button opens the share list.
        click(main, R.id.iv_red);
        assertEquals("com.RallaLor.jywl.ui.mine.ShareListActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newPostAsksALoggedOutUserToLogIn() {
        MainActivity main = start(MainActivity.class);
        // Logged out, the new-post button leads to login.
        click(main, R.id.iv_posted);
        assertNotNull(next(main, LoginActivity.class));
    }

    @Test
    public void updateCheckOffersANewerVersionForDownload() {
        // The update settings are shared server data; the version is raised above the app's and
        // put back in finally.
        JsonObject update = server.state().data().getAsJsonObject("update");
        String version = update.get("version").getAsString();
        update.addProperty("version", "9.9.9");
        try {
            MainActivity main = start(MainActivity.class);
            // Loading dialogs are alert dialogs too, so they are excluded while waiting for the
            // update dialog.
            waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && !(ShadowAlertDialog.getLatestAlertDialog() instanceof com.RallaLor.jywl.widget.LoadingDialog2));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The dialog must show the server's description text.
            assertTrue(texts(dialog.getWindow().getDecorView()).contains(update.get("description").getAsString()));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            // Accepting the update must record a download address ending in the release file's
            // path.
            assertTrue(e.i.a.a.b.b_2.lastDownloadUrl.endsWith("/files/app-release.apk"));
        } finally {
            update.addProperty("version", version);
        }
    }

    @Test
    public void noUpdateDialogWhenTheAppIsCurrent() {
        MainActivity main = start(MainActivity.class);
        // Waiting for the posts gives the update check time to answer before the dialogs are
        // inspected.
        waitFor("the home posts", () -> ((ViewGroup) main.findViewById(R.id.recyclerview)).getChildCount() > 1);
        // the only dialog may be the loading one of a tab's request
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(String.valueOf(dialog), dialog == null || dialog instanceof com.RallaLor.jywl.widget.LoadingDialog2);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void homeAsksForPermissionsTakesTheAnswerThroughTheMainScreenAndSetsThePushAlias() throws Exception {
        UserVo user = loginAs("13800000002");
        MainActivity main = start(MainActivity.class);
        // On start, the push alias is set to the logged-in user's id.
        assertEquals(user.getId(), JPushInterface.alias);
        // The main screen's last permission request must include the camera.
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.CAMERA));

        // A second request while the home's is open would be cancelled by Android, so this handler waits on the home's request
        boolean[] granted = {false};
        // The private pending list is reached by reflection so that the handler is added without
        // starting a request of its own.
        java.lang.reflect.Field pending = PermissionHelper.class.getDeclaredField("pending");
        pending.setAccessible(true);
        ((java.util.List<PermissionResultHandler>) pending.get(PermissionHelper.getInstance())).add(new PermissionResultHandler() {
            @Override public void onGranted() { granted[0] = true; }
            @Override public void onDenied(String permission) { }
        });
        int[] results = new int[asked.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // Grants every permission that was asked and delivers the answer through the main screen
        // with request code 1; the pending handler must then report the grant.
        main.onRequestPermissionsResult(1, asked, results);
        assertTrue(granted[0]);
    }
}
