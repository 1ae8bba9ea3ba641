// Part of the replacement server for the app's backend, which can't be had: the in-memory state and the operator data.
package stubserver;

import com.google.gson.*;

import java.io.*;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;

/** Tables of JSON rows (users, sticks, houses, jobs, ...), tokens, SMS codes and uploaded files. */
public final class State {
    static final Gson GSON = new Gson();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    final JsonObject data;
    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    final Map<String, String> tokens = new LinkedHashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();
    final Random rnd = new Random();
    String base = "";

    State(JsonObject data) {
        this.data = data;
        JsonObject seed = obj(data, "seed");
        for (String t : seed.keySet()) for (JsonElement e : seed.getAsJsonArray(t)) add(t, e.getAsJsonObject().deepCopy());
    }

    /** Reads the data file from the path in system property stubserver.data, else from the class path. */
    static JsonObject load() throws IOException {
        String p = System.getProperty("stubserver.data");
        try (InputStream in = p != null ? Files.newInputStream(Paths.get(p))
                : State.class.getClassLoader().getResourceAsStream("stub-server-data.json")) {
            if (in == null) throw new FileNotFoundException("stub-server-data.json not on the class path and stubserver.data not set");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    // ---- accessors for tests and callers ----
    public JsonObject data() { return data; }
    public synchronized List<JsonObject> table(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }
    public synchronized JsonObject user(String id) { return byId("users", id); }
    public synchronized JsonObject userByMobile(String mobile) { return first("users", u -> s(u, "mobile").equals(mobile)); }
    public synchronized JsonObject userByToken(String token) { return token == null ? null : user(tokens.get(token)); }
    public synchronized String tokenOf(String userId) {
        String t = null;
        for (Map.Entry<String, String> e : tokens.entrySet()) if (e.getValue().equals(userId)) t = e.getKey();
        return t;
    }
    /** A new session token for the user. */
    public synchronized String login(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }
    public synchronized String lastSmsCode(String mobile) { return sms.get(mobile); }
    public synchronized byte[] file(String name) { return files.get(name); }

    /** Marks a meal order or a recharge order as paid, as the payment provider's notice would. */
    public synchronized boolean markPaid(String orderSn) {
        JsonObject o = first("meal_orders", x -> s(x, "order_sn").equals(orderSn));
        if (o != null && o.get("is_payed").getAsInt() == 0) {
            o.addProperty("is_payed", 1);
            o.addProperty("pay_time", now());
            o.addProperty("transaction_id", "T" + orderSn);
            return true;
        }
        JsonObject r = first("recharges", x -> s(x, "order_sn").equals(orderSn));
        if (r == null || r.get("is_payed").getAsInt() != 0) return false;
        r.addProperty("is_payed", 1);
        JsonObject u = user(s(r, "user_id"));
        if (!s(r, "num").isEmpty()) addScore(u, num(s(r, "num")), "充值积分");
        else addMoney(u, num(s(r, "money")), "充值");
        return true;
    }

    // ---- rows ----
    JsonObject add(String table, JsonObject o) {
        List<JsonObject> t = table(table);
        int max = ids.computeIfAbsent(table, k -> 0);
        if (!o.has("id")) o.addProperty("id", String.valueOf(++max));
        max = Math.max(max, (int) num(s(o, "id")).doubleValue());
        ids.put(table, max);
        if (!o.has("create_time")) o.addProperty("create_time", now());
        if (!o.has("refresh_time")) o.addProperty("refresh_time", s(o, "create_time"));
        t.add(o);
        return o;
    }

    JsonObject byId(String table, String id) { return id == null ? null : first(table, o -> s(o, "id").equals(id)); }

    JsonObject first(String table, Predicate<JsonObject> p) {
        for (JsonObject o : table(table)) if (p.test(o)) return o;
        return null;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : table(table)) if (p.test(o)) l.add(o);
        return l;
    }

    /** Newest first (by refresh_time, then id), then by the field the app asks for (desc unless order=asc). */
    static List<JsonObject> sort(List<JsonObject> l, String field, String order) {
        l.sort((a, b) -> {
            int c = cmp(s(b, "refresh_time"), s(a, "refresh_time"));
            return c != 0 ? c : cmp(s(b, "id"), s(a, "id"));
        });
        if (field != null && !field.isEmpty() && l.stream().anyMatch(o -> o.has(field))) {
            Comparator<JsonObject> c = (a, b) -> cmp(s(a, field), s(b, field));
            l.sort("asc".equalsIgnoreCase(order) ? c : c.reversed());
        }
        return l;
    }

    static int cmp(String a, String b) {
        if (a.isEmpty() || b.isEmpty()) return a.isEmpty() == b.isEmpty() ? 0 : a.isEmpty() ? -1 : 1;
        try { return Double.compare(Double.parseDouble(a), Double.parseDouble(b)); }
        catch (NumberFormatException e) { return a.compareTo(b); }
    }

    /** A filter value that is empty or "0" matches everything. */
    static boolean eq(JsonObject o, String k, String v) { return v.isEmpty() || "0".equals(v) || v.equals(s(o, k)); }

    static boolean kw(JsonObject o, String kw, String... fields) {
        if (kw.isEmpty()) return true;
        for (String f : fields) if (s(o, f).contains(kw)) return true;
        return false;
    }

    /** Laravel-style page: {total, per_page, current_page, last_page, data}. */
    static JsonObject page(JsonArray all, Req r, int defLimit) {
        int limit = Math.max(1, r.num("limit", defLimit)), page = Math.max(1, r.num("page", 1));
        JsonArray d = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) d.add(all.get(i));
        // Only total, per_page, current_page, last_page and data are set here, while Laravel's
        // length-aware paginator also returns fields such as from, to, path and the next and
        // previous page URLs.
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.addProperty("per_page", limit);
        o.addProperty("current_page", page);
        o.addProperty("last_page", Math.max(1, (all.size() + limit - 1) / limit));
        o.add("data", d);
        return o;
    }

