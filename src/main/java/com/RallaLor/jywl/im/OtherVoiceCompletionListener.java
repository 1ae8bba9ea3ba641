/*
 * Completion callback for a clip started by OtherVoiceFileClickListener: it sets the adapter's
 * playingViewId back to -1 and gives the row's animation view its idle
 * receiver_voice_node_playing003 icon, which replaces the running animation.
 */
package com.RallaLor.jywl.im;

import android.media.MediaPlayer;

import com.RallaLor.jywl.R;

class OtherVoiceCompletionListener implements MediaPlayer.OnCompletionListener
{
    final OtherVoiceFileClickListener source;

    OtherVoiceCompletionListener(OtherVoiceFileClickListener source)
    {
        this.source = source;
    }

    @Override
    public void onCompletion(MediaPlayer mp)
    {
        source.adapter.playingViewId = -1;
        //停止时，换成原来图片
        source.holder.animView.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
    }
}
