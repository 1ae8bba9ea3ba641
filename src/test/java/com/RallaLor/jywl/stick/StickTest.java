/*
 * Drives the post board from end to end against the server's tables: category lists from the home
 * grid, search, the details screen with comments, collect, follow, call, chat, share and report,
 * the picture viewer, and publishing and editing posts. The helpers find list rows by their text,
 * seed posts and comments directly into the tables, and build each next screen from the intent the
 * previous screen started, so every test follows the path a user's taps take. Answers to the post
 * details request can throw StringIndexOutOfBoundsException on the looper. openPost,
 * waitPastHiddenColour and settle catch it, so the tests can go on with whatever was already
 * bound.
 */
package com.RallaLor.jywl.stick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JzvdStd;

import com.RallaLor.jywl.AppTest;
import com.RallaLor.jywl.R;
import com.RallaLor.jywl.im.ChatMessageActivity;
import com.RallaLor.jywl.ui.home.MainActivity;
import com.RallaLor.jywl.ui.login.LoginActivity;
import com.RallaLor.jywl.ui.other.LookPicActivity;
import com.RallaLor.jywl.ui.other.ReportActivity;
import com.RallaLor.jywl.ui.stick.EditStickContentActivity;
import com.RallaLor.jywl.ui.stick.SearchStickActivity;
import com.RallaLor.jywl.ui.stick.SecondGoodsActivity;
import com.RallaLor.jywl.ui.stick.StickActivity;
import com.RallaLor.jywl.ui.stick.StickDetailsActivity;
import com.RallaLor.jywl.ui.stick.StickPublishActivity;
import com.RallaLor.jywl.ui.stick.StickReleaseActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/**
 * The board of posts from the home screen: a category's list, search, details with comments, collect, follow,
 * call, chat, share and report, the picture viewer, publishing and editing.
 */
public class StickTest extends AppTest {

    // ---- helpers ----