    // ---- shared views ----
    /** A stored file path ("files/x.png") as a URL the app can load; absolute URLs stay as they are. */
    String url(String p) {
        if (p == null || p.isEmpty() || p.startsWith("http")) return p;
        return base + (p.startsWith("/") ? "" : "/") + p;
    }

    JsonArray urls(JsonElement list) {
        JsonArray a = new JsonArray();
        if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) a.add(url(e.getAsString()));
        return a;
    }

    public JsonObject userOut(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.addProperty("user_id", s(u, "id"));
        o.addProperty("avatar", url(s(u, "avatar")));
        JsonArray addr = new JsonArray();
        for (String a : s(u, "address").split("-")) if (!a.isEmpty()) addr.add(a);
        o.add("address", addr);
        return o;
    }

    JsonObject brief(JsonObject u) {
        JsonObject o = new JsonObject();
        if (u == null) return o;
        for (String k : new String[]{"id", "user_name", "sign_info"}) o.addProperty(k, s(u, k));
        o.addProperty("user_id", s(u, "id"));
        o.addProperty("avatar", url(s(u, "avatar")));
        return o;
    }

    /** Adds "<field>_name" from the operator's tag list for each (field, tag list) pair. */
    void names(JsonObject o, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            String id = s(o, pairs[i]);
            for (JsonElement t : arr(obj(data, "tags"), pairs[i + 1]))
                if (s(t.getAsJsonObject(), "id").equals(id)) o.addProperty(pairs[i] + "_name", s(t.getAsJsonObject(), "name"));
        }
    }

    boolean collected(JsonObject me, String type, String id) {
        return me != null && first("collects", c -> s(c, "user_id").equals(s(me, "id")) && s(c, "type").equals(type) && s(c, "rid").equals(id)) != null;
    }

    boolean follows(JsonObject me, String uid) {
        return me != null && first("follows", f -> s(f, "user_id").equals(s(me, "id")) && s(f, "follow_user_id").equals(uid)) != null;
    }

    boolean approved() { return !obj(data, "settings").has("auto_approve") || obj(data, "settings").get("auto_approve").getAsBoolean(); }

    String setting(String k) { return s(obj(data, "settings"), k); }

    String config(String k) { return s(obj(data, "config"), k); }

    // ---- balances ----
    void addMoney(JsonObject u, BigDecimal v, String content) { balance(u, "money", "money_logs", v, content); }

    void addScore(JsonObject u, BigDecimal v, String content) { balance(u, "score", "score_logs", v, content); }

    private void balance(JsonObject u, String field, String logs, BigDecimal v, String content) {
        BigDecimal now = num(s(u, field)).add(v);
        if (now.signum() < 0) throw new Req.Fail(0, "score".equals(field) ? "积分不足" : "余额不足");
        u.addProperty(field, fmt(field, now));
        JsonObject log = new JsonObject();
        log.addProperty("user_id", s(u, "id"));
        log.addProperty("content", content);
        log.addProperty("type", v.signum() < 0 ? "sub" : "add");
        log.addProperty(field, fmt(field, v.abs()));
        add(logs, log);
    }

    static String fmt(String field, BigDecimal v) {
        return "money".equals(field) ? v.setScale(2, RoundingMode.HALF_UP).toPlainString() : v.stripTrailingZeros().toPlainString();
    }

    // ---- small helpers ----
    static String now() { return LocalDateTime.now().format(TIME); }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static BigDecimal num(String v) {
        try { return new BigDecimal(v.trim()); } catch (RuntimeException e) { return BigDecimal.ZERO; }
    }

    static JsonObject obj(JsonObject o, String k) { return o != null && o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : new JsonObject(); }

    static JsonArray arr(JsonObject o, String k) { return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray(); }

    static JsonArray list(List<JsonObject> l, java.util.function.Function<JsonObject, JsonObject> f) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(f.apply(o));
        return a;
    }

    String sn() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (1000 + rnd.nextInt(9000)); }
}
