/*
 * Binds editable work-history rows and writes each edit straight back into the bound
 * WorkContentVo, so the items list always holds the current form values. Each holder keeps one
 * TextWatcher per EditText. On every bind the old watcher is removed before a new one that
 * captures this row's vo is added. That order stops a recycled row from writing into the item it
 * showed before.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.WorkContentVo;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class EditWorkAdapter extends BaseListAdapter<WorkContentVo> {

  private LayoutInflater inflater;

  private int position = -1;

  public EditWorkAdapter(Context context) {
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
    return new EditWorkViewHolder(inflater.inflate(R.layout.item_editwork,parent,false));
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
    EditWorkViewHolder holder1 = (EditWorkViewHolder) holder;
    // Without this removal, a recycled holder would keep the previous row's watcher, and every
    // keystroke would also overwrite that earlier vo. On the first bind the field is null, which
    // removeTextChangedListener ignores.
    holder1.etCompany.removeTextChangedListener(holder1.companyWatcher);
    // The assignment inside the call stores this exact watcher instance in the holder, so the next
    // bind can remove it.
    holder1.etCompany.addTextChangedListener(holder1.companyWatcher = new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s,int start,int count,int after) {

      }

      @Override public void onTextChanged(CharSequence s,int start,int before,int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        // The whole text is copied on every change, so the vo holds the full current value rather
        // than an edit delta.
        vo.setCompany_name(s.toString());
      }
    });
    holder1.etTime.removeTextChangedListener(holder1.timeWatcher);
    holder1.etTime.addTextChangedListener(holder1.timeWatcher = new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s,int start,int count,int after) {

      }

      @Override public void onTextChanged(CharSequence s,int start,int before,int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        vo.setTime(s.toString());
      }
    });
    holder1.etTypeName.removeTextChangedListener(holder1.typeNameWatcher);
    holder1.etTypeName.addTextChangedListener(holder1.typeNameWatcher = new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s,int start,int count,int after) {

      }

      @Override public void onTextChanged(CharSequence s,int start,int before,int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        vo.setType_name(s.toString());
      }
    });
    // setText runs after the new watchers are attached, so it fires them once and writes the vo's
    // own value back into it. A null company name shows as empty text and is then stored as "".
    holder1.etCompany.setText(vo.getCompany_name());
    holder1.etTypeName.setText(vo.getType_name());
    holder1.etTime.setText(vo.getTime());
  }

  /**
   * The three watcher fields start null and hold the watchers most recently attached by
   * onBindViewHolder.
   */
  private class EditWorkViewHolder extends LRecyclerViewAdapter.ViewHolder {
    private LinearLayout llItem;
    private EditText etTime;
    private EditText etCompany;
    private EditText etTypeName;
    private TextWatcher companyWatcher;
    private TextWatcher timeWatcher;
    private TextWatcher typeNameWatcher;
    public EditWorkViewHolder(View itemView) {
      super(itemView);
      llItem = itemView.findViewById(R.id.ll_item);
      etTime = itemView.findViewById(R.id.et_time);
      etCompany = itemView.findViewById(R.id.et_company);
      etTypeName = itemView.findViewById(R.id.et_typeName);
    }

  }
}
