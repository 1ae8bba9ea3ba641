// Part of the replacement server for the app's backend, which can't be had: chat friends, history and chat file uploads.
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static stubserver.State.*;

final class ChatApi {
    private ChatApi() {}

    static void routes(Map<String, StubServer.Api> m, State st) {
        m.put("/chat/getfriend", r -> {
            JsonObject me = r.me();
            return list(sort(st.where("friends", f -> s(f, "user_id").equals(s(me, "id"))), "", ""), f -> {
                JsonObject o = AccountApi.obj("id", s(f, "id"), "user_id", s(f, "friend_id"), "type", s(f, "type"), "content", s(f, "content"), "time", s(f, "time"));
                JsonObject u = st.user(s(f, "friend_id"));
                o.addProperty("username", s(u, "user_name"));
                o.addProperty("avatar", st.url(s(u, "avatar")));
                o.add("read_num", f.get("read_num"));
                return o;
            });
        });
        m.put("/chat/delfriend", r -> {
            st.table("friends").remove(AccountApi.own(st, r, "friends"));
            return null;
        });
        m.put("/chat/getmsg", r -> {
            String me = s(r.me(), "id"), peer = r.get("fid").equals(me) ? r.get("tid") : r.get("fid");
            long last = num(r.get("last_id")).longValue();
            List<JsonObject> l = st.where("messages", x -> num(s(x, "id")).longValue() > last
                    && (s(x, "fid").equals(me) && s(x, "tid").equals(peer) || s(x, "fid").equals(peer) && s(x, "tid").equals(me)));
            int limit = Math.max(1, r.num("limit", 100));
            JsonObject f = friend(st, me, peer);
            if (f != null) f.addProperty("read_num", 0);
            return list(l.subList(Math.max(0, l.size() - limit), l.size()), x -> bean(st, x, me));
        });
        m.put("/chat/upload", r -> {
            JsonObject o = IndexApi.upload(st, r, "file");
            o.addProperty("path", s(o, "url"));
            o.addProperty("type", r.get("type"));
            return o;
        });
    }

    /** Stores a message from fid to tid and brings both users' conversation rows up to date (tid gets one more unread). */
    static JsonObject send(State st, String fid, String tid, String type, String content, String time) {
        if (st.user(fid) == null || st.user(tid) == null) throw Req.fail("用户不存在");
        if (content.isEmpty()) throw Req.fail("消息内容为空");
        JsonObject x = st.add("messages", AccountApi.obj("fid", fid, "tid", tid, "type", type, "content", content, "time", time));
        for (String[] p : new String[][]{{fid, tid}, {tid, fid}}) {
            JsonObject f = friend(st, p[0], p[1]);
            if (f == null) {
                f = st.add("friends", AccountApi.obj("user_id", p[0], "friend_id", p[1]));
                f.addProperty("read_num", 0);
            }
            f.addProperty("type", type);
            f.addProperty("content", content);
            f.addProperty("time", s(x, "create_time"));
            f.addProperty("refresh_time", s(x, "create_time"));
            if (p[0].equals(tid)) f.addProperty("read_num", f.get("read_num").getAsInt() + 1);
        }
        return x;
    }

    /** A message as the app's MessageBean, seen by one of its two users. */
    static JsonObject bean(State st, JsonObject x, String viewer) {
        JsonObject from = st.user(s(x, "fid")), to = st.user(s(x, "tid"));
        JsonObject o = AccountApi.obj("id", s(x, "id"), "fid", s(x, "fid"), "tid", s(x, "tid"), "type", s(x, "type"), "content", s(x, "content"),
                "time", s(x, "time"), "create_time", s(x, "create_time"), "from_avatar", st.url(s(from, "avatar")), "from_username", s(from, "user_name"),
                "to_avatar", st.url(s(to, "avatar")), "to_username", s(to, "user_name"));
        o.addProperty("is_owner", s(x, "fid").equals(viewer));
        o.addProperty("width", 0);
        o.addProperty("height", 0);
        return o;
    }

    private static JsonObject friend(State st, String user, String peer) {
        return st.first("friends", f -> s(f, "user_id").equals(user) && s(f, "friend_id").equals(peer));
    }
}
