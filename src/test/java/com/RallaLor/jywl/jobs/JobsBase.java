package com.RallaLor.jywl.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.RallaLor.jywl.AppTest;
import com.RallaLor.jywl.ui.home.MainActivity;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** What the job tests share: fresh users and rows put straight into the server, the jobs tab, taps by text. */
abstract class JobsBase extends AppTest {
    /** The seeded hot job as its row shows it. */
    static final String HOT_JOB = "家电维修技工 [分享得红包]";
    private static final AtomicInteger next = new AtomicInteger(900);

    static int fresh() {
        return next.incrementAndGet();
    }

    /** A new user with the given points, logged in; returns its id. */
    static String freshUser(String score) {
        int n = fresh();
        JsonObject u = new JsonObject();
        u.addProperty("id", String.valueOf(n));
        u.addProperty("mobile", "1360000" + n);
        u.addProperty("user_name", "求职者" + n);
        for (String k : new String[]{"avatar", "sign_info", "address", "invite_code"}) u.addProperty(k, "");
        u.addProperty("score", score);
        u.addProperty("money", "0.00");
        server.state().table("users").add(u);
        loginAs("1360000" + n);
        return String.valueOf(n);
    }

    /** A shown résumé of the user, with this name and contact number. */
    static JsonObject resume(String userId, String name, String mobile) {
        JsonObject r = new JsonObject();
        r.addProperty("id", "r" + fresh());
        r.addProperty("user_id", userId);
        r.addProperty("user_name", name);
        r.addProperty("mobile", mobile);
        r.addProperty("status", "1");
        r.addProperty("read_num", "0");
        r.addProperty("annex", "");
        r.add("work_content", new com.google.gson.JsonArray());
        r.add("education_content", new com.google.gson.JsonArray());
        server.state().table("resumes").add(r);
        return r;
    }

    /** The main screen on its jobs tab, with the top jobs shown. */
    static MainActivity jobsTab() {
        MainActivity main = start(MainActivity.class);
        tapText(main, "招聘");
        waitFor("the top jobs", () -> texts(main).contains(HOT_JOB));
        return main;
    }

    /** Waits until the screen has asked for another one (the home tab's permission request aside) and starts it. */
    static <T extends Activity> T opened(Activity from, Class<T> cls) {
        waitFor("the " + cls.getSimpleName(), () -> opensScreen(from));
        return next(from, cls);
    }

    static boolean opensScreen(Activity from) {
        Intent started = shadowOf(from).peekNextStartedActivity();
        return started != null && started.getComponent() != null;
    }

    /** The row of the list that shows this text. */
    static View row(Activity activity, int listId, String text) {
        ViewGroup list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** The texts of the dialog shown last (none before one shows). */
    static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? new java.util.ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    static boolean listShows(Activity activity, int listId, String text) {
        return texts((View) activity.findViewById(listId)).contains(text);
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    static void returnResult(Activity from, Activity finished) {
        Intent started = finished.getIntent();
        shadowOf(from).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Opens the picker behind the view (once the tags have come) and picks the option with this name. */
    static void pick(Activity activity, int id, String option) {
        answersArrived();
        Dialog before = ShadowDialog.getLatestDialog();
        waitFor("the picker of " + option, () -> {
            try {
                activity.findViewById(id).performClick();
            } catch (NullPointerException tagsNotYetHere) {
                return false;
            }
            idle();
            return ShadowDialog.getLatestDialog() != before;
        });
        tapInDialog(option);
    }

    static List<JsonObject> rows(String table) {
        return server.state().table(table);
    }
}
