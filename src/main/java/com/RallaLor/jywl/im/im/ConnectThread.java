/*
 * Runs the service client's blocking connect off the calling thread; it reads service.client when
 * it runs, and an interrupt is only printed.
 */
package com.RallaLor.jywl.im.im;

class ConnectThread extends Thread {
    final JWebSocketClientService service;

    ConnectThread(JWebSocketClientService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            service.client.connectBlocking();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
