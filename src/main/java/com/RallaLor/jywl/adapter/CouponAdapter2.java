/*
 * Binds CouponBean.CouponItem entries into item_choose_coupon rows showing name, discount and
 * validity range. A check image's selected state mirrors the item's isChecked flag. A tap on the
 * check image goes through CouponSelectClickListener to the base adapter's clickListener with the
 * row position. This adapter never flips isChecked itself, so the receiver has to update the item
 * and rebind for the check to change. selectedPosition is a separate value held for callers and
 * does not affect binding.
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
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class CouponAdapter2 extends BaseListAdapter<CouponBean.CouponItem> {
    private LayoutInflater inflater;
    /**
     * -1 means nothing is chosen. It is only stored and returned here.
     */
    private int selectedPosition=-1;

    public CouponAdapter2(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new CouponViewHolder(inflater.inflate(R.layout.item_choose_coupon, viewGroup, false));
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



    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder w, final int i) {
        CouponBean.CouponItem couponItem=items.get(i);
        CouponViewHolder viewHolder=(CouponViewHolder) w;
        viewHolder.nameText.setText(couponItem.getCoupon_name());
        // Appending "" turns the discount into text. If the value is an int, passing it straight
        // to setText would be taken as a string resource id.
        viewHolder.discountText.setText(couponItem.getDiscount()+"");
        // The validity range is shown after the fixed "有效期：" label.
        viewHolder.dateText.setText("有效期："+couponItem.getDate_range());
        // Both branches set the state, so a recycled row never keeps the check from its previous
        // coupon.
        if (couponItem.isChecked()){
            viewHolder.checkView.setSelected(true);
        }else {
            viewHolder.checkView.setSelected(false);
        }
        // The listener holds this bind's position, so a tap reports the coupon shown when the row
        // was last bound.
        viewHolder.checkView.setOnClickListener(new CouponSelectClickListener(this,i));
    }


    private class CouponViewHolder extends LRecyclerViewAdapter.ViewHolder {

        private LinearLayout spareLayout;
        private LinearLayout itemLayout;
        private TextView nameText;
        private TextView discountText;
        private TextView dateText;
        private ImageView checkView;

        /**
         * Looks up the row's views once per inflated row.
         */
        public CouponViewHolder(View itemView) {
            super(itemView);

            this.itemLayout = itemView.findViewById(R.id.ll_item);
            this.nameText=itemView.findViewById(2131231750);
            this.discountText = itemView.findViewById(R.id.tv_text_money);
            this.dateText = itemView.findViewById(R.id.tv_text_date);
            this.checkView = itemView.findViewById(R.id.iv_check);
        }
    }

}
