package com.RallaLor.jywl.im

import android.util.Log
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.widget.AudioRecordButton

/**
 * Handles the voice record button events of the chat screen
 */
class VoiceRecordListener(private val activity: ChatMessageActivity) : AudioRecordButton.OnRecordListener {

    override fun onRecordFinished(voiceTime: Float, filePath: String) {
        ChatMessageActivity.setVoiceTime(activity, voiceTime)
        ChatMessageActivity.setMessageType(activity, "voice")
        Log.e("respdata", filePath + "--" + ChatMessageActivity.getMessageType(activity))
        // The type is read back from the activity, so the upload gets whatever setMessageType just
        // stored.
        ApiRequests.uploadChat(activity, ChatMessageActivity.getMessageType(activity), filePath)
    }

    override fun onStart() {
        Log.e("sss", "onStart")
        // Any voice playback is stopped when recording starts; the voice player must already be
        // set, or !! throws.
        ChatMessageActivity.getVoicePlayer(activity)!!.stopVoice()
    }

}
