/*
 * Binds StickVo items into item_share rows that show a title and a share label. Only the share
 * label is clickable, and it forwards the row's position to the base adapter's click listener.
 * setTwoToneText is a static helper that colours a joined string in two parts.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.StickVo;

/**
 * 分享 适配器
 */
public class ShareAdapter extends BaseListAdapter<StickVo> {

    //当前选中位置
    private int selectedPosition = -1;
    /**
     * Created once in the constructor and reused by every onCreateViewHolder call.
     */
    private LayoutInflater inflater;

    public ShareAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * 根据关键字突出显示
     */
    public static void setTwoToneText(String input, String text, TextView textView) {
        // Orange covers input except its last character, and grey covers that character plus text.
        // E.g. input "abc" with text "12" gives orange "ab" and grey "c12".
        String str = input + text;
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        ForegroundColorSpan rSpan = new ForegroundColorSpan(Color.parseColor("#FF8C13"));
        ForegroundColorSpan bSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
        builder.setSpan(rSpan, 0, input.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(bSpan, input.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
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


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ShareViewHolder(inflater.inflate(R.layout.item_share, parent, false));
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ShareViewHolder shareViewHolder = (ShareViewHolder) holder;
        // The title is the only data set on bind, so a recycled row shows only the new item's
        // title.
        shareViewHolder.titleText.setText(items.get(position).getTitle());
        // A fresh listener per bind keeps the captured position in step with the row's current
        // item.
        shareViewHolder.shareText.setOnClickListener(new ShareClickListener(this, position));
    }


    private class ShareViewHolder extends com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter.ViewHolder {

        //文本标题
        private TextView titleText;
        private TextView shareText;


        public ShareViewHolder(View itemView) {
            super(itemView);

            titleText = (TextView) itemView.findViewById(2131231893);
            shareText = (TextView) itemView.findViewById(R.id.tv_share);

        }

    }


}
