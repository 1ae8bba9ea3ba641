/*
 * Checks that a recharge started from the mine tab creates an unpaid order and hands its prepay id
 * to WeChat, while the balance stays the same. The test records the balance first and clears
 * IWXAPI.lastReq, so only this run's request counts. It then picks the second amount in the
 * dialog, confirms, and compares the newest recharges row with the request.
 */
package com.RallaLor.jywl.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.ui.home.MainActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;

import java.util.List;

/** Recharge from the mine tab through the amounts dialog to WeChat pay, which pays nothing here. */
public class RechargeTest extends MineTest {

    @Test
    public void chosenAmountGoesToWeChatPayAndStaysUnpaid() {
        loginAs("13800000002");
        String money = stored("2", "money");
        MainActivity main = mainOn(MINE);
        // A selected pay row is taken as the sign that the profile data has loaded.
        waitFor("the profile", () -> main.findViewById(R.id.ll_pay).isSelected());
        IWXAPI.lastReq = null;
        click(main, R.id.ll_pay);
        waitFor("the amounts", () -> dialog().findViewById(R.id.lv_price) != null);
        ListView amounts = dialog().findViewById(R.id.lv_price);
        // Builds the view for position 1 straight from the adapter and clicks it; in this data
        // that amount is 28.
        View second = amounts.getAdapter().getView(1, null, amounts);
        second.performClick();
        tapInDialog(R.id.tv_confirm);
        waitFor("the pay request", () -> IWXAPI.lastReq != null);
        List<JsonObject> orders = server.state().table("recharges");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("28", order.get("money").getAsString());
        // The prepay id must be the order's order_sn with "wx" in front of it.
        assertEquals("wx" + order.get("order_sn").getAsString(), IWXAPI.lastReq.prepayId);
        assertEquals(0, order.get("is_payed").getAsInt());
        assertEquals(money, stored("2", "money"));
    }
}
