/*
 * Handles the child views of a dish row in the store list. Plus and minus change the dish's qty,
 * total price and left_stock in foods, the picture opens DishesDetailsActivitys, and share opens
 * ShareDialog. After a quantity change the row is refreshed and refreshCart updates the cart from
 * the list.
 */
package com.RallaLor.jywl.ui.food;

import android.content.Intent;
import android.view.View;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.LocationFooodsBean;
import com.RallaLor.jywl.widget.ShareDialog;

// 餐厅列表菜品加减、详情、分享
class StoreListItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    final StoreListActivity activity;

    StoreListItemClickListener(StoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, final int position) {
        LocationFooodsBean.Info info = ((LocationFooodsBean)this.activity.foods.get(position)).t;
        int c = info.getQty();
        // left_stock is parsed on every tap, including picture and share, so it must be an integer
        // string or Integer.valueOf throws.
        int stock = Integer.valueOf(info.getLeft_stock());
        Float f = Float.valueOf(0.0f);
        switch(view.getId()) {
            case R.id.iv_add:
                // Add only while stock is left. For example, qty 2 and stock 5 become qty 3,
                // total 3 × u_price, and stock 4.
                if (stock > 0) {
                    ++c;
                    f = c * Float.valueOf(info.getU_price());
                    ((LocationFooodsBean) this.activity.foods.get(position)).t.setTotal_price(f);
                    ((LocationFooodsBean) this.activity.foods.get(position)).t.setQty(c);
                    --stock;

                    ((LocationFooodsBean) this.activity.foods.get(position)).t.setLeft_stock("" + stock);
                    this.activity.rightAdapter.notifyItemChanged(position);
                    this.activity.refreshCart();
                } else {
                    this.activity.showToast("库存不足");
                }
                break;
            case R.id.iv_food:
                Intent it = new Intent(this.activity, DishesDetailsActivitys.class);
                // The detail page receives the dish and the store location as extras named data
                // and locationData.
                it.putExtra("data", info);
                it.putExtra("locationData", this.activity.location);
                this.activity.startActivity(it);
                break;
            case R.id.iv_minus:
                // Minus undoes one plus: qty 3 and stock 4 become qty 2, total 2 × u_price, and
                // stock 5.
                --c;
                f = c * Float.valueOf(info.getU_price());
                ((LocationFooodsBean) this.activity.foods.get(position)).t.setTotal_price(f);
                ((LocationFooodsBean) this.activity.foods.get(position)).t.setQty(c);
                ++stock;

                ((LocationFooodsBean) this.activity.foods.get(position)).t.setLeft_stock("" + stock);
                this.activity.rightAdapter.notifyItemChanged(position);
                this.activity.refreshCart();
                break;
            case R.id.tv_share:
                // The tapped dish is stored in selectedInfo before ShareDialog is shown with the
                // activity's handler.
                this.activity.selectedInfo = info;
                ShareDialog.show(this.activity, this.activity.handler);
        }

    }
}
