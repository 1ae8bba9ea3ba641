package com.RallaLor.jywl;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.RallaLor.jywl.obj.UserVo;
import com.RallaLor.jywl.utils.SharedPrefUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the app's tests: one replacement server for the run, the host settings pointed at it, and helpers that
 * drive screens as a user would and wait for the server's answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final StubServer server = startServer();

    private static StubServer startServer() {
        try {
            StubServer s = StubServer.start(0, 0);
            System.setProperty("jywl.host", s.baseUrl());
            System.setProperty("jywl.socket", s.socketUrl());
            return s;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs the main looper until the condition holds (answers arrive from the network threads); a condition that
     * fails an assertion (a dialog not shown yet) is not met yet.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            AssertionError notYet = null;
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (AssertionError e) {
                notYet = e;
            }
            if (System.currentTimeMillis() >= end && notYet != null) {
                throw notYet;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Every test starts as a fresh app would: no token cached from an earlier test (the main tabs all ask with it). */
    @Before
    public void freshStart() {
        com.RallaLor.jywl.net.ApiClient.setToken("");
    }

    /** Waits for the answers and images still on their way, so that none lands in the set-up of the next test. */
    @After
    public void awaitAnswers() {
        answersArrived();
        imagesLoaded();
    }

    /** Waits until the image loader (the Glide stand-in) has posted every image it was asked for. */
    private static void imagesLoaded() {
        try {
            java.lang.reflect.Field field = com.bumptech.glide.RequestBuilder.class.getDeclaredField("LOADER");
            field.setAccessible(true);
            java.util.concurrent.ThreadPoolExecutor loader = (java.util.concurrent.ThreadPoolExecutor) field.get(null);
            long end = System.currentTimeMillis() + 20000;
            while ((loader.getActiveCount() > 0 || !loader.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until no HTTP call is in flight; their answers are then queued on the main looper. */
    protected static void answersArrived() {
        try {
            java.lang.reflect.Field client = e.h.a.c_2.class.getDeclaredField("client");
            client.setAccessible(true);
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
            long end = System.currentTimeMillis() + 20000;
            while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the activity that the given one asked for last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = nextScreen(from);
        assertTrue("no activity started from " + from, intent != null);
        assertTrue("started " + intent.getComponent() + ", not " + expected.getName(),
                expected.getName().equals(intent.getComponent().getClassName()));
        return start(expected, intent);
    }

    /** The next started intent that names its screen, past implicit ones (calls, permissions) that other screens started. */
    protected static Intent nextScreen(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** Logs the seeded user in as the login screen would leave it: token, user and id. */
    protected static UserVo loginAs(String mobile) {
        JsonObject row = server.state().userOut(server.state().userByMobile(mobile));
        UserVo user = new Gson().fromJson(row, UserVo.class);
        SharedPrefUtils.putString(RuntimeEnvironment.getApplication(), "RallaLor_tokenApp", server.state().login(user.getUser_id()));
        SharedPrefUtils.putObject(RuntimeEnvironment.getApplication(), "RallaLor_user", user);
        RallaLorApplication.userId = user.getUser_id();
        return user;
    }

    /** The texts of the visible text views under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The text of the last toast, whether made with text or with the app's toast layout. */
    protected static String latestToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            return String.join(" ", texts(toast.getView()));
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Lets the main looper's clock run on, for count-down timers and delays. */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("no view " + id, view != null);
        view.performClick();
        idle();
    }

    /** Taps the view showing this text on the screen, or the nearest parent that listens for taps. */
    protected static void tapText(Activity activity, String label) {
        assertTrue("no " + label + " in " + texts(activity), tapText(activity.getWindow().getDecorView(), label));
        idle();
    }

    protected static boolean tapText(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            View v = view;
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            return v.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (tapText(((ViewGroup) view).getChildAt(i), label)) return true;
        }
        return false;
    }

    /** The view showing exactly this text, or null. */
    protected static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void type(View root, int id, String text) {
        ((android.widget.EditText) root.findViewById(id)).setText(text);
    }

    protected static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view with this id inside a row or dialog. */
    protected static void tap(View view, int id) {
        view.findViewById(id).performClick();
        idle();
    }

    /** Taps the view showing this text in the dialog shown last. */
    protected static void tapInDialog(String label) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        assertTrue("no " + label + " in " + texts(dialog.getWindow().getDecorView()), tapText(dialog.getWindow().getDecorView(), label));
        idle();
    }

    /** The intent that opens a screen with its "data" extra, as the app's gotoActivityWithData does. */
    protected static Intent withData(Class<?> cls, java.io.Serializable data) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("data", data);
    }
}
