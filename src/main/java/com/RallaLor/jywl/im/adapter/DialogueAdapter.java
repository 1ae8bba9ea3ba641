package com.RallaLor.jywl.im.adapter;

import android.content.Context;
import android.simple.toolbox.widget.CornerImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.OnSwipeMenuClickListener;
import com.RallaLor.jywl.im.modle.MessageUserBean;
import com.RallaLor.jywl.log.AppLog;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;

import java.util.List;

/**
 * 会话列表
 */

public class DialogueAdapter extends RecyclerView.Adapter<DialogueAdapter.DialogueViewHolder> {
    /**
     * Stays null until setData is called. getItemCount dereferences it, so setData must come
     * before the list lays out.
     */
    List<MessageUserBean> messages;
    private Context context;

    public DialogueAdapter(Context context) {
        this.context = context;
    }


    /**
     * Keeps the caller's list reference and rebinds every row. Later edits to that list show only
     * after another notify call.
     */
    public void setData(List<MessageUserBean> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DialogueViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new DialogueViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dialogue, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DialogueViewHolder dialogueViewHolder, int i) {
        MessageUserBean messageUserBean = messages.get(i);
        // Logs each row's username on every bind.
        AppLog.errorTagged("RESPDATA", messageUserBean.getUsername());
        dialogueViewHolder.userName.setText(messageUserBean.getUsername());
        GlideImageLoader2.loadImage(context, dialogueViewHolder.avatar, messageUserBean.getAvatar());
        // Preview by type. Text shows the message itself, while video, voice and img show a
        // bracketed label. Any other type sets no text here.
        if ("text".equals(messageUserBean.getType())) {
            dialogueViewHolder.content.setText(messageUserBean.getContent());
        } else if ("video".equals(messageUserBean.getType())) {
            dialogueViewHolder.content.setText("[视频]");
        } else if ("voice".equals(messageUserBean.getType())) {
            dialogueViewHolder.content.setText("[语音]");
        } else if ("img".equals(messageUserBean.getType())) {
            dialogueViewHolder.content.setText("[图片]");
        }
        dialogueViewHolder.time.setText(messageUserBean.getTime());

        dialogueViewHolder.content.setVisibility(View.VISIBLE);
        dialogueViewHolder.time.setVisibility(View.VISIBLE);
        //未读消息数量显示，有未读数则显示数目，isReadNum为真时显示无数字角标，其余情况不显示
        if (messageUserBean.getRead_num() > 0) {
            dialogueViewHolder.unreadBadge.setCornerText(messageUserBean.getRead_num() + "");
            dialogueViewHolder.unreadBadge.showContextMenu();
            dialogueViewHolder.unreadBadge.setVisibility(View.VISIBLE);
        } else if (messageUserBean.isReadNum()) {
            dialogueViewHolder.unreadBadge.setVisibility(View.VISIBLE);
            dialogueViewHolder.unreadBadge.setCornerText("");
        } else {
            dialogueViewHolder.unreadBadge.setVisibility(View.GONE);
        }
        //绑定监听
        dialogueViewHolder.root.setOnClickListener(new ItemClickHandler(this, i));
        // The handlers capture i when the row is bound. After inserts or removals, clicks report
        // the old index until that row is bound again.
        dialogueViewHolder.root.setOnLongClickListener(new ItemLongClickHandler(this, i));
    }

    /**
     * Holds the item_dialogue views, looked up once per holder.
     */
    public class DialogueViewHolder extends RecyclerView.ViewHolder {
        TextView content;
        TextView userName;
        TextView time;
        ImageView avatar;
        CornerImageView unreadBadge;
        LinearLayout root;

        public DialogueViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.ivAdv);
            userName = view.findViewById(R.id.tvUserName);
            content = view.findViewById(R.id.tvContent);
            time = view.findViewById(R.id.tvTime);
            root = view.findViewById(R.id.llRoot);
            unreadBadge = view.findViewById(R.id.mCornerImageView);
        }
    }

    //<editor-fold describe="消息监听">
    public OnSwipeMenuClickListener itemClickListener;
    /**
     * Both listeners are read at click time, not bind time, so setting them after binding still
     * takes effect.
     */
    public OnItemLongClickListener itemLongClickListener;

    public void setOnItemClickListener(OnSwipeMenuClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }
    //</editor-fold>

    public interface OnItemLongClickListener {
        void onItemLongClick(int position, View view);
    }
}
