/*
 * Long-press handler that starts a recording. It clears the button's save directory, points the
 * recorder there, notifies the record listener, marks the button ready and then starts the
 * recorder.
 */
package com.RallaLor.jywl.widget;

import android.view.View;

import com.RallaLor.jywl.utils.ToolUtilsKotlin;

import java.io.IOException;

class RecordLongClickListener
    implements View.OnLongClickListener
{

    RecordLongClickListener(AudioRecordButton audiorecordbutton)
    {
        this.button = audiorecordbutton;
    }

    public boolean onLongClick(View v)
    {
        try {
            ToolUtilsKotlin.clearDirect(button.savePath);
        } catch (IOException e) {
            // A failure to clear the directory is only logged, and recording still starts.
            e.printStackTrace();
        }
        button. recorder.setSaveDir(button.savePath);
        if(button.recordListener != null)
            button.recordListener.onStart();
        button.recordReady = true;
        button.recorder.startRecording();
        // Returning false leaves the long click unconsumed.
        return false;
    }

    final AudioRecordButton button;
}
