/*
 * Adapter that shows CouponBean.CouponItem entries in item_my_coupon rows of a RecyclerView,
 * filling each row's name, discount and validity date from the item at that position. The holder
 * looks up its views once when the row is created, and binding only writes text into them. The
 * selected position is stored and returned but is not used in binding.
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
import com.RallaLor.jywl.obj.CouponBean;

public class CouponAdapter extends BaseListAdapter<CouponBean.CouponItem> {

    private LayoutInflater inflater;
    private int selectedPosition = -1;

    /**
     * Creates the inflater once and keeps the context in the field inherited from BaseListAdapter.
     */
    public CouponAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so layout params resolve.
        View contentView = inflater.inflate(R.layout.item_my_coupon, parent, false);
        return new CouponViewHolder(contentView);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads from the inherited items list, so position must be within its current size.
        CouponBean.CouponItem bean = items.get(position);
        CouponViewHolder viewHolder = (CouponViewHolder)holder;
        viewHolder.couponNameText.setText(bean.getCoupon_name());
        // Concatenation turns the discount into a String first; a bare int passed to setText(int)
        // would be read as a string resource id.
        viewHolder.discountText.setText(""+bean.getDiscount());
        // Prepends a fixed validity label to the raw range text; the range itself is not
        // reformatted.
        viewHolder.dateText.setText("有效期："+bean.getDate_range());

    }


    private View findChildById(ViewGroup parent, int id) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getId() == id) {
                return child;
            }
            if (child instanceof ViewGroup) {
                return findChildById((ViewGroup) child, id);
            }
        }
        return null;
    }

    private class CouponViewHolder extends com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter.ViewHolder {

        private TextView couponNameText;//优惠券名称
        private TextView discountText;//优惠券折扣
        private TextView dateText;//优惠券有效期
        private TextView extraText;

        private ImageView headImage;
        private LinearLayout rootLayout;
        private LinearLayout itemLayout;// Item布局

        /**
         * Finds each view once per holder so rebinding a recycled row only sets text; extraText
         * comes from tv_status and headImage from iv_commenthead.
         */
        public CouponViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
            couponNameText = (TextView) itemView.findViewById(R.id.tv_couponame);
            discountText = (TextView) itemView.findViewById(R.id.tv_discount);
            dateText = (TextView) itemView.findViewById(R.id.tx_date);
            extraText = (TextView) itemView.findViewById(R.id.tv_status);
            headImage = (ImageView) itemView.findViewById(R.id.iv_commenthead);
        }
    }
}
