/*
 * Builds a plain Dialog in code, with a microphone image above a horizontal ProgressBar whose
 * maximum is 3. showRecording resets the bar to 1 and shows the dialog if it is hidden.
 * updateVoiceLevel sets the bar directly, and showTooLong fills it. dismissDialog closes the
 * dialog only while it is showing, so calling it twice does no harm.
 */
package com.RallaLor.jywl.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.RallaLor.jywl.R;

/**
 * Shown while a voice message is recorded: a microphone and the voice level (1..3); full at the
 * time limit.
 */
class RecordDialog {
    private final Dialog dialog;
    private final ProgressBar level;

    RecordDialog(Context context) {
        dialog = new Dialog(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        ImageView mic = new ImageView(context);
        mic.setImageResource(R.mipmap.voice_btn_normal);
        box.addView(mic);
        level = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Sets the level's range; setProgress clamps any value outside 0 to 3.
        level.setMax(3);
        box.addView(level);
        dialog.setContentView(box);
    }

    void showRecording() {
        level.setProgress(1);
        // The guard lets showRecording be called repeatedly without showing the dialog again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    void showTooLong() {
        level.setProgress(level.getMax());
    }

    void updateVoiceLevel(int voiceLevel) {
        level.setProgress(voiceLevel);
    }

    void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
