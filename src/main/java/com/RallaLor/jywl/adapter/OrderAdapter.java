/*
 * Binds OrderItemBean orders into item_food_order rows: location, time, a discount-and-total line,
 * and a status label. The label and the cancel, QR and comment actions are chosen from the paid,
 * verified, refunded and commented flags. Each row also holds a nested, non-scrolling list of the
 * order's goods. Cancel, comment, QR and whole-row taps each go through their own listener class
 * to the base adapter's clickListener with the same position, so the receiver tells them apart by
 * the view it gets. cancelEnabled only decides whether cancel appears on orders waiting for
 * pickup.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.OrderItemBean;
import com.RallaLor.jywl.utils.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseListAdapter<OrderItemBean> {
    private LayoutInflater inflater;
    /**
     * One divider instance, 4dp tall and white, built once and shared by every nested goods list.
     */
    private DividerDecoration itemDecoration;
    /**
     * False by default, so cancel stays hidden until setCancelEnabled(true) is called and rows
     * rebind.
     */
    private boolean cancelEnabled;

    public OrderAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        itemDecoration = new DividerDecoration.DividerBuilder(this.context).setHeight(R.dimen.dp_4).setColorResource(R.color.white).build();

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new OrderViewHolder(inflater.inflate(R.layout.item_food_order, viewGroup, false));
    }

    private View findChildViewById(ViewGroup vg, int id) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View view = vg.getChildAt(i);
            if (view.getId() == id)
                return view;
            if (view instanceof ViewGroup)
                return findChildViewById((ViewGroup) view, id);
        }
        return null;
    }

    public boolean isCancelEnabled() {
        return cancelEnabled;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder w, final int i) {
        final OrderItemBean item = items.get(i);
        final OrderViewHolder holder = (OrderViewHolder) w;
        holder.locationText.setText(item.getUser_name());
        holder.timeText.setText(item.getDate_time());
        holder.locationText.setText(item.getLocation());
        // With coupon_discount 5 and total_price 20 this shows "已优惠5,合计￥20".
        holder.couponText.setText("已优惠"+item.getCoupon_discount()+",合计￥"+item.getTotal_price());
        // Paid and unverified means refunded or waiting for pickup. Paid and verified means
        // waiting for a review or picked up.
        if (item.getIs_payed()==1 && item.getIs_verifyed()==0){
            holder.timeText.setText(item.getDate_time());
            // A refunded order shows "已退款" with all three actions hidden.
            if (item.getIs_refund()==1){
                holder.cancelText.setVisibility(View.GONE);
                holder.qrCodeText.setVisibility(View.GONE);
                holder.commentText.setVisibility(View.GONE);
                holder.stateText.setText("已退款");
            }else {
                holder.stateText.setText("待取餐");
                // Only an order waiting for pickup can show cancel, and only while cancelEnabled
                // is true. It always shows the QR action.
                holder.cancelText.setVisibility(isCancelEnabled() ? View.VISIBLE : View.GONE);
                holder.qrCodeText.setVisibility(View.VISIBLE);
                holder.commentText.setVisibility(View.GONE);
            }

        }else if(item.getIs_payed()==1 && item.getIs_verifyed()==1 && item.getIs_comment()==0){
            // Once verified, an order without a comment shows "待评价" and offers only the comment
            // action.
            holder.stateText.setText("待评价");
            holder.cancelText.setVisibility(View.GONE);
            holder.qrCodeText.setVisibility(View.GONE);
            holder.commentText.setVisibility(View.VISIBLE);
        }else if (item.getIs_payed()==1 && item.getIs_verifyed()==1 && item.getIs_comment()==1){
            holder.stateText.setText("已取餐");
            holder.cancelText.setVisibility(View.GONE);
            holder.qrCodeText.setVisibility(View.GONE);
            holder.commentText.setVisibility(View.GONE);
        }else {
            // An unpaid order has no state and no actions; a reused row must not keep another's.
            holder.stateText.setText("");
            holder.cancelText.setVisibility(View.GONE);
            holder.qrCodeText.setVisibility(View.GONE);
            holder.commentText.setVisibility(View.GONE);
        }
        // Listeners are set on all three actions even when hidden. A GONE view receives no taps,
        // so only the visible ones fire.
        holder.cancelText.setOnClickListener(new ViewClickListener2(this,i));
        holder.commentText.setOnClickListener(new OrderCommentClickListener(this,i));
        holder.qrCodeText.setOnClickListener(new OrderQrClickListener(this,i));
        holder.itemLayout.setOnClickListener(new OrderItemClickListener(this,i));
        // Nested scrolling is off, so the goods list doesn't scroll on its own inside the outer
        // list.
        holder.goodsList.setNestedScrollingEnabled(false);
        // A new layout manager and goods adapter are built on every bind, holding only this
        // order's items.
        LinearLayoutManager manager=new LinearLayoutManager(context);
        holder.goodsList.setLayoutManager(manager);
        OrderItemAdapter adapter=new OrderItemAdapter(context);
        // The inner adapter gets a new list filled from getItems rather than the list that call
        // returns.
        List items=new ArrayList<>();
        items.addAll(item.getItems());
        adapter.replaceItems(items);
        // Removing first, then adding only when no decoration remains, keeps a recycled goods list
        // from stacking copies of the shared divider.
        holder.goodsList.removeItemDecoration(itemDecoration);//有删除方法
        if (holder.goodsList.getItemDecorationCount()==0){
            holder.goodsList.addItemDecoration(itemDecoration);
        }

        // The goods list is an LRecyclerView, so its adapter is wrapped in LRecyclerViewAdapter.
        // Load-more and pull-refresh are switched off, leaving a static list.
        LRecyclerViewAdapter mWrapperAdapter = new LRecyclerViewAdapter(adapter);
        holder.goodsList.setAdapter(mWrapperAdapter);
        holder.goodsList.setLoadMoreEnabled(false);//不支持加载更多
        holder.goodsList.setPullRefreshEnabled(false);//也不能下拉刷新
    }


    /**
     * Read through isCancelEnabled during binding, so it changes only rows bound afterwards.
     */
    public void setCancelEnabled(boolean cancelEnabled) {
        this.cancelEnabled = cancelEnabled;
    }

    private class OrderViewHolder extends LRecyclerViewAdapter.ViewHolder {

        private LinearLayout itemLayout;
        private TextView locationText;
        private TextView couponText;
        private TextView timeText;
        private TextView stateText;//订单状态
        private TextView cancelText;//取消订单
        private TextView qrCodeText;//订单的二维码
        private TextView commentText;//评价
        private LRecyclerView goodsList;//商品列表

        /**
         * Looks up the row's views once per inflated row, including the nested goods list.
         */
        public OrderViewHolder(View itemView) {
            super(itemView);
            this.itemLayout = itemView.findViewById(R.id.ll_item);
            this.locationText = itemView.findViewById(R.id.tv_location);
            this.couponText = itemView.findViewById(R.id.tv_text_money);
            this.timeText = itemView.findViewById(R.id.tv_order_time);
            this.stateText = itemView.findViewById(R.id.tv_state);
            this.cancelText = itemView.findViewById(R.id.tv_cancel);
            this.qrCodeText = itemView.findViewById(R.id.tv_qr_code);
            this.commentText = itemView.findViewById(R.id.tv_comment);
            this.goodsList = itemView.findViewById(R.id.items_list);
        }
    }


}
