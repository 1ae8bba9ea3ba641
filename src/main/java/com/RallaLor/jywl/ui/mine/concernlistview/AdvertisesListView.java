/*
 * Builds a pageable list of collected adverts inside a LinearLayout and keeps its paging state.
 * initView inflates the list layout, wraps an AdvertisesAdapter in an LRecyclerViewAdapter, wires
 * the refresh, load-more, click and swipe listeners, and requests page 1. The listeners move
 * pageIndex and call fetchCollectList. setData then takes the JSON page text and either replaces
 * the rows (page 1) or appends them.
 */
package com.RallaLor.jywl.ui.mine.concernlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.AdvertisesAdapter;
import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.obj.AdvertisesPageVo;
import com.RallaLor.jywl.obj.AdvertisesVo;
import com.RallaLor.jywl.ui.mine.MyCollectActivity;
import com.RallaLor.jywl.utils.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;

public class AdvertisesListView extends LinearLayout {
    private LRecyclerView recyclerView;
    private View rootView;
    AdvertisesAdapter adapter;
    /**
     * Holds the page last requested. The listeners set or bump it before each fetch, and setData
     * reads it to choose between replacing and appending, so it must still hold the requested page
     * when that page's data is applied.
     */
    Integer pageIndex = 1;
    private Integer offset = 0;
    private Integer type = -1;
    private ArrayList<AdvertisesVo> dataList;
    private com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter wrapperAdapter;
    MyCollectActivity activity;

    public AdvertisesListView(MyCollectActivity activity, Integer type) {
        super(activity);
        this.activity = activity;
        this.type = type;
        initView();
    }

    /**
     * Takes a null or empty data list on page 2 or later as the end of the data and steps
     * pageIndex back. For example, if load-more moved it from 3 to 4 and page 4 is empty, it
     * returns to 3, so the next load-more asks for 4 again.
     */
    public void setData(String str) {
        AdvertisesPageVo result = new Gson().fromJson(str, AdvertisesPageVo.class);
        if (pageIndex == 1) {//如果是新数据，进行清空列表
            adapter.clear();
        }
        if (result.getData()!= null) {
            if (result.getData().size() > 0) {
                adapter.addItems(result.getData());
            } else {//没有数据了
                if (pageIndex != 1) {
                    pageIndex--;
                }
            }
        } else {
            if (pageIndex != 1) {
                pageIndex--;
            }
        }
        // Passes this page's row count, or 0 when data is null, to end the pending refresh or
        // load-more.
        recyclerView.refreshComplete(result.getData() != null ? result.getData().size() : 0);

        wrapperAdapter.notifyDataSetChanged();
    }

    private void initView() {
        rootView = View.inflate(activity, R.layout.layout_listview, null);
        dataList = new ArrayList<>();

        recyclerView = (LRecyclerView) rootView.findViewById(R.id.recyclerView);
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        int[] ex = com.RallaLor.jywl.utils.ScreenUtils.getScreenSize(activity);
        // Fixes the list width to ex[0] of the screen size array.
        params.width = ex[0];
        recyclerView.setLayoutParams(params);
        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        //下拉刷新进度样式
        recyclerView.setRefreshProgressStyle(22);

        //将普通的Adapter封住成头部可以HeaderAndFooterWrapper
        adapter = new AdvertisesAdapter(activity);
        // The constructor's type argument reaches the adapter only here, as its mode.
        adapter.setMode(type);
        adapter.setSwipeEnabled(true);
        adapter.replaceItems(dataList);
        DividerDecoration divider = new DividerDecoration.DividerBuilder(activity)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.tF0F0F0)
                .build();

        recyclerView.addItemDecoration(divider);

        wrapperAdapter = new com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.m();

        recyclerView.setOnRefreshListener(new AdvertisesRefreshListener(this));
        recyclerView.setOnLoadMoreListener(new AdvertisesLoadMoreListener(this));
        adapter.setClickListener(new AdvertisesItemListener(this));
        adapter.setListener(new AdvertisesAdapterListener(this));
        addView(rootView);
        pageIndex = 1;
        // The initial load resets pageIndex to 1, so the setData call that handles this response
        // clears the adapter first.
        ApiRequests.fetchCollectList(activity, "3", pageIndex.toString());
    }

    /**
     * Layout-inflation constructor. It skips initView, so no views, adapter or request are set up
     * and activity stays null.
     */
    public AdvertisesListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
