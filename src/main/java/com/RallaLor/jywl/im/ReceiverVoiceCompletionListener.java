/*
 * Completion callback for playback started by OwnVoiceClickListener: it clears playingViewId to -1
 * and puts the adj idle icon back on the own voice row's animation view, replacing the running
 * animation.
 */
package com.RallaLor.jywl.im;

import android.media.MediaPlayer;

import com.RallaLor.jywl.R;

class ReceiverVoiceCompletionListener implements MediaPlayer.OnCompletionListener
{
    final OwnVoiceClickListener source;

    ReceiverVoiceCompletionListener(OwnVoiceClickListener source)
    {
        this.source = source;
    }

    @Override
    public void onCompletion(MediaPlayer mp)
    {
        source.adapter.playingViewId = -1;
        //停止时，换成原来图片
        source.holder.animView.setBackgroundResource(R.mipmap.adj);
    }
}
