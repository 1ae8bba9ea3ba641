// Part of the replacement server for the app's backend, which can't be had: accounts, profile, balances, follows, collects, payments.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.*;

import static stubserver.State.*;

final class AccountApi {
    private AccountApi() {}

    static void routes(Map<String, StubServer.Api> m, State st) {
        m.put("/sms/sendcode", r -> {
            String mobile = mobile(r);
            // No SMS is sent here: the zero-padded six-digit code (000000 to 999999) is only
            // printed to standard output and kept per mobile until code() accepts and removes it.
            String code = String.format("%06d", st.rnd.nextInt(1_000_000));
            st.sms.put(mobile, code);
            System.out.println("[stub-server] SMS code for " + mobile + " (" + r.get("type") + "): " + code);
            return null;
        });
        m.put("/login/register", r -> {
            String mobile = mobile(r), password = r.need("password", "请输入密码");
            if (st.userByMobile(mobile) != null) throw Req.fail("该手机号已注册");
            code(st, r, mobile);
            JsonObject u = newUser(st, mobile, r.get("invite_code"));
            u.addProperty("password", password);
            return login(st, u);
        });
        m.put("/login/passlogin", r -> {
            JsonObject u = st.userByMobile(mobile(r));
            if (u == null || !s(u, "password").equals(r.get("password")) || r.get("password").isEmpty()) throw Req.fail("手机号或密码错误");
            return login(st, u);
        });
        m.put("/login/codelogin", r -> {
            String mobile = mobile(r);
            code(st, r, mobile);
            JsonObject u = st.userByMobile(mobile);
            return login(st, u != null ? u : newUser(st, mobile, ""));
        });
        m.put("/login/forget", r -> {
            String mobile = mobile(r), password = r.need("password", "请输入新密码");
            JsonObject u = st.userByMobile(mobile);
            if (u == null) throw Req.fail("该手机号未注册");
            code(st, r, mobile);
            u.addProperty("password", password);
            return null;
        });
        m.put("/user/index", r -> st.userOut(r.me()));
        m.put("/user/updateuser", r -> {
            JsonObject u = r.me();
            for (String k : new String[]{"avatar", "user_name", "sign_info", "address"}) if (!r.get(k).isEmpty()) u.addProperty(k, r.get(k));
            return st.userOut(u);
        });
        m.put("/user/getsharemoneytop", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : st.table("users")) {
                BigDecimal t = BigDecimal.ZERO;
                for (JsonObject g : st.where("money_logs", g -> s(g, "user_id").equals(s(u, "id")) && s(g, "type").equals("add"))) t = t.add(num(s(g, "money")));
                JsonObject o = st.brief(u);
                o.addProperty("total_money", fmt("money", t));
                l.add(o);
            }
            l.sort((a, b) -> cmp(s(b, "total_money"), s(a, "total_money")));
            return list(l.subList(0, Math.min(20, l.size())), o -> o);
        });
        m.put("/user/follow", r -> {
            JsonObject me = r.me();
            JsonArray a = new JsonArray();
            for (JsonObject f : sort(st.where("follows", f -> s(f, "user_id").equals(s(me, "id"))), "", "")) {
                JsonObject o = st.brief(st.user(s(f, "follow_user_id")));
                o.addProperty("id", s(f, "id"));
                o.addProperty("follow_user_id", s(f, "follow_user_id"));
                o.addProperty("create_time", s(f, "create_time"));
                a.add(o);
            }
            return page(a, r, 15);
        });
        m.put("/user/savefollow", r -> {
            JsonObject me = r.me(), u = st.user(r.get("user_id"));
            if (u == null) throw Req.fail("用户不存在");
            if (u == me) throw Req.fail("不能关注自己");
            JsonObject f = st.first("follows", x -> s(x, "user_id").equals(s(me, "id")) && s(x, "follow_user_id").equals(s(u, "id")));
            if (f != null) st.table("follows").remove(f);
            else st.add("follows", obj("user_id", s(me, "id"), "follow_user_id", s(u, "id")));
            return obj("is_follow", f == null ? "1" : "0");
        });
        m.put("/user/collect", r -> {
            JsonObject me = r.me();
            String type = r.get("type");
            JsonArray a = new JsonArray();
            for (JsonObject c : sort(st.where("collects", c -> s(c, "user_id").equals(s(me, "id")) && s(c, "type").equals(type)), "", "")) {
                JsonObject o = st.byId(table(type), s(c, "rid"));
                if (o != null) a.add(out(st, type, o, me));
            }
            return page(a, r, 15);
        });
        m.put("/user/savecollect", r -> {
            JsonObject me = r.me();
            String type = r.get("type"), id = r.get("id");
            if (st.byId(table(type), id) == null) throw Req.fail("内容不存在");
            JsonObject c = st.first("collects", x -> s(x, "user_id").equals(s(me, "id")) && s(x, "type").equals(type) && s(x, "rid").equals(id));
            if (c != null) st.table("collects").remove(c);
            else st.add("collects", obj("user_id", s(me, "id"), "type", type, "rid", id));
            return obj("is_collect", c == null ? "1" : "0");
        });
        m.put("/user/stick", r -> {
            JsonObject me = r.me();
            String type = r.get("type");
            return page(list(sort(st.where(table(type), o -> s(o, "user_id").equals(s(me, "id"))), "", ""), o -> out(st, type, o, me)), r, 15);
        });
        m.put("/user/saverefresh", r -> {
            JsonObject o = own(st, r, table(r.get("type")));
            o.addProperty("refresh_time", now());
            return null;
        });
        m.put("/user/callmobile", r -> {
            String type = r.get("type"), id = r.get("id");
            JsonObject o = null;
            for (String t : type.isEmpty() ? new String[]{"1", "2", "3"} : new String[]{type})
                if (o == null) o = st.byId(table(t), id);
            String mobile = o == null ? "" : !s(o, "contact_phone").isEmpty() ? s(o, "contact_phone") : s(st.user(s(o, "user_id")), "mobile");
            JsonObject me = r.user();
            st.add("calls", obj("user_id", s(me, "id"), "type", type, "rid", id, "mobile", mobile));
            return obj("mobile", mobile);
        });
        m.put("/user/savereport", r -> {
            JsonObject me = r.me();
            r.need("content", "请填写举报内容");
            JsonObject o = obj("user_id", s(me, "id"));
            for (String k : new String[]{"type", "relation_id", "type_name", "content", "img"}) o.addProperty(k, r.get(k));
            return st.add("reports", o);
        });
        m.put("/user/orderlist", r -> {
            JsonObject me = r.me();
            return page(list(sort(st.where("goods_orders", o -> s(o, "user_id").equals(s(me, "id"))), "", ""), o -> {
                JsonObject c = o.deepCopy();
                c.addProperty("goods_img", st.url(s(o, "goods_img")));
                return c;
            }), r, 15);
        });
        m.put("/user/getshare", r -> {
            JsonObject me = r.me(), o = new JsonObject();
            o.addProperty("invite_code", s(me, "invite_code"));
            o.addProperty("share_img", st.url(st.config("share_img")));
            o.addProperty("share_url", st.config("domain") + "?invite_code=" + s(me, "invite_code"));
            o.addProperty("share_money", st.config("share_money"));
            return o;
        });
        m.put("/user/withdraw", r -> {
            JsonObject me = r.me();
            BigDecimal money = num(r.need("money", "请输入提现金额"));
            r.need("bank_name", "请选择提现方式");
            r.need("account_name", "请填写姓名");
            r.need("bank_account", "请填写账号");
            if (money.signum() <= 0) throw Req.fail("提现金额有误");
            if (money.compareTo(num(st.config("withdraw_money"))) < 0) throw Req.fail("提现金额不能低于" + st.config("withdraw_money") + "元");
            st.addMoney(me, money.negate(), "提现");
            JsonObject w = obj("user_id", s(me, "id"), "money", fmt("money", money), "status", "0");
            for (String k : new String[]{"bank_name", "account_name", "bank_account"}) w.addProperty(k, r.get(k));
            return st.add("withdraws", w);
        });
        m.put("/user/withdrawlist", r -> mine(st, r, "withdraws"));
        m.put("/user/usermoney", r -> mine(st, r, "money_logs"));
        m.put("/user/userscore", r -> mine(st, r, "score_logs"));
        m.put("/user/givescore", r -> {
            JsonObject me = r.me(), to = st.userByMobile(r.need("mobile", "请输入对方手机号"));
            BigDecimal score = num(r.get("score"));
            if (to == null) throw Req.fail("该手机号未注册");
            if (to == me) throw Req.fail("不能赠送给自己");
            if (score.signum() <= 0) throw Req.fail("请输入赠送积分");
            st.addScore(me, score.negate(), "赠送给" + s(to, "user_name"));
            st.addScore(to, score, s(me, "user_name") + "赠送");
            return st.userOut(me);
        });
        m.put("/pay/torechargepay", r -> {
            JsonObject me = r.me();
            String money = r.need("money", "请选择充值金额");
            if (num(money).signum() <= 0) throw Req.fail("充值金额有误");
            JsonObject o = obj("user_id", s(me, "id"), "order_sn", st.sn(), "money", money, "num", "");
            o.addProperty("is_payed", 0);
            for (JsonElement e : arr(st.data, "recharge"))
                if (num(s(e.getAsJsonObject(), "money")).compareTo(num(money)) == 0) o.addProperty("num", s(e.getAsJsonObject(), "num"));
            st.add("recharges", o);
            return wxPay(st, s(o, "order_sn"), money);
        });
        m.put("/pay/topay", r -> State.obj(st.data, "pay"));
    }

    /** WeChat pay parameters for an order; nothing is paid until State.markPaid (the provider's notice) runs. */
    static JsonObject wxPay(State st, String sn, String money) {
        JsonObject p = new JsonObject(), w = State.obj(st.data, "settings");
        p.addProperty("appid", s(w, "wx_appid"));
        p.addProperty("partnerid", s(w, "wx_partnerid"));
        // The prepay id is built from the order number instead of coming from WeChat Pay's unified
        // order API, so the WeChat app cannot complete a payment with it.
        p.addProperty("prepayid", "wx" + sn);
        p.addProperty("package", "Sign=WXPay");
        p.addProperty("packageX", "Sign=WXPay");
        p.addProperty("noncestr", Long.toHexString(st.rnd.nextLong()));
        p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign is a name-based (MD5) UUID of order number, amount and nonce, with dashes
        // removed and upper-cased. It is not WeChat Pay's signature over the sorted parameters
        // with the merchant key, so WeChat would not verify it.
        p.addProperty("sign", UUID.nameUUIDFromBytes((sn + money + s(p, "noncestr")).getBytes()).toString().replace("-", "").toUpperCase());
        JsonObject o = new JsonObject();
        o.add("payment", p);
        o.addProperty("order_sn", sn);
        return o;
    }

    static String mobile(Req r) {
        String m = r.need("mobile", "请输入手机号");
        if (!m.matches("1\\d{10}")) throw Req.fail("手机号格式不正确");
        return m;
    }

    private static void code(State st, Req r, String mobile) {
        if (r.get("code").isEmpty() || !r.get("code").equals(st.sms.get(mobile))) throw Req.fail("验证码错误");
        st.sms.remove(mobile);
    }

    private static JsonObject newUser(State st, String mobile, String invite) {
        JsonObject inviter = invite.isEmpty() ? null : st.first("users", u -> s(u, "invite_code").equals(invite));
        JsonObject u = obj("mobile", mobile, "user_name", mobile.substring(0, 3) + "****" + mobile.substring(7),
                "avatar", st.setting("default_avatar"), "sign_info", "", "score", "0", "money", "0.00", "address", "",
                "pid", inviter == null ? "0" : s(inviter, "id"));
        st.add("users", u);
        u.addProperty("invite_code", String.format("%06d", Integer.parseInt(s(u, "id")) * 7919 % 1_000_000));
        if (num(st.config("register_money")).signum() > 0) st.addMoney(u, num(st.config("register_money")), "注册赠送");
        FoodApi.giveCoupons(st, u, "register");
        return u;
    }

    private static JsonObject login(State st, JsonObject u) {
        String token = st.login(s(u, "id"));
        JsonObject o = st.userOut(u);
        o.addProperty("token", token);
        return o;
    }

    static JsonObject own(State st, Req r, String table) {
        JsonObject me = r.me(), o = st.byId(table, r.get("id"));
        if (o == null || !s(o, "user_id").equals(s(me, "id"))) throw Req.fail("内容不存在");
        return o;
    }

    private static JsonObject mine(State st, Req r, String table) {
        JsonObject me = r.me();
        return page(list(sort(st.where(table, o -> s(o, "user_id").equals(s(me, "id"))), "", ""), o -> o), r, 15);
    }

    /** Table of a content type as the app numbers them: 1 post, 2 house, 3 job ad. */
    static String table(String type) {
        switch (type) {
            case "1": return "sticks";
            case "2": return "houses";
            case "3": return "jobs";
            default: throw Req.fail("类型有误");
        }
    }

    static JsonObject out(State st, String type, JsonObject o, JsonObject me) {
        return "1".equals(type) ? StickApi.out(st, o, me) : "2".equals(type) ? HouseApi.out(st, o, me) : JobApi.out(st, o, me);
    }

    /** A JSON object of string pairs. */
    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }
}
