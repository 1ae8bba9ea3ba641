/*
 * Shows the user's house listings in a pull-to-refresh, load-more list and holds the page and
 * selection state its listener classes share. initView builds the list, wires the refresh,
 * load-more, click and swipe-menu listeners, and requests page 1 with type "2". setData merges
 * each parsed page into the adapter, and a confirmed delete goes through handler to the delete
 * request before removeSelected drops the row.
 */
package com.RallaLor.jywl.ui.mine.listview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.HouseAdapter;
import com.RallaLor.jywl.log.AppLog;
import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.obj.HousePageVo;
import com.RallaLor.jywl.obj.HouseVo;
import com.RallaLor.jywl.ui.mine.MyStickActivity;
import com.RallaLor.jywl.utils.DividerDecoration;
import com.RallaLor.jywl.utils.ScreenUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;

public class HouseListView extends LinearLayout {

    MyStickActivity activity;

    private View rootView;

    private LRecyclerView recyclerView;

    private LRecyclerViewAdapter lRecyclerAdapter;

    private ArrayList<HouseVo> dataList;

    HouseAdapter adapter;

    /**
     * A 1-based page counter: HouseRefreshListener resets it to 1 and HouseLoadMoreListener
     * increments it before each request, and setData decides from it whether to clear the rows.
     */
    Integer pageNum = 1;

    /**
     * Written by HouseDeleteListener when the menu opens, then read later by HouseMessageCallback
     * and removeSelected.
     */
    Integer selectedPosition = 0;

    private Integer listType = -1;

    /**
     * Created during construction, so it runs its messages on the looper of the constructing
     * thread.
     */
    Handler handler = new Handler(new HouseMessageCallback(this));

    public HouseListView(MyStickActivity activity, Integer listType) {
        super(activity);
        this.activity = activity;
        this.listType = listType;
        initView();
    }

    /**
     * Does not call initView, so the adapter, recycler view and activity stay null, and setData or
     * removeSelected would throw.
     */
    public HouseListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Expects JSON that parses into a non-null HousePageVo. Example: with pageNum at 2, a null or
     * empty data list puts it back to 1, and at page 1 it stays 1.
     */
    public void setData(String data) {
        HousePageVo vo = new Gson().fromJson(data, HousePageVo.class);
        if (pageNum == 1) {
            adapter.clear();
        }
        // an empty page keeps the page counter on the last page that had data
        if (vo.getData() != null) {
            if (vo.getData().size() > 0) {
                adapter.addItems(vo.getData());
            } else {
                if (pageNum != 1) {
                    pageNum = pageNum - 1;
                }
            }
        } else {
            if (pageNum != 1) {
                pageNum = pageNum - 1;
            }
        }
        // A null data list counts as 0 rows received.
        recyclerView.refreshComplete(vo.getData() == null ? 0 : vo.getData().size());
        lRecyclerAdapter.notifyDataSetChanged();
    }

    private void initView() {
        rootView = View.inflate(activity, R.layout.layout_listview, null);
        dataList = new ArrayList<>();

        recyclerView = (LRecyclerView) rootView.findViewById(R.id.recyclerView);

        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        params.width = ScreenUtils.getScreenSize(activity)[0];
        recyclerView.setLayoutParams(params);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        recyclerView.setRefreshProgressStyle(22);
        adapter = new HouseAdapter(activity);
        // listType from the constructor is passed to the adapter through setSelectedPosition.
        adapter.setSelectedPosition(listType);
        adapter.setEditMode(true);
        adapter.setSwipeEnabled(true);

        adapter.replaceItems(dataList);
        final DividerDecoration divider = new DividerDecoration.DividerBuilder(activity).setHeight(R.dimen.dp_1).setColorResource(R.color.tF0F0F0).build();
        recyclerView.addItemDecoration(divider);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);

        recyclerView.setAdapter(lRecyclerAdapter);
        lRecyclerAdapter.m();
        recyclerView.setOnRefreshListener(new HouseRefreshListener(this));
        recyclerView.setOnLoadMoreListener(new HouseLoadMoreListener(this));

        adapter.setClickListener(new HouseItemClickListener(this));

        adapter.setMenuListener(new HouseDeleteListener(this));
        addView(rootView);
        // Page 1 is set before the first request so that its response clears the adapter in
        // setData.
        pageNum = 1;
        ApiRequests.stickUserItem(activity, "2", pageNum.toString());
    }

    /**
     * selectedPosition must be a valid row index, or get throws. The row is removed as an object,
     * which drops the first equal item, and only the inner adapter is notified.
     */
    public void removeSelected() {
        AppLog.errorTagged("RESPDATA", "dele");
        adapter.getItems().remove(adapter.getItems().get(selectedPosition));
        AppLog.errorTagged("RESPDATA", "dele+" + adapter.getItems().size());
        adapter.notifyDataSetChanged();
    }
}
