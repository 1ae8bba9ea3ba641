/*
 * Runs the blocking connect of WebSocketManager's static client on a new thread; an interrupt is
 * only printed.
 */
package com.RallaLor.jywl.im.im;

final class StaticConnectThread extends Thread {
    StaticConnectThread() {
    }

    @Override
    public void run() {
        try {
            WebSocketManager.client.connectBlocking();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
