/*
 * Shows paged search results as a full-width list with an empty-state panel inside
 * CommonSearchActivity. setSearch_content and the refresh and load-more listeners share the
 * package-visible page and searchContent fields: they set page, then pass both to
 * ApiRequests.fetchJobListStatic. setData parses a JSON AdvertisesPageVo into the
 * AdvertisesAdapter, clearing rows on page 1, appending them otherwise, and stepping page back
 * when a later page brings nothing. Only the CommonSearchActivity constructor builds the views.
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
import com.RallaLor.jywl.adapter.AdvertisesAdapter;
import com.RallaLor.jywl.log.AppLog;
import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.obj.AdvertisesPageVo;
import com.RallaLor.jywl.obj.AdvertisesVo;
import com.RallaLor.jywl.ui.CommonSearchActivity;
import com.RallaLor.jywl.utils.DividerDecoration;
import com.RallaLor.jywl.utils.ScreenUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;

public class AdvertisesListView extends LinearLayout {


    /**
     * One-based number of the page last requested; the listeners in this package read and change
     * it as well.
     */
    Integer page=1;
    private View rootView;
    private Integer selectedPosition= 0;
    private Integer listType = -1;
    private String filterKey="";
    private String filterValue="";
    private LinearLayout emptyView;
    String searchContent = "";

    LRecyclerView recyclerView;
    AdvertisesAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;
    private ArrayList<AdvertisesVo> advertises;
    CommonSearchActivity activity;
    public AdvertisesListView(CommonSearchActivity context, Integer listType){

        super(context);
        this.activity = context;
        this.listType = listType;
        initView();

    }
    /**
     * Used for XML inflation; initView is not run here, so recyclerView, adapter and emptyView
     * stay null and setData or removeSelectedItem cannot be used on an instance built this way.
     */
    public AdvertisesListView(Context context,  @Nullable AttributeSet attrs){
        super(context, attrs);

    }
    public void setData(String json) {
        AdvertisesPageVo pageVo = new Gson().fromJson(json, AdvertisesPageVo.class);
        // Page 1 is a fresh result set, so earlier rows are dropped before the new ones are added.
        if(page==1) {
            adapter.clear();
        }
            // An empty or null page after the first steps page back, so the next load-more asks
            // for the same page again: page 3 coming back empty sets page to 2, and the next
            // onLoadMore raises it to 3 once more.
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
        // The empty panel shows only when the adapter holds no rows after this response is
        // applied.
        if(adapter.getItems().size()>=1)
        {
            emptyView.setVisibility(GONE);
        }
        else
        {
            emptyView.setVisibility(VISIBLE);
        }

        // Tells the list how many rows this response brought, 0 when data is null, which ends its
        // refresh or loading state.
        recyclerView.refreshComplete(pageVo.getData() != null ? pageVo.getData().size() : 0);
        wrapperAdapter.notifyDataSetChanged();
    }
    public void setSearch_content(String searchContent){
        this.searchContent = searchContent;
        // A new search starts from page 1, so setData replaces the current rows when the reply is
        // applied.
        page=1;
        ApiRequests.fetchJobListStatic(activity,"","", "", searchContent, page.toString(),"");
    }


    private void  initView(){
        rootView = View.inflate(activity, R.layout.layout_listview,null);
        emptyView = (LinearLayout)rootView.findViewById(R.id.rl_empty);
        advertises = new ArrayList<>();
        recyclerView = (LRecyclerView) rootView.findViewById(R.id.recyclerView);
        ViewGroup.LayoutParams params1 = recyclerView.getLayoutParams();
        params1.width = ScreenUtils.getScreenSize(activity)[0] ;
        recyclerView.setLayoutParams(params1);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager1);
        recyclerView.setRefreshProgressStyle(22);
        adapter = new AdvertisesAdapter(activity);
        adapter.setMode(-1);
        adapter.replaceItems(advertises);
        DividerDecoration divider = new DividerDecoration.DividerBuilder(activity).setHeight(R.dimen.dp_1).setColorResource(R.color.tF0F0F0).build();
        recyclerView.addItemDecoration(divider);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.m();
        // Both listeners keep this view and read page, searchContent, activity and recyclerView
        // directly.
        recyclerView.setOnRefreshListener(new AdvertisesRefreshListener(this));
        recyclerView.setOnLoadMoreListener(new AdvertisesLoadMoreListener(this));

        adapter.setClickListener(new AdvertisesItemClickListener(this));



        this.addView(rootView);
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
