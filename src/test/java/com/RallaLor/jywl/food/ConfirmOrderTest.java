/*
 * Drives the food checkout against the stub server. A cart of two dishes goes to the confirm
 * screen, which applies a coupon and submits with a WeChat or Alipay pay way; the test then reads
 * the order row the server stored. IWXAPI.lastReq and PayTask.lastOrderInfo record what the app
 * sent, and PayTask.setNextResult sets the next Alipay answer. The final test starts the coupon
 * chooser directly and checks that it refuses a coupon above the total.
 */
package com.RallaLor.jywl.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.ui.food.ChooseCouponActivity;
import com.RallaLor.jywl.ui.food.ConfirmOrderActivity;
import com.RallaLor.jywl.ui.food.PaySuccessActivity;
import com.RallaLor.jywl.ui.food.StoreListActivity;
import com.RallaLor.jywl.utils.SharedPrefUtils;
import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** Confirm the order with the best coupon, pick one by hand, submit and pay. */
public class ConfirmOrderTest extends FoodBase {

    /** The store with noodles and rice in the cart (38.00), checked out. */
    private static ConfirmOrderActivity checkout(StoreListActivity store) {
        // Adding one of each dish from its store row fills the cart; next then asserts that
        // checkout started the confirm screen.
        tap(row(store, R.id.rec_right, R.id.tv_food_name, "红烧牛肉面"), R.id.iv_add);
        tap(row(store, R.id.rec_right, R.id.tv_food_name, "宫保鸡丁饭"), R.id.iv_add);
        click(store, R.id.dialog_car_checkout);
        return next(store, ConfirmOrderActivity.class);
    }

    /**
     * Scans the whole meal_orders table and keeps the last match, so when a user has several
     * orders the most recently added one wins.
     */
    private static JsonObject lastOrder(String userId) {
        JsonObject last = null;
        for (JsonObject o : server.state().table("meal_orders")) if (userId.equals(o.get("user_id").getAsString())) last = o;
        return last;
    }

    @Test
    public void theBestCouponIsAppliedAndAWeChatPayLeavesTheOrderUnpaid() {
        String me = freshUser();
        // The third and fourth arguments act as threshold and discount: the 38.00 cart meets both
        // coupons, and the larger discount of 5 gives the 33.00 awaited below.
        coupon(me, "新人券", "20", "5");
        coupon(me, "分享券", "10", "2");
        StoreListActivity store = openStore();
        ConfirmOrderActivity confirm = checkout(store);
        waitFor("the best coupon", () -> text(confirm, R.id.tv_price_pay).equals("￥33.00"));
        ((EditText) confirm.findViewById(R.id.et_invite_code)).setText("000007");
        ((EditText) confirm.findViewById(R.id.et_remark)).setText("少辣");
        click(confirm, R.id.btnSubmit);
        // The prepay id must be "wx" followed by the new order's order_sn, which ties the request
        // to this order.
        waitFor("the WeChat pay request", () -> IWXAPI.lastReq != null && lastOrder(me) != null && IWXAPI.lastReq.prepayId.equals("wx" + lastOrder(me).get("order_sn").getAsString()));
        JsonObject order = lastOrder(me);
        assertEquals("33.00", order.get("total_price").getAsString());
        assertEquals("少辣", order.get("remark").getAsString());
        assertEquals("000007", order.get("invite_code").getAsString());
        // Nothing reports a WeChat payment in this test, so the order stays unpaid.
        assertEquals(0, order.get("is_payed").getAsInt());
        // not paid: the cart is still there
        assertTrue(SharedPrefUtils.getString(confirm, "shop_car_data").contains("宫保鸡丁饭"));
        // The store screen's cart badge still counts both dishes.
        assertEquals("2", text(store, R.id.tv_car_num));
    }

