// Part of the replacement server for the app's backend, which can't be had: operator content (config, adverts, articles, tags), points goods, uploads.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;

import static stubserver.State.*;

final class IndexApi {
    private IndexApi() {}

    static void routes(Map<String, StubServer.Api> m, State st) {
        m.put("/index/getconfig", r -> config(st));
        m.put("/index/initconfig", r -> {
            JsonObject o = new JsonObject();
            o.add("base_config", config(st));
            return o;
        });
        m.put("/index/getadvertlist", r -> operator(st, "adverts", "type_id", r.get("type_id"), "img"));
        m.put("/index/getadvertdata", r -> operator(st, "adverts", "type_name", r.get("type_name"), "img"));
        m.put("/index/index", r -> {
            JsonObject o = new JsonObject();
            o.add("cate", operator(st, "home_cate", null, null, "img"));
            return o;
        });
        m.put("/index/getarticlelist", r -> page(operator(st, "articles", "type_name", r.get("type_name"), null), r, 15));
        m.put("/common/getregistpolicy", m.get("/index/getarticlelist"));
        m.put("/index/gettag", r -> obj(st.data, "tags"));
        m.put("/index/getrechargeconfig", r -> arr(st.data, "recharge"));
        m.put("/index/checkupdate", r -> {
            JsonObject o = obj(st.data, "update").deepCopy();
            o.addProperty("is_upgrade", newer(s(o, "version"), r.get("ver")));
            o.addProperty("download_url", st.url(s(o, "download_url")));
            return o;
        });
        m.put("/goods/getlist", r -> page(operator(st, "goods", null, null, "goods_img"), r, 15));
        m.put("/goods/detail", r -> good(st, r.get("id")));
        m.put("/goods/submit", r -> {
            JsonObject me = r.me(), g = good(st, r.get("id"));
            int num = r.num("num", 0);
            if (num < 1) throw Req.fail("请选择兑换数量");
            r.need("user_name", "请填写收货人");
            r.need("mobile", "请填写收货人电话");
            r.need("address", "请填写收货地址");
            BigDecimal total = num(s(g, "score")).multiply(BigDecimal.valueOf(num));
            st.addScore(me, total.negate(), "兑换" + s(g, "goods_title"));
            JsonObject o = AccountApi.obj("user_id", s(me, "id"), "goods_id", s(g, "id"), "goods_title", s(g, "goods_title"),
                    "goods_img", s(g, "goods_img"), "score", fmt("score", total), "num", String.valueOf(num),
                    "user_name", r.get("user_name"), "mobile", r.get("mobile"), "address", r.get("address"));
            o.addProperty("status", 0);
            return st.add("goods_orders", o);
        });
        m.put("/upload/index", r -> upload(st, r, "img"));
        m.put("/upload/video", r -> upload(st, r, "video"));
    }

    /** Stores the first file part under /files/ and answers {<key>: "files/<name>", url: full URL}. */
    static JsonObject upload(State st, Req r, String key) {
        r.me();
        if (r.files.isEmpty()) throw Req.fail("请选择文件");
        JsonObject o = new JsonObject();
        JsonArray all = new JsonArray();
        for (Req.Part p : r.files) {
            String ext = p.filename.contains(".") ? p.filename.substring(p.filename.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : "";
            String name = "u" + (st.files.size() + 1) + "_" + Long.toHexString(st.rnd.nextInt() & 0xffffffL) + ext;
            st.files.put(name, p.bytes);
            all.add("files/" + name);
        }
        o.addProperty(key, all.get(0).getAsString());
        o.addProperty("url", st.url(all.get(0).getAsString()));
        o.add("list", all);
        return o;
    }

    private static JsonObject config(State st) {
        JsonObject o = obj(st.data, "config").deepCopy();
        o.addProperty("share_img", st.url(s(o, "share_img")));
        o.addProperty("program_img", st.url(s(o, "program_img")));
        o.addProperty("lottery_url", st.url(s(o, "lottery_url")));
        return o;
    }

    /** Operator rows of the data file, optionally filtered by one field, with one image field as a URL. */
    static JsonArray operator(State st, String name, String field, String value, String img) {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(st.data, name)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (field != null && !s(o, field).equals(value)) continue;
            if (img != null && o.has(img)) o.addProperty(img, st.url(s(o, img)));
            a.add(o);
        }
        return a;
    }

    private static JsonObject good(State st, String id) {
        for (JsonElement e : operator(st, "goods", "id", id, "goods_img")) return e.getAsJsonObject();
        throw Req.fail("商品不存在");
    }

    private static boolean newer(String server, String app) {
        String[] a = server.split("\\."), b = app.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int c = cmp(i < a.length ? a[i] : "0", i < b.length ? b[i] : "0");
            if (c != 0) return c > 0;
        }
        return false;
    }
}
