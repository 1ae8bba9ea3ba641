/*
 * Shows one order, looked up by the order number passed as the "data" intent extra, and lets the
 * user mark it verified. initViews wires the header and a non-paging item list, then requests the
 * order. The response in onDataReceived is parsed into orderDetails, and bindOrderDetails fills
 * the item rows, status, price line, avatar and contact fields. Pressing confirm on an unverified
 * order sends the verify request, and that response triggers a fresh fetch, so the screen
 * re-renders from server state.
 */
package com.RallaLor.jywl.ui.food;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.OrderItemAdapter;
import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.obj.OrderDetailsBean;
import com.RallaLor.jywl.obj.OrderItemBean;
import com.RallaLor.jywl.obj.UserVo;
import com.RallaLor.jywl.obj.VerificationOrderBean;
import com.RallaLor.jywl.ui.base.BaseActivity;
import com.RallaLor.jywl.utils.DividerDecoration;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Replaced only when the intent carries a non-null "data" extra.
     */
    private String orderSn = "";
    private LRecyclerView recyclerView;
    private LinearLayout backButton;
    private TextView titleView, nameView, phoneView, locationView, stateView, timeView, priceView, confirmButton;
    private ImageView avatarView;

    private LRecyclerViewAdapter itemWrapperAdapter;
    private UserVo userInfo;
    private List<OrderItemBean.ItemsBean> items;
    private OrderItemAdapter itemAdapter;
    private OrderDetailsBean orderDetails;

    @Override
    protected void initData() {
        if (getIntent().getStringExtra("data") != null)
            orderSn = getIntent().getStringExtra("data");
        userInfo = getUser();
    }

    private void initViews() {
        backButton = findViewById(R.id.ll_back);
        titleView = findViewById(R.id.tv_head_title);
        recyclerView = findViewById(R.id.rv_content);
        avatarView = findViewById(R.id.iv_user);
        nameView = findViewById(R.id.tv_name);
        phoneView = findViewById(R.id.tv_phone);
        locationView = findViewById(R.id.tv_location);
        priceView = findViewById(R.id.tv_pay_price);
        timeView = findViewById(R.id.tv_order_time);
        stateView = findViewById(R.id.tv_state);
        confirmButton = findViewById(R.id.tv_confirm);

        confirmButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        titleView.setText("核销");

        items = new ArrayList<>();
        // 优化性能的
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // 设置布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // 绑定数据适配器
        itemAdapter = new OrderItemAdapter(this);
        itemAdapter.replaceItems(items);
        // 设置分割线
        DividerDecoration divider = new DividerDecoration.DividerBuilder(this)
                .setHeight(R.dimen.dp_4)
                .setColorResource(R.color.white).build();
        recyclerView.addItemDecoration(divider);
        itemWrapperAdapter = new LRecyclerViewAdapter(itemAdapter);
        recyclerView.setAdapter(itemWrapperAdapter);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        // Sends whatever orderSn holds at this point, so initData must have run before initViews.
        ApiRequests.fetchOrderBySn(this, orderSn);
    }

    private void bindOrderDetails() {
        if (orderDetails != null) {
            items.clear();
            // Replaces the rows wholesale. getOrderItems() must be non-null, because addAll throws
            // on a null collection.
            items.addAll(orderDetails.getOrderItems());
            itemAdapter.replaceItems(items);
            // Only the values 0 and 1 are handled; any other value leaves the status text and
            // button as they were.
            if (orderDetails.getIs_verifyed() == 0) {
                stateView.setText("待核销");
                confirmButton.setText("确认核销");
                confirmButton.setBackgroundResource(R.drawable.bg_bottom_base5);
            } else if (orderDetails.getIs_verifyed() == 1) {
                stateView.setText("已核销");
                confirmButton.setText("已核销");
                confirmButton.setBackgroundResource(R.drawable.bg_bottom_gray5);
            }
            locationView.setText(orderDetails.getLocation());
            timeView.setText(orderDetails.getDate_time());
            // Builds text such as "已优惠5,合计￥30" from the discount and total exactly as the server
            // sends them, with no number formatting.
            priceView.setText("已优惠" + orderDetails.getCoupon_discount() + ",合计￥" + orderDetails.getTotal_price());
            // The avatar field is appended to a fixed host to form the image URL, and none_image
            // serves as the placeholder.
            GlideImageLoader2.loadImage(this, avatarView, "http://www.app-host.example/" + orderDetails.getAvatar(), R.mipmap.none_image);
            nameView.setText(orderDetails.getUser_name());
            phoneView.setText(orderDetails.getMobile());
        }
    }

    @Override
    public void onDataReceived(String data, String url) {
        switch (url) {
            case "/meal/getOrderBySn":
                Gson gson = new Gson();
                // A null result, such as from an empty body, makes bindOrderDetails skip every
                // view update.
                orderDetails = gson.fromJson(data, OrderDetailsBean.class);
                bindOrderDetails();
                break;
            case "/meal/verifyOrder":
                Gson gson1 = new Gson();
                VerificationOrderBean verificationOrderBean = gson1.fromJson(data, VerificationOrderBean.class);
                // Whatever the verify response holds, the order is fetched again, so the status
                // shown comes from the server.
                ApiRequests.fetchOrderBySn(this, orderSn);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_confirm:
                // All three checks must pass: an order is loaded, it is not yet verified (0), and
                // an order number is present; otherwise the click does nothing.
                if (orderDetails != null)
                    if (orderDetails.getIs_verifyed() == 0)
                        if (orderSn != null)
                            ApiRequests.verifyMealOrder(this, orderSn);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_oredr_details);
        initViews();
    }
}
