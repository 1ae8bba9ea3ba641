/*
 * Lists SearchTableNameVo names in spinner_popup_item rows. A row's TextView is marked selected
 * whenever that item's isSelect flag is true. Selection state lives in the items themselves, so
 * changing a flag shows on screen only after a redraw, such as the one setItems triggers.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.SearchTableNameVo;

import java.util.List;

public class SearchTableNameAdapter extends BaseAdapter {

  protected Context context;

  private List<SearchTableNameVo> items;

  protected LayoutInflater inflater;

  protected int itemType;

  private int selectedIndex = -1;

  public SearchTableNameAdapter(Context context,List<SearchTableNameVo> items,int itemType) {
    this.context = context;
    // The list is kept by reference, so getCount and getView see later changes to it. A null list
    // makes getCount throw.
    this.items = items;
    this.inflater = LayoutInflater.from(context);
    this.itemType = itemType;
  }

  public void setSelectedIndex(int position) {
  }

  public void setItems(List<SearchTableNameVo> items) {
    this.items = items;
    // Replacing the list and notifying at once redraws every visible row from the new items.
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The id is the position itself, so ids are not stable when items are inserted or removed.
    return position;
  }

  @Override
  public View getView(int position,View convertView,ViewGroup parent) {
    SpinnerViewHolder holder;
    // A holder is created and stored as the view's tag only when the view is freshly inflated. A
    // reused convertView gets its holder back from the tag.
    if (convertView == null) {
      holder = new SpinnerViewHolder();
      convertView = inflater.inflate(R.layout.spinner_popup_item,null);
      holder.name = (TextView) convertView.findViewById(R.id.tv_item);
      convertView.setTag(holder);
    } else {
      holder = (SpinnerViewHolder) convertView.getTag();
    }
    SearchTableNameVo vo = items.get(position);
    holder.name.setText(vo.getName());
    // Both branches set the selected state, because a reused view may still be selected from the
    // item it showed before.
    if(vo.isSelect()) {
      holder.name.setSelected(true);
    } else {
      holder.name.setSelected(false);
    }
    return convertView;
  }

  private class SpinnerViewHolder {
    private TextView name;
  }

}
