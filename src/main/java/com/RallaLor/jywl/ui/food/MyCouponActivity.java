/*
 * Shows the user's coupons in a single list screen. onCreate inflates the layout, wires the header
 * and a non-paging LRecyclerView, then starts the coupon fetch. The response comes back through
 * onDataReceived, keyed by request path, which parses it with Gson and pushes the coupons into the
 * adapter. The coupons list is shared between this activity and CouponAdapter, which receives it
 * through replaceItems.
 */
package com.RallaLor.jywl.ui.food;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.CouponAdapter;
import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.obj.CouponBean;
import com.RallaLor.jywl.ui.base.BaseActivity;
import com.RallaLor.jywl.utils.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseActivity implements View.OnClickListener {

    private LRecyclerViewAdapter couponWrapperAdapter;
    private LRecyclerView recyclerView;
    private LinearLayout backButton;
    private TextView titleView;
    /**
     * Backing list for the adapter, created in initViews and only ever grown by the coupon
     * response.
     */
    private List<CouponBean.CouponItem> coupons;
    private CouponAdapter adapter;

    @Override
    protected void initData() {
    }

    private void initViews() {
        backButton = findViewById(R.id.ll_back);
        titleView = findViewById(R.id.tv_head_title);
        recyclerView = findViewById(R.id.rv_content);
        backButton.setOnClickListener(this);

        titleView.setText("我的优惠卷");

        coupons = new ArrayList<>();
        // 优化性能的
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // 设置布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // 绑定数据适配器
        adapter = new CouponAdapter(this);
        // 设置分割线
        DividerDecoration divider = new DividerDecoration.DividerBuilder(this)
                .setHeight(R.dimen.dp_10)
                .setColorResource(R.color.tF0F0F0).build();
        recyclerView.addItemDecoration(divider);
        couponWrapperAdapter = new LRecyclerViewAdapter(adapter);
        // Gives the adapter the still-empty list so it has a list to show before the first
        // response arrives.
        adapter.replaceItems(coupons);
        recyclerView.setAdapter(couponWrapperAdapter);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        // Item clicks are registered on the wrapper adapter, not on CouponAdapter itself.
        couponWrapperAdapter.setOnItemClickListener(new MyCouponItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_coupon);
        initViews();
        // Must come after initViews, since the response handler writes into coupons and adapter,
        // which are created there.
        ApiRequests.fetchUserCoupons(this);
    }

    @Override
    public void onDataReceived(String data, String url) {
        switch (url) {
            case "/meal/getUserCoupons":
                Gson gson = new Gson();
                CouponBean couponBean = gson.fromJson(data, CouponBean.class);
                // A null bean or a missing coupon list leaves the list unchanged; Gson returns
                // null for an empty body.
                if (couponBean != null && couponBean.getCoupons() != null) {
                    // Appends rather than replaces, so a second response on this path adds its
                    // coupons after the ones already shown.
                    coupons.addAll(couponBean.getCoupons());
                    adapter.replaceItems(coupons);
                }
                break;
        }
    }

}
