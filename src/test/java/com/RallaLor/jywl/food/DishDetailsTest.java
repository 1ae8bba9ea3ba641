/*
 * Covers the dish page opened from the store list. It checks the cart carried over, comments from
 * the server, recommended dishes, the +/- buttons with their totals, the Moments share and
 * checkout. The first test seeds a comment row and prepares the device before opening the page.
 * The second checks that minus on a dish not in the cart changes nothing and that checkout then
 * starts no screen.
 */
package com.RallaLor.jywl.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.ui.food.ConfirmOrderActivity;
import com.RallaLor.jywl.ui.food.DishesDetailsActivitys;
import com.RallaLor.jywl.ui.food.StoreListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A dish's page with its comments and recommended dishes, +/-, share and checkout. */
public class DishDetailsTest extends FoodBase {

    /**
     * Tapping the dish picture opens its page; waiting for both the name and at least one
     * recommendation means the server's answer has been applied.
     */
    private static DishesDetailsActivitys openDish(StoreListActivity store, String name) {
        tap(row(store, R.id.rec_right, R.id.tv_food_name, name), R.id.iv_food);
        DishesDetailsActivitys dish = next(store, DishesDetailsActivitys.class);
        waitFor("the dish", () -> name.equals(text(dish, R.id.tv_food_name)) && ((ViewGroup) dish.findViewById(R.id.rl_recommend)).getChildCount() > 0);
        return dish;
    }

    @Test
    public void aDishShowsItsCommentsAndRecommendationsAndGoesToCheckout() {
        String me = freshUser();
        JsonObject comment = new JsonObject();
        // The id and comment text carry the user id, so the comment is unique to this run and can
        // be found by its text; mi_id links it to a menu item.
        comment.addProperty("id", "9" + me);
        comment.addProperty("mi_id", "1");
        comment.addProperty("user_id", me);
        comment.addProperty("user_name", "食客" + me);
        comment.addProperty("comment", "面很筋道" + me);
        comment.add("imgs", new JsonArray());
        server.state().table("meal_comments").add(comment);
        // Prepares the share step below: a package named as WeChat's is installed and the storage
        // write permission is granted.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        StoreListActivity store = openStore();
        // One 柠檬茶 goes into the cart before the dish opens, hence the badge of 1.
        tap(row(store, R.id.rec_right, R.id.tv_food_name, "柠檬茶"), R.id.iv_add);
        DishesDetailsActivitys dish = openDish(store, "红烧牛肉面");
        // the store's cart comes along
        assertEquals("1", text(dish, R.id.tv_car_num));
        waitFor("the comments", () -> texts(dish).contains("面很筋道" + me));
        assertTrue(texts(dish).containsAll(java.util.Arrays.asList("18.00", "22.00", "月销120", "慢炖牛肉，手工面条")));
        // the recommended dishes, each once
        assertEquals(2, ((ViewGroup) dish.findViewById(R.id.rl_recommend)).getChildCount());

        click(dish, R.id.iv_add);
        assertEquals("1", text(dish, R.id.tv_qty));
        // The 柠檬茶 at 6.00 plus the noodles at 18.00 gives 24.00.
        assertEquals("24.00", text(dish, R.id.tv_total_price));
        // a recommended dish reloads the page for it, and +/- then act on it
        row(dish, R.id.rl_recommend, R.id.tv_food_name, "宫保鸡丁饭").performClick();
        waitFor("the other dish", () -> "宫保鸡丁饭".equals(text(dish, R.id.tv_food_name)));
        // Quantity now refers to the rice dish, which is not in the cart yet.
        assertEquals("0", text(dish, R.id.tv_qty));
        click(dish, R.id.iv_add);
        click(dish, R.id.iv_add);
        // One 柠檬茶, one noodles and two rice make 4 items; 24.00 + 2 × 20.00 = 64.00.
        assertEquals("4", text(dish, R.id.tv_car_num));
        assertEquals("64.00", text(dish, R.id.tv_total_price));

        click(dish, R.id.tv_share);
        // Taps the Moments row of the share sheet, which posts what 5.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_circle).performClick();
        waitFor("the share coupon", () -> "分享成功，恭喜获得一张优惠券".equals(latestToast()));

        click(dish, R.id.tv_check_out);
        ConfirmOrderActivity confirm = next(dish, ConfirmOrderActivity.class);
        // x2 is the rice, added twice.
        assertTrue(texts(confirm).containsAll(java.util.Arrays.asList("柠檬茶", "红烧牛肉面", "宫保鸡丁饭", "x2")));
    }

    @Test
    public void minusOnADishNotInTheCartAddsNothing() {
        freshUser();
        DishesDetailsActivitys dish = openDish(openStore(), "柠檬茶");
        // Minus at quantity 0 leaves the quantity at 0, the badge hidden and the cart list empty.
        click(dish, R.id.iv_minus);
        assertEquals("0", text(dish, R.id.tv_qty));
        assertEquals(View.GONE, dish.findViewById(R.id.tv_car_num).getVisibility());
        assertEquals(0, ((ViewGroup) dish.findViewById(R.id.carList)).getChildCount());
        click(dish, R.id.tv_check_out);
        // An empty cart starts no checkout screen.
        assertNull(shadowOf(dish).getNextStartedActivity());
    }
}
