/*
 * Service-free, all-static holder of one WebSocket connection, shared by every caller.
 * createClient builds a StaticWebSocketClient for the configured socket address with the user id
 * appended and connects it on a background thread. The heartbeat is first posted by the client's
 * onOpen, then StaticConnectionCheckTask and reconnect keep the connection alive, while
 * sendMessage and closeClient act on whichever client is current.
 */
package com.RallaLor.jywl.im.im;

import android.os.Handler;
import android.util.Log;

import com.RallaLor.jywl.RallaLorApplication;

import java.net.URI;

public class WebSocketManager {
    public static JWebSocketClient client;
    /**
     * new Handler() binds to the Looper of the thread that first loads this class, so heartbeat
     * checks run on that thread.
     */
    static Handler handler=new Handler();

    private static final long HEARTBEAT_INTERVAL = 10000L;
    static Runnable heartbeatRunnable = new StaticConnectionCheckTask();

    /**
     * 关闭连接
     */
    public static void closeClient() {
        if (client != null) {
            try {
                client.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                client = null;
            }
        }
    }

    /**
     * 开启连接客户端线程
     */
    public static void startConnectThread() {

        new StaticConnectThread().start();
    }

    /**
     * 连接客户端
     */
    public static void createClient() {
        // URI.create throws IllegalArgumentException if RallaLorApplication.userId adds characters
        // illegal in a URI.
        URI uri = URI.create(System.getProperty("jywl.socket", "wss://chat.example/wss") + "?user_id=" + RallaLorApplication.userId);
        // Replaces any earlier client without closing it.
        client = new StaticWebSocketClient(uri);
        startConnectThread();
    }

    /**
     * 开启重连客户端线程
     */
    static void reconnect() {
        handler.removeCallbacks(heartbeatRunnable);
        new StaticReconnectThread().start();
    }

    public static void sendMessage(String text) {
        // Text is dropped without a log when there is no client or it is not yet open.
        if (null != client && client.isOpen()) {
            Log.e("JWebSocketClientService", "发送的消息：" + text);
            client.send(text);
        }
    }

}
