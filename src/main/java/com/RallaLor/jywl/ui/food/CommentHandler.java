/*
 * Opens a picker for the comment page by message code. Code 1 opens the image picker, 2 opens the
 * media picker with fixed arguments, and any other code is ignored.
 */
package com.RallaLor.jywl.ui.food;

import android.os.Handler;
import android.os.Message;

import com.RallaLor.jywl.utils.PictureHelper;

// 评价页选图
class CommentHandler extends Handler {
    final CommentActivity activity;

    CommentHandler(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch(message.what) {
            case 1:
                PictureHelper.openImagePicker(this.activity);
                break;
            case 2:
                PictureHelper.openMediaPicker(this.activity, false, 1, 1, 9);
        }

    }
}
