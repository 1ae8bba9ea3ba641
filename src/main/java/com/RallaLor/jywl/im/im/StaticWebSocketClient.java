package com.RallaLor.jywl.im.im;

import android.content.Intent;
import android.util.Log;

import com.RallaLor.jywl.RallaLorApplication;

import java.net.URI;

import j.b.e.h_2;

/**
 * Static twin of the client built in JWebSocketClientService, wired to WebSocketManager's handler
 * and check.
 */
final class StaticWebSocketClient extends JWebSocketClient {
    StaticWebSocketClient(URI uri) {
        super(uri);
    }

    @Override
    public void a(h_2 handshakeData) {
        super.a(handshakeData);
        Log.e("JWebSocketClientService", "websocket连接成功");
        // 10000L matches WebSocketManager.HEARTBEAT_INTERVAL, but the two are not linked.
        WebSocketManager.handler.postDelayed(WebSocketManager.heartbeatRunnable, 10000L);
    }

    @Override
    public void b(String message) {
        Log.e("JWebSocketClientService", "收到的消息：" + message);
        Intent intent = new Intent();
        // Same contract as the service: this action, the "message" extra, own package only.
        intent.setAction("com.xch.servicecallback.content");
        intent.setPackage(RallaLorApplication.b().getPackageName());
        intent.putExtra("message", message);
        RallaLorApplication.b().sendBroadcast(intent);
    }
}