    @Test
    public void aCouponChosenByHandAndAnAlipayPaymentEndOnTheOrderQr() {
        String me = freshUser();
        coupon(me, "新人券", "20", "5");
        coupon(me, "分享券", "10", "2");
        StoreListActivity store = openStore();
        ConfirmOrderActivity confirm = checkout(store);
        waitFor("the best coupon", () -> text(confirm, R.id.tv_price_pay).equals("￥33.00"));

        click(confirm, R.id.llCoupon);
        // peek leaves the intent queued, so next can still start the chooser from it.
        Intent asked = shadowOf(confirm).peekNextStartedActivity();
        // the coupons' conditions are checked against the total before the applied coupon
        assertEquals("38.0", asked.getStringExtra("totalprice"));
        ChooseCouponActivity choose = next(confirm, ChooseCouponActivity.class);
        waitFor("the coupon list", () -> texts(choose).contains("分享券"));
        tap(row(choose, R.id.recycler_list, R.id.tv_coupon_name, "分享券"), R.id.iv_check);
        click(choose, R.id.tv_confirm);
        // The two activities were built separately, so the chooser's result code and intent are
        // passed to the confirm screen by hand.
        shadowOf(confirm).receiveResult(asked, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        // 38.00 minus the 2.00 discount of the hand-picked coupon.
        assertEquals("￥36.00", text(confirm, R.id.tv_price_pay));

        click(confirm, R.id.llPayType);
        tapInDialog("支付宝");
        // the operator renames a dish meanwhile; the store's menu, reloaded after payment, shows it
        JsonObject tea = server.state().data().getAsJsonObject("meal").getAsJsonArray("menu_items").get(3).getAsJsonObject();
        tea.addProperty("name", "冰柠檬茶");
        try {
            // a paying Alipay, and the server told of the payment as Alipay would tell it
            Map<String, String> paid = new HashMap<>();
            paid.put("resultStatus", "9000");
            paid.put("result", "{}");
            PayTask.setNextResult(paid);
            click(confirm, R.id.btnSubmit);
            // Waits until the confirm screen starts any activity, which follows the Alipay answer.
            waitFor("the pay result", () -> shadowOf(confirm).peekNextStartedActivity() != null);
            String sn = lastOrder(me).get("order_sn").getAsString();
            assertTrue(PayTask.lastOrderInfo.contains("out_trade_no=" + sn));
            // Plays the server's payment notification; true means an order with this sn was found.
            assertTrue(server.state().markPaid(sn));
            assertEquals("2.00", lastOrder(me).get("coupon_discount").getAsString());

            PaySuccessActivity success = next(confirm, PaySuccessActivity.class);
            assertTrue(texts(success).contains(sn));
            assertNotNull(((BitmapDrawable) ((ImageView) success.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap());
            // paid: the cart is emptied and the store shows it
            assertFalse(SharedPrefUtils.getString(success, "shop_car_data").contains("宫保鸡丁饭"));
            // The cart badge is hidden once the cart is empty.
            assertEquals(android.view.View.GONE, store.findViewById(R.id.tv_car_num).getVisibility());
            waitFor("the reloaded menu", () -> texts(store).contains("冰柠檬茶"));
        } finally {
            tea.addProperty("name", "柠檬茶");
        }
    }

    @Test
    public void anUnpaidAlipayOrderKeepsTheCartAndTheScreen() {
        String me = freshUser();
        StoreListActivity store = openStore();
        ConfirmOrderActivity confirm = checkout(store);
        click(confirm, R.id.llPayType);
        tapInDialog("支付宝");
        click(confirm, R.id.btnSubmit);
        waitFor("the Alipay answer", () -> lastOrder(me) != null && PayTask.lastOrderInfo != null
                && PayTask.lastOrderInfo.contains("out_trade_no=" + lastOrder(me).get("order_sn").getAsString()));
        // Running 500 ms of main-looper time lets any delayed step run, so seeing no started
        // screen afterwards means something.
        advance(500);
        assertEquals(null, shadowOf(confirm).peekNextStartedActivity());
        assertFalse(confirm.isFinishing());
        assertEquals(0, lastOrder(me).get("is_payed").getAsInt());
        assertTrue(SharedPrefUtils.getString(confirm, "shop_car_data").contains("宫保鸡丁饭"));
    }

    @Test
    public void aCouponAboveTheTotalCantBeChosen() {
        String me = freshUser();
        coupon(me, "大额券", "100", "30");
        // The chooser is started directly with a total of 38.0, under the coupon's threshold of
        // 100.
        Intent intent = new Intent().putExtra("totalprice", "38.0");
        ChooseCouponActivity choose = start(ChooseCouponActivity.class, intent);
        waitFor("the coupon list", () -> texts(choose).contains("大额券"));
        tap(row(choose, R.id.recycler_list, R.id.tv_coupon_name, "大额券"), R.id.iv_check);
        click(choose, R.id.tv_confirm);
        assertEquals("此优惠卷不满足使用条件", latestToast());
        // The refused choice leaves the chooser open.
        assertFalse(choose.isFinishing());
    }
}
