// Part of the replacement server for the app's backend, which can't be had: food ordering (stores, menus, coupons, orders, pay, refund, pickup check).
package stubserver;

import com.google.gson.*;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.*;

import static stubserver.State.*;

final class FoodApi {
    private FoodApi() {}

    static void routes(Map<String, StubServer.Api> m, State st) {
        m.put("/meal/getlocations", r -> {
            JsonObject o = new JsonObject();
            o.add("locations", arr(meal(st), "locations"));
            return o;
        });
        m.put("/meal/getmainbanner", r -> banner(st, s(meal(st), "main_banner_id")));
        m.put("/meal/getbanner", r -> banner(st, r.get("banner_id")));
        m.put("/meal/getlocationmenu", r -> {
            JsonArray a = new JsonArray();
            List<String> types = new ArrayList<>();
            for (JsonObject i : items(st, r.get("location_id"))) if (!types.contains(s(i, "type_name"))) types.add(s(i, "type_name"));
            for (String t : types) {
                a.add(row(true, t, null));
                for (JsonObject i : items(st, r.get("location_id"))) if (s(i, "type_name").equals(t)) a.add(row(false, "", i));
            }
            return a;
        });
        m.put("/meal/getlocationupmenu", r -> {
            JsonObject o = new JsonObject();
            JsonArray a = new JsonArray();
            for (JsonObject i : items(st, r.get("location_id"))) if ("1".equals(s(i, "is_up"))) a.add(i);
            o.add("menuItems", a);
            return o;
        });
        m.put("/meal/getmenuitem", r -> item(st, r.get("id")));
        m.put("/meal/getmenuitemcomments", r -> list(sort(st.where("meal_comments", c -> s(c, "mi_id").equals(r.get("mi_id"))), "", ""), c -> c));
        m.put("/meal/getnoticeconfig", r -> AccountApi.obj("notice", s(meal(st), "notice")));
        m.put("/meal/getshareimgconfig", r -> obj(meal(st), "share"));
        m.put("/meal/getordertimeconfig", r -> {
            JsonObject o = new JsonObject();
            o.add("config", obj(meal(st), "order_time"));
            return o;
        });
        m.put("/meal/assigncoupon_shared", r -> {
            JsonObject me = r.me();
            String today = LocalDate.now().toString();
            if (st.first("coupons", c -> s(c, "user_id").equals(s(me, "id")) && "share".equals(s(c, "key")) && s(c, "create_time").startsWith(today)) != null)
                throw Req.fail("今天已领取过分享优惠券");
            return giveCoupons(st, me, "share");
        });
        m.put("/meal/getusercoupons", r -> {
            JsonObject me = r.me(), o = new JsonObject();
            String today = LocalDate.now().toString();
            o.add("coupons", list(st.where("coupons", c -> s(c, "user_id").equals(s(me, "id")) && "0".equals(s(c, "is_used"))
                    && s(c, "date_range").substring(s(c, "date_range").indexOf('~') + 1).compareTo(today) >= 0), c -> c));
            return o;
        });
        m.put("/meal/checkvefifyauth", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("is_verifyer", verifier(st, r.me()) ? 1 : 0);
            return o;
        });
        m.put("/meal/submitorder", r -> {
            JsonObject me = r.me(), loc = location(st, r.need("location_id", "请选择门店"));
            JsonArray in;
            try { in = JsonParser.parseString(r.get("order_items")).getAsJsonArray(); } catch (RuntimeException e) { in = new JsonArray(); }
            if (in.size() == 0) throw Req.fail("请选择商品");
            JsonObject o = new JsonObject();
            JsonArray items = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement e : in) {
                JsonObject i = item(st, s(e.getAsJsonObject(), "mi_id"));
                int qty = num(s(e.getAsJsonObject(), "qty")).intValue();
                if (!s(i, "location_id").equals(s(loc, "id"))) throw Req.fail(s(i, "name") + "不属于该门店");
                if (qty < 1) throw Req.fail("商品数量有误");
                if (qty > num(s(i, "left_stock")).intValue()) throw Req.fail(s(i, "name") + "库存不足");
                BigDecimal sum = num(s(i, "u_price")).multiply(BigDecimal.valueOf(qty));
                total = total.add(sum);
                JsonObject it = AccountApi.obj("u_price", s(i, "u_price"),
                        "price", s(i, "price"), "total_price", fmt("money", sum), "mi_name", s(i, "name"), "mi_id", s(i, "mi_id"), "logo", s(i, "logo"), "l_name", s(loc, "name"));
                it.addProperty("qty", qty);
                items.add(it);
            }
            BigDecimal discount = BigDecimal.ZERO;
            if (!r.get("coupon_id").isEmpty()) {
                JsonObject c = st.first("coupons", x -> s(x, "id").equals(r.get("coupon_id")) && s(x, "user_id").equals(s(me, "id")) && "0".equals(s(x, "is_used")));
                if (c == null) throw Req.fail("优惠券不可用");
                if (num(s(c, "coupon_cond")).compareTo(total) > 0) throw Req.fail("未达到优惠券使用条件");
                discount = num(s(c, "discount")).min(total);
                c.addProperty("is_used", "1");
            }
            stock(st, items, -1);
            for (String k : new String[]{"invite_code", "pay_method", "remark", "coupon_id"}) o.addProperty(k, r.get(k));
            o.addProperty("user_id", s(me, "id"));
            o.addProperty("user_name", s(me, "user_name"));
            o.addProperty("order_sn", st.sn());
            o.addProperty("total_price", fmt("money", total.subtract(discount)));
            o.addProperty("coupon_discount", fmt("money", discount));
            o.addProperty("location", s(loc, "location"));
            o.addProperty("location_id", s(loc, "id"));
            o.addProperty("date_time", now());
            for (String k : new String[]{"transaction_id", "pay_time", "refund_id", "refund_time", "refund_fee", "verify_time"}) o.addProperty(k, "");
            for (String k : new String[]{"verifyer_id", "is_picked", "is_payed", "is_verifyed", "is_comment", "is_delete", "is_refund"}) o.addProperty(k, 0);
            st.add("meal_orders", o);
            for (int k = 0; k < items.size(); k++) {
                items.get(k).getAsJsonObject().addProperty("id", num(s(o, "id")).intValue() * 100 + k + 1);
                items.get(k).getAsJsonObject().addProperty("order_id", s(o, "id"));
            }
            o.add("items", items);
            return o;
        });
        m.put("/meal/getuserorders", r -> {
            JsonObject me = r.me();
            return page(list(sort(st.where("meal_orders", o -> s(o, "user_id").equals(s(me, "id")) && flag(o, "is_picked", r.get("is_picked"))
                    && flag(o, "is_refund", r.get("is_refund"))), "", ""), o -> o), r, 10).get("data");
        });
        m.put("/meal/getorderbysn", r -> {
            JsonObject me = r.me(), o = order(st, r.get("order_sn"));
            if (!s(o, "user_id").equals(s(me, "id")) && !verifier(st, me)) throw Req.fail("订单不存在");
            JsonObject d = o.deepCopy(), u = st.user(s(o, "user_id"));
            d.add("orderItems", o.get("items"));
            d.addProperty("avatar", s(u, "avatar"));
            d.addProperty("mobile", s(u, "mobile"));
            return d;
        });
        m.put("/meal/verifyorder", r -> {
            JsonObject me = r.me(), o = order(st, r.get("order_sn"));
            if (!verifier(st, me)) throw Req.fail("您没有核销权限");
            if (o.get("is_payed").getAsInt() == 0) throw Req.fail("订单未支付");
            if (o.get("is_refund").getAsInt() == 1) throw Req.fail("订单已退款");
            if (o.get("is_picked").getAsInt() == 1) throw Req.fail("订单已核销");
            o.addProperty("is_picked", 1);
            o.addProperty("is_verifyed", 1);
            o.addProperty("verify_time", now());
            o.addProperty("verifyer_id", s(me, "id"));
            JsonObject v = AccountApi.obj("verify_time", s(o, "verify_time"));
            v.add("verifyer_id", o.get("verifyer_id"));
            return v;
        });
        m.put("/mealpay/topay", r -> {
            JsonObject o = unpaid(st, r);
            return AccountApi.wxPay(st, s(o, "order_sn"), s(o, "total_price"));
        });
        m.put("/mealpay/alipaytopay", r -> {
            JsonObject o = unpaid(st, r);
            return AccountApi.obj("response", "app_id=" + st.setting("alipay_app_id") + "&method=alipay.trade.app.pay&out_trade_no=" + s(o, "order_sn")
                    + "&total_amount=" + s(o, "total_price") + "&timestamp=" + now().replace(' ', '+'));
        });
        m.put("/mealpay/refund", r -> {
            JsonObject o = mine(st, r);
            if (o.get("is_payed").getAsInt() == 0) throw Req.fail("订单未支付");
            if (o.get("is_refund").getAsInt() == 1) throw Req.fail("订单已退款");
            if (o.get("is_picked").getAsInt() == 1) throw Req.fail("订单已取餐，不能退款");
            o.addProperty("is_refund", 1);
            o.addProperty("refund_id", "R" + s(o, "order_sn"));
            o.addProperty("refund_time", now());
            o.addProperty("refund_fee", s(o, "total_price"));
            stock(st, o.getAsJsonArray("items"), 1);
            return o;
        });
        m.put("/meal/submitcomment", r -> {
            JsonObject me = r.me(), o = st.byId("meal_orders", r.get("order_id"));
            if (o == null || !s(o, "user_id").equals(s(me, "id"))) throw Req.fail("订单不存在");
            if (o.get("is_payed").getAsInt() == 0) throw Req.fail("订单未支付");
            if (o.get("is_comment").getAsInt() == 1) throw Req.fail("订单已评价");
            String text = r.need("comment", "请输入评价内容");
            JsonArray out = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject(), c = AccountApi.obj("avatar", s(me, "avatar"), "user_id", s(me, "id"), "user_name", s(me, "user_name"),
                        "mi_id", s(it, "mi_id"), "mi_name", s(it, "mi_name"), "date_time", now(), "comment", text);
                st.add("meal_comments", c);
                JsonArray imgs = new JsonArray();
                for (String i : names(r.get("imgs")))
                    if (!i.trim().isEmpty()) imgs.add(AccountApi.obj("id", String.valueOf(imgs.size() + 1), "order_comment_id", s(c, "id"), "img", i.trim()));
                c.add("imgs", imgs);
                out.add(c);
            }
            o.addProperty("is_comment", 1);
            return out;
        });
    }

    /** Coupons of the data file's templates with this key (e.g. "register", "share"), valid from today for "days" days. */
    static JsonArray giveCoupons(State st, JsonObject u, String key) {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(meal(st), "coupons")) {
            JsonObject t = e.getAsJsonObject();
            if (!key.equals(s(t, "key"))) continue;
            JsonObject c = AccountApi.obj("user_id", s(u, "id"), "user_mobile", s(u, "mobile"), "key", key, "coupon_name", s(t, "coupon_name"),
                    "coupon_cond", s(t, "coupon_cond"), "discount", s(t, "discount"), "is_delete", "0", "is_used", "0",
                    "date_range", LocalDate.now() + "~" + LocalDate.now().plusDays(num(s(t, "days")).longValue()));
            a.add(st.add("coupons", c));
        }
        return a;
    }

    /** Picture names sent as a JSON array (as the app sends them) or separated by commas. */
    private static List<String> names(String v) {
        List<String> l = new ArrayList<>();
        if (v.startsWith("[")) for (JsonElement e : JsonParser.parseString(v).getAsJsonArray()) l.add(e.getAsString());
        else l.addAll(Arrays.asList(v.split(",")));
        return l;
    }

    /** Takes the ordered quantities from the menu's left stock (sign -1) or gives them back (sign 1). */
    private static void stock(State st, JsonArray items, int sign) {
        for (JsonElement e : items)
            for (JsonElement m : arr(meal(st), "menu_items")) {
                JsonObject it = e.getAsJsonObject(), mi = m.getAsJsonObject();
                if (s(mi, "mi_id").equals(s(it, "mi_id")))
                    mi.addProperty("left_stock", String.valueOf(num(s(mi, "left_stock")).intValue() + sign * it.get("qty").getAsInt()));
            }
    }

    /** An order flag filter; "-1" or empty matches all. */
    private static boolean flag(JsonObject o, String k, String v) { return v.isEmpty() || "-1".equals(v) || s(o, k).equals(v); }

    private static JsonObject meal(State st) { return obj(st.data, "meal"); }

    private static JsonObject row(boolean header, String title, JsonObject info) {
        JsonObject o = new JsonObject();
        o.addProperty("is_header", header);
        o.addProperty("title", title);
        o.addProperty("num", 0);
        if (info != null) o.add("info", info);
        return o;
    }

    private static List<JsonObject> items(State st, String locationId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(meal(st), "menu_items"))
            if (s(e.getAsJsonObject(), "location_id").equals(locationId) && !"1".equals(s(e.getAsJsonObject(), "is_delete"))) l.add(e.getAsJsonObject().deepCopy());
        return l;
    }

    private static JsonObject item(State st, String id) {
        for (JsonElement e : arr(meal(st), "menu_items")) if (s(e.getAsJsonObject(), "mi_id").equals(id)) return e.getAsJsonObject().deepCopy();
        throw Req.fail("商品不存在");
    }

    private static JsonObject location(State st, String id) {
        for (JsonElement e : arr(meal(st), "locations")) if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw Req.fail("门店不存在");
    }

    private static JsonObject banner(State st, String id) {
        for (JsonElement e : arr(meal(st), "banners")) if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return new JsonObject();
    }

    private static boolean verifier(State st, JsonObject u) {
        for (JsonElement e : arr(meal(st), "verifiers")) if (e.getAsString().equals(s(u, "mobile"))) return true;
        return false;
    }

    private static JsonObject order(State st, String sn) {
        JsonObject o = st.first("meal_orders", x -> s(x, "order_sn").equals(sn));
        if (o == null) throw Req.fail("订单不存在");
        return o;
    }

    private static JsonObject mine(State st, Req r) {
        JsonObject me = r.me(), o = order(st, r.get("order_sn"));
        if (!s(o, "user_id").equals(s(me, "id"))) throw Req.fail("订单不存在");
        return o;
    }

    private static JsonObject unpaid(State st, Req r) {
        JsonObject o = mine(st, r);
        if (o.get("is_payed").getAsInt() == 1) throw Req.fail("订单已支付");
        return o;
    }
}
