/*
 * Applies plus and minus taps in the store list's cart list to cartItems, moving units between qty
 * and left_stock, then calls restoreCartState and refreshes carAdapter. Removing an entry also
 * resets the matching dish in foods, so the menu list agrees with the cart.
 */
package com.RallaLor.jywl.ui.food;

import android.view.View;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.LocationFooodsBean;

// 餐厅列表购物车列表
class StoreListCartClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    final StoreListActivity activity;

    StoreListCartClickListener(StoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, final int position) {
        LocationFooodsBean.Info info = (LocationFooodsBean.Info) this.activity.cartItems.get(position);
        int c = info.getQty();
        // left_stock must parse as an integer. It is read on every tap, not only on plus.
        int stock = Integer.valueOf(info.getLeft_stock());
        switch(view.getId()) {
            case R.id.iv_add:
                // Add only while stock is left. Left stock drops by one on each tap.
                if (stock <= 0) {
                    this.activity.showToast("库存不足");
                    break;
                }
                ++c;
                ((LocationFooodsBean.Info)this.activity.cartItems.get(position)).setQty(c);
                --stock;

                ((LocationFooodsBean.Info)this.activity.cartItems.get(position)).setLeft_stock("" + stock);
                this.activity.restoreCartState();
                this.activity.carAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_minus:
                // Minus moves one unit back to left_stock; for example, qty 2 and stock 1 become
                // qty 1 and stock 2. Reaching zero keeps the entry in the cart.
                if (c != 0) {
                    --c;
                    ((LocationFooodsBean.Info)this.activity.cartItems.get(position)).setQty(c);
                    ++stock;

                    ((LocationFooodsBean.Info)this.activity.cartItems.get(position)).setLeft_stock("" + stock);
                } else {
                    // A minus tap on an entry already at qty 0 removes it. Every non-header dish
                    // in foods with the same mi_id gets qty 0 and has its row refreshed before the
                    // cart entry goes.
                    for(int i = 0; i < this.activity.foods.size(); ++i) {
                        if (!((LocationFooodsBean) this.activity.foods.get(i)).isHeader) {
                            LocationFooodsBean.Info foodInfo = ((LocationFooodsBean) this.activity.foods.get(i)).t;
                            if (info.getMi_id() == foodInfo.getMi_id()) {
                                ((LocationFooodsBean) this.activity.foods.get(i)).t.setQty(0);
                                this.activity.rightAdapter.notifyItemChanged(i);
                            }
                        }
                    }

                    this.activity.cartItems.remove(position);
                }

                this.activity.restoreCartState();
                this.activity.carAdapter.notifyDataSetChanged();
        }

    }
}
