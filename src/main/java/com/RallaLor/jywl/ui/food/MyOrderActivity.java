/*
 * Lists the user's meal orders with tabs, pull-to-refresh and paged loading. initViews builds the
 * tabs and the list, then requests the cancel time config and page 1 of orders. Every response
 * returns through onDataReceived, switched on the request path. pageNumber is the shared paging
 * cursor: load-more raises it before requesting; refresh, refund success and a RESULT_OK refund
 * result reset it to 1; an empty or null later page rolls it back. Cancelling is enabled in the
 * adapter only when the current time lies strictly inside the configured cancel window.
 */
package com.RallaLor.jywl.ui.food;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.OrderAdapter;
import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.obj.OrderItemBean;
import com.RallaLor.jywl.obj.OrderTimeConfigBean;
import com.RallaLor.jywl.ui.base.BaseActivity;
import com.RallaLor.jywl.utils.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyOrderActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {

    private LRecyclerView recyclerView;
    private LinearLayout backButton;
    private TextView titleView;
    TabLayout tabLayout;
    private List<OrderItemBean> orders;
    private List<String> tabTitles;
    OrderAdapter orderAdapter;
    private LRecyclerViewAdapter orderWrapperAdapter;
    /**
     * Status filters sent with every order request, both starting at "-1"; this class only reads
     * them.
     */
    String orderStatus = "-1", payStatus = "-1";
    /**
     * pageNumber starts at 1. refundRequestCode marks the activity result that triggers a reload
     * in onActivityResult.
     */
    int pageNumber = 1, refundRequestCode = 2764;

    private void initViews() {
        backButton = findViewById(R.id.ll_back);
        titleView = findViewById(R.id.tv_head_title);
        recyclerView = findViewById(R.id.rv_content);
        tabLayout = findViewById(R.id.tablet_view);
        titleView.setText("我的订单");
        backButton.setOnClickListener(this);

        initTabs();
        initRecyclerView();

        ApiRequests.fetchOrderTimeConfig(this);
        // If the orders response is handled before the config response, timeConfig is still null,
        // so cancelling stays disabled until a later orders response.
        ApiRequests.fetchUserOrders(this, pageNumber + "", orderStatus, payStatus);
    }

    private void initTabs() {
        tabTitles = new ArrayList<>();
        tabTitles.add(" 全部");
        tabTitles.add("待取餐");
        tabTitles.add("已取餐");

        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.f();
            tab.b(tabTitles.get(i));
            tabLayout.a(tab);
        }

        tabLayout.a(new OrderTabListener(this));
    }

    private void initRecyclerView() {
        orders = new ArrayList<>();
        // 优化性能的
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // 设置布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // 绑定数据适配器
        orderAdapter = new OrderAdapter(this);
        orderAdapter.replaceItems(orders);
        // 设置分割线
        DividerDecoration divider = new DividerDecoration.DividerBuilder(this)
                .setHeight(R.dimen.dp_5)
                .setColorResource(R.color.tF0F0F0).build();
        recyclerView.addItemDecoration(divider);
        orderWrapperAdapter = new LRecyclerViewAdapter(orderAdapter);
        recyclerView.setAdapter(orderWrapperAdapter);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setOnRefreshListener(this);
        orderWrapperAdapter.m();

        orderWrapperAdapter.setOnItemClickListener(new OrderItemClickListener(this));
        orderAdapter.setClickListener(new OrderItemChildClickListener(this));
    }

    /**
     * Reads cancel_time_range as "start~end" in HH:mm, for example "10:00~11:30", and splits it at
     * the first tilde. The range must contain a tilde, because indexOf returns -1 without one and
     * substring then throws.
     */
    final boolean isCancelAllowed() {
        if (timeConfig == null)
            return false;
        String cancel_time_range = timeConfig.getConfig().getCancel_time_range();
        String split = "~";
        String startTimeString = cancel_time_range.substring(0, cancel_time_range.indexOf(split));
        String endTimeString = cancel_time_range.substring(cancel_time_range.indexOf(split) + 1, cancel_time_range.length());

        try {
            // Formatting and re-parsing the current time through HH:mm drops the date part. All
            // three Dates then fall on the same base day, so only the time of day is compared. If
            // any parse fails, the exception is printed and the fields keep the values from the
            // previous call.
            selectedTime = timeFormat.parse(timeFormat.format(new Date()));
            startTime = timeFormat.parse(startTimeString);
            endTime = timeFormat.parse(endTimeString);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return isWithinRange(selectedTime, startTime, endTime);
    }

    private OrderTimeConfigBean timeConfig;
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Scratch fields that isCancelAllowed writes on each call and reads straight afterwards.
     */
    Date selectedTime = null, startTime = null, endTime = null;

    /**
     * 判断某个时间是否在某个区间内
     *
     * @param time       需要判断的时间
     * @param start      开始的时间
     * @param end        结束时间
     */
    public static boolean isWithinRange(Date time, Date start, Date end) {
        // Strict after and before exclude both ends. With start 10:00 and end 11:30, 10:15 is
        // inside, but 10:00 and 11:30 are not. A range like 22:00~02:00 never matches, because its
        // start is later than its end on the same base day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(start);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(end);
        // 判断时间是否在区间内
        return calendar.after(startCalendar) && calendar.before(endCalendar);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the refund request code reloads the list, starting again
        // from page 1.
        if (resultCode == RESULT_OK && requestCode == refundRequestCode) {
            pageNumber = 1;
            ApiRequests.fetchUserOrders(this, pageNumber + "", orderStatus, payStatus);
        }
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
        setContentView(R.layout.act_my_order);
        initViews();
    }

    @Override
    public void onLoadMore() {
        // Advances before requesting; onDataReceived undoes this if the page comes back empty or
        // null.
        pageNumber++;
        ApiRequests.fetchUserOrders(this, pageNumber + "", orderStatus, payStatus);
    }

    @Override
    public void onDataReceived(String data, String url) {
        switch (url) {
            case "/meal/getUserOrders":
                Gson gson = new Gson();
                List<OrderItemBean> orderItemBeans =
                        gson.fromJson(data, new OrderListTypeToken(this).getType());
                // Page 1 means a fresh load (first load, refresh or after a refund), so old rows
                // are dropped even when the response is null.
                if (pageNumber == 1) {
                    orders.clear();
                }
                // An empty or null later page rolls pageNumber back, so the next load-more asks
                // for the same page again. For example, loading page 3 and getting no rows leaves
                // pageNumber at 2.
                if (orderItemBeans != null) {
                    if (orderItemBeans.size() > 0) {
                        orders.addAll(orderItemBeans);
                    } else {
                        if (pageNumber != 1) {
                            pageNumber--;
                        }
                    }
                } else {
                    if (pageNumber != 1) {
                        pageNumber--;
                    }
                }
                // Recomputed against the current time on every orders response, so the cancel
                // state reflects the clock at the last load.
                orderAdapter.setCancelEnabled(isCancelAllowed());
                orderAdapter.replaceItems(orders);
                // Runs on every orders response, including empty ones, and passes the current
                // total row count.
                recyclerView.refreshComplete(orders.size());
                orderWrapperAdapter.notifyDataSetChanged();
                break;
            // A successful refund reloads from page 1, so the whole list is rebuilt from the
            // server.
            case "/mealpay/refund":
                showToast("退款成功");
                pageNumber = 1;
                ApiRequests.fetchUserOrders(this, pageNumber + "", orderStatus, payStatus);
                break;
            case "/meal/getOrderTimeConfig":
                // Only stored here; the adapter's cancel state picks it up on the next orders
                // response.
                timeConfig = new Gson().fromJson(data, OrderTimeConfigBean.class);
                break;
        }
    }

    @Override
    public void onRefresh() {

        // Refresh refetches the time config as well as page 1 of orders.
        pageNumber = 1;
        ApiRequests.fetchOrderTimeConfig(this);
        ApiRequests.fetchUserOrders(this, pageNumber + "", orderStatus, payStatus);
    }
}
