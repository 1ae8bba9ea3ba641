/*
 * Message handler bound to a BaseActivity. After the default Handler processing it takes no action
 * for any message, including code 0.
 */
package com.RallaLor.jywl.ui.base;

import android.os.Handler;
import android.os.Message;

class BaseActivityHandler extends Handler{
    final BaseActivity activity;
    BaseActivityHandler(BaseActivity activity) {
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what){
            case 0:
                break;
        }
    }
}
