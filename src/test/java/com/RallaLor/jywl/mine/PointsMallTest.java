/*
 * Runs the points mall from two places, the mall tab and the shop on the income screen, into a
 * good's details and its exchange form. The seeded goods are expected in a fixed order: three
 * rows, with the first at 200 points and the second at 150. The exchange test sets user 1's points
 * and address, orders two of the first good, and checks the points taken, the stored order and its
 * row in the exchange list. Another test expects too few points to be refused on the device, with
 * no order stored. The banner test points the mall advert at the test server and checks that the
 * web page gets the URL with the token.
 */
package com.RallaLor.jywl.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.net.ApiClient;
import com.RallaLor.jywl.ui.home.MainActivity;
import com.RallaLor.jywl.ui.mine.ExchangeActivity;
import com.RallaLor.jywl.ui.mine.GoodDetailsActivity;
import com.RallaLor.jywl.ui.mine.MyIncomeActivity;
import com.RallaLor.jywl.ui.mine.ShopActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/** The points mall tab, the points shop, a good's details with the exchange form, and the exchange orders. */
public class PointsMallTest extends MineTest {

    @Test
    public void mallTabShowsTheGoodsAndOpensOne() {
        MainActivity main = mainOn(MALL);
        // The main screen keeps the other tabs' views hidden, so rows, through shown, counts only
        // the visible goods list.
        waitFor("the goods", () -> rows(main, R.id.list_goods) == 3);
        assertTrue(texts(main).contains("积分商城"));
        assertTrue(texts(main).contains("雨伞"));
        row(main, R.id.list_goods, 1).findViewById(R.id.ll_item).performClick();
        GoodDetailsActivity good = open(main, GoodDetailsActivity.class);
        waitFor("the good", () -> texts(good).contains("150积分"));
        assertTrue(String.join("", texts(good)).contains("折叠晴雨伞。"));
    }

    @Test
    public void bannerTapOpensTheAdvert() {
        JsonObject advert = null;
        // The advert is found by its type name in the server's seed data; if several match, the
        // last one is used.
        for (com.google.gson.JsonElement e : server.state().data().getAsJsonArray("adverts")) {
            if (e.getAsJsonObject().get("type_name").getAsString().equals("积分商城广告")) {
                advert = e.getAsJsonObject();
            }
        }
        // The advert's link is aimed at the test server so the URL handed to the web page can be
        // compared in full.
        advert.addProperty("location_url", server.baseUrl() + "/mall");
        try {
            loginAs("13800000002");
            MainActivity main = mainOn(MALL);
            android.view.ViewGroup banner = main.findViewById(R.id.banner_guide_content);
            waitFor("the banner", () -> banner.getChildAt(0) instanceof android.widget.ImageView);
            banner.getChildAt(0).performClick();
            java.util.HashMap<?, ?> page = (java.util.HashMap<?, ?>) open(main, com.RallaLor.jywl.widget.Public_webview.class)
                    .getIntent().getSerializableExtra("data");
            // The web page is expected to get the advert URL with the current token added as the
            // token query parameter.
            assertEquals(server.baseUrl() + "/mall?token=" + ApiClient.getToken(), page.get("url"));
        } finally {
            // The link is emptied again in finally so the shared seed advert does not carry this
            // URL into later tests, even if an assertion fails.
            advert.addProperty("location_url", "");
        }
    }

    @Test
    public void aGoodIsExchangedForPointsFromTheShop() {
        server.state().user("1").addProperty("score", "1000");
        // The address is four hyphen-separated parts, which the form splits into region and
        // street.
        server.state().user("1").addProperty("address", "河北省-邢台市-桥东区-中心大街1号");
        loginAs("13800000001");
        MainActivity main = mainOn(MINE);
        click(main, R.id.ll_income2);
        MyIncomeActivity income = open(main, MyIncomeActivity.class);
        click(income, R.id.tv_go);
        ShopActivity shop = open(income, ShopActivity.class);
        waitFor("the goods", () -> rows(shop, R.id.lv_list) == 3);
        row(shop, R.id.lv_list, 0).findViewById(R.id.ll_item).performClick();
        GoodDetailsActivity good = open(shop, GoodDetailsActivity.class);
        waitFor("the good", () -> texts(good).contains("200积分"));

        click(good, R.id.tv_exchange);
        assertEquals(View.VISIBLE, good.findViewById(R.id.ll_exchange).getVisibility());
        // The region shown is the stored address's first three parts run together without hyphens.
        assertEquals("河北省邢台市桥东区", text(good, R.id.tv_are));
        click(good, R.id.ll_jia);
        // One tap on ll_jia raises the count from 1 to 2, so 2 × 200 points gives 400.
        assertEquals("400积分", text(good, R.id.tv_totalscore));
        click(good, R.id.tv_submit);
        waitFor("the exchange", () -> good.isFinishing());
        assertEquals("兑换成功", latestToast());
        // 1000 points minus the 400 spent leaves 600.
        assertEquals("600", stored("1", "score"));
        List<JsonObject> orders = server.state().table("goods_orders");
        // The order for this exchange is taken to be the last row appended to goods_orders.
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("2", order.get("num").getAsString());
        // The order stores the run-together region and the street joined by one hyphen.
        assertEquals("河北省邢台市桥东区-中心大街1号", order.get("address").getAsString());

        click(main, R.id.ll_exchange);
        ExchangeActivity exchanges = open(main, ExchangeActivity.class);
        waitFor("the order", () -> texts(exchanges).contains("共2件"));
        assertTrue(texts(exchanges).contains("保温杯"));
    }

    @Test
    public void tooFewPointsAreRefusedBeforeAsking() {
        // 100 points are fewer than the 200 the first good costs.
        server.state().user("2").addProperty("score", "100");
        int before = server.state().table("goods_orders").size();
        loginAs("13800000002");
        MainActivity main = mainOn(MALL);
        waitFor("the goods", () -> rows(main, R.id.list_goods) == 3);
        row(main, R.id.list_goods, 0).findViewById(R.id.ll_item).performClick();
        GoodDetailsActivity good = open(main, GoodDetailsActivity.class);
        waitFor("the good", () -> texts(good).contains("200积分"));
        click(good, R.id.tv_exchange);
        click(good, R.id.ll_diqu);
        pick("北京市");
        // The same name is picked twice because the picker goes from the province level to the
        // city level.
        pick("北京市");
        pick("东城区");
        type(good, R.id.et_address, "长安街1号");
        click(good, R.id.tv_submit);
        // The toast is read right after the tap with no wait, so the refusal happens on the
        // device; the unchanged order count shows no order was stored.
        assertEquals("您的积分不足", latestToast());
        assertEquals(before, server.state().table("goods_orders").size());
    }
}
