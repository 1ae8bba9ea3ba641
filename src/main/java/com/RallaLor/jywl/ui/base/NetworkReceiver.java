package com.RallaLor.jywl.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * BaseActivity's connectivity receiver; nothing registers it and it does nothing on a change.
 */
class NetworkReceiver extends BroadcastReceiver {
    final BaseActivity activity;

    NetworkReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
