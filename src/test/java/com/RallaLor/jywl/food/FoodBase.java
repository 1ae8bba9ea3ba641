package com.RallaLor.jywl.food;


import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.RallaLor.jywl.AppTest;
import com.RallaLor.jywl.R;
import com.RallaLor.jywl.ui.food.FoodHomeActivity;
import com.RallaLor.jywl.ui.food.StoreListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.atomic.AtomicInteger;

/** What the food tests share: fresh users, coupons and orders put straight into the server, and ways to find rows. */
abstract class FoodBase extends AppTest {
    private static final AtomicInteger next = new AtomicInteger(800);

    /** A new user of the server, logged in; returns its id. */
    static String freshUser() {
        int n = next.incrementAndGet();
        JsonObject u = new JsonObject();
        u.addProperty("id", String.valueOf(n));
        u.addProperty("mobile", "1370000" + n);
        u.addProperty("user_name", "食客" + n);
        for (String k : new String[]{"avatar", "sign_info", "address", "invite_code"}) u.addProperty(k, "");
        u.addProperty("score", "0");
        u.addProperty("money", "0.00");
        server.state().table("users").add(u);
        loginAs("1370000" + n);
        return String.valueOf(n);
    }

    /** A coupon of the user, unused and valid for a week. */
    static void coupon(String userId, String name, String cond, String discount) {
        JsonObject c = new JsonObject();
        c.addProperty("id", "c" + next.incrementAndGet());
        c.addProperty("user_id", userId);
        c.addProperty("coupon_name", name);
        c.addProperty("coupon_cond", cond);
        c.addProperty("discount", discount);
        c.addProperty("is_used", "0");
        c.addProperty("date_range", LocalDate.now() + "~" + LocalDate.now().plusDays(7));
        server.state().table("coupons").add(c);
    }

    /** An order of the user for one bowl of noodles (mi_id 1) at the first location. */
    static JsonObject order(String userId, int paid, int verified) {
        int n = next.incrementAndGet();
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(n));
        o.addProperty("user_id", userId);
        o.addProperty("user_name", "食客" + userId);
        o.addProperty("order_sn", "T" + n);
        o.addProperty("total_price", "18.00");
        o.addProperty("coupon_discount", "0.00");
        o.addProperty("location", "中心大街1号");
        o.addProperty("location_id", "1");
        o.addProperty("date_time", now);
        o.addProperty("refresh_time", now);
        for (String k : new String[]{"is_picked", "is_verifyed"}) o.addProperty(k, verified);
        o.addProperty("is_payed", paid);
        for (String k : new String[]{"is_comment", "is_refund", "verifyer_id"}) o.addProperty(k, 0);
        JsonObject item = new JsonObject();
        item.addProperty("mi_id", "1");
        item.addProperty("mi_name", "红烧牛肉面");
        item.addProperty("u_price", "18.00");
        item.addProperty("qty", 1);
        item.addProperty("logo", "files/sample.png");
        JsonArray items = new JsonArray();
        items.add(item);
        o.add("items", items);
        server.state().table("meal_orders").add(o);
        return o;
    }

    /** From food home, the store of the first location with its menu loaded. */
    static StoreListActivity openStore() {
        FoodHomeActivity home = start(FoodHomeActivity.class);
        waitFor("the locations", () -> texts(home).contains("中心店"));
        home.findViewById(R.id.ll_item).performClick();
        StoreListActivity store = next(home, StoreListActivity.class);
        waitFor("the menu", () -> texts(store).contains("红烧牛肉面"));
        // checkout waits for the order times, which may come after the menu
        answersArrived();
        idle();
        return store;
    }

    /** The row of the list whose text view names it. */
    static View row(Activity activity, int listId, int nameId, String name) {
        ViewGroup list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(nameId);
            if (text != null && name.contentEquals(text.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name + " in " + texts(list));
    }

}
