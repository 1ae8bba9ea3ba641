/*
 * Robolectric tests that drive real activities through the shared AppTest helpers. Each test
 * starts a screen, sometimes with an intent payload built by withData, acts on its views and then
 * checks one of three things: the visible texts, what the WebView shadow last loaded, or which
 * activity or EventBus post followed. The notices and the leaderboard come from answers of the
 * test server, so those tests poll with waitFor instead of asserting at once. The leaderboard test
 * first writes its own rows into server.state() tables.
 */
package com.RallaLor.jywl.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.RallaLor.jywl.AppTest;
import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.MessageEvent;
import com.RallaLor.jywl.ui.home.MainActivity;
import com.RallaLor.jywl.ui.message.MessageActivity;
import com.RallaLor.jywl.ui.other.HtmDetailsActivity;
import com.RallaLor.jywl.ui.other.RankingListActivity;
import com.RallaLor.jywl.ui.other.TipsActivity;
import com.RallaLor.jywl.ui.other.X5webViewActivity;
import com.RallaLor.jywl.widget.Public_webview;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Platform notices, the web pages, the share-money leaderboard and the tip page.
 */
public class PagesTest extends AppTest {

    @Test
    public void platformNoticesListTheOperatorsNoticesAndOpenOne() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.iv_message);
        MessageActivity notices = next(main, MessageActivity.class);
        ViewGroup list = notices.findViewById(R.id.lv_list);
        // The list fills after the server answers, so the test waits for one known notice before
        // it checks the second. Both titles come from the server's notice data.
        waitFor("the notices", () -> HomeTest.row(list, "平台上线公告") != null);
        assertTrue(HomeTest.row(list, "积分商城开放") != null);
        assertTrue(texts(notices).contains("平台消息"));

        // The click goes to the row's ll_item child, which is the view the test expects to handle
        // item clicks. idle() then runs pending main-looper work so the article start exists
        // before next() reads it.
        HomeTest.row(list, "积分商城开放").findViewById(R.id.ll_item).performClick();
        idle();
        HtmDetailsActivity article = next(notices, HtmDetailsActivity.class);
        assertTrue(texts(article).contains("积分商城开放"));
        // texts returns separate strings, and contains on them needs an exact match. Joining them
        // lets a sentence be found inside a longer body text.
        assertTrue(String.join("", texts(article)).contains("积分可兑换商城好礼。"));
    }

    @Test
    public void webPageShowsItsTitleAndLoadsItsAddressOrItsHtml() {
        HashMap<String, String> page = new HashMap<>();
        page.put("titleName", "活动");
        // flag "1" means url is an address to load, which getLastLoadedUrl on the WebView shadow
        // confirms below.
        page.put("flag", "1");
        page.put("url", "http://share.example/activity");
        Public_webview web = start(Public_webview.class, withData(Public_webview.class, page));
        assertTrue(texts(web).contains("活动"));
        assertEquals("http://share.example/activity", shadowOf((WebView) web.findViewById(R.id.product_webview_ww)).getLastLoadedUrl());

        // With flag "0", url carries HTML markup. The check therefore reads the data passed to
        // loadDataWithBaseURL, not a loaded URL.
        page.put("flag", "0");
        page.put("url", "<p>说明</p>");
        Public_webview html = start(Public_webview.class, withData(Public_webview.class, page));
        assertEquals("<p>说明</p>", shadowOf((WebView) html.findViewById(R.id.product_webview_ww)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void x5PageShowsADownloadedFileInTheReader() throws Exception {
        // The file must exist with some content. Its local path and .pdf suffix are what the
        // screen receives as url.
        File file = File.createTempFile("resume", ".pdf");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        HashMap<String, String> data = new HashMap<>();
        data.put("title", "简历");
        data.put("url", file.getPath());
        X5webViewActivity x5 = start(X5webViewActivity.class, withData(X5webViewActivity.class, data));
        // advance(600) lets delayed work posted by the screen run before the title and path texts
        // are read.
        advance(600);
        assertTrue(texts(x5).contains("简历"));
        assertTrue(texts(x5).contains(file.getPath()));
        // the reader is shown instead of loading the path as a web page
        assertNull(shadowOf((WebView) x5.findViewById(R.id.x5WebView)).getLastLoadedUrl());
    }

    @Test
    public void leaderboardRanksUsersByTheMoneyTheirSharesEarned() {
        // The nanoTime suffix keeps this user's name unique against seeded users and rows added by
        // other tests.
        String name = "分享达人" + System.nanoTime();
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(System.nanoTime()));
        user.addProperty("user_name", name);
        server.state().table("users").add(user);
        JsonObject log = new JsonObject();
        log.addProperty("user_id", user.get("id").getAsString());
        log.addProperty("type", "add");
        // One add entry of 100000 is meant to outrank every other user's earnings, so this user
        // should be ranked first.
        log.addProperty("money", "100000");
        server.state().table("money_logs").add(log);
        RankingListActivity ranking = start(RankingListActivity.class);
        ViewGroup list = ranking.findViewById(R.id.lv_list);
        // Waiting for two rows instead of one avoids checking a list that is still filling. Child
        // 0, the top rank, must then be the new user.
        waitFor("the leaderboard", () -> list.getChildCount() >= 2);
        assertTrue(texts(list.getChildAt(0)).contains(name));
        assertTrue(texts(ranking).contains("排行榜"));
    }

    public static class Events {
        final List<String> got = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            got.add(event.getMessage());
        }
    }

    @Test
    public void tipPageTellsWhatFinishedAndPostsItOnDone() {
        HashMap<String, Object> data = new HashMap<>();
        // jumpType createorder selects the success text checked next and is also the value
        // expected back in the posted event.
        data.put("jumpType", "createorder");
        TipsActivity tips = start(TipsActivity.class, withData(TipsActivity.class, data));
        assertTrue(texts(tips).contains("提交进件成功"));
        Events events = new Events();
        // The subscriber is registered only around the click and removed in finally, so a failing
        // click cannot leave it on the default bus for later tests.
        EventBus.getDefault().register(events);
        try {
            click(tips, R.id.tv_tipsbtn);
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // Exactly one post is expected, carrying the jumpType, and the tip page finishes itself
        // after posting.
        assertEquals(1, events.got.size());
        assertEquals("createorder", events.got.get(0));
        assertTrue(tips.isFinishing());
    }
}
