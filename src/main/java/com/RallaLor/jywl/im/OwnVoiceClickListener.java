/*
 * Tap handler for the user's own voice rows: it hides failIcon, stops any playing voice, records
 * this row's position in playingViewId and starts the voice_play_send animation. It then plays the
 * content path, and ReceiverVoiceCompletionListener restores the adj icon and clears playingViewId
 * when playback completes.
 */
package com.RallaLor.jywl.im;

import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.im.media.AudioPlayer;
import com.RallaLor.jywl.im.modle.MessageBean;

class OwnVoiceClickListener implements View.OnClickListener
{
    final ChatAdapter adapter;
    final ChatAdapter.OwnVoiceHolder holder;
    final MessageBean bean;

    OwnVoiceClickListener(ChatAdapter adapter, ChatAdapter.OwnVoiceHolder holder, MessageBean bean)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v)
    {
        // findViewById returns null when the layout has no such view, hence the check before
        // hiding it.
        if (holder.failIcon != null)
        {
            holder.failIcon.setVisibility(View.GONE);
        }
        holder.animView.setBackgroundResource(R.mipmap.adj);
        // Must come before playingViewId is written, because stopVoice ends by setting it to -1.
        adapter.stopVoice();
        //开始播放了，则记录播放者id
        adapter.playingViewId = holder.animView.getId();
        //播放时，自动换成一个动画
        holder.animView.setBackgroundResource(R.drawable.voice_play_send);
        ((AnimationDrawable) holder.animView.getBackground()).start();

        //播放完成之后将自己回复成原状态

        String ss;
        // A null content is played as an empty path.
        if (bean.getContent()==null){
            ss="";
        }else {
            ss=bean.getContent();
        }
        Log.e("ssss-voicePath",ss);
        AudioPlayer.play(ss, new ReceiverVoiceCompletionListener(OwnVoiceClickListener.this));
    }
}
