/*
 * Connects the voice record button to the chat activity. When recording starts, it stops any voice
 * playing in the message list. When recording finishes, it uploads the recorded file as a voice
 * message.
 */
package com.RallaLor.jywl.im

import android.util.Log
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.widget.AudioRecordButton

/**
 * Handles the voice record button events of the chat screen
 */
class VoiceRecordListener(private val activity: ChatMessageActivity) : AudioRecordButton.OnRecordListener {

    /**
     * The duration and the "voice" type are stored on the activity before uploadChat runs. This
     * way the call gets "voice" as its type, along with the recorded file path.
     */
    override fun onFinished(voiceTime: Float, filePath: String) {
        activity.voiceTime = voiceTime
        activity.messageType = "voice"
        Log.e("respdata", filePath + "--" + activity.messageType)
        ApiRequests.uploadChat(activity, activity.messageType, filePath)
    }

    /**
     * Stopping the adapter's voice first keeps playback from running while a new recording is
     * made.
     */
    override fun onStart() {
        Log.e("sss", "onStart")
        activity.chartListAdapter!!.stopVoice()
    }

}
