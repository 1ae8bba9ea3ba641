/*
 * Finishes the activity it was registered from when an intent carrying
 * AppConstants.finishAllAction arrives; the cast needs the context to be an Activity.
 */
package com.RallaLor.jywl.finals;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class FinishBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AppConstants.finishAllAction.equals(intent.getAction())) {
            ((Activity) context).finish();
        }
    }

}
