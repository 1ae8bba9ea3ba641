/*
 * Applies plus and minus taps in the detail page's cart list to the tapped entry of selectedFoods,
 * keeping its quantity and total price in step. It also updates qtyText when that entry is the
 * food shown on the page.
 */
package com.RallaLor.jywl.ui.food;

import android.view.View;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.LocationFooodsBean;

// 餐品详情
class DishesDetailsCartClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    final DishesDetailsActivitys activity;

    DishesDetailsCartClickListener(DishesDetailsActivitys activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        LocationFooodsBean.Info info = activity.selectedFoods.get(position);
        int c = info.getQty();
        // amount_limit caps the quantity and must parse as an integer, or Integer.valueOf throws
        // NumberFormatException.
        int stock = Integer.valueOf(info.getAmount_limit());
        Float f = Float.valueOf(0.0f);
        switch(view.getId()) {
            case R.id.iv_add:
                // For example, qty 2, limit 3 and u_price 12.5 give qty 3 and total 37.5. The next
                // plus only shows the stock toast.
                if (stock > c) {
                    ++c;
                    f = c * Float.valueOf(info.getU_price());
                    info.setTotal_price(f);
                    info.setQty(c);
                    this.activity.updateCartItem(info);
                } else {
                    this.activity.showToast("库存不足");
                }
                break;
            case R.id.iv_minus:
                if (c > 0) {
                    --c;
                    f = c * Float.valueOf(info.getU_price());
                    info.setTotal_price(f);
                    info.setQty(c);
                } else {
                    info.setQty(c);
                }

                this.activity.updateCartItem(info);
        }

        if (info.getMi_id() == this.activity.foodInfo.getMi_id()) {
            this.activity.qtyText.setText("" + c);
        }

    }
}
