/*
 * Binds StickVo posts into item_cricle rows whose root is a SwipeMenuView: a coloured title with
 * the category name, the user name, read count, time, up to three images in a grid, a pinned badge
 * and, in review mode, a status badge with a refresh button. The flags swipeEnabled,
 * showDeleteMode, showReviewStatus and selectedPosition are read only during binding, so rows must
 * be rebound after they change. Every bind builds fresh click forwarders carrying the row position
 * and a new ImageListAdapter for the grid.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.StickVo;
import com.RallaLor.jywl.widget.MyGridView;
import com.RallaLor.jywl.widget.SwipeMenuView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:帖子列表
 */

public class StickPostAdapter extends BaseListAdapter<StickVo> {

    private LayoutInflater inflater;
    private int selectedPosition = -1;
    /**
     * Public flag read in onBindViewHolder; when true the refresh button and status badge follow
     * each post's status, when false binding does not touch those two views.
     */
    public boolean showReviewStatus = false;
    private boolean swipeEnabled = false;
    private boolean showDeleteMode = false; // true: show delete, false: show cancel
    StickActionListener stickListener;

    public StickPostAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = inflater.inflate(R.layout.item_cricle, parent, false);
        return new StickViewHolder(contentView);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Shows str1 followed by str2 in two colours; the first span stops one character before the
     * end of str1, so str1's last character (the trailing space onBindViewHolder passes) takes the
     * second colour. For str1 "[News] " of length 7, the spans are 0..6 and 6..end. str1 must be
     * non-empty, since an end of -1 makes setSpan throw.
     */
    public static void setColoredText(String str1,String str2,TextView textview) {
        // 待拼接的字符串
        String content = str1 + str2;
        // 创建一个SpannableStringBuilder对象
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // 设置第一部分文本颜色
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#FF8C13"));
        builder.setSpan(greenSpan, 0, str1.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置第二部分文本颜色
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        builder.setSpan(blueSpan, str1.length()-1, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 在TextView中显示拼接后的文本
        textview.setText(builder);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        StickViewHolder viewHolder = (StickViewHolder)holder;

        // selectedPosition also acts as a mode here: the pinned badge appears only when it is 3
        // and the post has a non-empty top time; otherwise it is hidden, which also clears it on
        // recycled holders.
        if (getSelectedPosition()==3&&!TextUtils.isEmpty(items.get(position).getTop_time())){//置顶
            viewHolder.topTagImage.setVisibility(View.VISIBLE);
        }else {
            viewHolder.topTagImage.setVisibility(View.GONE);
        }
        // Posts with is_hot of 1 get a possibly shortened title plus a trailing tag in a third
        // colour; titles over 30 characters are cut to 30 plus "...", so a 45-character title
        // becomes 33 characters.
        if (1==items.get(position).is_hot()){
            String title = "";
            if (!items.get(position).getTitle().isEmpty()&&items.get(position).getTitle().length()>30){
                title = items.get(position).getTitle().substring(0, 30) +"...";
            }else {
                title = items.get(position).getTitle();
            }
            setColoredTextWithTag("["+items.get(position).getParent_cate().getName()+"] ",title," [分享得红包]",viewHolder.titleText);
        }else {
            // Other posts show the full, untruncated title.
            setColoredText("["+items.get(position).getParent_cate().getName()+"] ",items.get(position).getTitle(),viewHolder.titleText);
        }
        viewHolder.userNameText.setText(items.get(position).getUser().getUser_name());
        // A read count of exactly "0" shows no text.
        if (!"0".equals(items.get(position).getRead_num())){
            viewHolder.readCountText.setText(items.get(position).getRead_num()+"阅读");
        }else {
            // Cleared explicitly so a recycled holder does not keep the previous post's count.
            viewHolder.readCountText.setText("");
        }
        viewHolder.timeText.setText(items.get(position).getTime());
        // Only the first three image entries go to the grid, while setMoreThreshold below gets the
        // full count; with five images the grid receives three and the threshold is 5.
        ArrayList<String> imagelist = new ArrayList<String>();
        for (int i = 0; i < items.get(position).getImg().size(); i++) {
            if (i<3)
                imagelist.add(items.get(position).getImg().get(i));
        }
        // A new ImageListAdapter is built per bind, so the grid never shows a previous row's
        // images.
        ImageListAdapter imageListAdapter = new ImageListAdapter(context, imagelist, R.layout.item_cricle_grid);
        imageListAdapter.setMoreThreshold(items.get(position).getImg().size());
        viewHolder.gridView.setAdapter(imageListAdapter);
        // The refresh button is wired on every bind, even when it ends up hidden.
        viewHolder.refreshText.setOnClickListener(new ItemClickForwarder(this,position));
        if (showReviewStatus) {
            viewHolder.refreshText.setVisibility(View.GONE);
            // Status 0 and 2 show their badges with refresh hidden; status 1 shows its badge plus
            // a "刷新" button unless cate_pid is "2"; any other value hides the badge.
            if (items.get(position).getStatus()==0){
                viewHolder.statusImage.setImageResource(R.mipmap.icon_in_revieew);
                viewHolder.statusImage.setVisibility(View.VISIBLE);
            }else if (items.get(position).getStatus()==1){
                viewHolder.statusImage.setImageResource(R.mipmap.icon_verified);
                viewHolder.statusImage.setVisibility(View.VISIBLE);
                if (!items.get(position).getCate_pid().equals("2")){
                    viewHolder.refreshText.setVisibility(View.VISIBLE);
                    viewHolder.refreshText.setText("刷新");
                }else {
                    viewHolder.refreshText.setVisibility(View.GONE);
                }
            }else if (items.get(position).getStatus()==2){
                viewHolder.statusImage.setImageResource(R.mipmap.icon_unapprove);
                viewHolder.statusImage.setVisibility(View.VISIBLE);
            }else {
                viewHolder.statusImage.setVisibility(View.GONE);
            }
        }
        // The relay is built with the row position so image taps can be tied back to this post.
        imageListAdapter.setListener(new ItemClickRelay(this,position));
        // Exactly one of the two menu buttons is visible for each row, chosen by showDeleteMode.
        if (showDeleteMode) {
            viewHolder.deleteText.setVisibility(View.VISIBLE);
            viewHolder.cancelText.setVisibility(View.GONE);
        } else {
            viewHolder.cancelText.setVisibility(View.VISIBLE);
            viewHolder.deleteText.setVisibility(View.GONE);
        }
        viewHolder.itemLayout.setOnClickListener(new PositionClickForwarder(this,position));
        // Right after this, the row's itemView is cast to SwipeMenuView, so item_cricle must have
        // one as its root; swipe follows swipeEnabled as it stands at bind time.
        viewHolder.itemLayout.setOnLongClickListener(new LongClickForwarder(this,position));
        ((SwipeMenuView) holder.itemView).setMenuMode(true).setSwipeEnable(swipeEnabled);
        // Each menu button gets the holder as well as the position so its listener can act on this
        // row's SwipeMenuView.
        viewHolder.cancelText.setOnClickListener(new SwipeMenuDeleteListener(this,position,holder));
        viewHolder.deleteText.setOnClickListener(new SwipeMenuClickListener(this,position,holder));
    }

    /**
     * Read only while binding; rows already shown keep their swipe setting until rebound.
     */
    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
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

    private class StickViewHolder extends com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter.ViewHolder {

        private TextView titleText;//标题
        private TextView userNameText;//用户名
        private TextView readCountText;//阅读数量
        private TextView timeText;//时间
        private TextView unusedText;//未使用
        private ImageView topTagImage;//置顶
        private ImageView statusImage;//状态图片
        private TextView refreshText;//刷新
        private LinearLayout itemLayout;// Item布局
        private TextView deleteText,cancelText;
        private LinearLayout contentLayout;
        private MyGridView gridView;//图片列表属性

        /**
         * Views are found once per holder; the grid is made non-clickable, unpressed and disabled
         * so it does not respond to presses itself.
         */
        public StickViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            userNameText = (TextView) itemView.findViewById(R.id.tv_username);
            readCountText = (TextView) itemView.findViewById(R.id.tv_readcount);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            gridView = (MyGridView) itemView.findViewById(R.id.gv_pic);
            topTagImage = (ImageView) itemView.findViewById(R.id.img_top);
            statusImage = (ImageView) itemView.findViewById(R.id.iv_examine);
            refreshText = (TextView) itemView.findViewById(R.id.tv_refresh);
            deleteText = (TextView) itemView.findViewById(R.id.tvDelete);
            cancelText = (TextView) itemView.findViewById(R.id.tvCancel);
            gridView.setClickable(false);
            gridView.setPressed(false);
            gridView.setEnabled(false);
        }
    }

    /**
     * Three-colour form of setColoredText with the same one-character shift at the end of str1;
     * for str1 "[News] " (7) and str2 "Title" (5) the spans cover 0..6, 6..12 and 12..end, so str3
     * alone takes the third colour.
     */
    public static void setColoredTextWithTag(String str1, String str2, String str3, TextView textView) {
        // 待拼接的字符串
        String content = str1 + str2 + str3;
        // 创建一个SpannableStringBuilder对象
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // 设置第一部分文本颜色
        ForegroundColorSpan orangeSpan = new ForegroundColorSpan(Color.parseColor("#FF8C13"));
        builder.setSpan(orangeSpan, 0, str1.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置第二部分文本颜色
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        builder.setSpan(blackSpan, str1.length() - 1, (str1 + str2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置第三部分文本颜色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF3D3D"));
        builder.setSpan(redSpan, (str1 + str2).length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 在TextView中显示拼接后的文本
        textView.setText(builder);
    }

    public void setStickListener(StickActionListener stickListener) {
        this.stickListener = stickListener;
    }

    /**
     * Only stored; takes effect for rows bound afterwards.
     */
    public void setShowDeleteMode(boolean showDeleteMode) {
        this.showDeleteMode = showDeleteMode;
    }

    /**
     * Callbacks set through setStickListener, each given an adapter position.
     */
    public interface StickActionListener{
        void onPrimaryAction(int position);
        void onSecondaryAction(int position);
    }
}
