/*
 * Shows paged post search results as a full-width list with an empty-state panel inside
 * CommonSearchActivity. search, StickRefreshListener and StickLoadMoreListener share page, keyword
 * and classifyId, setting page and passing all three to ApiRequests.fetchStickListByCate. setData
 * parses a JSON StickClassifyVo into the StickPostAdapter, replacing rows on page 1, appending
 * later pages and stepping page back when a later page is empty. Only the CommonSearchActivity
 * constructor builds the views.
 */
package com.RallaLor.jywl.ui.home.searchview;

import android.content.Context;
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
import com.RallaLor.jywl.obj.StickClassifyVo;
import com.RallaLor.jywl.obj.StickVo;
import com.RallaLor.jywl.ui.CommonSearchActivity;
import com.RallaLor.jywl.utils.DividerDecoration;
import com.RallaLor.jywl.utils.ScreenUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;

public class StickListView extends LinearLayout {


    /**
     * One-based number of the page last requested; the listeners in this package change it as
     * well.
     */
    Integer page=1;
    private View rootView;
    private LRecyclerView recyclerView;
    private Integer selectedPosition= 0;
    private Integer listType = -1;
    /**
     * Category id sent with every request; it starts as "0" and is replaced by each search that is
     * not fully empty.
     */
    String classifyId = "0";
    String keyword = "";

    private LinearLayout emptyView;

    StickPostAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;
    private ArrayList<StickVo> sticks;
    CommonSearchActivity activity;
    public StickListView(CommonSearchActivity context, Integer listType){

        super(context);
        this.activity = context;
        this.listType = listType;
        initView();

    }
    /**
     * XML constructor; initView is not run, so adapter, recyclerView and emptyView stay null and
     * the other methods need the CommonSearchActivity constructor.
     */
    public StickListView(Context context, @Nullable AttributeSet attrs){
        super(context, attrs);

    }
    public void setData(String json) {
        StickClassifyVo orderList = new Gson().fromJson(json, StickClassifyVo.class);
        // Page 1 is a fresh result set, so old rows are cleared first.
        if(page==1) {
            adapter.clear();
        }
            // The rows sit one level down, in getData().getData(); a null outer data or an empty
            // list on a later page steps page back so the next load-more repeats it, for example
            // page 4 empty gives page 3, then load-more asks for 4 again.
            if(orderList.getData()!=null) {
                if (orderList.getData().getData().size() > 0) {
                    adapter.addItems(orderList.getData().getData());
                }
                else{
                    if (page != 1) {
                        page--;
                    }
                }
    } else {
        if (page != 1) {
            page--;
        }
    }
        // The empty panel appears only when the adapter holds no rows after this response.
        if(adapter.getItems().size()>=1)
        {
            emptyView.setVisibility(GONE);
        }
        else
        {
            emptyView.setVisibility(VISIBLE);
        }
        // Reports the number of rows received, 0 when the outer data is null, ending the list's
        // refresh or loading state.
        recyclerView.refreshComplete(orderList.getData() != null ? orderList.getData().getData().size() : 0);
        wrapperAdapter.notifyDataSetChanged();
    }


    private void  initView(){
        rootView = View.inflate(activity, R.layout.layout_listview,null);
        emptyView = (LinearLayout)rootView.findViewById(R.id.rl_empty);
        sticks = new ArrayList<>();
        recyclerView = (LRecyclerView) rootView.findViewById(R.id.recyclerView);
        ViewGroup.LayoutParams params1 = recyclerView.getLayoutParams();
        params1.width = ScreenUtils.getScreenSize(activity)[0] ;
        recyclerView.setLayoutParams(params1);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager1);
        recyclerView.setRefreshProgressStyle(22);
        adapter = new StickPostAdapter(activity);
        // listType is handed to the adapter through setSelectedPosition, and showReviewStatus is
        // turned off before any rows are added.
        adapter.setSelectedPosition(listType);
        adapter.showReviewStatus = false;
        adapter.replaceItems(sticks);
        DividerDecoration divider = new DividerDecoration.DividerBuilder(activity).setHeight(R.dimen.dp_1).setColorResource(R.color.tF0F0F0).build();
        recyclerView.addItemDecoration(divider);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.m();
        recyclerView.setOnRefreshListener(new StickRefreshListener(this));
        recyclerView.setOnLoadMoreListener(new StickLoadMoreListener(this));

        adapter.setClickListener(new StickItemClickListener(this  ));



        this.addView(rootView);
    }
    public void search(String search_contnet, String classifyId){
        // With neither keyword nor category, the list is cleared locally without a request;
        // keyword, classifyId and page keep their old values.
        if(search_contnet.isEmpty() && classifyId.isEmpty()){
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        else
        {
            this.keyword = search_contnet;
            this.classifyId = classifyId;
            // A new search restarts at page 1 so setData replaces the current rows.
            page = 1;
                ApiRequests.fetchStickListByCate(activity,this.classifyId.toString(), "", this.keyword, page.toString(),"");
        }
    }

    /**
     * Removes the row at selectedPosition, which starts at 0, logs the remaining count and redraws
     * the inner adapter.
     */
    public void removeSelectedItem(){
        AppLog.errorTagged("RESPDATA","dele");
        adapter.getItems().remove(adapter.getItems().get(selectedPosition));
        AppLog.errorTagged("RESPDATA","dele"+"+"+adapter.getItems().size());
        adapter.notifyDataSetChanged();
    }
}
