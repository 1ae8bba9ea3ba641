/*
 * Exercises the orders screen against orders put straight into the server's meal_orders table. It
 * covers paging and tab filtering, cancelling inside the cancel window, the pickup QR dialog, the
 * hidden cancel button outside the window, and commenting with uploaded pictures. Tests count list
 * rows through rows() and poll with waitFor, because every list load is asynchronous. Two tests
 * change the shared order_time settings and restore them in finally, so later tests see the
 * original window.
 */
package com.RallaLor.jywl.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.ui.food.CommentActivity;
import com.RallaLor.jywl.ui.food.MyOrderActivity;
import com.RallaLor.jywl.ui.home.MainActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/** My orders with tabs, refresh and more, cancel, the pickup QR and a comment. */
public class MyOrderTest extends FoodBase {

    /**
     * Counts the child views currently laid out in the order list, not the adapter's item count.
     */
    private static int rows(Activity orders) {
        return ((ViewGroup) orders.findViewById(R.id.rv_content)).getChildCount();
    }

    @Test
    public void theMineTabListsOrdersByTabWithRefreshAndMore() {
        String me = freshUser();
        // Eleven paid orders not yet picked up, plus one picked up, make twelve: a first page of
        // ten and a second page of two.
        for (int i = 0; i < 11; i++) order(me, 1, 0);
        order(me, 1, 1);
        MainActivity main = start(MainActivity.class);
        tapText(main, "我的");
        click(main, R.id.ll_myOrder);
        MyOrderActivity orders = next(main, MyOrderActivity.class);
        waitFor("the first page", () -> rows(orders) == 10);
        LRecyclerView list = orders.findViewById(R.id.rv_content);
        list.scrollTo(0, 100000);
        // Scrolling far past the end loads the next page: 10 + 2 gives 12 rows.
        waitFor("the next page", () -> rows(orders) == 12);
        // An unpaid order is added before the refresh; afterwards the list shows only the first
        // page of ten again.
        order(me, 0, 0);
        list.refresh();
        waitFor("the refreshed first page", () -> rows(orders) == 10);

        // Only the order created with verified 1 has is_picked set, so this tab shows one row,
        // marked as awaiting a comment.
        tapText(orders, "已取餐");
        waitFor("the picked-up orders", () -> rows(orders) == 1);
        assertTrue(texts(orders).contains("待评价"));
        // The other tab fills a whole page of ten again, and none of those rows awaits a comment.
        tapText(orders, "待取餐");
        waitFor("the orders to pick up", () -> rows(orders) == 10);
        assertFalse(texts(orders).contains("待评价"));
    }

    @Test
    public void anOrderIsCancelledInsideTheWindowAndShowsItsPickupQr() {
        String me = freshUser();
        JsonObject refunded = order(me, 1, 0);
        JsonObject kept = order(me, 1, 0);
        MyOrderActivity orders = start(MyOrderActivity.class);
        LRecyclerView list = orders.findViewById(R.id.rv_content);
        // Refreshes again whenever both orders are listed but no cancel button has appeared yet.
        waitFor("the orders", () -> {
            // the cancel window may come after the orders; pulling to refresh brings both again
            if (rows(orders) == 2 && !texts(orders).contains("取消订单")) list.refresh();
            return texts(orders).contains("取消订单");
        });
        // newest first
        ((ViewGroup) orders.findViewById(R.id.rv_content)).getChildAt(1).findViewById(R.id.tv_cancel).performClick();
        // Both the toast and the row's new status must appear before the stored order is checked.
        waitFor("the refund", () -> "退款成功".equals(latestToast()) && texts(orders).contains("已退款"));
        // order() returns the same object it added to the server table, so the refund the server
        // records is visible through it.
        assertEquals(1, refunded.get("is_refund").getAsInt());

        ((ViewGroup) orders.findViewById(R.id.rv_content)).getChildAt(0).findViewById(R.id.tv_qr_code).performClick();
        idle();
        AlertDialog qr = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(kept.get("order_sn").getAsString(), shadowOf(qr).getTitle().toString());
    }

