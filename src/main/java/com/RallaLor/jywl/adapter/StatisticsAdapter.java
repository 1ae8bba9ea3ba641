/*
 * Lists account entries, each with its description, creation time and a signed value. Entries of
 * type "add" get a plus sign and one color. Every other type, including a missing one, gets a
 * minus sign and another color. The value is the score when present, otherwise the money. Rows are
 * inflated once into StatisticsViewHolder, and selectedIndex is only stored and returned.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.InfoVo;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class StatisticsAdapter extends BaseListAdapter<InfoVo> {
    private LayoutInflater inflater;
    private int selectedIndex = -1;


    private View findChildView(ViewGroup parent, int resId) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getId() == resId)
                return child;
            if (child instanceof ViewGroup) {
                return findChildView((ViewGroup) child, resId);
            }

        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves the attaching to RecyclerView.
        return new StatisticsViewHolder(inflater.inflate(R.layout.item_statistics, viewGroup, false));
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * The inflater is kept for onCreateViewHolder, and the context goes into the base class field.
     */
    public StatisticsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        InfoVo vo = items.get(position);

        StatisticsViewHolder holder = (StatisticsViewHolder) viewHolder;
        holder.contentView.setText(vo.getContent());
        holder.timeView.setText(vo.getCreate_time());
        // Clearing first matters because rows are recycled. If score and money are both empty, the
        // row would otherwise keep the value from an earlier bind.
        holder.valueView.setText("");
        // Calling equals on the literal means a null type does not throw and falls into the minus
        // branch.
        if ("add".equals(vo.getType())) {
            // The score wins over the money, e.g. score "10" shows "+ 10". When both are empty,
            // the text stays empty.
            if (!TextUtils.isEmpty(vo.getScore())) {
                holder.valueView.setText("+ " + vo.getScore());
            } else if (!TextUtils.isEmpty(vo.getMoney())) {
                holder.valueView.setText("+ " + vo.getMoney());
            }
            // The color is set in both branches so a recycled row never keeps the other kind's
            // color.
            holder.valueView.setTextColor(Color.parseColor("#ff0000"));
        } else {
            // The order is the same as above: score first, then money. For example, score "5"
            // shows "- 5".
            if (!TextUtils.isEmpty(vo.getScore())) {
                holder.valueView.setText("- " + vo.getScore());
            } else if (!TextUtils.isEmpty(vo.getMoney())) {
                holder.valueView.setText("- " + vo.getMoney());
            }
            holder.valueView.setTextColor(Color.parseColor("#11B308"));
        }
    }


    private class StatisticsViewHolder extends LRecyclerViewAdapter.ViewHolder {

        private LinearLayout itemLayout;
        private LinearLayout extraLayout;
        private TextView valueView, contentView, timeView;

        public StatisticsViewHolder(View convertView) {
            super(convertView);

            itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_item);
            valueView = (TextView) convertView.findViewById(R.id.tv_price);
            contentView = (TextView) convertView.findViewById(R.id.tv_note);
            timeView = (TextView) convertView.findViewById(R.id.tv_time);

        }

    }


}
