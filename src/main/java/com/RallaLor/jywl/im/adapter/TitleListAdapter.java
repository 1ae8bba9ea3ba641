/*
 * Shows a fixed array of strings as list rows, one TextView per row, and reuses inflated rows
 * through a tag-held holder.
 */
package com.RallaLor.jywl.im.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.RallaLor.jywl.R;

public class TitleListAdapter extends BaseAdapter {
    private String[] titles;
    private Context context;

    public TitleListAdapter(Context context, String[] titles) {
        this.context = context;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Caches the title TextView so a recycled row needs no further findViewById call.
     */
    class ViewHolder{
        TextView title;
    }
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh=new ViewHolder();
            // Passing null as the parent means the item layout's root layout parameters are not
            // applied; the lint warning for this is suppressed above.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_mess_iv_listitem, null);
            vh.title = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(vh);
        }else {
            vh=(ViewHolder) convertView.getTag();
        }

       // The text is set on every call because a recycled row still shows its previous title.
       vh.title.setText(titles[position]);
        return convertView;
    }
}
