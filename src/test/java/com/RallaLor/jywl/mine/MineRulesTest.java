/*
 * Checks two behaviours the mine screens share. A login token replaced in shared preferences makes
 * the records screen send the user to login. The exchange order list shows 15 orders per page,
 * loads the rest when scrolled, and goes back to page 1 on refresh.
 */
package com.RallaLor.jywl.mine;

import static org.junit.Assert.assertEquals;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.ui.home.MainActivity;
import com.RallaLor.jywl.ui.login.LoginActivity;
import com.RallaLor.jywl.ui.mine.ExchangeActivity;
import com.RallaLor.jywl.ui.mine.MyRecordActivity;
import com.RallaLor.jywl.utils.SharedPrefUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Rules the mine jobs rest on: an expired login, and paging of the exchange orders. */
public class MineRulesTest extends MineTest {

    @Test
    public void expiredLoginSendsTheUserToLogin() {
        loginAs("13800000002");
        // The app still counts as logged in, but its stored token is now this value, and the test
        // expects the records screen to answer by asking for the login screen.
        SharedPrefUtils.putString(RuntimeEnvironment.getApplication(), "RallaLor_tokenApp", "expired");
        MainActivity main = mainOn(MINE);
        click(main, R.id.ll_myrecord);
        MyRecordActivity records = open(main, MyRecordActivity.class);
        open(records, LoginActivity.class);
    }

    @Test
    public void exchangeOrdersPageOnAndRefreshFromTheFirstPage() {
        // Only user 2's earlier orders are removed, so the list holds exactly the 16 orders added
        // below.
        server.state().table("goods_orders").removeIf(o -> o.get("user_id").getAsString().equals("2"));
        // Sixteen orders are one more than a page of 15, so the second page brings exactly one
        // more row.
        for (int i = 0; i < 16; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(80000 + i));
            o.addProperty("user_id", "2");
            o.addProperty("goods_title", "雨伞");
            o.addProperty("goods_img", "files/sample.png");
            o.addProperty("score", "150");
            o.addProperty("num", "1");
            o.addProperty("status", 0);
            o.addProperty("create_time", "2024-02-01 10:00:00");
            server.state().table("goods_orders").add(o);
        }
        loginAs("13800000002");
        MainActivity main = mainOn(MINE);
        click(main, R.id.ll_exchange);
        ExchangeActivity exchanges = open(main, ExchangeActivity.class);
        LRecyclerView list = exchanges.findViewById(R.id.lv_list);
        waitFor("the first page", () -> list.getChildCount() == 15);
        // Scrolling far past the end triggers the next page load, which appends the sixteenth row
        // and moves getPage to 2.
        list.scrollTo(0, 100000);
        waitFor("the second page", () -> list.getChildCount() == 16);
        assertEquals(2, exchanges.getPage());
        // A refresh starts again from page 1, so the list drops back to 15 rows and getPage reads
        // 1.
        list.refresh();
        waitFor("the first page again", () -> list.getChildCount() == 15);
        assertEquals(1, exchanges.getPage());
    }
}
