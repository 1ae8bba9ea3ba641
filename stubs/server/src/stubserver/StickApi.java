// Part of the replacement server for the app's backend, which can't be had: the board of posts ("stick"), comments and replies, author pages.
package stubserver;

import com.google.gson.*;

import java.util.Map;

import static stubserver.State.*;

final class StickApi {
    private StickApi() {}

    static void routes(Map<String, StubServer.Api> m, State st) {
        m.put("/stick/getcate", r -> arr(st.data, "stick_cate"));
        m.put("/stick/getlist", r -> {
            String pid = r.get("cate_pid"), kw = r.get("keyword");
            JsonObject me = r.user(), o = new JsonObject();
            JsonArray cate = new JsonArray();
            for (JsonElement c : arr(st.data, "stick_cate"))
                if (!pid.isEmpty() && s(c.getAsJsonObject(), "id").equals(pid)) for (JsonElement k : arr(c.getAsJsonObject(), "children")) cate.add(cateOut(k.getAsJsonObject()));
            o.add("cate", cate);
            o.add("data", page(list(sort(st.where("sticks", x -> "1".equals(s(x, "status")) && eq(x, "cate_pid", pid) && eq(x, "cate_id", r.get("cate_id"))
                    && eq(x, "is_hot", r.get("is_hot")) && kw(x, kw, "title", "content")), r.get("field"), r.get("order")), x -> out(st, x, me)), r, 15));
            return o;
        });
        m.put("/stick/detail", r -> {
            JsonObject x = st.byId("sticks", r.get("id"));
            if (x == null) throw Req.fail("帖子不存在");
            x.addProperty("read_num", String.valueOf(num(s(x, "read_num")).intValue() + 1));
            return out(st, x, r.user());
        });
        m.put("/stick/savestick", r -> {
            JsonObject me = r.me(), x = "0".equals(r.get("id")) || r.get("id").isEmpty() ? new JsonObject() : AccountApi.own(st, r, "sticks");
            r.need("cate_id", "请选择分类");
            r.need("title", "请输入标题");
            JsonArray blocks;
            try { blocks = JsonParser.parseString(r.get("json_content")).getAsJsonArray(); } catch (RuntimeException e) { blocks = new JsonArray(); }
            if (blocks.size() == 0) throw Req.fail("请添加帖子内容");
            StringBuilder html = new StringBuilder();
            JsonArray img = new JsonArray();
            String video = "";
            for (JsonElement b : blocks) {
                String type = s(b.getAsJsonObject(), "type"), v = s(b.getAsJsonObject(), "value");
                if ("img".equals(type)) { img.add(v); html.append("<img src=\"").append(st.url(v)).append("\"/>"); }
                else if ("video".equals(type)) { if (video.isEmpty()) video = v; html.append("<video src=\"").append(st.url(v)).append("\" controls></video>"); }
                else html.append("<p>").append(v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</p>");
            }
            for (String k : new String[]{"cate_pid", "cate_id", "title", "contact_name", "contact_phone", "stick_from", "from_content"}) x.addProperty(k, r.get(k));
            x.add("json_content", blocks);
            x.add("img", img);
            x.addProperty("video", video);
            x.addProperty("content", html.toString());
            x.addProperty("status", st.approved() ? "1" : "0");
            x.addProperty("update_time", now());
            if (!x.has("id")) {
                x.addProperty("user_id", s(me, "id"));
                x.addProperty("platform", r.get("platform").isEmpty() ? "app" : r.get("platform"));
                x.addProperty("read_num", "0");
                x.addProperty("is_hot", "0");
                st.add("sticks", x);
            }
            return out(st, x, me);
        });
        m.put("/stick/deletestick", r -> {
            st.table("sticks").remove(AccountApi.own(st, r, "sticks"));
            return null;
        });
        m.put("/comment/getcommentlist", r -> page(list(comments(st, r.get("type"), r.get("id")), c -> commentOut(st, c)), r, 15));
        m.put("/user/savecomment", r -> {
            JsonObject me = r.me();
            String type = r.get("type"), id = r.get("id");
            if (st.byId(AccountApi.table(type), id) == null) throw Req.fail("内容不存在");
            JsonObject c = AccountApi.obj("user_id", s(me, "id"), "type", type, "rid", id, "content", r.need("content", "请输入评论内容"), "status", st.approved() ? "1" : "0");
            st.add("comments", c);
            if (num(st.config("comment_score")).signum() > 0) st.addScore(me, num(st.config("comment_score")), "评论奖励");
            return commentOut(st, c);
        });
        m.put("/user/savecommentreview", r -> {
            JsonObject me = r.me(), c = st.byId("comments", r.get("comment_id"));
            if (c == null) throw Req.fail("评论不存在");
            return st.add("reviews", AccountApi.obj("comment_id", s(c, "id"), "user_id", s(me, "id"), "from_user_id", r.get("from_user_id"),
                    "content", r.need("content", "请输入回复内容"), "status", st.approved() ? "1" : "0"));
        });
        m.put("/index/author", r -> {
            JsonObject u = st.user(r.get("user_id")), o = new JsonObject(), me = r.user();
            if (u == null) throw Req.fail("用户不存在");
            JsonObject b = st.brief(u);
            b.addProperty("is_follow", st.follows(me, s(u, "id")) ? 1 : 0);
            o.add("user", b);
            o.add("list", page(list(sort(st.where("sticks", x -> "1".equals(s(x, "status")) && s(x, "user_id").equals(s(u, "id"))), "", ""), x -> out(st, x, me)), r, 15));
            return o;
        });
    }

    /** A post as StickVo: author, category objects, collect/follow flags for the caller, media as URLs. */
    static JsonObject out(State st, JsonObject x, JsonObject me) {
        JsonObject o = x.deepCopy();
        String id = s(x, "id");
        o.add("user", st.brief(st.user(s(x, "user_id"))));
        o.add("cate", cate(st, s(x, "cate_id")));
        o.add("parent_cate", cate(st, s(x, "cate_pid")));
        o.addProperty("is_collect", st.collected(me, "1", id) ? 1 : 0);
        o.addProperty("is_follow", st.follows(me, s(x, "user_id")) ? 1 : 0);
        o.add("img", st.urls(x.get("img")));
        o.addProperty("video", st.url(s(x, "video")));
        o.addProperty("time", s(x, "create_time"));
        o.addProperty("share_url", st.config("domain") + "?stick_id=" + id);
        o.addProperty("share_content", s(x, "title"));
        o.add("comment", list(comments(st, "1", id), c -> commentOut(st, c)));
        return o;
    }

    static JsonObject cate(State st, String id) {
        for (JsonElement c : arr(st.data, "stick_cate")) {
            if (s(c.getAsJsonObject(), "id").equals(id)) return cateOut(c.getAsJsonObject());
            for (JsonElement k : arr(c.getAsJsonObject(), "children")) if (s(k.getAsJsonObject(), "id").equals(id)) return cateOut(k.getAsJsonObject());
        }
        return AccountApi.obj("id", id, "name", "");
    }

    private static JsonObject cateOut(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.remove("children");
        return o;
    }

    private static java.util.List<JsonObject> comments(State st, String type, String id) {
        return sort(st.where("comments", c -> s(c, "type").equals(type) && s(c, "rid").equals(id) && "1".equals(s(c, "status"))), "", "");
    }

    /** A comment as CommentVo, with its replies as ReviewVo (user = who replied, from_user = who was answered). */
    private static JsonObject commentOut(State st, JsonObject c) {
        JsonObject o = st.brief(st.user(s(c, "user_id")));
        o.addProperty("id", s(c, "id"));
        o.addProperty("content", s(c, "content"));
        o.addProperty("time", s(c, "create_time"));
        JsonArray rv = new JsonArray();
        for (JsonObject v : st.where("reviews", v -> s(v, "comment_id").equals(s(c, "id")) && "1".equals(s(v, "status")))) {
            JsonObject e = AccountApi.obj("id", s(v, "id"), "content", s(v, "content"), "time", s(v, "create_time"));
            e.add("user", st.brief(st.user(s(v, "user_id"))));
            e.add("from_user", st.brief(st.user(s(v, "from_user_id"))));
            rv.add(e);
        }
        o.add("review", rv);
        return o;
    }
}
