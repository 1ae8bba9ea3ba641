/*
 * The constructor binds a shared AudioRecorder to the cache folder, hands it errorHandler and this
 * view as its start listener, and leaves long clicks to RecordLongClickListener. Touch events set
 * canRecord while the finger is down. Once recordReady is set, lifting or cancelling the touch
 * runs finishRecording. That method stops the recorder and closes the dialog, then either hands
 * the rounded duration and file path to the listener or deletes the recording, and finally resets
 * the state.
 */
package com.RallaLor.jywl.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.RallaLor.jywl.utils.ToolUtilsKotlin;

import java.io.File;
import java.math.BigDecimal;

/**
 * Hold to talk: a long press starts recording (AMR files in the cache folder "voice"); lifting
 * the finger ends it and hands the file to the listener, as the 60 s limit does.
 */
public class AudioRecordButton extends Button implements AudioRecorder.RecordStartListener {
    String savePath;
    AudioRecorder recorder;
    OnRecordListener recordListener;
    boolean recordReady;
    /**
     * Volatile, so a write made on another thread is seen here without locking.
     */
    volatile float seconds;
    volatile boolean timerRunning;
    boolean canRecord;
    Handler stateHandler = new RecordStateHandler(this);
    Handler errorHandler = new RecordErrorHandler(this);
    Runnable timerTask = new RecordTimerTask(this);
    RecordDialog recordDialog;

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        savePath = new File(context.getCacheDir(), "voice").getAbsolutePath();
        recorder = AudioRecorder.getInstance(savePath);
        recorder.setHandler(errorHandler);
        recorder.setListener(this);
        recordDialog = new RecordDialog(context);
        setOnLongClickListener(new RecordLongClickListener(this));
    }

    public void setAudioFinishRecorderListener(OnRecordListener listener) {
        recordListener = listener;
    }

    /**
     * The recorder has started: the timer runs while the finger is still down.
     */
    @Override
    public void onRecordStart() {
        // Only posts message 272; what follows is done by stateHandler.
        stateHandler.sendEmptyMessage(272);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            canRecord = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            canRecord = false;
            // A touch that ends before recordReady is set only clears canRecord.
            if (recordReady) {
                finishRecording();
            }
        }
        // Passing the event on keeps the button's normal press and long-click detection working.
        return super.onTouchEvent(event);
    }

    private void finishRecording() {
        // Read before reset() clears it.
        boolean started = timerRunning;
        // Rounds half up to one decimal place: 3.46 becomes 3.5 and 0.04 becomes 0.0.
        float f = new BigDecimal(seconds).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        recorder.stopRecording();
        recordDialog.dismissDialog();
        String path = recorder.getFilePath();
        // A recording whose timer never started, or that has no file on disk, is deleted and the
        // listener hears nothing.
        if (!started || path == null || !ToolUtilsKotlin.isFileExist(new File(path))) {
            recorder.deleteRecording();
        } else if (recordListener != null) {
            recordListener.onFinished(f, path);
        }
        // Runs on both branches, so the next press starts at zero seconds with recordReady
        // cleared.
        reset();
    }

    void reset() {
        recordReady = false;
        timerRunning = false;
        seconds = 0F;
        recorder.stopRecording();
    }

    public interface OnRecordListener {
        void onStart();

        void onFinished(float seconds, String filePath);
    }
}
