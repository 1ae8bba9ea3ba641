/*
 * Drives the store screen opened through openStore. Adding and removing dishes updates the cart
 * count, the total and the category badge. The cart panel edits and clears the cart saved in
 * shared preferences, and the banner and the categories navigate. Sharing earns a coupon stored on
 * the server, while the ordering window and the stock can refuse a checkout or an add. Tests that
 * change shared server data restore it in finally.
 */
package com.RallaLor.jywl.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.view.View;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.ui.food.ConfirmOrderActivity;
import com.RallaLor.jywl.ui.food.StoreListActivity;
import com.RallaLor.jywl.utils.SharedPrefUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The store's menu, categories, cart, checkout and share, and the rules they rest on. */
public class StoreMenuTest extends FoodBase {

    @Test
    public void dishesGoIntoTheCartAndOnToCheckout() {
        freshUser();
        StoreListActivity store = openStore();
        assertTrue(texts(store).containsAll(java.util.Arrays.asList("中心店", "面食", "盖饭", "饮品", "营业时间 09:00-21:00，满20元可用优惠券")));

        View noodles = row(store, R.id.rec_right, R.id.tv_food_name, "红烧牛肉面");
        // Two noodles at 18.00 each plus one tea make 3 items and 42.00, so the tea costs 42.00 −
        // 36.00 = 6.00.
        tap(noodles, R.id.iv_add);
        tap(noodles, R.id.iv_add);
        tap(row(store, R.id.rec_right, R.id.tv_food_name, "柠檬茶"), R.id.iv_add);
        assertEquals("3", text(store, R.id.tv_car_num));
        assertEquals("42.00", text(store, R.id.dialog_car_total));
        // the category shows how many of its dishes are in the cart
        assertEquals("2", ((android.widget.TextView) row(store, R.id.rec_left, R.id.tv_group, "面食").findViewById(R.id.tv_count)).getText().toString());
        // Removing one noodle leaves 18.00 + 6.00 = 24.00.
        tap(noodles, R.id.iv_minus);
        assertEquals("24.00", text(store, R.id.dialog_car_total));

        // the cart panel: + inside it, then clear
        click(store, R.id.rl_shop_car);
        assertEquals(View.VISIBLE, store.findViewById(R.id.llShopCar).getVisibility());
        // Adding a tea from inside the cart panel gives 24.00 + 6.00 = 30.00.
        tap(row(store, R.id.carList, R.id.tv_food_name, "柠檬茶"), R.id.iv_add);
        assertEquals("30.00", text(store, R.id.dialog_car_total));
        // The cart is saved in shared preferences under shop_car_data, which the test reads back.
        assertTrue(SharedPrefUtils.getString(store, "shop_car_data").contains("柠檬茶"));
        click(store, R.id.tv_clearShoppingCar);
        // An empty cart hides the count badge and resets the total.
        assertEquals(View.GONE, store.findViewById(R.id.tv_car_num).getVisibility());
        assertEquals("0.00", text(store, R.id.dialog_car_total));

        // After clearing, one noodle is added again so the confirm screen has a dish to list.
        tap(noodles, R.id.iv_add);
        click(store, R.id.dialog_car_checkout);
        ConfirmOrderActivity confirm = next(store, ConfirmOrderActivity.class);
        assertTrue(texts(confirm).contains("红烧牛肉面"));
    }

    @Test
    public void theBannerOpensItsPageAndACategoryTapJumpsToItsDishes() {
        freshUser();
        StoreListActivity store = openStore();
        android.view.ViewGroup banner = store.findViewById(R.id.homeBanner);
        waitFor("the banner", () -> banner.getChildCount() > 1);
        // Taps the first banner child; the activity it starts must be the web page.
        banner.getChildAt(0).performClick();
        assertEquals(com.RallaLor.jywl.widget.Public_webview.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());

        View dishes = store.findViewById(R.id.rec_right);
        // Tapping the drinks category must scroll the dish list away from its top.
        tap(row(store, R.id.rec_left, R.id.tv_group, "饮品"), R.id.layout_group);
        assertTrue(dishes.getScrollY() > 0);
        // the title floating over the dishes (the header rows carry the same id)
        assertEquals("饮品", ((android.widget.TextView) ((android.view.ViewGroup) dishes.getParent()).getChildAt(1)).getText().toString());
    }

    @Test
    public void sharingADishEarnsTheShareCoupon() {
        String me = freshUser();
        // Registers a package with this name as installed and grants storage before the store
        // opens, the setup under which the share is expected to complete.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StoreListActivity store = openStore();
        tap(row(store, R.id.rec_right, R.id.tv_food_name, "红烧牛肉面"), R.id.tv_share);
        // Chooses the option from the dialog the share tap opened; the test then waits for the
        // success toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_weixin).performClick();
        waitFor("the share coupon", () -> "分享成功，恭喜获得一张优惠券".equals(latestToast()));
        // A fresh user has no coupons before this, so the first coupon couponOf finds must be the
        // share coupon.
        assertEquals("分享券", couponOf(me).get("coupon_name").getAsString());
    }

    @Test
    public void checkoutOutsideTheOrderingWindowIsRefused() {
        freshUser();
        // The ordering window is read from the shared server data, set to an empty range, and put
        // back in finally.
        JsonObject window = server.state().data().getAsJsonObject("meal").getAsJsonObject("order_time");
        String open = window.get("order_time_range").getAsString();
        window.addProperty("order_time_range", "00:00~00:00");
        try {
            StoreListActivity store = openStore();
            tap(row(store, R.id.rec_right, R.id.tv_food_name, "红烧牛肉面"), R.id.iv_add);
            click(store, R.id.dialog_car_checkout);
            // The refusal shows only as a toast: no activity is started.
            assertEquals("超出下单时间", latestToast());
            assertNull(shadowOf(store).getNextStartedActivity());
        } finally {
            window.addProperty("order_time_range", open);
        }
    }

    @Test
    public void noMoreThanTheStockLeftGoesIntoTheCart() {
        freshUser();
        // The fourth menu item is the tea whose row the test taps; its stock is lowered to 2 and
        // restored afterwards.
        JsonObject tea = server.state().data().getAsJsonObject("meal").getAsJsonArray("menu_items").get(3).getAsJsonObject();
        String stock = tea.get("left_stock").getAsString();
        tea.addProperty("left_stock", "2");
        try {
            StoreListActivity store = openStore();
            View row = row(store, R.id.rec_right, R.id.tv_food_name, "柠檬茶");
            tap(row, R.id.iv_add);
            tap(row, R.id.iv_add);
            // The third tap would exceed the stock of 2, so a toast appears and the count stays at
            // 2.
            tap(row, R.id.iv_add);
            assertEquals("库存不足", latestToast());
            assertEquals("2", text(store, R.id.tv_car_num));
        } finally {
            tea.addProperty("left_stock", stock);
        }
    }

    /**
     * Returns the first coupon stored for the user; when there is none, the assertion fails with a
     * message naming the user.
     */
    static JsonObject couponOf(String userId) {
        for (JsonObject c : server.state().table("coupons")) if (userId.equals(c.get("user_id").getAsString())) return c;
        assertNotNull("no coupon of " + userId, null);
        return null;
    }
}