    @Test
    public void noCancelOutsideTheCancelWindow() {
        String me = freshUser();
        order(me, 1, 0);
        // The cancel window lives in the server's shared data, so its old value is kept before it
        // is overwritten.
        JsonObject window = server.state().data().getAsJsonObject("meal").getAsJsonObject("order_time");
        String open = window.get("cancel_time_range").getAsString();
        // A range from 00:00 to 00:00 covers no time of day, so the current time falls outside it.
        window.addProperty("cancel_time_range", "00:00~00:00");
        try {
            MyOrderActivity orders = start(MyOrderActivity.class);
            waitFor("the order", () -> rows(orders) == 1);
            // pulled again, the order comes after the cancel window for sure
            ((LRecyclerView) orders.findViewById(R.id.rv_content)).refresh();
            // Advancing the clock by 1000 ms lets the pending requests and scheduled work run
            // before the test waits again.
            advance(1000);
            waitFor("the order again", () -> rows(orders) == 1);
            // findViewById returns the first tv_cancel on screen, which belongs to the only row.
            assertEquals(View.GONE, orders.findViewById(R.id.tv_cancel).getVisibility());
        } finally {
            // Restores the range even when an assertion fails, because later tests share the
            // server state.
            window.addProperty("cancel_time_range", open);
        }
    }

    @Test
    public void aPickedUpOrderGetsACommentWithAPicture() throws Exception {
        String me = freshUser();
        // Paid and picked up, so the order offers a comment.
        JsonObject order = order(me, 1, 1);
        // Storage permission is granted up front so that picking a picture is not stopped by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = File.createTempFile("dish", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        MyOrderActivity orders = start(MyOrderActivity.class);
        waitFor("the order", () -> texts(orders).contains("待评价"));
        // The starting intent is kept so that the comment screen's result can be handed back to
        // the orders screen later.
        Intent asked;
        orders.findViewById(R.id.tv_comment).performClick();
        asked = shadowOf(orders).peekNextStartedActivity();
        CommentActivity comment = next(orders, CommentActivity.class);

        // Adds the same picture twice. Each round sets the picker's next result, taps the last
        // grid cell to open the source dialog, chooses the album, and waits for one more cell.
        for (int i = 0; i < 2; i++) {
            PictureSelector.setNextResult(Collections.singletonList(picture.getPath()));
            ViewGroup grid = comment.findViewById(R.id.gridView);
            grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_pic).performClick();
            idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
            int before = grid.getChildCount();
            // before is taken anew in each round, so each upload is counted separately.
            waitFor("the upload", () -> grid.getChildCount() == before + 1);
        }
        ViewGroup grid = comment.findViewById(R.id.gridView);
        // Deletes the first of the two pictures, so one picture remains; the grid's two cells hold
        // that picture and one more cell.
        grid.getChildAt(0).findViewById(R.id.delete_markView).performClick();
        idle();
        assertEquals(2, grid.getChildCount());

        ((EditText) comment.findViewById(R.id.et_comment)).setText("好吃");
        click(comment, R.id.tv_submit);
        waitFor("the comment", () -> comment.isFinishing());
        JsonObject stored = null;
        // Keeps the last stored comment whose user_id is this fresh user's id.
        for (JsonObject c : server.state().table("meal_comments")) if (me.equals(c.get("user_id").getAsString())) stored = c;
        assertEquals("好吃", stored.get("comment").getAsString());
        assertEquals(1, stored.getAsJsonArray("imgs").size());
        // is_comment is read from the same row object that the server updated.
        assertEquals(1, order.get("is_comment").getAsInt());

        // Robolectric does not deliver activity results on its own, so the comment screen's result
        // is passed to the orders screen by hand.
        shadowOf(orders).receiveResult(asked, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
        // After the reload the order shows as picked up instead of awaiting a comment.
        waitFor("the reloaded order", () -> texts(orders).contains("已取餐"));
    }
}
