// Part of the replacement server for the app's backend, which can't be had: the chat socket (ws://127.0.0.1:<port>/wss?user_id=<id>).
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static stubserver.State.s;

/**
 * Takes the app's SendMessageBean frames {fid, tid, time, content, type}, stores each message and sends
 * {"code":1,"msg":"ok","data":MessageBean} to every open socket of the receiver (is_owner false) and the sender (is_owner true).
 */
final class ChatSocket extends WebSocketServer {
    private final State st;
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;

    ChatSocket(State st, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.st = st;
        setReuseAddr(true);
    }

    void begin() throws Exception {
        start();
        if (!started.await(10, TimeUnit.SECONDS) || failure != null) throw new IllegalStateException("chat socket did not start", failure);
    }

    @Override
    public void onStart() { started.countDown(); }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String q = handshake.getResourceDescriptor();
        String id = q.contains("user_id=") ? q.substring(q.indexOf("user_id=") + 8).split("&")[0] : "";
        conn.setAttachment(id);
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JsonObject reply = new JsonObject();
        try {
            JsonObject m = JsonParser.parseString(text).getAsJsonObject();
            String fid = conn.<String>getAttachment().isEmpty() ? s(m, "fid") : conn.getAttachment(), tid = s(m, "tid");
            JsonObject x;
            synchronized (st) { x = ChatApi.send(st, fid, tid, s(m, "type"), s(m, "content"), s(m, "time")); }
            for (WebSocket c : getConnections()) {
                String who = c.getAttachment();
                if (c.isOpen() && (tid.equals(who) || fid.equals(who))) {
                    JsonObject env = new JsonObject();
                    env.addProperty("code", 1);
                    env.addProperty("msg", "ok");
                    synchronized (st) { env.add("data", ChatApi.bean(st, x, who)); }
                    c.send(env.toString());
                }
            }
            return;
        } catch (Req.Fail f) {
            reply.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            reply.addProperty("msg", "消息格式有误");
        }
        reply.addProperty("code", 0);
        conn.send(reply.toString());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {}

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            failure = ex;
            started.countDown();
        } else ex.printStackTrace();
    }
}
