/*
 * Shows a list of comments in a RecyclerView. onCreateViewHolder inflates item_dishes_comment into
 * a CommentViewHolder, which looks up its child views once. onBindViewHolder then fills those
 * views from the CommentItemBean at that position in items. For each row, the avatar is loaded
 * through GlideImageLoader2 from a fixed host plus the bean's avatar path, and the row's pictures
 * are shown in a MyGridView backed by a new CommentImageAdapter. selectedPosition is only stored
 * and returned by its accessors.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.CommentItemBean;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;
import com.RallaLor.jywl.widget.MyGridView;

import java.util.ArrayList;

public class CommentAdapter2 extends BaseListAdapter<CommentItemBean> {

    private LayoutInflater inflater;
    public CommentAdapter2(Context context) {
        inflater = LayoutInflater.from(context);
        this.context=context;
    }

//    递归遍历ViewGroup里面的View，按id查找子View
    private View findViewByIdRecursive(ViewGroup viewGroup, int id) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child.getId() == id) {
                return child;
            }
            if (child instanceof ViewGroup) {
                return findViewByIdRecursive((ViewGroup) child, id);

            }
        }
        return null;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder class, which is what lets onBindViewHolder cast
        // without checking.
        return new CommentViewHolder(inflater.inflate(R.layout.item_dishes_comment, parent, false));
    }

/**
 * Holds -1 until setSelectedPosition is first called.
 */
private int selectedPosition=-1;
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
    public int getSelectedPosition() {
        return selectedPosition;
    }

    private class CommentViewHolder extends com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter.ViewHolder {

        private LinearLayout itemLayout;
        private TextView nameView;
        private TextView dateView;
        private TextView commentView;

        private ImageView avatarView;

        private MyGridView picGrid;

        /**
         * Views are looked up once per inflated row and kept in fields, so rebinding a recycled
         * holder needs no further findViewById calls.
         */
        public CommentViewHolder(View view) {
            super(view);
            avatarView=(ImageView) view.findViewById(R.id.iv_avatar);
            picGrid=(MyGridView)view.findViewById(R.id.gv_pic);
            nameView=(TextView)view.findViewById(R.id.tv_dishes_name);
            commentView=(TextView)view.findViewById(R.id.tv_comment_content);
            dateView=(TextView)view.findViewById(R.id.tv_date);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentItemBean item = items.get(position);
        CommentViewHolder normalHolder = (CommentViewHolder) holder;

        // The URL is built by appending the bean's avatar value directly after the fixed host
        // string, with no separator added here.
        GlideImageLoader2.loadImage(context, normalHolder.avatarView,
                "http://www.app-host.example/"+item.getAvatar());

        normalHolder.nameView.setText(item.getUser_name());
        normalHolder.dateView.setText(item.getDate_time());
        normalHolder.commentView.setText(item.getComment());

        // A new list and a new CommentImageAdapter are made on every bind, so a recycled row never
        // keeps the previous comment's pictures. addAll needs getImgs() to return a non-null
        // collection.
        ArrayList<CommentItemBean.ImgsBean> list=new ArrayList<>();
        list.addAll(item.getImgs());
        CommentImageAdapter imgListAdapter=new CommentImageAdapter(context,list,R.layout.item_cricle_grid);
        normalHolder.picGrid.setAdapter(imgListAdapter);
    }


}