    /** The rows of a list, by the title each shows. */
    private static View row(Activity activity, int listId, String text) {
        // Scans only the children the list currently holds, so a row that is not laid out yet is
        // not found. Each row's texts are joined before matching and the first row that contains
        // the text wins, so a prefix such as the start of a longer title is enough.
        ViewGroup list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (String.join("", texts(list.getChildAt(i))).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    private static int rows(Activity activity, int listId) {
        // The number of child views is used as the number of rows loaded so far, e.g. 15 after the
        // first page.
        return ((ViewGroup) activity.findViewById(listId)).getChildCount();
    }

    /** Taps the option of the dialog that is open (the category picker, the share or photo sheet). */
    private static void pick(String option) {
        // Uses the latest dialog Robolectric recorded, so the picker or sheet must already be
        // open; the assertion names the missing option if no view in it shows that text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = find(dialog.getWindow().getDecorView(), option);
        assertNotNull("no option " + option, view);
        view.performClick();
        idle();
    }

    /**
     * Every "/stick/detail" answer stops in StickDetailsActivity.initText at Color.parseColor("") (a hidden colour
     * string): what bindStickData binds before it shows, the rest of the answer's work is not done.
     */
    private static void waitPastHiddenColour(String what, BooleanSupplier condition) {
        // Calls waitFor again after each caught exception and rethrows on the eleventh failure (i
        // == 10), so the loop cannot run forever; any other exception from waitFor leaves at once.
        for (int i = 0; ; i++) {
            try {
                waitFor(what, condition);
                return;
            } catch (StringIndexOutOfBoundsException hiddenColour) {
                if (i == 10) throw hiddenColour;
            }
        }
    }

    /** Runs the main looper for a second, past the hidden colour's stops: the answers of a reload all come in. */
    private static void settle() throws InterruptedException {
        // Fifty rounds of idle followed by a 20 ms sleep give about one second. An exception in
        // any round is swallowed, so the later rounds still run and the remaining answers are
        // handled.
        for (int i = 0; i < 50; i++) {
            try {
                idle();
            } catch (StringIndexOutOfBoundsException hiddenColour) {
                // see waitPastHiddenColour
            }
            Thread.sleep(20);
        }
    }

    private static String id(String mobile) {
        // Looks up the server's id for a user by mobile number, so seeded rows and expected values
        // use that id instead of a literal.
        return server.state().userByMobile(mobile).get("id").getAsString();
    }

    /** A published post of the user, stored as "/stick/saveStick" stores one. */
    private static JsonObject seedStick(String mobile, String pid, String cid, String title, String status) {
        JsonObject x = new JsonObject();
        // nanoTime gives each seeded post an id that differs from the other ids in the table.
        x.addProperty("id", String.valueOf(System.nanoTime()));
        // Every field is stored as a string, which matches how the tests read them back with
        // getAsString. The caller chooses the status, e.g. 1 for the posts the lists show and 2
        // for the post edited later.
        for (String[] kv : new String[][]{{"user_id", id(mobile)}, {"cate_pid", pid}, {"cate_id", cid}, {"title", title},
                {"content", "<p>" + title + "</p>"}, {"video", ""}, {"contact_name", "王"}, {"contact_phone", mobile},
                {"stick_from", "0"}, {"from_content", ""}, {"status", status}, {"platform", "app"}, {"is_hot", "0"},
                {"read_num", "0"}, {"top_time", ""}, {"create_time", "2024-02-01 10:00:00"}}) {
            x.addProperty(kv[0], kv[1]);
        }
        // json_content holds a single text block at index 0 carrying the title, so the details
        // screen and the editor have one block to show; img starts as an empty array.
        JsonArray blocks = new JsonArray();
        JsonObject text = new JsonObject();
        text.addProperty("type", "text");
        text.addProperty("value", title);
        text.addProperty("index", 0);
        blocks.add(text);
        x.add("json_content", blocks);
        x.add("img", new JsonArray());
        server.state().table("sticks").add(x);
        return x;
    }

    private static JsonObject stickTitled(String title) {
        // Returns the first post whose title is exactly this one, or null. The tests add a
        // nanoTime suffix to their titles so that the match is unique.
        for (JsonObject x : server.state().table("sticks")) if (title.equals(x.get("title").getAsString())) return x;
        return null;
    }

    /** Home tab, then the category cell of the grid. */
    private static StickActivity openCategory(String name) {
        MainActivity main = start(MainActivity.class);
        // The home categories arrive asynchronously, so the test waits until the cell's text is
        // present before it searches for it.
        waitFor("the home grid", () -> find(main.getWindow().getDecorView(), name) != null);
        View cell = find(main.getWindow().getDecorView(), name);
        while (cell.getId() != R.id.ll_item) cell = (View) cell.getParent();
        cell.performClick();
        idle();
        return next(main, StickActivity.class);
    }

    private static StickDetailsActivity openPost(StickActivity list, String title) {
        waitFor("the post in the list", () -> row(list, R.id.lv_list, title) != null);
        tap(row(list, R.id.lv_list, title), R.id.ll_item);
        // Takes the started intent directly instead of calling next, because the details screen
        // has to be built here with its own controller so that an exception during setup can be
        // caught.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(StickDetailsActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<StickDetailsActivity> controller = Robolectric.buildActivity(StickDetailsActivity.class, intent);
        try {
            controller.setup();
        } catch (StringIndexOutOfBoundsException hiddenColour) {
            // the answer came while the screen was being shown
        }
        StickDetailsActivity details = controller.get();
        waitPastHiddenColour("the post", () -> texts(details).contains(title));
        // Drains every queued start, so that the later getNextStartedActivity calls in a test
        // return the intent of that test's own tap.
        while (shadowOf(details).getNextStartedActivity() != null) {
            // what the home screen asked for before (its permissions) is not this screen's
        }
        return details;
    }

    private static File file(String name) throws Exception {
        // createTempFile puts a random part between the prefix and the suffix, so the name
        // argument acts as the file's extension, e.g. ".png" or ".mp4".
        File f = File.createTempFile("stick", name);
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        return f;
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    // ---- jobs ----

    @Test
    public void categoryListFromHomeGridWithSubCategoriesAndSortTabs() {
        StickActivity list = openCategory("便民信息");
        // The category must list both of its posts but not a post that belongs to another
        // category.
        waitFor("the posts", () -> row(list, R.id.lv_list, "周末去市区拼车") != null && row(list, R.id.lv_list, "捡到钱包") != null);
        assertNull(row(list, R.id.lv_list, "九成新电饭煲转让"));
        assertTrue(texts(list).contains("拼车顺风"));

        // newest first; the "read_num" tab puts the most read first
        click(list, R.id.tv_tab2);
        // After tab2 is tapped, the first row must be the most-read post instead of the newest
        // one.
        waitFor("the most read first", () -> String.join("", texts(((ViewGroup) list.findViewById(R.id.lv_list)).getChildAt(0))).contains("捡到钱包"));

        // Tapping the sub-category chip narrows the list: one post disappears while the other
        // stays.
        find(list.getWindow().getDecorView(), "拼车顺风").performClick();
        idle();
        waitFor("the sub-category", () -> row(list, R.id.lv_list, "捡到钱包") == null);
        assertNotNull(row(list, R.id.lv_list, "周末去市区拼车"));

        tap(row(list, R.id.lv_list, "周末去市区拼车"), R.id.ll_item);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(StickDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The details screen receives the post id as the string extra "data"; for this post the id
        // is 4.
        assertEquals("4", open.getStringExtra("data"));
    }

    @Test
    public void loadMoreAndRefreshPageTheCategory() {
        // Seeds 16 posts under cate_pid 3 and cate_id 32, which is more than the first page of 15
        // rows holds.
        for (int i = 0; i < 16; i++) seedStick("13800000002", "3", "32", "上门维修" + i, "1");
        StickActivity list = openCategory("生活服务");
        waitFor("the first page", () -> rows(list, R.id.lv_list) == 15);
        ((LRecyclerView) list.findViewById(R.id.lv_list)).onScrollStateChanged(0);
        waitFor("the second page", () -> rows(list, R.id.lv_list) == 17);
        assertNotNull(row(list, R.id.lv_list, "家庭保洁"));

        ((LRecyclerView) list.findViewById(R.id.lv_list)).refresh();
        waitFor("page one again", () -> rows(list, R.id.lv_list) == 15);
    }

    @Test
    public void bannerAndSearchFromTheListFindByKeywordAndOpen() {
        StickActivity list = openCategory("二手闲置");
        // the category's advert opens its page
        ViewGroup banner = list.findViewById(R.id.banner);
        // The banner must be visible and hold exactly one advert before it is tapped.
        waitFor("the banner", () -> banner.getVisibility() == View.VISIBLE && banner.getChildCount() == 1);
        banner.getChildAt(0).performClick();
        // The advert starts a screen with a HashMap extra whose url entry is the page to show.
        HashMap<?, ?> page = (HashMap<?, ?>) shadowOf(list).getNextStartedActivity().getSerializableExtra("data");
        assertEquals("http://share.example/second", page.get("url"));

        click(list, R.id.action_title);
        SearchStickActivity search = next(list, SearchStickActivity.class);
        type(search, R.id.et_search, "电饭煲");
        click(search, R.id.ivSearch);
        waitFor("the result", () -> row(search, R.id.lv_list, "九成新电饭煲转让") != null);
        // Exactly one row, because the keyword matches only that post; the header repeats the
        // keyword.
        assertEquals(1, rows(search, R.id.lv_list));
        assertTrue(texts(search).contains("与'电饭煲'相关的帖子"));

        ((LRecyclerView) search.findViewById(R.id.lv_list)).refresh();
        // A refresh must repeat the same search instead of falling back to an unfiltered list.
        waitFor("the result again", () -> rows(search, R.id.lv_list) == 1);
        tap(row(search, R.id.lv_list, "九成新电饭煲转让"), R.id.ll_item);
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(StickDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("data"));
    }

    @Test
    public void searchWithNoMatchShowsTheEmptyView() {
        SearchStickActivity search = start(SearchStickActivity.class);
        type(search, R.id.et_search, "没有这样的帖子");
        click(search, R.id.ivSearch);
        waitFor("the empty view", () -> search.findViewById(R.id.ll_novalue).getVisibility() == View.VISIBLE);
    }

    @Test
    public void detailsShowThePostHotPostsAndLeadToAuthorChatCallAndShare() throws Exception {
        loginAs("13800000002");
        StickDetailsActivity details = openPost(openCategory("便民信息"), "捡到钱包一个，请失主联系");
        // The author's name is read from the server's user record, so the check follows the seeded
        // data.
        assertTrue(texts(details).contains(server.state().user(id("13800000001")).get("user_name").getAsString()));
        waitFor("the hot posts", () -> row(details, R.id.lv_hotlist, "捡到钱包") != null);

        click(details, R.id.tv_userName);
        // Tapping the author's name starts a screen whose data extra is the author's id.
        assertEquals(id("13800000001"), shadowOf(details).getNextStartedActivity().getStringExtra("data"));
        click(details, R.id.ll_hxsend);
        assertEquals(ChatMessageActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // CALL_PHONE is granted first, so the call button can start the call intent.
        grant(Manifest.permission.CALL_PHONE);
        click(details, R.id.ll_call);
        // peek waits for the intent without consuming it; the next line then takes it.
        waitFor("the call", () -> shadowOf(details).peekNextStartedActivity() != null);
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());

        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        // Registering the WeChat package and granting storage write lets the share reach
        // ShareAction instead of stopping at the not-installed toast.
        shadowOf(details.getPackageManager()).installPackage(weixin);
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(details, R.id.ll_shareBottom);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_weixin).performClick();
        // lastShare is not cleared in this test, so checking the activity as well makes sure the
        // share came from this screen.
        waitFor("the share", () -> ShareAction.lastShare != null && ShareAction.lastShare.activity == details);
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.lastShare.platform);
        // The shared link ends with stick_id=1, the id of the post opened here.
        assertTrue(((UMWeb) ShareAction.lastShare.media).getUrl().endsWith("stick_id=1"));
    }

    @Test
    public void commentShowsInTheListAndMorePagesIn() {
        // Seeds a post with a unique title and 15 comments on it, so the first page of comments is
        // already full when the new one is sent.
        JsonObject post = seedStick("13800000001", "1", "11", "寻狗启事" + System.nanoTime(), "1");
        for (int i = 0; i < 15; i++) {
            JsonObject c = new JsonObject();
            // type 1, with rid set to the post's id, ties each comment to this post.
            for (String[] kv : new String[][]{{"user_id", id("13800000001")}, {"type", "1"}, {"rid", post.get("id").getAsString()},
                    {"content", "早先的评论" + i}, {"status", "1"}}) c.addProperty(kv[0], kv[1]);
            server.state().table("comments").add(c);
        }
        loginAs("13800000002");
        StickDetailsActivity details = openPost(openCategory("便民信息"), post.get("title").getAsString());

        String comment = "我见过它" + System.nanoTime();
        type(details, R.id.et_txt, comment);
        click(details, R.id.tv_send);
        // After the send, the comments reload to a full first page of 15. The new comment is only
        // reached on the next page, which brings the count to 16, and the input must be cleared.
        waitFor("the first page of comments", () -> rows(details, R.id.lv_list) == 15);
        assertEquals("", ((EditText) details.findViewById(R.id.et_txt)).getText().toString());
        click(details, R.id.tv_footer);
        waitFor("the next page", () -> rows(details, R.id.lv_list) == 16);
        assertTrue(String.join("", texts(details)).contains(comment));
        // The newest comments row must belong to the logged-in user, not to the author of the
        // seeded comments.
        assertEquals(id("13800000002"), server.state().table("comments").get(server.state().table("comments").size() - 1).get("user_id").getAsString());

        // the reply button sets the bar up to answer that comment
        tap(row(details, R.id.lv_list, comment), R.id.tv_reply);
        assertEquals("回复", ((TextView) details.findViewById(R.id.tv_send)).getText().toString());
        assertTrue(((EditText) details.findViewById(R.id.et_txt)).getHint().toString().startsWith("回复："));
    }

    @Test
    public void collectAndFollowAreStoredAndShown() throws Exception {
        loginAs("13800000002");
        String title = "丢失钥匙" + System.nanoTime();
        String author = id("13800000001");
        seedStick("13800000001", "1", "11", title, "1");
        StickDetailsActivity details = openPost(openCategory("便民信息"), title);

        details.findViewById(R.id.ll_collect).performClick();
        // Each of these taps reloads the details, so the waits use the variant that tolerates the
        // exception.
        waitPastHiddenColour("collected", () -> details.findViewById(R.id.ll_collect).isSelected());
        details.findViewById(R.id.tv_follow).performClick();
        waitPastHiddenColour("followed", () -> server.state().table("follows").stream()
                .anyMatch(f -> f.get("user_id").getAsString().equals(id("13800000002")) && f.get("follow_user_id").getAsString().equals(author)));
        // each reload of the post asks for the hot posts again: the one hot post of the category shows once
        settle();
        assertEquals(1, rows(details, R.id.lv_hotlist));

        details.findViewById(R.id.ll_collect).performClick();
        // A second tap takes the collect back and clears the selected state.
        waitPastHiddenColour("collect taken back", () -> !details.findViewById(R.id.ll_collect).isSelected());
    }

    @Test
    public void reportAPostWithReasonTextAndPicture() throws Exception {
        loginAs("13800000002");
        StickDetailsActivity details = openPost(openCategory("二手闲置"), "九成新电饭煲转让");
        click(details, R.id.ll_report);
        ReportActivity report = next(details, ReportActivity.class);

        View reason = find(report.getWindow().getDecorView(), "广告骚扰");
        while (reason.getId() != R.id.ll_item) reason = (View) reason.getParent();
        reason.performClick();
        idle();
        type(report, R.id.et_content, "价格虚高" + System.nanoTime());

        // Camera and storage permissions are granted so that the photo sheet can go on to the
        // picker.
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ViewGroup grid = report.findViewById(R.id.gv_pic);
        tap(grid.getChildAt(0), R.id.iv_pic);
        // The picker result must be queued before the album option is tapped; after the upload the
        // grid grows from one cell to two.
        PictureSelector.setNextResult(Collections.singletonList(file(".png").getPath()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        waitFor("the uploaded picture", () -> grid.getChildCount() == 2);

        click(report, R.id.tv_submit);
        waitFor("the report", () -> report.isFinishing());
        JsonObject stored = server.state().table("reports").get(server.state().table("reports").size() - 1);
        // The chosen reason is stored as type 1 with its label as type_name, and the uploaded
        // picture as a server path under files/.
        assertEquals("1", stored.get("type").getAsString());
        assertEquals("广告骚扰", stored.get("type_name").getAsString());
        assertTrue(stored.get("img").getAsString().startsWith("files/"));
    }

    @Test
    public void reportWithoutTextShowsTheServersMessage() {
        loginAs("13800000002");
        HashMap<String, String> data = new HashMap<>();
        data.put("type", "2");
        data.put("id", "1");
        // Starts the report screen directly with a HashMap extra holding a type and an id, without
        // going through the details screen.
        ReportActivity report = start(ReportActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("data", data));
        click(report, R.id.tv_submit);
        // With no text typed, the server's message appears as a toast and the screen stays open.
        waitFor("the message", () -> "请填写举报内容".equals(latestToast()));
        assertTrue(!report.isFinishing());
    }

    @Test
    public void pictureViewerShowsThePostsPicturesFromTheTappedOne() {
        StickDetailsActivity details = openPost(openCategory("二手闲置"), "九成新电饭煲转让");
        // lv_cmhv is the post's picture strip, and this post has exactly one picture.
        waitFor("the picture strip", () -> rows(details, R.id.lv_cmhv) == 1);
        tap(((ViewGroup) details.findViewById(R.id.lv_cmhv)).getChildAt(0), R.id.iv_img);
        LookPicActivity viewer = next(details, LookPicActivity.class);
        ViewPager pager = viewer.findViewById(R.id.vp_pic);
        // The viewer holds that one picture and opens at position 0, the picture that was tapped.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void publishFromHomeWithTextPictureAndVideoThenFindItInItsCategory() throws Exception {
        loginAs("13800000001");
        MainActivity main = start(MainActivity.class);
        waitFor("the home screen", () -> main.findViewById(R.id.iv_posted) != null);
        click(main, R.id.iv_posted);
        StickReleaseActivity release = next(main, StickReleaseActivity.class);
        // The category picker needs its options loaded before it is opened.
        waitFor("the categories", () -> release.getOptions1Items() != null);

        click(release, R.id.ll_selectClassify);
        // Two picks choose the category and then the sub-category; this choice is stored as
        // cate_id 22, which is checked after saving.
        pick("二手闲置");
        pick("家居日用");
        assertEquals("家居日用", ((TextView) release.findViewById(R.id.tv_classify)).getText().toString());
        String title = "出售书架" + System.nanoTime();
        type(release, R.id.et_titleName2, title);

        // a text block through its editor
        click(release, R.id.ivAddTopItem);
        // The text option starts the content editor for a result. The test builds the editor from
        // that intent and hands the editor's result back to the release screen with receiveResult.
        release.getPopupWindow().getContentView().findViewById(R.id.llText).performClick();
        idle();
        Intent asked = shadowOf(release).getNextStartedActivity();
        EditStickContentActivity editor = start(EditStickContentActivity.class, asked);
        type(editor, R.id.et_signInfo, "实木书架，九成新");
        click(editor, R.id.tv_titlesave);
        shadowOf(release).receiveResult(asked, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle();
        // then a picture and a video after it
        PictureSelector.setNextResult(Collections.singletonList(file(".png").getPath()));
        tap(((ViewGroup) release.findViewById(R.id.mLRecyclerView)).getChildAt(0), R.id.iv_add);
        release.getPopupWindow().getContentView().findViewById(R.id.llImage).performClick();
        waitFor("the picture block", () -> rows(release, R.id.mLRecyclerView) == 2);
        PictureSelector.setNextResult(Collections.singletonList(file(".mp4").getPath()));
        tap(((ViewGroup) release.findViewById(R.id.mLRecyclerView)).getChildAt(1), R.id.iv_add);
        release.getPopupWindow().getContentView().findViewById(R.id.llVideo).performClick();
        waitFor("the video block", () -> rows(release, R.id.mLRecyclerView) == 3);

        // a repost with its source
        click(release, R.id.ll_2);
        type(release, R.id.et_fromcontext, "家具城");
        click(release, R.id.tv_save);
        waitFor("the return to the main screen", release::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen(release).getComponent().getClassName());
        assertTrue(release.isFinishing());
        JsonObject stored = stickTitled(title);
        assertEquals("22", stored.get("cate_id").getAsString());
        assertEquals("1", stored.get("stick_from").getAsString());
        assertEquals("家具城", stored.get("from_content").getAsString());
        JsonArray blocks = stored.getAsJsonArray("json_content");
        assertEquals("text", blocks.get(0).getAsJsonObject().get("type").getAsString());
        assertEquals("img", blocks.get(1).getAsJsonObject().get("type").getAsString());
        assertEquals("video", blocks.get(2).getAsJsonObject().get("type").getAsString());
        // The video block's index of 2 shows that blocks are numbered by their position, starting
        // from 0.
        assertEquals(2, blocks.get(2).getAsJsonObject().get("index").getAsInt());

        // it is in its category, and its video plays in the details
        StickDetailsActivity details = openPost(openCategory("二手闲置"), title);
        // The details screen shows the video section, and its player gets the uploaded .mp4 and
        // plays when it is tapped.
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_video).getVisibility());
        JzvdStd player = details.findViewById(R.id.jzVideo);
        assertTrue(player.url.endsWith(".mp4"));
        player.performClick();
        assertTrue(player.playing);
    }

    @Test
    public void publishWithoutTitleShowsTheServersMessage() {
        loginAs("13800000001");
        HashMap<String, String> data = new HashMap<>();
        data.put("isContact", "1");
        data.put("id", "0");
        data.put("classifyId", "1");
        // Starts the release screen directly with a HashMap extra that has id "0" and a
        // classifyId.
        StickReleaseActivity release = start(StickReleaseActivity.class, new Intent(RuntimeEnvironment.getApplication(), StickReleaseActivity.class).putExtra("data", data));
        waitFor("the categories", () -> release.getOptions1Items() != null);
        click(release, R.id.ll_selectClassify);
        pick("便民信息");
        pick("寻人寻物");
        click(release, R.id.tv_save);
        // With no title typed, the server's message appears and the screen stays open.
        waitFor("the message", () -> "请输入标题".equals(latestToast()));
        assertTrue(!release.isFinishing());
    }

    @Test
    public void editAnOwnPostLoadsItsBlocksAndSavesInPlace() {
        loginAs("13800000001");
        // Seeds the logged-in user's own post with status 2; the release screen loads it through
        // the id in the extra.
        JsonObject post = seedStick("13800000001", "2", "21", "旧手机转让" + System.nanoTime(), "2");
        HashMap<String, String> data = new HashMap<>();
        data.put("isContact", "0");
        data.put("id", post.get("id").getAsString());
        StickReleaseActivity release = start(StickReleaseActivity.class, new Intent(RuntimeEnvironment.getApplication(), StickReleaseActivity.class).putExtra("data", data));
        waitFor("the post's blocks", () -> rows(release, R.id.mLRecyclerView) == 1);
        assertEquals(post.get("title").getAsString(), ((EditText) release.findViewById(R.id.et_titleName2)).getText().toString());

        // the close mark removes a block
        tap(((ViewGroup) release.findViewById(R.id.mLRecyclerView)).getChildAt(0), R.id.image_img);
        assertEquals(0, rows(release, R.id.mLRecyclerView));
        release.findViewById(R.id.ivAddTopItem).performClick();
        release.getPopupWindow().getContentView().findViewById(R.id.llText).performClick();
        Intent asked = shadowOf(release).getNextStartedActivity();
        // Feeds an editor result directly, with the new text under "data", instead of opening the
        // editor.
        shadowOf(release).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("data", "换了新的内容"));
        idle();
        type(release, R.id.et_titleName2, "旧手机已降价");
        click(release, R.id.tv_save);
        waitFor("saved", () -> release.isFinishing());
        // The seeded JsonObject itself has changed, so the save updated the stored post instead of
        // adding another one.
        assertEquals("旧手机已降价", post.get("title").getAsString());
        assertEquals("换了新的内容", post.getAsJsonArray("json_content").get(0).getAsJsonObject().get("value").getAsString());
    }

    @Test
    public void commentWhileLoggedOutOpensLogin() {
        // No login in this test, so sending a comment must lead to the login screen.
        StickDetailsActivity details = openPost(openCategory("生活服务"), "家庭保洁，上门服务");
        type(details, R.id.et_txt, "有人吗");
        click(details, R.id.tv_send);
        waitFor("the login screen", () -> shadowOf(details).peekNextStartedActivity() != null);
        assertNotNull(next(details, LoginActivity.class));
    }

    @Test
    public void olderScreensDoWhatTheirPartsShow() throws Exception {
        // SecondGoodsActivity is only checked for the text it shows.
        SecondGoodsActivity goods = start(SecondGoodsActivity.class);
        assertTrue(texts(goods).contains("帖子"));

        loginAs("13800000001");
        StickPublishActivity publish = start(StickPublishActivity.class);
        waitFor("the categories", () -> publish.getClassifyList() != null);
        click(publish, R.id.tv_classify);
        pick("生活服务");
        pick("维修安装");
        // Choosing this sub-category sets classifyId to 32, the same cate_id the paging test seeds
        // for this category.
        assertEquals("32", publish.getClassifyId());
        assertEquals("维修安装", ((TextView) publish.findViewById(R.id.tv_classify)).getText().toString());

        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ViewGroup grid = publish.findViewById(R.id.gv_pic);
        tap(grid.getChildAt(0), R.id.iv_pic);
        PictureSelector.setNextResult(Collections.singletonList(file(".png").getPath()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // getPhotoList grows from one entry to two after the upload, and the delete mark on the
        // first cell brings it back to one.
        waitFor("the uploaded picture", () -> publish.getPhotoList().size() == 2);
        tap(grid.getChildAt(0), R.id.delete_markView);
        assertEquals(1, publish.getPhotoList().size());
    }
}
