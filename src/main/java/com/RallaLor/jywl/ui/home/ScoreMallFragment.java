/*
 * Score-mall tab that shows a two-column staggered grid of goods, filled page by page, and a
 * BGABanner of adverts. initView requests goods page 1 and the advert data named by a fixed
 * string, and the replies come back through onApiResponse keyed by URL path. Goods replies go into
 * goodsAdapter, which an LRecyclerViewAdapter wraps, while pageIndex tracks the page last asked
 * for and steps back when a later page brings nothing. Advert replies give the banner its image
 * URLs and click delegate.
 */
package com.RallaLor.jywl.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.transformer.TransitionEffect;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.GoodsAdapter;
import com.RallaLor.jywl.net.ApiClient;
import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.obj.AdvertVo;
import com.RallaLor.jywl.obj.ConfigDataVo;
import com.RallaLor.jywl.obj.GoodPageVo;
import com.RallaLor.jywl.obj.GoodVo;
import com.RallaLor.jywl.ui.base.BaseFragment;
import com.RallaLor.jywl.widget.GridSpacingDecoration;
import com.RallaLor.jywl.widget.Public_webview;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreMallFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Page of the latest goods request, starting at 1. Comparisons with int literals unbox it, so
     * it must never be null.
     */
    Integer pageIndex = 1;


    private com.youth.banner.Banner youthBanner;
    private BGABanner adBanner;
    private LRecyclerView recyclerView;
    private LRecyclerViewAdapter lRecyclerAdapter;


    /**
     * Package-private so GoodClickListener can map a tapped position to its goods item.
     */
    GoodsAdapter goodsAdapter;
    private ArrayList<GoodVo> goodList;


    public ScoreMallFragment() {
        super(R.layout.fag_three);

    }


    @Override
    public void onClick(View v) {
        int vId = v.getId();

    }

    @Override
    protected void initView() {

        // Reset to 1 so the goods reply clears the grid before adding.
        pageIndex = 1;
        ApiRequests.fetchGoodsList(this, pageIndex.toString());
        ApiRequests.fetchAdvertDataFragment(this, "积分商城广告");

    }

    @Override
    protected void initData() {
        contentLayout = (LinearLayout) findView(R.id.layout_content);
        titleText = (TextView) findView(R.id.tv_title);
        titleText.setText("积分商城");
        contentLayout.setVisibility(View.GONE);

        youthBanner = (com.youth.banner.Banner) findView(R.id.banner);
        adBanner = (BGABanner) findView(R.id.banner_guide_content);
        goodList = new ArrayList<GoodVo>();
        recyclerView = (LRecyclerView) findView(R.id.list_goods);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setRefreshProgressStyle(22);

        goodsAdapter = new GoodsAdapter(mActivity);
        goodsAdapter.replaceItems(goodList);
        GridSpacingDecoration decoration = new GridSpacingDecoration(1);
        recyclerView.addItemDecoration(decoration);

        lRecyclerAdapter = new LRecyclerViewAdapter(goodsAdapter);
        recyclerView.setAdapter(lRecyclerAdapter);
        lRecyclerAdapter.m();

        recyclerView.setOnLoadMoreListener(new ListLoadMoreListener(this));
        recyclerView.setOnRefreshListener(new ListRefreshListener(this));

        goodsAdapter.setClickListener(new GoodClickListener(this));


    }

    @Override
    public void onApiResponse(String response, String url) {

        switch (url) {
            // The config response opens the lottery web page, with the user's token appended as a
            // query parameter when the page is on the app's own hosts.
            case "/index/getConfig":
                ConfigDataVo configVo = new Gson().fromJson(response, ConfigDataVo.class);
                Map<String, String> parma = new HashMap<>();
                parma.put("titleName", "幸运大转盘");
                parma.put("flag", "1");
                parma.put("url", ApiClient.withToken(configVo.getLottery_url()));

                navigateTo(Public_webview.class, parma);

                break;
            case "/Goods/getList":

                GoodPageVo pageVo = new Gson().fromJson(response, GoodPageVo.class);
                // Page 1 replaces the grid's contents, and later pages append to them.
                if (pageIndex == 1) {
                    goodsAdapter.clear();
                }

                // A null or empty page beyond the first steps pageIndex back by one, so 3 becomes
                // 2. On page 1 the index stays 1, and the grid is left empty after the clear.
                if (pageVo.getData() == null) {
                    if (pageIndex != 1) {
                        pageIndex = pageIndex - 1;
                    }
                } else {
                    if (pageVo.getData().size() > 0) {
                        goodsAdapter.addItems(pageVo.getData());
                    } else {
                        if (pageIndex != 1) {
                            pageIndex = pageIndex - 1;
                        }
                    }

                }
                // The row count, 0 for null data, goes to refreshComplete. The wrapper is then
                // notified, since it, not goodsAdapter, is bound to the RecyclerView.
                recyclerView.refreshComplete(pageVo.getData() == null ? 0 : pageVo.getData().size());
                lRecyclerAdapter.notifyDataSetChanged();
                break;

            case "/index/getAdvertData":
                // Parsed as a list of AdvertVo through the TypeToken subclass.
                Type advertListType = new ScoreMallAdvertTypeToken(ScoreMallFragment.this).getType();
                List<AdvertVo> datas = new Gson().fromJson(response, advertListType);
                showAdverts((ArrayList<AdvertVo>) datas);
                break;


        }
    }

    /**
     * Sends one image URL per advert, in reply order, to the banner together with an empty title
     * list. The whole advert list goes to BannerClickListener, so banner positions index it
     * directly.
     */
    private void showAdverts(ArrayList<AdvertVo> urlList) {
        ArrayList<String> mImageUrls = new ArrayList<String>();
        ArrayList<String> mTitles = new ArrayList<String>();
        for (int i = 0; i < urlList.size(); i++) {
            mImageUrls.add(urlList.get(i).getImg());
        }
        adBanner.setData(mImageUrls, mTitles);
        adBanner.setPageChangeDuration(3000);
        adBanner.setTransitionEffect(TransitionEffect.Alpha);
        // BannerImageLoader loads each URL model into its page's image.
        adBanner.setAdapter(new BannerImageLoader(ScoreMallFragment.this));
        adBanner.setDelegate(new BannerClickListener(ScoreMallFragment.this, urlList));
        adBanner.c();
    }

    @Override
    protected void initListener() {

    }
}
