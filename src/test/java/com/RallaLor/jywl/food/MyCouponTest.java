/*
 * Checks the coupon list reached from the mine tab. A coupon seeded for the fresh user appears
 * with its discount, and tapping it opens food home. A saved token the server rejects sends the
 * screen to login instead.
 */
package com.RallaLor.jywl.food;

import static org.junit.Assert.assertTrue;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.ui.food.FoodHomeActivity;
import com.RallaLor.jywl.ui.food.MyCouponActivity;
import com.RallaLor.jywl.ui.home.MainActivity;
import com.RallaLor.jywl.ui.login.LoginActivity;
import com.RallaLor.jywl.utils.SharedPrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** My coupons from the mine tab; a coupon leads to food home. */
public class MyCouponTest extends FoodBase {

    @Test
    public void theMineTabListsMyCouponsAndOneLeadsToFoodHome() {
        String me = freshUser();
        coupon(me, "新人券", "20", "5");
        MainActivity main = start(MainActivity.class);
        tapText(main, "我的");
        click(main, R.id.ll_mycoupon);
        MyCouponActivity coupons = next(main, MyCouponActivity.class);
        waitFor("the coupons", () -> texts(coupons).contains("新人券"));
        // The discount is stored as "5" but shown as 5.0, so the screen displays it as a number.
        assertTrue(texts(coupons).contains("5.0"));
        tapText(coupons, "新人券");
        next(coupons, FoodHomeActivity.class);
    }

    @Test
    public void anExpiredLoginGoesToTheLoginScreen() {
        freshUser();
        // Overwrites the token that freshUser saved, so the coupon request is made with a token
        // the server does not accept.
        SharedPrefUtils.putString(RuntimeEnvironment.getApplication(), "RallaLor_tokenApp", "expired");
        MyCouponActivity coupons = start(MyCouponActivity.class);
        // Peeks rather than takes the intent, so next() below can still consume the login intent.
        waitFor("the login screen", () -> org.robolectric.Shadows.shadowOf(coupons).peekNextStartedActivity() != null);
        next(coupons, LoginActivity.class);
    }
}
