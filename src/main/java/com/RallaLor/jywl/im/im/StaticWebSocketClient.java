/*
 * Client built by WebSocketManager.createClient. On open it queues the manager's heartbeat check
 * 10 seconds out, and each text message is rebroadcast inside the app as an Intent with action
 * com.xch.servicecallback.content and the text under the extra "message".
 */
package com.RallaLor.jywl.im.im;

import android.content.Intent;
import android.util.Log;

import com.RallaLor.jywl.RallaLorApplication;

import java.net.URI;

import org.java_websocket.handshake.ServerHandshake;

final class StaticWebSocketClient extends JWebSocketClient {
    StaticWebSocketClient(URI uri) {
        super(uri);
    }

    @Override
    public void onOpen(ServerHandshake handshakeData) {
        super.onOpen(handshakeData);
        Log.e("JWebSocketClientService", "websocket连接成功");
        WebSocketManager.handler.postDelayed(WebSocketManager.heartbeatRunnable, 10000L);
    }

    @Override
    public void onMessage(String message) {
        Log.e("JWebSocketClientService", "收到的消息：" + message);
        Intent intent = new Intent();
        intent.setAction("com.xch.servicecallback.content");
        // Setting the package limits delivery to receivers in this app.
        intent.setPackage(RallaLorApplication.getContext().getPackageName());
        intent.putExtra("message", message);
        RallaLorApplication.getContext().sendBroadcast(intent);
    }
}
