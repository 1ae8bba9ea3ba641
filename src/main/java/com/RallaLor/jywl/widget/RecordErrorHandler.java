/*
 * Handles error code -4, the value AudioRecorder.MSG_ERROR posts, for an AudioRecordButton. It
 * shows a short toast, closes the recording dialog, deletes the recorded file and resets the
 * button; other codes are ignored.
 */
package com.RallaLor.jywl.widget;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class RecordErrorHandler extends Handler
{

    RecordErrorHandler(AudioRecordButton audiorecordbutton)
    {
        super();
        button = audiorecordbutton;
    }

    public void handleMessage(Message message)
    {
        if(message.what == -4)
        {
            Toast.makeText(button.getContext(), "\u5F55\u97F3\u6743\u9650\u88AB\u5C4F\u853D\u6216\u8005\u5F55\u97F3\u8BBE\u5907\u635F\u574F\uFF01\n\u8BF7\u5728\u8BBE\u7F6E\u4E2D\u68C0\u67E5\u662F\u5426\u5F00\u542F\u6743\u9650\uFF01", 0).show();
            button.recordDialog.dismissDialog();
            button.recorder.deleteRecording();
            button.reset();
        }
    }

    final AudioRecordButton button;
}
