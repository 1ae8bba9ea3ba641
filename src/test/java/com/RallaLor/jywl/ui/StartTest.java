/*
 * Drives the launch screen from a cold start. Each test starts LoadingActivity and steps the clock
 * a second at a time until the expected screen or dialog shows. The first test goes through the
 * advert, the consent dialog, the article link, a refused and then an accepted agreement, and the
 * main tabs, printing each screen's texts through show. The second stores the agreement and a
 * login first, then expects MainActivity straight away with the user id restored.
 */
package com.RallaLor.jywl.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.RallaLor.jywl.AppTest;
import com.RallaLor.jywl.R;
import com.RallaLor.jywl.ui.home.MainActivity;
import com.RallaLor.jywl.ui.other.HtmDetailsActivity;
import com.RallaLor.jywl.utils.SharedPrefUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start from its launcher: advert, first-run consent with its articles, the main tabs. Run on its own it
 * is README's start command and prints what each screen shows.
 */
public class StartTest extends AppTest {

    private static void show(String screen, java.util.List<String> texts) {
        System.out.println("[" + screen + "] " + String.join(" | ", texts));
    }

    @Test
    public void firstStartShowsAdvertConsentAndMainTabs() {
        LoadingActivity splash = start(LoadingActivity.class);
        show("splash", texts(splash));
        View advert = splash.findViewById(R.id.iv_adv);
        // Each poll moves the clock by a second, so the advert is seen once its countdown has run
        // rather than after a fixed wait.
        waitFor("the advert countdown", () -> {
            advance(1000);
            return advert.getVisibility() == View.VISIBLE;
        });
        show("advert", texts(splash));
        // The consent dialog only comes after the advert, so the clock keeps moving until any
        // dialog exists.
        waitFor("the consent dialog", () -> {
            advance(1000);
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        show("consent", texts(dialog.getWindow().getDecorView()));

        // the link on 《隐私协议》 opens that article
        TextView links = dialog.findViewById(R.id.tv_xieyi);
        ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class)[0].onClick(links);
        waitFor("the article", () -> org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        HtmDetailsActivity article = next(splash, HtmDetailsActivity.class);
        show("article", texts(article));
        assertTrue(texts(article).contains("隐私协议"));

        // agreeing needs the tick first
        dialog.findViewById(R.id.tv_negative).performClick();
        idle();
        // Without the tick, tv_negative stores nothing, so the flag read with default false is
        // still false.
        assertFalse(SharedPrefUtils.getBoolean(splash, "RallaLor_agree_protocol", false));
        // This click sets the tick that the second tv_negative click needs before the flag is
        // stored.
        dialog.findViewById(R.id.iv_close).performClick();
        dialog.findViewById(R.id.tv_negative).performClick();
        idle();
        assertTrue(SharedPrefUtils.getBoolean(splash, "RallaLor_agree_protocol", false));
        MainActivity main = next(splash, MainActivity.class);
        idle();
        show("main", texts(main));
        assertTrue(texts(main).contains("首页"));
        // every tab asks the server from the start; a logged-out user stays on the tabs
        answersArrived();
        idle();
        // Null means no further activity, such as a login screen, was started after the answers
        // arrived.
        assertEquals(null, nextScreen(main));
    }

    @Test
    public void laterStartGoesToMainWithoutConsentAndKeepsTheUserLoggedIn() {
        SharedPrefUtils.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "RallaLor_agree_protocol", true);
        String userId = loginAs("13800000001").getUser_id();
        // Clearing the in-memory id leaves only what loginAs stored, so the final check shows that
        // the splash restores it.
        com.RallaLor.jywl.RallaLorApplication.userId = null;
        LoadingActivity splash = start(LoadingActivity.class);
        waitFor("the main screen", () -> {
            advance(1000);
            return org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() != null;
        });
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertNotNull(next(splash, MainActivity.class));
        assertEquals(userId, com.RallaLor.jywl.RallaLorApplication.userId);
    }
}
