/*
 * Keeps at most one coupon checked in the coupon list and mirrors that choice on the activity.
 * chosenItem holds the checked coupon or null, and chooseContentText shows its discount or is
 * cleared.
 */
package com.RallaLor.jywl.ui.food;

import android.view.View;

import com.RallaLor.jywl.adapter.OnItemClickListener;
import com.RallaLor.jywl.obj.CouponBean;

// 优惠券选择
class ChooseCouponCheckListener implements OnItemClickListener {
    final ChooseCouponActivity activity;

    ChooseCouponCheckListener(ChooseCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        boolean isChecked = ((CouponBean.CouponItem) this.activity.couponAdapter.getItems().get(position)).isChecked();
        // chosenItem is cleared first, so it stays null unless the tapped coupon ends up checked.
        this.activity.chosenItem = null;

        // For example, with A checked, tapping C unchecks A and checks C. Tapping C again leaves
        // every coupon unchecked and the text empty.
        for(int i = 0; i < this.activity.couponAdapter.getItems().size(); ++i) {
            if (i == position) {
                ((CouponBean.CouponItem) this.activity.couponAdapter.getItems().get(i)).setChecked(!isChecked);
                if (isChecked) {
                    ((CouponBean.CouponItem) this.activity.couponAdapter.getItems().get(i)).setChecked(false);
                }
            } else {
                ((CouponBean.CouponItem) this.activity.couponAdapter.getItems().get(i)).setChecked(false);
            }
        }

        this.activity.couponAdapter.notifyDataSetChanged();
        if (((CouponBean.CouponItem) this.activity.couponAdapter.getItems().get(position)).isChecked()) {
            this.activity.chooseContentText.setText("已选择优惠券，可减" + ((CouponBean.CouponItem)this.activity.couponAdapter.getItems().get(position)).getDiscount() + "元");
            this.activity.chosenItem = (CouponBean.CouponItem) this.activity.couponAdapter.getItems().get(position);
        } else {
            this.activity.chooseContentText.setText("");
        }
    }
}
