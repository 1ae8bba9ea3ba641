/*
 * Shows messages in a RecyclerView; each row gets a fixed launcher icon, the title, the time and
 * the content rendered from HTML. Rows are inflated once into NewsViewHolder, which caches its
 * child views. Each bind attaches a NewsClickForwarder that reports the tap and the row position
 * to clickListener. selectedIndex is stored and returned, but binding does not read it.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.MessageVo;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class NewsAdapter extends BaseListAdapter<MessageVo> {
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
        return new NewsViewHolder(inflater.inflate(R.layout.item_news, viewGroup, false));
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Both fields are needed later: the inflater in onCreateViewHolder and the context for image
     * loading.
     */
    public NewsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MessageVo vo = items.get(position);

        NewsViewHolder holder = (NewsViewHolder) viewHolder;

        // The icon does not depend on the message, and every row loads the same launcher resource.
        GlideImageLoader2.loadImage(context,holder.iconView,Integer.valueOf(R.mipmap.ic_launcher));

        holder.titleView.setText(vo.getTitle());
        holder.timeView.setText(vo.getTime());
        // Html.fromHtml turns markup in the content into styled text, so tags are rendered rather
        // than shown as text.
        holder.contentView.setText(Html.fromHtml(vo.getContent()));

        // The forwarder captures the position at bind time.
        holder.itemLayout.setOnClickListener(new NewsClickForwarder(this, position));
    }


    private class NewsViewHolder extends LRecyclerViewAdapter.ViewHolder {

        private LinearLayout itemLayout;
        private TextView titleView, contentView, timeView;
        private ImageView iconView;

        public NewsViewHolder(View convertView) {
            super(convertView);

            itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_item);
            contentView = (TextView) convertView.findViewById(R.id.tv_note);
            timeView = (TextView) convertView.findViewById(R.id.tv_time);
            titleView = (TextView) convertView.findViewById(R.id.tv_newsType);
            iconView = (ImageView) convertView.findViewById(R.id.iv_newsType);


        }

    }


}
