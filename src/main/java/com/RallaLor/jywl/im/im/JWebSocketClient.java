package com.RallaLor.jywl.im.im;

import android.util.Log;

import java.net.URI;

import j.b.a.a_2;
import j.b.b.b_2;
import j.b.e.h_2;

/**
 * These overrides only log; close and error lead to no further action, so recovery rests on the
 * periodic isClosed() check.
 */
public class JWebSocketClient extends a_2 {
    public JWebSocketClient(URI serverUri) {
        super(serverUri, new b_2());
    }

    @Override
    public void a(h_2 handshakedata) {
        Log.e("JWebSocketClient", "onOpen()");
    }

    @Override
    public void b(String message) {
        Log.e("JWebSocketClient", "onMessage()");
    }

    @Override
    public void a(int code, String reason, boolean remote) {
        Log.e("JWebSocketClient", "onClose()");
    }

    @Override
    public void a(Exception ex) {
        Log.e("JWebSocketClient", "onError()");
    }
}
