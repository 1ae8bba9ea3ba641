/*
 * Shows the user's stick posts in a pull-to-refresh, load-more list and holds the page and
 * selection state that its listener classes share. initView configures the adapter to show review
 * status and delete mode, wires the refresh, load-more, click and action listeners, and requests
 * page 1 with type "1". setData merges each parsed page, and a confirmed delete goes through
 * handler to deleteStick before removeSelected drops the row.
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
import com.RallaLor.jywl.adapter.StickPostAdapter;
import com.RallaLor.jywl.log.AppLog;
import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.obj.StickPageVo;
import com.RallaLor.jywl.obj.StickVo;
import com.RallaLor.jywl.ui.mine.MyStickActivity;
import com.RallaLor.jywl.utils.DividerDecoration;
import com.RallaLor.jywl.utils.ScreenUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;

public class StickListView extends LinearLayout {

    MyStickActivity activity;

    private View rootView;

    private LRecyclerView recyclerView;

    private LRecyclerViewAdapter lRecyclerAdapter;

    private ArrayList<StickVo> dataList;

    StickPostAdapter adapter;

    /**
     * A 1-based page counter shared with StickRefreshListener, which resets it, and
     * StickLoadMoreListener, which increments it. It is boxed, so its arithmetic unboxes it.
     */
    Integer pageNum = 1;

    /**
     * Set by StickDeleteListener before the dialog opens, and read afterwards by
     * StickMessageCallback and removeSelected.
     */
    Integer selectedPosition = 0;

    private Integer listType = -1;

    /**
     * Made during construction, so its messages are handled on the looper of the thread that
     * builds the view.
     */
    Handler handler = new Handler(new StickMessageCallback(this));

    public StickListView(MyStickActivity activity, Integer listType) {
        super(activity);
        this.activity = activity;
        this.listType = listType;
        initView();
    }

    /**
     * Leaves initView uncalled, so activity, adapter and recyclerView are null, and setData or
     * removeSelected would throw.
     */
    public StickListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Expects JSON that parses into a non-null StickPageVo. Example: load-more moves pageNum from
     * 1 to 2, and an empty reply moves it back to 1, so the next load-more requests page 2 again.
     */
    public void setData(String data) {
        StickPageVo vo = new Gson().fromJson(data, StickPageVo.class);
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
        // Reports the number of rows received, using 0 when the data list is null.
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
        adapter = new StickPostAdapter(activity);
        adapter.setSelectedPosition(listType);
        // The field is set directly here, alongside the delete and swipe modes set through
        // methods.
        adapter.showReviewStatus = true;
        adapter.setShowDeleteMode(true);
        adapter.setSwipeEnabled(true);

        adapter.replaceItems(dataList);
        final DividerDecoration divider = new DividerDecoration.DividerBuilder(activity).setHeight(R.dimen.dp_1).setColorResource(R.color.tF0F0F0).build();
        recyclerView.addItemDecoration(divider);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);

        recyclerView.setAdapter(lRecyclerAdapter);
        lRecyclerAdapter.m();
        recyclerView.setOnRefreshListener(new StickRefreshListener(this));
        recyclerView.setOnLoadMoreListener(new StickLoadMoreListener(this));

        adapter.setClickListener(new StickItemClickListener(this));

        adapter.setStickListener(new StickDeleteListener(this));
        addView(rootView);
        // Page 1 is set before the first request so that setData clears the adapter when the reply
        // arrives.
        pageNum = 1;
        ApiRequests.stickUserItem(activity, "1", pageNum.toString());
    }

    /**
     * selectedPosition must index an existing row, or get throws. The removal is by object, so the
     * first equal item goes, and only the inner adapter is notified.
     */
    public void removeSelected() {
        AppLog.errorTagged("RESPDATA", "dele");
        adapter.getItems().remove(adapter.getItems().get(selectedPosition));
        AppLog.errorTagged("RESPDATA", "dele+" + adapter.getItems().size());
        adapter.notifyDataSetChanged();
    }
}
