/*
 * Binds ReviewVo comments into item_review rows. When the from-user has no name, a row shows
 * "name:" alone; otherwise it shows the name, a secondary text and "from:". The name and from
 * labels each get a listener that forwards the bound position to the base adapter's click
 * listener. setHighlightedText is a separate helper that colours a string in two parts.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.ReviewVo;

/**
 * 评论 适配器
 */
public class ReviewAdapter extends BaseListAdapter<ReviewVo> {

    //当前选中位置
    private int selectedPosition = -1;
    /**
     * Created once in the constructor and reused by every onCreateViewHolder call.
     */
    private LayoutInflater inflater;

    public ReviewAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    //递归找到目标的 view
    private View findChildById(ViewGroup root, int viewId) {
        // Returns the first direct match; the first non-matching ViewGroup child ends the scan
        // with the result of searching inside it.
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v.getId() == viewId) {
                return v;
            } else if (v instanceof ViewGroup) {
                return findChildById((ViewGroup) v, viewId);
            }
        }
        return null;
    }

    /**
     * Grey covers indexes 0 through start inclusive, and red covers the rest. E.g. start 2 with
     * "ab:xyz" gives grey "ab:" and red "xyz".
     */
    public void setHighlightedText(Integer start, String chars, TextView t) {
        SpannableStringBuilder builder = new SpannableStringBuilder(chars);
        ForegroundColorSpan bspan = new ForegroundColorSpan(Color.parseColor("#333333"));
        ForegroundColorSpan rspan = new ForegroundColorSpan(Color.parseColor("#ff0000"));
        builder.setSpan(bspan, 0, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(rspan, start + 1, chars.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        t.setText(builder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReviewViewHolder(inflater.inflate(R.layout.item_review, parent, false));
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ReviewVo vo = items.get(position);
        ReviewViewHolder reviewViewHolder = (ReviewViewHolder) holder;
        // getFrom_user() is dereferenced directly, so each review needs a from-user object even
        // when its name is null.
        if (vo.getFrom_user().getUser_name() == null) {
            // Visibility is set in both branches because a recycled holder would otherwise keep
            // the previous row's layout.
            reviewViewHolder.nameText.setVisibility(View.VISIBLE);
            reviewViewHolder.secondaryText.setVisibility(View.GONE);
            reviewViewHolder.fromText.setVisibility(View.GONE);
            reviewViewHolder.nameText.setText(vo.getUser().getUser_name() + ":");
        } else {
            reviewViewHolder.nameText.setVisibility(View.VISIBLE);
            reviewViewHolder.secondaryText.setVisibility(View.VISIBLE);
            reviewViewHolder.fromText.setVisibility(View.VISIBLE);
            // The colon moves to the from name here, so "A" with from "B" reads "A … B:".
            reviewViewHolder.nameText.setText(vo.getUser().getUser_name());
            reviewViewHolder.fromText.setText(vo.getFrom_user().getUser_name() + ":");
        }

        reviewViewHolder.reviewText.setText(vo.getContent());

        // Both labels report the same position, so the receiver tells them apart by the View
        // passed in.
        reviewViewHolder.nameText.setOnClickListener(new ReviewNameClickListener(this, position));

        reviewViewHolder.fromText.setOnClickListener(new ReviewFromClickListener(this, position));

    }


    private class ReviewViewHolder extends com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter.ViewHolder {

        //整个item
        private LinearLayout layoutItem;
        private LinearLayout fromNameText;
        //文本标题
        private TextView nameText;
        private TextView secondaryText;
        private TextView fromText;
        private TextView reviewText;


        public ReviewViewHolder(View itemView) {
            super(itemView);

            layoutItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            nameText = (TextView) itemView.findViewById(R.id.item_name);
            secondaryText = (TextView) itemView.findViewById(R.id.tv_1);
            fromText = (TextView) itemView.findViewById(R.id.item_fromname);
            reviewText = (TextView) itemView.findViewById(R.id.item_review);

        }

    }


}
