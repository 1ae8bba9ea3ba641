package com.RallaLor.jywl.ui.food.scroll;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.RallaLor.jywl.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Tag side bar. Each item is either a plain title or "title|count", and each distinct bound title
 * TextView is kept in tagViews, tagged with its current position, for selectTab.
 */
public class TagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<TextView> tagViews = new ArrayList<>();
    private int selectedPosition = 0;

    public TagAdapter(int layoutResId,  @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Highlights the chosen index and dims all others. Each stored view is matched by the
     * position it was last bound to.
     */
    public void selectTab(int position) {
        selectedPosition = position;
        for (int i = 0; i < tagViews.size(); i++) {
            if (position == (Integer) tagViews.get(i).getTag(R.id.tv_group)) {


                tagViews.get(i).setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

                tagViews.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.t666666));

                // TextView only runs a marquee while focused, which is why focus is enabled for
                // the chosen tab. A repeat limit of -1 scrolls without end.
                tagViews.get(i).setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tagViews.get(i).setFocusable(true);
                tagViews.get(i).setFocusableInTouchMode(true);
                tagViews.get(i).setMarqueeRepeatLimit(-1);

            } else {

                tagViews.get(i).setBackgroundColor(ContextCompat.getColor(mContext, R.color.tF3F3F3));
                tagViews.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.t999999));

                tagViews.get(i).setEllipsize(TextUtils.TruncateAt.END);
                tagViews.get(i).setFocusable(false);
                tagViews.get(i).setFocusableInTouchMode(false);
                tagViews.get(i).setMarqueeRepeatLimit(0);
            }

        }

    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Splits at the first "|". "Drinks|3" gives title "Drinks" and badge "3". "Drinks|" gives
        // an empty count, so the badge is hidden.
        if (item.contains("|")) {
            String  title= item.substring(0, item.indexOf("|"));
            String count = item.substring(item.indexOf("|") + 1, item.length());
                helper.setText(R.id.tv_group, title).addOnClickListener(R.id.layout_group);
            TextView tvcount = (TextView) helper.getView(R.id.tv_count);
            // A count of zero or less hides the badge. A non-numeric count makes Integer.valueOf
            // throw NumberFormatException.
            if (!TextUtils.isEmpty(count)&& Integer.valueOf(count)>0) {
                tvcount.setText(count);
                tvcount.setVisibility(View.VISIBLE);
            } else {
                tvcount.setVisibility(View.GONE);
            }

        }else {
            helper.setText(R.id.tv_group, item).addOnClickListener(R.id.layout_group);
        }

        TextView tvGroup = (TextView) helper.getView(R.id.tv_group);
        tvGroup.setTag(R.id.tv_group, helper.getAdapterPosition());
        if (!tagViews.contains(tvGroup)) {
            tagViews.add(tvGroup);
        }
        // The current selection is reapplied on every bind, so recycled views show it correctly.
        selectTab(selectedPosition);
        helper.getView(R.id.layout_group).setSelected(true);

    }
}
