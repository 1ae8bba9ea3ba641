/*
 * Display-only counterpart of EditWorkAdapter for the same WorkContentVo items. Each row shows
 * company, job type and time as plain text in item_work. Nothing is written back to the items, and
 * no clicks are handled.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.WorkContentVo;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class WorkAdapter extends BaseListAdapter<WorkContentVo> {

  private LayoutInflater inflater;

  /**
   * Starts at -1 and is only stored and returned by the accessors. onBindViewHolder uses its
   * parameter of the same name.
   */
  private int position = -1;

  public WorkAdapter(Context context) {
    inflater = LayoutInflater.from(context);
    this.context = context;
  }

  private View findViewByIdIn(ViewGroup v, int id) {
    for (int i = 0; i < v.getChildCount(); i++) {
      View view = v.getChildAt(i);
      if (view.getId() == id) {
        return view;
      }
      if (view instanceof ViewGroup) {
        return findViewByIdIn((ViewGroup) view, id);
      }
    }
    return null;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
    return new WorkViewHolder(inflater.inflate(R.layout.item_work,parent,false));
  }
  public void setPosition(int position) {
    this.position = position;
  }

  public int getPosition() {
    return position;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
    WorkContentVo vo = items.get(position);
    WorkViewHolder holder1 = (WorkViewHolder) holder;
    // Every bind sets all three texts, so a recycled row never keeps the previous item's values. A
    // null field shows as empty text.
    holder1.tvCompany.setText(vo.getCompany_name());
    holder1.tvType.setText(vo.getType_name());

    holder1.tvTime.setText(vo.getTime());

  }
  /**
   * tvType reads tv_type, tvCompany reads tv_company and tvTime reads tv_time; these lookups run
   * once per holder.
   */
  private class WorkViewHolder extends LRecyclerViewAdapter.ViewHolder {
    private LinearLayout llItem;
    private TextView tvType;
    private TextView tvCompany;
    private TextView tvTime;

    public WorkViewHolder(View itemView) {
      super(itemView);
      llItem = itemView.findViewById(R.id.ll_item);
      tvTime = itemView.findViewById(R.id.tv_time);
      tvCompany = itemView.findViewById(R.id.tv_company);
      tvType = itemView.findViewById(R.id.tv_type);
    }

  }
}
