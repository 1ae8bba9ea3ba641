/*
 * Shows the user's coupons so one can be picked for an order, then returns the pick to the caller.
 * initData reads the order total ("totalprice") and any earlier choice ("chooseItem") from the
 * intent. onCreate builds the list and requests the coupons. onDataReceived appends them, marks
 * the earlier choice as checked and refreshes the adapter. On confirm, a chosen coupon whose
 * condition fits the total goes back as "couponData" with RESULT_OK.
 */
package com.RallaLor.jywl.ui.food;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.CouponAdapter2;
import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.obj.CouponBean;
import com.RallaLor.jywl.ui.base.BaseActivity;
import com.RallaLor.jywl.utils.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ChooseCouponActivity extends BaseActivity implements View.OnClickListener{

    private LinearLayout titleLayout;
    private TextView titleTextView;
    private LRecyclerView couponList;
    private LRecyclerViewAdapter wrapperAdapter;
    CouponAdapter2 couponAdapter;
    TextView chooseContentText;
    private TextView confirmText;
    /**
     * The same list instance is given to the adapter at setup and again after loading, and
     * responses append to it.
     */
    private List<CouponBean.CouponItem> couponItems;
    /**
     * "" means no total was passed, which skips the condition check on confirm.
     */
    private String totalPrice = "";
    CouponBean.CouponItem chosenItem;

    private void initViews() {
        titleLayout = findViewById(R.id.rl_title_view);
        titleTextView = findViewById(R.id.title_tv);
        couponList = findViewById(R.id.recycler_list);
        chooseContentText = findViewById(R.id.tv_choose_content);
        confirmText = findViewById(R.id.tv_confirm);

        titleLayout.setOnClickListener(this);
        confirmText.setOnClickListener(this);

        titleTextView.setText("优惠卷");

        couponItems = new ArrayList<>();
        couponList.setHasFixedSize(true);
        couponList.setNestedScrollingEnabled(false);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        couponList.setLayoutManager(llm);

        couponAdapter = new CouponAdapter2(this);
        // The adapter starts with the empty list until the coupon response arrives.
        couponAdapter.replaceItems(couponItems);
        DividerDecoration divider = new DividerDecoration.DividerBuilder(this)
                .setHeight(R.dimen.dp_10)
                .setColorResource(R.color.tF0F0F0)
                .build();
        couponList.addItemDecoration(divider);
        // LRecyclerView needs its own wrapper adapter. Paging and pull-to-refresh are off because
        // the coupons load once.
        wrapperAdapter = new LRecyclerViewAdapter(couponAdapter);
        couponList.setAdapter(wrapperAdapter);
        couponList.setLoadMoreEnabled(false);
        couponList.setPullRefreshEnabled(false);

        // ChooseCouponCheckListener receives this activity.
        couponAdapter.setClickListener(new ChooseCouponCheckListener(this));
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_view:
                finish();
                break;
            case R.id.tv_confirm:
                // With no chosen coupon, confirm does nothing.
                if (chosenItem != null) {
                    // The coupon's condition must not exceed the total, as for the automatic
                    // choice. When no total was passed (the default ""), the condition is not
                    // checked; otherwise totalPrice must parse as a number.
                    if (totalPrice.isEmpty() || chosenItem.getCoupon_cond() <= Float.valueOf(totalPrice)) {
                        Intent intent = new Intent();
                        intent.putExtra("couponData", chosenItem);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        showToast("此优惠卷不满足使用条件");
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_choose_coupon);

        initViews();
        // The response arrives in onDataReceived with the path "/meal/getUserCoupons".
        ApiRequests.fetchUserCoupons(this);
    }

    @Override
    protected void initData() {
        if (getIntent().getStringExtra("totalprice") != null) {
            totalPrice = getIntent().getStringExtra("totalprice");
        }
        if (getIntent().getSerializableExtra("chooseItem") != null) {
            chosenItem = (CouponBean.CouponItem) getIntent().getSerializableExtra("chooseItem");
        }
    }

    @Override
    public void onDataReceived(String data, String path) {
        switch(path) {
            case "/meal/getUserCoupons":
                CouponBean couponBean = new Gson().fromJson(data, CouponBean.class);
                if (couponBean != null && couponBean.getCoupons() != null) {
                    couponItems.addAll(couponBean.getCoupons());
                    if (chosenItem != null) {
                        for (int i = 0; i < couponItems.size(); i++) {
                            // Compares by id, so chosenItem.getId() must be non-null. For example,
                            // if chooseItem has id 5 and the loaded coupons have ids 3, 5 and 7,
                            // only the second one is checked.
                            if (chosenItem.getId().equals(couponItems.get(i).getId())) {
                                couponItems.get(i).setChecked(true);
                            }
                        }
                    }
                    couponAdapter.replaceItems(couponItems);
                }
                break;
        }
    }
}
