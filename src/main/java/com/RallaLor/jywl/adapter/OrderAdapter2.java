/*
 * Binds order rows into item_order. Each row shows the goods image, the title, the score followed
 * by 分 (points), the total count as 共N件, and one of two status images. No click handling is set up
 * here.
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
import com.RallaLor.jywl.obj.OrderVo;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class OrderAdapter2 extends BaseListAdapter<OrderVo> {

  private LayoutInflater inflater;

  /**
   * Starts at -1 and is only stored and returned by the accessors. onBindViewHolder reads its own
   * position parameter.
   */
  private int position = -1;

  public OrderAdapter2(Context context) {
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
    return new OrderViewHolder(inflater.inflate(R.layout.item_order,parent,false));
  }
  public void setPosition(int position) {
    this.position = position;
  }

  public int getPosition() {
    return position;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
    OrderVo vo = items.get(position);
    OrderViewHolder holder1 = (OrderViewHolder) holder;
    // Loads the goods image URL into ivGoodImage, also passing R.mipmap.none_image to the loader.
    GlideImageLoader2.loadImage(context,holder1.ivGoodImage,vo.getGoods_img(),R.mipmap.none_image);
    holder1.tvGoodName.setText(vo.getGoods_title());
    // A score of 120 shows "120分", and a count of 3 shows "共3件" (3 items in total).
    holder1.tvScore.setText(vo.getScore()+"分");
    holder1.tvQuantity.setText("共"+vo.getNum()+"件");
    // Only status 0 gets order_status2; every other value gets order_status1. Both branches set an
    // image, so a recycled row never keeps the previous order's icon.
    if(vo.getStatus() == 0) {
      holder1.ivStatus.setImageResource(R.mipmap.order_status2);
    } else {
      holder1.ivStatus.setImageResource(R.mipmap.order_status1);
    }

  }
  /**
   * tvQuantity reads the tv_num id and ivGoodImage reads iv_goodImage. Lookups run once per
   * holder.
   */
  private class OrderViewHolder extends LRecyclerViewAdapter.ViewHolder {
    private LinearLayout llItem;
    private TextView tvScore;
    private TextView tvGoodName;
    private ImageView ivGoodImage;
    private TextView tvQuantity;
    private ImageView ivStatus;
    public OrderViewHolder(View itemView) {
      super(itemView);
      llItem = itemView.findViewById(R.id.ll_item);
      tvQuantity = itemView.findViewById(R.id.tv_num);
      tvGoodName = itemView.findViewById(R.id.tv_goodName);
      tvScore = itemView.findViewById(R.id.tv_score);
      ivGoodImage = itemView.findViewById(R.id.iv_goodImage);
      ivStatus = itemView.findViewById(R.id.iv_status);
    }

  }
}
