// Part of the replacement server for the app's backend, which can't be had: one request's params, files and user.
package stubserver;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Query, form and multipart fields of a request merged into one map; file parts kept apart. */
final class Req {
    /** An answer with a non-success code: 0 = error toast, -1 = log in, -999 = paid content. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static final class Part {
        final String filename;
        final byte[] bytes;
        Part(String filename, byte[] bytes) { this.filename = filename; this.bytes = bytes; }
    }

    final State st;
    final String path;
    final Map<String, String> p = new LinkedHashMap<>();
    final List<Part> files = new ArrayList<>();

    Req(State st, String path, String query, String contentType, byte[] body) {
        this.st = st;
        this.path = path;
        form(query);
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) multipart(body, contentType);
        else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8));
    }

    String get(String k) { String v = p.get(k); return v == null ? "" : v; }

    int num(String k, int def) {
        try { return Integer.parseInt(get(k).trim()); } catch (NumberFormatException e) { return def; }
    }

    String need(String k, String msg) {
        if (get(k).trim().isEmpty()) throw fail(msg);
        return get(k).trim();
    }

    /** The user of the token param, or null. */
    JsonObject user() { return st.userByToken(get("token")); }

    /** The user of the token param; without one the app is told to log in (code -1). */
    JsonObject me() {
        JsonObject u = user();
        if (u == null) throw new Fail(-1, "请先登录");
        return u;
    }

    static Fail fail(String msg) { return new Fail(0, msg); }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private void multipart(byte[] body, String contentType) {
        String b = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        byte[] sep = ("--" + b).getBytes(StandardCharsets.ISO_8859_1), crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int i = indexOf(body, sep, 0);
        while (i >= 0) {
            int start = i + sep.length + 2, next = indexOf(body, sep, start);
            if (next < 0 || start > body.length) break;
            int hdrEnd = indexOf(body, crlf2, start);
            if (hdrEnd < 0 || hdrEnd > next) break;
            String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, next - 2));
            Matcher n = NAME.matcher(headers), f = FILE.matcher(headers);
            if (f.find()) files.add(new Part(f.group(1), data));
            else if (n.find()) p.put(n.group(1), new String(data, StandardCharsets.UTF_8));
            i = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
