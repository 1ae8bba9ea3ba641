package com.RallaLor.jywl.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.RallaLor.jywl.AppTest;
import com.RallaLor.jywl.R;
import com.RallaLor.jywl.ui.home.MainActivity;

import org.robolectric.shadows.ShadowDialog;

/** Helpers of the mine area's tests: the main tabs, rows of lists, dialogs and toasts. */
abstract class MineTest extends AppTest {
    static final int MALL = 2, MINE = 4;

    /** The main screen on the given tab, as the user reaches it from the start. */
    static MainActivity mainOn(int tab) {
        MainActivity main = start(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.tab_group)).getChildAt(tab).performClick();
        idle();
        return main;
    }

    /** Waits for the screen that from asked for, and starts it. */
    static <T extends Activity> T open(Activity from, Class<T> cls) {
        asked(from, cls);
        return start(cls, shadowOf(from).getNextStartedActivity());
    }

    /** Waits until from asks for the screen cls (permission requests are passed over) and leaves it unstarted. */
    static void asked(Activity from, Class<?> cls) {
        waitFor(cls.getSimpleName(), () -> {
            android.content.Intent next = shadowOf(from).peekNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
                next = shadowOf(from).peekNextStartedActivity();
            }
            return next != null;
        });
        assertEquals(cls.getName(), shadowOf(from).peekNextStartedActivity().getComponent().getClassName());
    }

    /** The rows the list shows (children of the recycler view). */
    static int rows(Activity a, int listId) {
        return ((ViewGroup) shown(a.getWindow().getDecorView(), listId)).getChildCount();
    }

    static View row(Activity a, int listId, int index) {
        return ((ViewGroup) shown(a.getWindow().getDecorView(), listId)).getChildAt(index);
    }

    /** The view with this id that is shown: the main screen keeps the other tabs' views, hidden. */
    static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list of the pager page of the given class (MyStickActivity, MyCollectActivity). */
    static View listOn(Activity a, Class<?> page) {
        ViewGroup pager = a.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (page.isInstance(pager.getChildAt(i))) {
                return pager.getChildAt(i).findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** The first row of the list whose texts contain the given text, or null. */
    static View rowWith(View list, String part) {
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            for (String t : texts(rows.getChildAt(i))) {
                if (t.contains(part)) {
                    return rows.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** A copy of a seeded row under a fresh id, with the given field changes (key, value, ...). */
    static com.google.gson.JsonObject copyRow(String table, String id, String... changes) {
        com.google.gson.JsonObject row = null;
        for (com.google.gson.JsonObject o : server.state().table(table)) {
            if (o.get("id").getAsString().equals(id)) {
                row = o.deepCopy();
            }
        }
        row.addProperty("id", String.valueOf(90000 + (int) (System.nanoTime() % 9000)));
        for (int i = 0; i < changes.length; i += 2) {
            row.addProperty(changes[i], changes[i + 1]);
        }
        server.state().table(table).add(row);
        return row;
    }

    /** The dialog shown last (a picker, a sheet). */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d;
    }

    /** Taps the row with this text in the last dialog (the picker stand-in lists its options). */
    static void pick(String option) {
        View decor = dialog().getWindow().getDecorView();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        decor.findViewsWithText(found, option, View.FIND_VIEWS_WITH_TEXT);
        assertNotNull("no option " + option, found.isEmpty() ? null : found.get(0));
        View v = found.get(0);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** A field of a user as the server keeps it. */
    static String stored(String userId, String field) {
        return server.state().user(userId).get(field).getAsString();
    }

    static void tapInDialog(int id) {
        dialog().getWindow().getDecorView().findViewById(id).performClick();
        idle();
    }

}
