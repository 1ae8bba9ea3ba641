/*
 * Completion callback for playback started by OtherVoiceClickListener: it sets playingViewId back
 * to -1 and puts the adj idle icon on that row's animation view, replacing the running animation.
 */
package com.RallaLor.jywl.im;

import android.media.MediaPlayer;

import com.RallaLor.jywl.R;

class OwnVoiceCompletionListener implements MediaPlayer.OnCompletionListener
{
    final OtherVoiceClickListener source;

    OwnVoiceCompletionListener(OtherVoiceClickListener source)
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
