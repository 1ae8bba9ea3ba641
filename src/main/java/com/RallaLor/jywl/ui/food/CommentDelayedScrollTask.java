/*
 * Waits 200 ms on whatever thread runs it, then sets the upload dialog's progress to the stored
 * position. The update is skipped if the dialog is null or the sleep is interrupted.
 */
package com.RallaLor.jywl.ui.food;

// 延时200毫秒后通知上传对话框
class CommentDelayedScrollTask implements Runnable {
    final CommentActivity activity;
    final int position;

    CommentDelayedScrollTask(CommentActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(200L);
            if (this.activity.uploadDialog != null) {
                this.activity.uploadDialog.setProgress(this.position);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }
}
