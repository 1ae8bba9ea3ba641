/*
 * Binds résumé rows into item_curriculum_vitae: a name line plus two summary lines built by string
 * concatenation from CurriculumVitaeVo fields. A tap anywhere on ll_item goes through
 * CurriculumClickListener to the inherited clickListener. The row index it reports is the one
 * captured at bind time.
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
import com.RallaLor.jywl.obj.CurriculumVitaeVo;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class CurriculumAdapter extends BaseListAdapter<CurriculumVitaeVo> {

  private LayoutInflater inflater;

  /**
   * Starts at -1 and is only stored and returned by the accessors. Binding uses the method
   * parameter of the same name.
   */
  private int position = -1;

  public CurriculumAdapter(Context context) {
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
    return new CurriculumViewHolder(inflater.inflate(R.layout.item_curriculum_vitae,parent,false));
  }
  public void setPosition(int position) {
    this.position = position;
  }

  public int getPosition() {
    return position;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
    CurriculumVitaeVo vo = items.get(position);
    CurriculumViewHolder holder1 = (CurriculumViewHolder) holder;
    holder1.tvUserName.setText(vo.getUser_name());
    // Age, experience, sex and education are joined with " · ", and 岁 (years old) follows the age.
    // For example, 25, "3y", "M" and "BA" give "25岁 · 3y · M · BA"; a null field prints as "null".
    holder1.tvValue1.setText(vo.getAge()+"岁 · "+vo.getExperience()+" · "+vo.getSex()+" · "+vo.getEducation());
    // City, job type and salary names are joined with " | ", so "A", "B" and "C" give "A | B | C".
    holder1.tvValue2.setText(vo.getCity_id_name()+" | "+vo.getType_id_name()+" | "+vo.getSalary_id_name());
    CurriculumClickListener clickListener = new CurriculumClickListener(this,position);
    // The tap target is ll_item, so the layout must contain that id or llItem is null and this
    // call throws.
    holder1.llItem.setOnClickListener(clickListener);
  }
  /**
   * Only ll_item, tv_value1, tv_value2 and tv_name are looked up; tvUserName reads the tv_name id.
   */
  private class CurriculumViewHolder extends LRecyclerViewAdapter.ViewHolder {
    private LinearLayout llItem;
    private LinearLayout llSlot;
    private TextView tvUserName;
    private TextView tvValue1;
    private TextView tvValue2;
    private ImageView ivSlot1;
    private TextView tvSlot1;
    private TextView tvSlot2;
    private TextView tvSlot3;
    private TextView tvSlot4;
    private TextView tvSlot5;
    private TextView tvSlot6;
    private TextView tvSlot7;
    private TextView tvSlot8;
    private TextView tvSlot9;
    private TextView tvSlot10;
    private TextView tvSlot11;
    private TextView tvSlot12;

    public CurriculumViewHolder(View itemView) {
      super(itemView);
      llItem = itemView.findViewById(R.id.ll_item);
      tvValue1 = itemView.findViewById(R.id.tv_value1);
      tvValue2 = itemView.findViewById(R.id.tv_value2);
      tvUserName = itemView.findViewById(R.id.tv_name);
    }

  }
}
