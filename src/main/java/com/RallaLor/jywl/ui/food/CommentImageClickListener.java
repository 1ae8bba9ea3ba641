/*
 * Handles taps in the comment picture list. The delete mark removes that picture from images and
 * refreshes picAdapter.
 */
package com.RallaLor.jywl.ui.food;

import android.view.View;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.OnItemClickListener;

// 评价图片
class CommentImageClickListener implements OnItemClickListener {
    final CommentActivity activity;

    CommentImageClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch(view.getId()) {
            case R.id.delete_markView:
                this.activity.images.remove(position);
                this.activity.picAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_pic:
                // Only a tap on the last entry of images starts the storage permission check; taps
                // on other pictures do nothing.
                if (this.activity.images.size() - 1 == position) {
                    this.activity.checkStoragePermission("");
                }
        }

    }
}
