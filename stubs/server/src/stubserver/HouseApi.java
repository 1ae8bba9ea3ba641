// Part of the replacement server for the app's backend, which can't be had: housing listings (1 new, 2 rent, 3 second-hand).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import static stubserver.State.*;

final class HouseApi {
    private HouseApi() {}

    static final String[] FIELDS = {"type", "floor_name", "title", "type_id", "mode_id", "room_id", "area", "total_floor", "fit_id", "floor",
            "position_id", "city_id", "address", "contact_name", "contact_phone", "price", "content", "room_name"};

    static void routes(Map<String, StubServer.Api> m, State st) {
        m.put("/house/getlist", r -> {
            JsonObject me = r.user();
            return page(list(sort(st.where("houses", h -> "1".equals(s(h, "status")) && eq(h, "type", r.get("type")) && eq(h, "city_id", r.get("city_id"))
                    && eq(h, "mode_id", r.get("mode_id")) && eq(h, "room_id", r.get("room_id")) && eq(h, "type_id", r.get("type_id"))
                    && eq(h, "room_name", r.get("room_name")) && eq(h, "is_hot", r.get("is_hot"))
                    && kw(h, r.get("keyword"), "title", "floor_name", "address", "content")), r.get("field"), r.get("order")), h -> out(st, h, me)), r, 15);
        });
        m.put("/house/index", r -> {
            JsonObject o = new JsonObject(), me = r.user();
            String[] keys = {"one", "two", "three"};
            for (int i = 0; i < 3; i++) {
                String t = String.valueOf(i + 1);
                JsonArray a = list(sort(st.where("houses", h -> "1".equals(s(h, "status")) && t.equals(s(h, "type"))), "is_hot", "desc"), h -> out(st, h, me));
                while (a.size() > 4) a.remove(4);
                o.add(keys[i], a);
            }
            return o;
        });
        m.put("/house/detail", r -> {
            JsonObject h = st.byId("houses", r.get("id"));
            if (h == null) throw Req.fail("房源不存在");
            h.addProperty("read_num", String.valueOf(num(s(h, "read_num")).intValue() + 1));
            return out(st, h, r.user());
        });
        m.put("/house/savehouse", r -> {
            JsonObject me = r.me(), h = "0".equals(r.get("id")) || r.get("id").isEmpty() ? new JsonObject() : AccountApi.own(st, r, "houses");
            if (!r.get("type").matches("[123]")) throw Req.fail("请选择房源类型");
            r.need("title", "请输入标题");
            r.need("contact_phone", "请输入联系电话");
            for (String k : FIELDS) h.addProperty(k, r.get(k));
            JsonArray img = new JsonArray();
            for (String i : r.get("img").split(",")) if (!i.trim().isEmpty()) img.add(i.trim());
            h.add("img", img);
            h.addProperty("status", st.approved() ? "1" : "0");
            h.addProperty("update_time", now());
            if (!h.has("id")) {
                h.addProperty("user_id", s(me, "id"));
                h.addProperty("is_hot", "0");
                h.addProperty("read_num", "0");
                st.add("houses", h);
            }
            return out(st, h, me);
        });
        m.put("/house/deletehouse", r -> {
            st.table("houses").remove(AccountApi.own(st, r, "houses"));
            return null;
        });
        m.put("/house/deletejob", r -> {
            st.table("jobs").remove(AccountApi.own(st, r, "jobs"));
            return null;
        });
    }

    /** A listing as HouseVo: tag names, owner, images as URLs, rooms, a served description page, flags for the caller. */
    static JsonObject out(State st, JsonObject h, JsonObject me) {
        JsonObject o = h.deepCopy(), u = st.user(s(h, "user_id"));
        String id = s(h, "id");
        st.names(o, "city_id", "city", "mode_id", "house_mode", "type_id", "house_type", "room_id", "house_room", "fit_id", "house_fit",
                "position_id", "house_position");
        o.addProperty("avatar", st.url(s(u, "avatar")));
        o.addProperty("user_name", s(u, "user_name"));
        o.addProperty("time", s(h, "create_time"));
        o.add("img", st.urls(h.get("img")));
        o.addProperty("video", st.url(s(h, "video")));
        JsonArray rooms = new JsonArray();
        for (JsonElement e : arr(h, "room")) {
            JsonObject rm = e.getAsJsonObject().deepCopy();
            rm.addProperty("img", st.url(s(rm, "img")));
            rooms.add(rm);
        }
        o.add("room", rooms);
        o.addProperty("is_collect", st.collected(me, "2", id) ? 1 : 0);
        o.addProperty("is_follow", st.follows(me, s(h, "user_id")) ? 1 : 0);
        String page = "house_" + id + ".html";
        st.files.put(page, ("<html><body><h3>" + s(h, "title") + "</h3><p>" + s(h, "content") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        o.addProperty("content_url", st.url("files/" + page));
        o.addProperty("share_url", st.config("domain") + "?house_id=" + id);
        return o;
    }
}
