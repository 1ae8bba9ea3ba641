/*
 * Shows the user's advertises in a pull-to-refresh, load-more list and holds the paging and
 * selection state that its listener classes read and write. initView builds the list, attaches the
 * refresh, load-more, click and delete listeners, and requests page 1. setData then merges each
 * parsed page into the adapter. A delete goes from the confirmation dialog through handler to the
 * delete request, and removeSelected drops the row at selectedPosition.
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
import com.RallaLor.jywl.adapter.AdvertisesAdapter;
import com.RallaLor.jywl.log.AppLog;
import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.obj.AdvertisesPageVo;
import com.RallaLor.jywl.obj.AdvertisesVo;
import com.RallaLor.jywl.ui.mine.MyStickActivity;
import com.RallaLor.jywl.utils.DividerDecoration;
import com.RallaLor.jywl.utils.ScreenUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;

public class AdvertisesListView extends LinearLayout {

    MyStickActivity activity;

    private View rootView;

    private LRecyclerView recyclerView;

    private LRecyclerViewAdapter lRecyclerAdapter;

    private ArrayList<AdvertisesVo> dataList;

    AdvertisesAdapter adapter;

    /**
     * A 1-based page counter shared with the refresh and load-more listeners. It is boxed, so ++
     * and the comparisons with 1 unbox it.
     */
    Integer pageNum = 1;

    /**
     * Set by the delete listener before the dialog opens, then read by the message callback and
     * removeSelected, so it must still point at the same row when they run.
     */
    Integer selectedPosition = 0;

    private Integer listType = -1;

    /**
     * Built during construction, so its messages are handled on the looper of the thread that
     * creates the view.
     */
    Handler handler = new Handler(new AdvertisesMessageCallback(this));

    public AdvertisesListView(MyStickActivity activity, Integer listType) {
        super(activity);
        this.activity = activity;
        this.listType = listType;
        initView();
    }

    /**
     * Skips initView, so activity, adapter and recyclerView stay null, and setData or
     * removeSelected would throw on a view built this way.
     */
    public AdvertisesListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Expects data to parse into a non-null AdvertisesPageVo. Example: after two load-mores
     * pageNum is 3, and an empty page sets it back to 2, so the next load-more asks for page 3
     * again.
     */
    public void setData(String data) {
        AdvertisesPageVo vo = new Gson().fromJson(data, AdvertisesPageVo.class);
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
        // Reports how many rows arrived, 0 when the list is null, and the wrapper adapter is then
        // notified.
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
        adapter = new AdvertisesAdapter(activity);
        adapter.setMode(listType);
        adapter.setEditMode(true);
        adapter.setSwipeEnabled(true);

        adapter.replaceItems(dataList);
        final DividerDecoration divider = new DividerDecoration.DividerBuilder(activity).setHeight(R.dimen.dp_1).setColorResource(R.color.tF0F0F0).build();
        recyclerView.addItemDecoration(divider);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);

        recyclerView.setAdapter(lRecyclerAdapter);
        lRecyclerAdapter.m();
        recyclerView.setOnRefreshListener(new AdvertisesRefreshListener(this));
        recyclerView.setOnLoadMoreListener(new AdvertisesLoadMoreListener(this));

        adapter.setClickListener(new AdvertisesItemClickListener(this));

        adapter.setListener(new AdvertisesDeleteListener(this));
        addView(rootView);
        // Starts at page 1 so that setData clears the adapter when this first response comes in.
        pageNum = 1;
        ApiRequests.stickUserItem(activity, "3", pageNum.toString());
    }

    /**
     * selectedPosition must index an existing row, or get throws. The row is removed by object, so
     * the first equal item goes, and only the inner adapter is notified.
     */
    public void removeSelected() {
        AppLog.errorTagged("RESPDATA", "dele");
        adapter.getItems().remove(adapter.getItems().get(selectedPosition));
        AppLog.errorTagged("RESPDATA", "dele+" + adapter.getItems().size());
        adapter.notifyDataSetChanged();
    }
}
