/*
 * Exercises the settings screen reached from the mine tab: clearing the cache, the about page,
 * logging out and the update check. settings() logs in, opens the screen and waits until the
 * service phone is shown, so later steps act on a loaded screen. confirm() presses the negative
 * button of the current alert dialog and runs the looper. The tests show that this button is the
 * one that carries out the clear and the logout.
 */
package com.RallaLor.jywl.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.net.ApiClient;
import com.RallaLor.jywl.ui.home.MainActivity;
import com.RallaLor.jywl.ui.mine.SettingsActivity;
import com.RallaLor.jywl.ui.other.HtmDetailsActivity;
import com.RallaLor.jywl.utils.SharedPrefUtils;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

/** Settings: service phone, cache, articles, update check and logging out. */
public class SettingsTest extends MineTest {

    private static SettingsActivity settings() {
        loginAs("13800000002");
        MainActivity main = mainOn(MINE);
        click(main, R.id.iv_setting);
        SettingsActivity set = open(main, SettingsActivity.class);
        waitFor("the service phone", () -> text(set, R.id.tv_phone).equals("0319-1234567"));
        return set;
    }

    private static void confirm() {
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
    }

    @Test
    public void clearsCacheShowsAboutAndLogsOut() throws Exception {
        SettingsActivity set = settings();
        // Puts a 2048-byte file in the cache directory, so the clear has something to delete and
        // the size label must drop to 0B.
        Files.write(new File(set.getCacheDir(), "page.tmp").toPath(), new byte[2048]);
        click(set, R.id.ll_clearCache);
        confirm();
        assertEquals(0, set.getCacheDir().list().length);
        assertEquals("0B", text(set, R.id.tv_cacheSize));

        click(set, R.id.ll_about);
        assertTrue(texts(open(set, HtmDetailsActivity.class)).contains("关于我们"));

        // After the logout is confirmed, the screen must finish, the client token must be blank,
        // the saved user object must be gone, and the mine tab must show the logged-out text.
        click(set, R.id.login_out);
        confirm();
        assertTrue(set.isFinishing());
        assertEquals("", ApiClient.getToken());
        assertNull(SharedPrefUtils.getObject(set, "RallaLor_user"));
        assertTrue(texts(mainOn(MINE)).contains("未登录"));
    }

    @Test
    public void updateCheckOffersANewerVersionOnly() throws Exception {
        SettingsActivity set = settings();
        // versionCheck is a private field of SettingsActivity. Reading it through reflection lets
        // the test wait until the check's result is set before it taps the update row.
        java.lang.reflect.Field check = SettingsActivity.class.getDeclaredField("versionCheck");
        check.setAccessible(true);
        waitFor("the update check", () -> {
            try {
                return check.get(set) != null;
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        });
        click(set, R.id.ll_updateVersion);
        // With the server's version unchanged, the tap only reports that the app is already up to
        // date.
        assertEquals("当前已是最新版！", latestToast());

        JsonObject update = server.state().data().getAsJsonObject("update");
        String version = update.get("version").getAsString();
        // Raising the server's update version to 9.0.0 makes a newer version available. The
        // finally block puts the old value back, so other tests still see the original data.
        update.addProperty("version", "9.0.0");
        try {
            // A new settings screen is opened so that its check runs against the raised version;
            // the dialog must then name 9.0.0.
            SettingsActivity again = settings();
            waitFor("the newer version", () -> {
                try {
                    return check.get(again) != null;
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            });
            click(again, R.id.ll_updateVersion);
            assertTrue(texts(dialog().getWindow().getDecorView()).contains("9.0.0"));
        } finally {
            update.addProperty("version", version);
        }
    }
}
