/*
 * Binds a sectioned list in which each entry is a LocationFooodsBean. A header row shows the
 * entry's header text, and a food row is built from its t info. The base adapter calls convertHead
 * for header entries and convert for item entries, and both cast the raw entry back to
 * LocationFooodsBean, so every list element must be that type. Food rows register clicks on the
 * add, minus, share and image views, and the handling is left to whoever listens on the adapter.
 */
package com.RallaLor.jywl.ui.food.scroll;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.LocationFooodsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class FoodSectionAdapter extends BaseSectionQuickAdapter {


    /**
     * layoutResId inflates food rows and sectionHeadResId inflates header rows; data is handed to
     * the base adapter unchanged.
     */
    public FoodSectionAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        LocationFooodsBean bean = (LocationFooodsBean) item;
        bindFoodItem(helper, bean);

    }

    protected void bindHeader(BaseViewHolder helper, LocationFooodsBean bean) {
        helper.setText(R.id.right_title, bean.header);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        LocationFooodsBean bean = (LocationFooodsBean) item;
        bindHeader(helper,  bean);
    }


    protected void bindFoodItem(BaseViewHolder helper, LocationFooodsBean bean) {
        LocationFooodsBean.Info info = bean.t;
        // An entry without info returns at once and sets none of the row's views.
        if (info == null) {
            return;
        }
        ImageView ivAdd = helper.getView(R.id.iv_add);
        ImageView ivMinus = helper.getView(R.id.iv_minus);
        TextView tvCount = helper.getView(R.id.tv_count);
        // The quantity becomes text through string concatenation, and price, monthly sales and
        // stock each get a fixed prefix. The four click registrations send taps to the adapter's
        // child click listener.
        helper.setText(R.id.tv_food_name, info.getName())
                .setText(R.id.tv_count, info.getQty() + "")
                .setText(R.id.tv_price, "\uFFE5" + info.getU_price())
                .setText(R.id.tv_sales, "月销" + info.getMonth_salecount())
                .setText(R.id.tv_amount_limit, "库存：" + info.getLeft_stock())
                .addOnClickListener(R.id.iv_add)
                .addOnClickListener(R.id.iv_minus)
                .addOnClickListener(R.id.tv_share)
                .addOnClickListener(R.id.iv_food);
        TextView tvIsDisCount = helper.getView(R.id.tv_old_price);


        // The old price line is filled only when a price is present, and the strike-through marks
        // it as the previous price beside u_price.
        if (TextUtils.isEmpty(info.getPrice())) {
            tvIsDisCount.setText("");
        }
        else {
            tvIsDisCount.setText("\uFFE5" + info.getPrice());
            tvIsDisCount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }


        ivAdd.setVisibility(View.VISIBLE);
        // Minus and count show only for a positive quantity, and INVISIBLE keeps their space so
        // the add button does not shift. For example, qty 0 hides both, and qty 2 shows "2" with
        // the minus button.
        if (info.getQty() > 0 ) {
            ivMinus.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.VISIBLE);

        } else {
            ivMinus.setVisibility(View.INVISIBLE);
            tvCount.setVisibility(View.INVISIBLE);

        }
        // The logo path is appended to a fixed image host base and loaded by Glide with the
        // adapter's context.
        Glide.with(mContext)
                .load("http://www.img-host.example/" + info.getLogo())
                .into((ImageView) helper.getView(R.id.iv_food));
    }
}
