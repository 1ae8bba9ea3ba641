/*
 * Checks the main screen's mine tab. With user 1 logged in, the header shows the name and balance,
 * and the verifier row appears and opens its screen. After logging out through settings, the
 * header reads logged out and the verifier row is gone. When nobody is logged in, each listed
 * entry asks for login, and the privacy row opens the article.
 */
package com.RallaLor.jywl.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.ui.food.VerificationOrderActivity;
import com.RallaLor.jywl.ui.home.MainActivity;
import com.RallaLor.jywl.ui.login.LoginActivity;
import com.RallaLor.jywl.ui.mine.MyStickActivity;
import com.RallaLor.jywl.ui.mine.SettingsActivity;
import com.RallaLor.jywl.ui.other.HtmDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The mine tab's header, its logged-out state, its entries, the verifier entry and the privacy article. */
public class MineTabTest extends MineTest {

    @Test
    public void headerShowsTheProfileAndTheVerifierEntry() {
        // The balance is set to 20.00 so the header's money text can be matched exactly.
        server.state().user("1").addProperty("money", "20.00");
        loginAs("13800000001");
        MainActivity main = mainOn(MINE);
        waitFor("the profile", () -> texts(main).contains(stored("1", "user_name")));
        assertTrue(texts(main).contains("20.00"));
        waitFor("the verifier entry", () -> main.findViewById(R.id.ll_saoma).getVisibility() == View.VISIBLE);
        click(main, R.id.ll_saoma);
        open(main, VerificationOrderActivity.class);
        click(main, R.id.ll_mystick);
        open(main, MyStickActivity.class);
    }

    @Test
    public void theVerifierEntryGoesWhenTheVerifierLogsOut() {
        loginAs("13800000001");
        // The screen is built here instead of through mainOn so the test holds its controller and
        // can pause and resume it around the settings screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((ViewGroup) main.findViewById(R.id.tab_group)).getChildAt(MINE).performClick();
        waitFor("the verifier entry", () -> main.findViewById(R.id.ll_saoma).getVisibility() == View.VISIBLE);
        click(main, R.id.iv_setting);
        controller.pause();
        SettingsActivity set = open(main, SettingsActivity.class);
        // Logging out is confirmed in a dialog, and the test expects its negative button to carry
        // out the logout.
        click(set, R.id.login_out);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // idle lets the logout finish before resume, so the resumed tab is expected to reread the
        // login state and hide the verifier row.
        idle();
        controller.resume();
        assertTrue(texts(main).contains("未登录"));
        assertEquals(View.GONE, main.findViewById(R.id.ll_saoma).getVisibility());
    }

    @Test
    public void loggedOutEntriesAskForLogin() {
        MainActivity main = mainOn(MINE);
        assertTrue(texts(main).contains("未登录"));
        assertEquals(View.GONE, main.findViewById(R.id.ll_saoma).getVisibility());
        // open consumes the login request each tap causes, so every entry is checked on its own in
        // turn.
        for (int id : new int[]{R.id.ll_edit, R.id.ll_pay, R.id.ll_mycollect, R.id.ll_share}) {
            click(main, id);
            open(main, LoginActivity.class);
        }
    }

    @Test
    public void privacyEntryOpensTheArticle() {
        MainActivity main = mainOn(MINE);
        click(main, R.id.ll_privacy);
        // The article screen is started from the request and its texts must include the privacy
        // title.
        assertTrue(texts(open(main, HtmDetailsActivity.class)).contains("隐私协议"));
    }
}
