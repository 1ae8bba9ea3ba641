/*
 * Tap handler for incoming voice rows, and the one bindOtherVoice leaves on the row. It hides the
 * unread dot, stops any playing voice, records this row's position and starts the
 * voice_play_receiver animation. It then plays the content path, and OtherVoiceCompletionListener
 * restores the idle icon and clears playingViewId when the clip finishes.
 */
package com.RallaLor.jywl.im;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.im.media.AudioPlayer;
import com.RallaLor.jywl.im.modle.MessageBean;
import com.RallaLor.jywl.utils.ToolUtilsKotlin;

import java.io.File;

class OtherVoiceFileClickListener implements View.OnClickListener
{
    final ChatAdapter adapter;
    final ChatAdapter.OtherVoiceHolder holder;
    final MessageBean bean;

    OtherVoiceFileClickListener(ChatAdapter adapter, ChatAdapter.OtherVoiceHolder holder, MessageBean bean)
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
        // Setting the idle icon first means that if stopVoice cannot find this row, the row still
        // does not keep an old animation.
        holder.animView.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
        // stopVoice clears the previous playing row and sets the id to -1, so it has to come
        // before this row's position is recorded.
        adapter.stopVoice();
        //开始播放了，则记录播放者id
        adapter.playingViewId = holder.animView.getId();
        //播放时，自动换成一个动画
        holder.animView.setBackgroundResource(R.drawable.voice_play_receiver);
        ((AnimationDrawable) holder.animView.getBackground()).start();
        //播放；语音进行播放；先找到播放资源，如果没有么就播放网络
        String voicePath = bean.getContent() == null ? "" :bean.getContent();
        File file = new File(voicePath);
        // Both branches leave voicePath equal to the content string, so the same path reaches
        // AudioPlayer.play whether or not a local file exists; an empty path skips the file check.
        if (!voicePath.equals("") && ToolUtilsKotlin.isFileExist(file))
        {
            //本地文件存在，直接播放
        }
        else
        {
            voicePath = bean.getContent() == null ? "" :bean.getContent();
        }
        //播放完成之后将自己回复成原状态
        AudioPlayer.play(voicePath, new OtherVoiceCompletionListener(OtherVoiceFileClickListener.this));
    }
}
