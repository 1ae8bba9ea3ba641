/*
 * Static counterpart of the service heartbeat: on WebSocketManager's handler it reconnects a
 * closed client or builds a new one when none exists, then reposts itself every 10 seconds.
 */
package com.RallaLor.jywl.im.im;

import android.util.Log;

final class StaticConnectionCheckTask implements Runnable {
    StaticConnectionCheckTask() {
    }

    @Override
    public void run() {
        Log.e("JWebSocketClientService", "心跳包检测websocket连接状态");
        if (WebSocketManager.client != null) {
            if (WebSocketManager.client.isClosed()) {
                WebSocketManager.reconnect();
            }
        } else {
            //如果client已为空，重新初始化连接
            WebSocketManager.client = null;
            WebSocketManager.createClient();
        }
        //每隔一定的时间，对长连接进行一次心跳检测

        WebSocketManager.handler.postDelayed(this, 10000L);
    }
}
