package com.RallaLor.jywl.im.im;

import android.util.Log;

final class StaticReconnectThread extends Thread {
    StaticReconnectThread() {
    }

    @Override
    public void run() {
        try {
            Log.e("JWebSocketClientService", "开启重连");
            // Reuses the current static client instead of creating one; closeClient may have
            // cleared it since this thread was started.
            JWebSocketClient client = WebSocketManager.client;
            if (client != null) {
                client.reconnectBlocking();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
