/*
 * Job tab screen: initView sends three requests, for the advert list with argument "12", for the
 * tags, and for the job list ordered by "top_time". Each reply arrives in onApiResponse, keyed by
 * its URL path. The advert reply feeds the banner, the tag reply fills a collapsible tag cloud,
 * and the job reply replaces the rows of jobAdapter, which an LRecyclerViewAdapter wraps.
 * onApiResponse relies on the views and adapters bound in initData, so those must exist before any
 * reply is handled.
 */
package com.RallaLor.jywl.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.AdvertisesAdapter;
import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.obj.AdvertVo;
import com.RallaLor.jywl.obj.AdvertisesPageVo;
import com.RallaLor.jywl.obj.AdvertisesVo;
import com.RallaLor.jywl.obj.TagItemVo;
import com.RallaLor.jywl.obj.TagVo;
import com.RallaLor.jywl.ui.advertises.AdvertisesActivity;
import com.RallaLor.jywl.ui.base.BaseFragment;
import com.RallaLor.jywl.ui.curriculumvitae.CurriculumVitaeListActivity;
import com.RallaLor.jywl.ui.stick.StickActivity;
import com.RallaLor.jywl.utils.DividerDecoration;
import com.RallaLor.jywl.utils.GlideImageLoader;
import com.RallaLor.jywl.widget.AutoLinefeedLayout;
import com.RallaLor.jywl.widget.MyLinearLayoutManager2;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.youth.banner.Banner;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobListFragment extends BaseFragment implements View.OnClickListener {

    private AutoLinefeedLayout tagLayout;
    private Banner banner;


    /*装载回调数据*/
    private TagVo tagVo;
    /**
     * Initial empty contents handed to jobAdapter.
     */
    private ArrayList<AdvertisesVo> advertisesList;

    /**
     * Package-private so JobAdvertClickListener can read the tapped row's item.
     */
    AdvertisesAdapter jobAdapter;


    private LinearLayout cvLayout;
    private LinearLayout invitationLayout;
    private LinearLayout advertisesLayout;
    private LinearLayout expandLayout;
    private TextView expandText;
    private LRecyclerView recyclerView;
    private LRecyclerViewAdapter lRecyclerAdapter;



    public JobListFragment() {
        super(R.layout.fag_two, 0);
    }

    @Override
    protected void initView() {
        // Each reply is handled on its own in onApiResponse, so nothing depends on the order in
        // which the three arrive.
        ApiRequests.fetchAdvertList(this, "12");
        ApiRequests.fetchTags(this);
        ApiRequests.fetchJobList(this, "top_time");
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        switch (vId) {
            case R.id.ll_cv:
                navigateTo(CurriculumVitaeListActivity.class);
                break;
            case R.id.ll_invitation:
                Map<String, String> params=new HashMap<>();
                // Both values are fixed strings, not taken from any loaded data.
                params.put("isContact", "0");
                params.put("id", "1");
                navigateTo(StickActivity.class, params);
                break;
            case R.id.ll_advertises:
                navigateTo(AdvertisesActivity.class);


                break;
            case R.id.ll_setline:
                // Taps that come before the tag reply are ignored, as there is nothing to show
                // yet.
                if (tagVo == null) {
                    break;
                }
                // Selected means collapsed: the label offers to expand, and at most eight tags are
                // shown. For example, with 12 job types the first tap shows all 12 and switches
                // the label to collapse, and the next tap shows 8 again; with 5 types both states
                // show 5.
                if (expandLayout.isSelected()) {
                    expandText.setText("收起");
                    expandLayout.setSelected(false);
                    showTags(tagVo.getJob_type().size());
                } else {
                    expandText.setText("展开");
                    expandLayout.setSelected(true);
                    if (tagVo.getJob_type().size() > 8) {
                        showTags(8);
                    } else {
                        showTags(tagVo.getJob_type().size());
                    }

                }


                break;
        }
    }

    /**
     * Rebuilds the tag cloud from scratch with the first integer job types. integer must not
     * exceed the job type count, or get(i) goes out of range.
     */
    private void showTags(Integer integer) {
        tagLayout.removeAllViews();
        for (int i = 0; i < integer; i++) {
            // With a null parent, the label's root layout params are not applied, and addView
            // gives it the tag layout's defaults.
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.label_text, null, false);
            TextView tvlab = linearLayout.findViewById(R.id.tv_lab);
            tvlab.setText(((TagItemVo) tagVo.getJob_type().get(i)).getName());
            tagLayout.addView(linearLayout);
        }

    }

    @Override
    protected void initData() {

        cvLayout = (LinearLayout) findView(R.id.ll_cv);
        cvLayout.setOnClickListener(this);
        invitationLayout = (LinearLayout) findView(R.id.ll_invitation);
        invitationLayout.setOnClickListener(this);
        advertisesLayout = (LinearLayout) findView(R.id.ll_advertises);
        advertisesLayout.setOnClickListener(this);
        expandText = (TextView) findView(R.id.tv_expand);
        expandLayout = (LinearLayout) findView(R.id.ll_setline);
        expandLayout.setOnClickListener(this);
        // Starts unselected; the tag reply switches it to the collapsed state.
        expandLayout.setSelected(false);
        banner = (Banner) findView(R.id.banner);

        tagLayout = (AutoLinefeedLayout) findView(R.id.auto_Layout);
        advertisesList=new ArrayList<AdvertisesVo>();
        recyclerView= (LRecyclerView) findView(R.id.list_goods);

        MyLinearLayoutManager2 linearLayoutManager = new MyLinearLayoutManager2(mActivity);
        recyclerView .setLayoutManager(linearLayoutManager);
        recyclerView .setRefreshProgressStyle(22);

        jobAdapter = new AdvertisesAdapter(mActivity);
        jobAdapter. replaceItems(advertisesList);

        DividerDecoration divider = new DividerDecoration.DividerBuilder(mActivity)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.tF0F0F0)
                .build();
        recyclerView .addItemDecoration(divider);

        lRecyclerAdapter = new LRecyclerViewAdapter( jobAdapter );
         recyclerView .setAdapter(lRecyclerAdapter);
         // Pull-to-refresh and load-more are both off, so the job list comes from the single
         // request in initView and has no paging.
         recyclerView .setPullRefreshEnabled(false);
         recyclerView .setLoadMoreEnabled(false);
        lRecyclerAdapter.m();

        jobAdapter.setClickListener(new JobAdvertClickListener(this));

    }

    @Override
    public void onApiResponse(String response, String url) {

        switch (url) {
            case "/index/getAdvertList":
                // The TypeToken subclass supplies the generic list type, which a plain class
                // literal cannot express.
                Type advertListType = new JobAdvertTypeToken(JobListFragment.this).getType();
                List<AdvertVo> datas = new Gson().fromJson(response, advertListType);
                showBanner((ArrayList<AdvertVo>) datas);
                break;
            case "/index/getTag":
                tagVo = new Gson().fromJson(response, TagVo.class);
                // Each tag reply resets the cloud to the collapsed state, whatever the user had
                // toggled.
                expandText.setText("展开");
                expandLayout.setSelected(true);
                if (tagVo.getJob_type().size() > 8) {
                    showTags(8);
                } else {
                    showTags(tagVo.getJob_type().size());
                }
                break;
            case "/job/getList":
                AdvertisesPageVo pageVo = new Gson().fromJson(response, AdvertisesPageVo.class);

                 // Each job reply replaces the whole list, and a null or empty data list leaves it
                 // empty.
                 jobAdapter.clear();
                if (pageVo.getData() != null && pageVo.getData().size() > 0) {
                    jobAdapter.addItems(pageVo.getData());
                }
                // refreshComplete is told how many rows arrived, 0 when data is null. The wrapper
                // is then notified, since the RecyclerView is bound to lRecyclerAdapter and not to
                // jobAdapter.
                recyclerView.refreshComplete(pageVo.getData() == null ? 0 : pageVo.getData().size());
                lRecyclerAdapter.notifyDataSetChanged();
                break;
        }

    }

    /**
     * Builds parallel image URL and title lists, one entry of each per advert in reply order, and
     * hands them to the banner.
     */
    private void showBanner(ArrayList<AdvertVo> urlList) {
        ArrayList<String> mImageUrls = new ArrayList<String>();
        ArrayList<String> mTitles = new ArrayList<String>();
        for (int i = 0; i < urlList.size(); i++) {
            mImageUrls.add(urlList.get(i).getImg());
            mTitles.add(urlList.get(i).getTitle());
        }
        banner.a(1);
        banner.a(new GlideImageLoader());
        banner.b(mImageUrls);
        banner.a(com.youth.banner.h_2.n);
        banner.a(true);
        banner.b(true);
        banner.a(mTitles);
        banner.b(3000);
        banner.c(5);
        banner.b();


    }

    @Override
    protected void initListener() {

    }
}
