/*
 * Drives an AudioRecordButton's recording dialog from messages. 272 starts a session and its timer
 * thread, 273 refreshes the volume level, 274 closes the dialog, and 275 handles reaching the time
 * limit. RecordTimerTask posts 273 and 275 from its background thread, so this handler runs that
 * UI work on its own looper.
 */
package com.RallaLor.jywl.widget;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.RallaLor.jywl.utils.ToolUtilsKotlin;

import java.io.File;
import java.math.BigDecimal;

class RecordStateHandler extends Handler
{

    RecordStateHandler(AudioRecordButton audiorecordbutton)
    {
        super();
        button = audiorecordbutton;
    }

    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        default:
            break;

        case 275: // '\u0113'
            button.recordDialog.showTooLong();
            // Closing is delayed 1.3 s so the too-long notice stays visible before message 274
            // dismisses the dialog.
            button.stateHandler.sendEmptyMessageDelayed(274, 1300L);
            Log.e("sss", "mListener");
            if(button.recordListener != null)
            {
                // Rounds the elapsed seconds half up to one decimal, so 7.26 becomes 7.3. If the
                // file is missing, error -4 goes to the error handler instead of onFinished.
                float f = (new BigDecimal(button.seconds)).setScale(1, 4).floatValue();
                File file = new File(button.recorder.getFilePath());
                if(ToolUtilsKotlin.isFileExist(file))
                    button.recordListener.onFinished(f, button.recorder.getFilePath());
                else
                    button.errorHandler.sendEmptyMessage(-4);
            }
            button.timerRunning = false;
            button.reset();
            break;

        case 272: // '\u0110'
            if(button.canRecord)
            {
                button.seconds = 0.0F;
                button.recordDialog.showRecording();
                // Must be true before the thread starts, because RecordTimerTask loops only while
                // this flag holds.
                button. timerRunning = true;
                (new Thread(button.timerTask)).start();
            }
            break;

        case 273: // '\u0111'
            // maxLevel 3 gives dialog levels from 1 to 3.
            button.recordDialog.updateVoiceLevel(button.recorder.getVolumeLevel(3));
            break;

        case 274: // '\u0112'
            button.timerRunning = false;
            button.recordDialog.dismissDialog();
            break;
        }
    }

    final AudioRecordButton button;
}
