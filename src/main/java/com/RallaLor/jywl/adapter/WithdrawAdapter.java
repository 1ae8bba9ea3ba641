/*
 * Binds withdrawal records into item_withdraw: target bank, creation time, amount in 元 (yuan) and
 * a status text. No click handling is set up, so the list is display-only.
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
import com.RallaLor.jywl.obj.WithdrawVo;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class WithdrawAdapter extends BaseListAdapter<WithdrawVo> {

  private LayoutInflater inflater;

  /**
   * Starts at -1 and is only stored and returned by the accessors. Binding reads the method's own
   * position parameter.
   */
  private int position = -1;

  public WithdrawAdapter(Context context) {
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
    return new WithdrawViewHolder(inflater.inflate(R.layout.item_withdraw,parent,false));
  }
  public void setPosition(int position) {
    this.position = position;
  }

  public int getPosition() {
    return position;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
    WithdrawVo vo = items.get(position);
    WithdrawViewHolder holder1 = (WithdrawViewHolder) holder;
    // 提现到 means "withdraw to", so a bank named X reads as "提现到X".
    holder1.tvBankName.setText("提现到" + vo.getBank_name());
    holder1.tvCreateTime.setText(vo.getCreate_time());
    // An amount of 100 shows as "100元".
    holder1.tvMoney.setText(vo.getMoney() + "元");
    // Status 0 shows 提现中 (withdrawal in progress); every other value shows 提现成功 (withdrawal
    // succeeded).
    if(vo.getStatus() == 0) {
      holder1.tvStatus.setText("提现中");
    } else {
      holder1.tvStatus.setText("提现成功");
    }

  }
  /**
   * tvMoney reads the tv_score id and tvBankName reads tv_content, so the layout must provide
   * those ids for these fields.
   */
  private class WithdrawViewHolder extends LRecyclerViewAdapter.ViewHolder {
    private LinearLayout llItem;
    private TextView tvStatus;
    private TextView tvMoney;
    private TextView tvBankName;
    private TextView tvCreateTime;

    public WithdrawViewHolder(View itemView) {
      super(itemView);
      llItem = itemView.findViewById(R.id.ll_item);
      tvStatus = itemView.findViewById(R.id.tv_status);
      tvMoney = itemView.findViewById(R.id.tv_score);
      tvBankName = itemView.findViewById(R.id.tv_content);
      tvCreateTime = itemView.findViewById(R.id.tv_createTime);
    }
  }
}
