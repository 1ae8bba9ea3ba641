/*
 * Popup window that lists shopping cart items in a RecyclerView and shows centered above an anchor
 * view while the activity behind it is dimmed. The constructor inflates the layout, wires the
 * clear button to the caller's click listener, sets up the list and then configures the popup.
 * setWindowAlpha lowers the activity window's alpha and adds the dim flag. The overridden dismiss
 * restores alpha to 1 and clears the flag, so every show should end through this dismiss.
 */
package com.RallaLor.jywl.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.LocationFoodsAdapter;
import com.RallaLor.jywl.utils.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义底部弹出的PopupWindow
 */

public class ShoppingCarPopupWindow extends PopupWindow {
    private static final String TAG = "CustomPopWindow";
    private Activity             activity;
    private View.OnClickListener clickListener;
    private View contentView;
    private View anchorView;
    private List<String> items;
    private LocationFoodsAdapter adapter;

    public ShoppingCarPopupWindow(Activity context, View.OnClickListener clickListener,View anchorView) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.layout_shopping_car, null);
        this.contentView = contentView;
        this.activity = context;
        this.clickListener = clickListener;
        this.anchorView = anchorView;
        items = new ArrayList<>();
        initViews();
        // initPopup runs after initViews and already sets the activity alpha to 0.5, so creating
        // the popup dims the screen even before showAtAnchor is called.
        initPopup();
    }

    private void initPopup() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable plus outside-touchable lets an outside tap or the back key close the popup,
        // and that close goes through the overridden dismiss.
        setFocusable(true);
        setOutsideTouchable(true);
        // Fills the popup area with half-transparent black.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        // 把整个背景显示成灰色
        setWindowAlpha(activity, 0.5f);
    }

    private void initViews() {
        TextView tvClearShoppingCar = contentView.findViewById(R.id.tv_clearShoppingCar);
        RecyclerView carList = contentView.findViewById(R.id.carList);
        tvClearShoppingCar.setOnClickListener(clickListener);
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        LinearLayoutManager layoutManagerr = new LinearLayoutManager(activity);
        carList.setLayoutManager(layoutManagerr);
        layoutManagerr.setOrientation(LinearLayoutManager.VERTICAL);
//      设置分割线
        carList.addItemDecoration(
            new DividerDecoration.DividerBuilder(activity).setHeight(R.dimen.dp_1).setColorResource(R.color.tF0F0F0)
                .build());
        adapter = new LocationFoodsAdapter(R.layout.item_food_classify);
        carList.setAdapter(adapter);
    }
    /**
     * Alpha 0.5 makes the whole activity window half transparent; 1 restores it.
     */
    public void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;

        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss, so the activity returns to full opacity only once the popup is
        // gone.
        setWindowAlpha(activity, 1f);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    public void showAtAnchor(){
        setWindowAlpha(activity, 0.5f);
        // Measuring with UNSPECIFIED gives the content's natural size, which is needed to place
        // the popup before it has been laid out.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = contentView.getMeasuredHeight();
        int popupWidth = contentView.getMeasuredWidth();
        //获取需要在其上方显示的控件的位置信息
        int[] location = new int[2];
        // x centers the popup on the anchor and y puts its bottom edge at the anchor's top. An
        // anchor at (100, 800) that is 200 wide, with a 300 by 400 popup, gives x = 100 + 100 -
        // 150 = 50 and y = 800 - 400 = 400.
        anchorView.getLocationOnScreen(location);
        //在控件的顶部、水平中间位置显示
        showAtLocation(anchorView, Gravity.NO_GRAVITY,
            (location[0] + anchorView.getWidth() / 2) - popupWidth / 2,
            location[1] - popupHeight);
    }
}
