/*
 * Shows paged house search results as a full-width list with an empty-state panel inside
 * CommonSearchActivity. search, HouseRefreshListener and HouseLoadMoreListener share page,
 * searchContent and category: they set page and pass all three to ApiRequests.fetchHouseList.
 * setData parses a JSON HousePageVo into the HouseAdapter, replacing rows on page 1, appending
 * them on later pages and stepping page back when a later page is empty. Only the
 * CommonSearchActivity constructor builds the views.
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
import com.RallaLor.jywl.adapter.HouseAdapter;
import com.RallaLor.jywl.log.AppLog;
import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.obj.HousePageVo;
import com.RallaLor.jywl.obj.HouseVo;
import com.RallaLor.jywl.ui.CommonSearchActivity;
import com.RallaLor.jywl.utils.DividerDecoration;
import com.RallaLor.jywl.utils.ScreenUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;

public class HouseListView extends LinearLayout {


    /**
     * One-based number of the page last requested; the refresh and load-more listeners change it
     * too.
     */
    Integer page=1;
    private View rootView;
    private Integer selectedPosition= 0;
    private Integer listType = -1;
    /**
     * Category filter sent with every request; it keeps its last value when search is called with
     * both arguments empty.
     */
    String category = "";
    private String filterValue="";
    private LinearLayout emptyView;
    String searchContent ="";
    LRecyclerView recyclerView;
    HouseAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;
    private ArrayList<HouseVo> houses;
    CommonSearchActivity activity;
    public HouseListView(CommonSearchActivity context, Integer listType){

        super(context);
        this.activity = context;
        this.listType = listType;
        initView();

    }
    /**
     * XML constructor; initView is skipped, so the list fields stay null and the other methods
     * need the CommonSearchActivity constructor.
     */
    public HouseListView(Context context, @Nullable AttributeSet attrs){
        super(context, attrs);

    }
    public void setData(String json) {
        HousePageVo pageVo = new Gson().fromJson(json, HousePageVo.class);
        // Page 1 replaces the current rows rather than adding to them.
        if(page==1) {
            adapter.clear();
        }
            // An empty or null page after the first steps page back: page 2 coming back empty sets
            // page to 1, so the next load-more requests page 2 again.
            if(pageVo.getData()!=null) {
                if (pageVo.getData().size() > 0) {
                    adapter.addItems(pageVo.getData());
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

        // The empty panel is shown only when no rows remain after this response.
        if(adapter.getItems().size()>=1)
        {
            emptyView.setVisibility(GONE);
        }
        else
        {
            emptyView.setVisibility(VISIBLE);
        }
        // Reports the number of rows received, 0 for null data, which ends the list's refresh or
        // loading state.
        recyclerView.refreshComplete(pageVo.getData() != null ? pageVo.getData().size() : 0);
        wrapperAdapter.notifyDataSetChanged();
    }


    private void  initView(){
        rootView = View.inflate(activity, R.layout.layout_listview,null);
        emptyView = (LinearLayout)rootView.findViewById(R.id.rl_empty);
        houses = new ArrayList<>();
        recyclerView = (LRecyclerView) rootView.findViewById(R.id.recyclerView);
        ViewGroup.LayoutParams params1 = recyclerView.getLayoutParams();
        params1.width = ScreenUtils.getScreenSize(activity)[0] ;
        recyclerView.setLayoutParams(params1);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager1);
        recyclerView.setRefreshProgressStyle(22);
        adapter = new HouseAdapter(activity);
        adapter.setSelectedPosition(-1);
        adapter.replaceItems(houses);
        DividerDecoration divider = new DividerDecoration.DividerBuilder(activity).setHeight(R.dimen.dp_1).setColorResource(R.color.tF0F0F0).build();
        recyclerView.addItemDecoration(divider);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.m();
        recyclerView.setOnRefreshListener(new HouseRefreshListener(this));
        recyclerView.setOnLoadMoreListener(new HouseLoadMoreListener(this));

        adapter.setClickListener(new HouseItemClickListener(this));
        this.addView(rootView);

    }
    public void search(String search_contnet, String category){
        // With neither text nor category, the list is cleared locally and no request is sent;
        // searchContent, category and page keep their old values for later refreshes.
        if(search_contnet.isEmpty() && category.isEmpty()){
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        else
        {
            this.searchContent = search_contnet;
            this.category = category;
            // A new search always starts from page 1 so that setData replaces the old results.
            page = 1;
            ApiRequests.fetchHouseList(activity,category,"","","","",searchContent,page.toString(),"","","","");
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
