package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.simple.toolbox.widget.CornerImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.im.modle.MessageUserBean;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;
import com.RallaLor.jywl.widget.SwipeMenuView;

/**
 * 功能:会话列表
 */

public class DialogueAdapter extends BaseListAdapter<MessageUserBean> {

    private LayoutInflater inflater;
    /**
     * Only stored and returned; binding does not read it.
     */
    private int selectedPosition = -1;
    private boolean showMode = false;
    DialogueActionListener listener;
    public DialogueAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = inflater.inflate(R.layout.item_dialogue, parent, false);
        return new DialogueViewHolder(contentView);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setListener(DialogueActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MessageUserBean bean = items.get(position);
        DialogueViewHolder viewHolder = (DialogueViewHolder)holder;
        viewHolder.userNameText.setText(bean.getUsername());
        // The avatar is loaded asynchronously from the bean's avatar value.
        GlideImageLoader2.loadImage(context,viewHolder.avatarImage,bean.getAvatar());
        // Text messages show their content; video, voice and image messages show a bracketed
        // placeholder instead.
        if ("text".equals(bean.getType())){
            viewHolder.contentText.setText(bean.getContent());
        }else if ("video".equals(bean.getType())){
            viewHolder.contentText.setText("[视频]");
        }else if ("voice".equals(bean.getType())){
            viewHolder.contentText.setText("[语音]");
        }else if ("img".equals(bean.getType())){
            viewHolder.contentText.setText("[图片]");
        }
        viewHolder.timeText.setText(bean.getTime());
        viewHolder.contentText.setVisibility(View.VISIBLE);
        viewHolder.timeText.setVisibility(View.VISIBLE);
        // A positive count shows the number on the badge. Otherwise the isReadNum flag shows the
        // badge with empty text, and if neither applies the badge is hidden. Every branch sets
        // visibility, so recycled rows are reset.
        if (bean.getRead_num()>0){
            viewHolder.badgeImage.setCornerText(""+bean.getRead_num());
            viewHolder.badgeImage.showContextMenu();
            viewHolder.badgeImage.setVisibility(View.VISIBLE);
        }else if (bean.isReadNum()){
            viewHolder.badgeImage.setVisibility(View.VISIBLE);
            viewHolder.badgeImage.setCornerText("");
        }else {
            viewHolder.badgeImage.setVisibility(View.GONE);
        }
        ((SwipeMenuView) holder.itemView).setMenuMode(true).setSwipeEnable(true);
        // The position is captured at bind time for the row click and the swipe delete.
        viewHolder.rootLayout.setOnClickListener(new FooterClickForwarder(this,position));
        viewHolder.deleteText.setOnClickListener(new SwipeActionListener(this,position,holder));
    }

    private View findChildById(ViewGroup parent, int id) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getId() == id) {
                return child;
            }
            if (child instanceof ViewGroup) {
                return findChildById((ViewGroup) child, id);
            }
        }
        return null;
    }

    public void setShowMode(boolean showMode) {
        this.showMode = showMode;
    }

    /**
     * Holds the row views, looked up once per inflated view.
     */
    private class DialogueViewHolder extends com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter.ViewHolder {

        TextView userNameText;//用户名
        TextView contentText;//内容
        TextView timeText;//时间
        TextView deleteText;
        ImageView avatarImage;//头像
        LinearLayout rootLayout;// Item布局
        CornerImageView badgeImage;
        public DialogueViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.llRoot);
            userNameText = (TextView) itemView.findViewById(R.id.tvUserName);
            contentText = (TextView) itemView.findViewById(R.id.tvContent);
            timeText = (TextView) itemView.findViewById(R.id.tvTime);
            deleteText = (TextView) itemView.findViewById(R.id.tvDelete);
            avatarImage = (ImageView) itemView.findViewById(R.id.ivAdv);
            badgeImage = (CornerImageView) itemView.findViewById(R.id.mCornerImageView);
        }
    }

    /**
     * Told the position of the row whose delete was tapped.
     */
    public interface DialogueActionListener{
        void onMenuClick(int position);
    }
}
