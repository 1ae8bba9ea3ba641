/*
 * Heartbeat check run on the service's handler: a closed client is reconnected, a missing one is
 * rebuilt through createClient, and the task then reposts itself 10 seconds out, so one post keeps
 * it looping until its callbacks are removed.
 */
package com.RallaLor.jywl.im.im;

import android.util.Log;

class ConnectionCheckTask implements Runnable {
    final JWebSocketClientService service;

    ConnectionCheckTask(JWebSocketClientService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Log.e("JWebSocketClientService", "心跳包检测websocket连接状态");
        if (service.client != null) {
            if (service.client.isClosed()) {
                service.reconnect();
            }
        } else {
            //如果client已为空，重新初始化连接
            service.client = null;
            service.createClient();
        }
        //每隔一定的时间，对长连接进行一次心跳检测

        service.handler.postDelayed(this, 10000L);
    }
}
