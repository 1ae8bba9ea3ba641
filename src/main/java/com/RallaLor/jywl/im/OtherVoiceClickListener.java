/*
 * Tap handler that plays a voice row's audio: it hides the unread dot and stops whatever voice is
 * playing. It then records this row's position as playing and starts the voice_play_send
 * animation. Finally it hands the content path to AudioPlayer.play with an
 * OwnVoiceCompletionListener, which resets the row when playback ends.
 */
package com.RallaLor.jywl.im;

import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.im.media.AudioPlayer;
import com.RallaLor.jywl.im.modle.MessageBean;

class OtherVoiceClickListener implements View.OnClickListener
{
    final ChatAdapter adapter;
    final ChatAdapter.OtherVoiceHolder holder;
    final MessageBean bean;

    OtherVoiceClickListener(ChatAdapter adapter, ChatAdapter.OtherVoiceHolder holder, MessageBean bean)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }



    @Override
    public void onClick(View v)
    {
        //点击之后小红点变为已读
        if (holder.unreadIcon != null)
        {
            holder.unreadIcon.setVisibility(View.GONE);
        }
        holder.animView.setBackgroundResource(R.mipmap.adj);
        // stopVoice must run before playingViewId is set, because it resets the row the old id
        // names and then sets the id to -1; in the other order it would wipe the new id.
        adapter.stopVoice();
        //开始播放了，则记录播放者id
        adapter.playingViewId = holder.animView.getId();
        //播放时，自动换成一个动画
        holder.animView.setBackgroundResource(R.drawable.voice_play_send);
        ((AnimationDrawable) holder.animView.getBackground()).start();
        String voicePath = "";
        // A null content is turned into an empty path instead of being passed to the player.
        if (bean.getContent() == null)
        {
            voicePath = "";
        }
        else
        {
            voicePath = bean.getContent();
        }
        Log.e("ssss-setFromVoiceData",voicePath);



        //播放完成之后将自己回复成原状态
        AudioPlayer.play(voicePath, new OwnVoiceCompletionListener(OtherVoiceClickListener.this));
    }
}
