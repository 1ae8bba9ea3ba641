// Part of the replacement server for the app's backend, which can't be had: HTTP front, {code,msg,data} envelope, files.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** Serves the app's API under /api (or without it), uploaded files under /files/, and the chat socket. */
public final class StubServer {
    interface Api { Object call(Req r) throws Exception; }

    private final State state;
    private final HttpServer http;
    private final ChatSocket socket;
    private final Map<String, Api> routes = new HashMap<>();

    private StubServer(int httpPort, int socketPort) throws Exception {
        state = new State(State.load());
        AccountApi.routes(routes, state);
        IndexApi.routes(routes, state);
        StickApi.routes(routes, state);
        HouseApi.routes(routes, state);
        JobApi.routes(routes, state);
        FoodApi.routes(routes, state);
        ChatApi.routes(routes, state);
        state.files.put("sample.png", samplePng());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), httpPort), 0);
        http.createContext("/", this::handle);
        http.start();
        state.base = baseUrl();
        socket = new ChatSocket(state, socketPort);
        socket.begin();
    }

    public static StubServer start(int httpPort, int socketPort) throws Exception { return new StubServer(httpPort, socketPort); }

    public int httpPort() { return http.getAddress().getPort(); }

    public int socketPort() { return socket.getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + httpPort(); }

    /** The chat socket URL without the user_id query. */
    public String socketUrl() { return "ws://127.0.0.1:" + socketPort() + "/wss"; }

    public State state() { return state; }

    public void stop() {
        http.stop(0);
        try { socket.stop(1000); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }

    public static void main(String[] a) throws Exception {
        StubServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8765, a.length > 1 ? Integer.parseInt(a[1]) : 8766);
        System.out.println("stub server API:    " + s.baseUrl() + "/api");
        System.out.println("stub server files:  " + s.baseUrl() + "/files/");
        System.out.println("stub server socket: " + s.socketUrl() + "?user_id=<id>");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            byte[] b = state.file(path.substring(7));
            ex.getResponseHeaders().set("Content-Type", b == null ? "text/plain" : type(path));
            send(ex, b == null ? 404 : 200, b == null ? "not found".getBytes(StandardCharsets.UTF_8) : b);
            return;
        }
        String key = path;
        while (key.startsWith("/api/")) key = key.substring(4);
        JsonObject env = new JsonObject();
        try {
            Req r = new Req(state, key, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"),
                    ex.getRequestBody().readAllBytes());
            Api api = routes.get(key.toLowerCase());
            if (api == null) throw new Req.Fail(0, "接口不存在: " + key);
            Object data;
            synchronized (state) { data = api.call(r); }
            env.addProperty("code", 1);
            env.addProperty("msg", "ok");
            env.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : State.GSON.toJsonTree(data));
        } catch (Req.Fail f) {
            env.addProperty("code", f.code);
            env.addProperty("msg", f.getMessage());
            env.add("data", JsonNull.INSTANCE);
        } catch (Exception e) {
            e.printStackTrace();
            env.addProperty("code", 0);
            env.addProperty("msg", "服务器错误: " + e);
            env.add("data", JsonNull.INSTANCE);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, 200, env.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] b) throws IOException {
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    private static String type(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : n.endsWith(".gif") ? "image/gif"
                : n.endsWith(".html") ? "text/html; charset=utf-8" : n.endsWith(".mp4") ? "video/mp4" : n.endsWith(".amr") ? "audio/amr" : "application/octet-stream";
    }

    /** A 16x16 checked PNG, written by hand so no desktop (AWT) classes are needed. */
    private static byte[] samplePng() throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream(), o = new ByteArrayOutputStream(), z = new ByteArrayOutputStream();
        for (int y = 0; y < 16; y++) {
            raw.write(0);
            for (int x = 0; x < 16; x++) raw.write((x / 4 + y / 4) % 2 == 0 ? new byte[]{-1, -116, 19} : new byte[]{-16, -16, -16});
        }
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { raw.writeTo(d); }
        o.write(new byte[]{-119, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(o, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).array());
        chunk(o, "IDAT", z.toByteArray());
        chunk(o, "IEND", new byte[0]);
        return o.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream o, String type, byte[] d) throws IOException {
        CRC32 crc = new CRC32();
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        crc.update(t);
        crc.update(d);
        o.write(ByteBuffer.allocate(4).putInt(d.length).array());
        o.write(t);
        o.write(d);
        o.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
