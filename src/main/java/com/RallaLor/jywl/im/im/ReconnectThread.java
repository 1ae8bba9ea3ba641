package com.RallaLor.jywl.im.im;

import android.util.Log;

/*
* 重连客户端
* */
class ReconnectThread extends Thread {
    final JWebSocketClientService service;

    ReconnectThread(JWebSocketClientService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            Log.e("JWebSocketClientService", "开启重连");
            // Reuses the current client object instead of building a new one; it is read when the
            // thread runs.
            service.client.reconnectBlocking();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
