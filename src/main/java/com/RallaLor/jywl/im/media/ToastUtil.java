/*
 * Shows long-duration toasts and holds the socket address constant.
 */
package com.RallaLor.jywl.im.media;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
	/**
	 * The value is read once from the jywl.socket system property, with a fixed default when that
	 * property is unset.
	 */
	public static final String SOCKET_URL = System.getProperty("jywl.socket", "wss://www.chat-server.example/wss");

    public static void showToast(Context context, String mess) {
        Toast.makeText(context, mess, Toast.LENGTH_LONG).show();
    }
}
