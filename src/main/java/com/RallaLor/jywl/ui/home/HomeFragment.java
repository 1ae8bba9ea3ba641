/*
 * Home screen fragment. initView requests permissions, registers the push alias and sends four
 * requests: adverts, category index, the first stick-list page and an update check. Each reply
 * comes back through onApiResponse, keyed by request path, and fills the advert banner, the paged
 * category grid, the stick list or an update prompt. Those replies use views built in initData, so
 * initData must have run before any reply arrives. Package-level fields (cateList, pageSize,
 * selectedPage, pageNum, stickAdapter) are shared with the helper listener classes, which read and
 * change them.
 */
package com.RallaLor.jywl.ui.home;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.transformer.TransitionEffect;
import cn.jpush.android.api.JPushInterface;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.CatePageAdapter;
import com.RallaLor.jywl.adapter.StickPostAdapter;
import com.RallaLor.jywl.adapter.ViewListPagerAdapter;
import com.RallaLor.jywl.adapter.base.BaseViewHolderAdapter;
import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.log.AppLog;
import com.RallaLor.jywl.obj.AdvertVo;
import com.RallaLor.jywl.obj.BaseModel;
import com.RallaLor.jywl.obj.CateVo;
import com.RallaLor.jywl.obj.HomeIndexVo;
import com.RallaLor.jywl.obj.MessagePageVo;
import com.RallaLor.jywl.obj.StickClassifyVo;
import com.RallaLor.jywl.obj.StickVo;
import com.RallaLor.jywl.obj.UpdateVo;
import com.RallaLor.jywl.runtimepermissions.PermissionHelper;
import com.RallaLor.jywl.ui.CommonSearchActivity;
import com.RallaLor.jywl.ui.base.BaseFragment;
import com.RallaLor.jywl.ui.login.LoginActivity;
import com.RallaLor.jywl.ui.message.MessageActivity;
import com.RallaLor.jywl.ui.mine.ShareListActivity;
import com.RallaLor.jywl.ui.other.HtmDetailsActivity;
import com.RallaLor.jywl.ui.stick.StickReleaseActivity;
import com.RallaLor.jywl.utils.DividerDecoration;
import com.RallaLor.jywl.utils.SharedPrefUtils;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.open.hule.library.entity.AppUpdate;
import com.youth.banner.Banner;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class HomeFragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
    AppUpdate appUpdate;
    private BGABanner advertBanner;
    /**
     * The full category list across all grid pages; CateItemClickListener indexes it as
     * selectedPage * pageSize + cell position.
     */
    ArrayList<CateVo> cateList;
    private ViewGroup indicatorContainer;
    private ImageView[] indicatorDots;
    private LRecyclerViewAdapter headerAdapter;
    private Banner topBanner;
    private List<View> pageViews;
    private LinearLayout topLayout;
    private TextView searchView;
    private TextView titleView;
    private ImageView redIcon;

    /**
     * 1-based stick-list page. HomeLoadMoreListener increments it, HomeRefreshListener resets it
     * to 1, and onApiResponse steps it back when a later page comes back empty.
     */
    int pageNum;
    /**
     * Categories per grid page (10). Used both to split cateList into pages and to map a tapped
     * cell back to a list index.
     */
    int pageSize;
    private int pageCount;
    private View headerView;
    private LRecyclerView recyclerView;
    private ArrayList<StickVo> stickList;
    /**
     * Index of the visible category page, updated in onPageSelected.
     */
    int selectedPage;
    /**
     * Read by StickItemClickListener to find the tapped post by adapter index.
     */
    StickPostAdapter stickAdapter;
    private MainActivity activity;
    private ViewPager viewPager;
    private ImageView postIcon;
    private ImageView messageIcon;

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new ProtocolHandler(this);

    public HomeFragment() {
        // Leaves the activity field null.
        this(null);
    }

    /**
     * Starts on category page 0 with 10 categories per page and stick-list page 1.
     */
    public HomeFragment(MainActivity activity) {
        super(R.layout.fag_one, 0);
        selectedPage = 0;
        pageSize = 10;
        pageNum = 1;
        this.activity = activity;
    }

    @TargetApi(23)
    private void getPermission() {
        // 申请多个权限
        PermissionHelper.getInstance().requestPermissions(getActivity(),
                PermissionHelper.getInstance().getPermissions(getActivity()), new PermissionCallback(this));
    }

    /**
     * Reads the flag that ProtocolHandler writes on message 1; returns false when the flag was
     * never stored.
     */
    private boolean isProtocolAgreed() {
        return SharedPrefUtils.getBoolean(getActivity(), "RallaLor_agree_protocol", false);
    }

    @Override
    protected void initView() {
        getPermission();

        if (getUser() != null) {
            // The push alias is the user id as a string, with 10001 as the request sequence; it is
            // skipped when nobody is logged in.
            JPushInterface.setAlias(getContext(), 10001, "" + getUser().getId() + "");
        }
        ApiRequests.fetchAdvertDataFragment(this, "首页广告");
        ApiRequests.fetchIndexPage(this);
        // pageNum is 1 here, so the reply clears the adapter before adding items.
        ApiRequests.fetchStickListFragment(this, this.pageNum + "");
        ApiRequests.checkUpdateFragment(this, getVersionName());
    }

    @Override
    protected void initData() {
        titleView = (TextView) findView(R.id.tv_title);
        topLayout = (LinearLayout) findView(R.id.ll_top_view);
        topLayout.setOnClickListener(this);
        searchView = (TextView) findView(R.id.search);
        searchView.setOnClickListener(this);
        postIcon = (ImageView) findView(R.id.iv_posted);
        postIcon.setOnClickListener(this);
        redIcon = (ImageView) findView(R.id.iv_red);
        redIcon.setOnClickListener(this);
        GlideImageLoader2.load(getActivity(), redIcon);
        messageIcon = (ImageView) findView(R.id.iv_message);
        messageIcon.setOnClickListener(this);
        headerView = LayoutInflater.from(mActivity).inflate(R.layout.layout_home_top_view, null);
        advertBanner = (BGABanner) headerView.findViewById(R.id.mbanner);
        viewPager = (ViewPager) headerView.findViewById(R.id.viewpager);
        // cateList must exist before the index reply calls clear/addAll on it.
        initCateList();

        stickList = new ArrayList<>();

        recyclerView = (LRecyclerView) findView(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layout = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layout);
        recyclerView.setRefreshProgressStyle(22);
        stickAdapter = new StickPostAdapter(mActivity);
        // The adapter starts from an empty list; rows arrive through addItems in onApiResponse
        // case 4.
        stickAdapter.replaceItems(stickList);

        DividerDecoration divider = new DividerDecoration.DividerBuilder(mActivity)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.tF0F0F0)
                .build();
        recyclerView.addItemDecoration(divider);

        // The LRecyclerViewAdapter wrapper provides the header slot plus the refresh and load-more
        // rows around stickAdapter.
        headerAdapter = new LRecyclerViewAdapter(stickAdapter);
        recyclerView.setAdapter(headerAdapter);

        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);

        headerAdapter.addHeaderView(headerView);

        recyclerView.setOnRefreshListener(new HomeRefreshListener(this));
        recyclerView.setOnLoadMoreListener(new HomeLoadMoreListener(this));
        stickAdapter.setClickListener(new StickItemClickListener(this));
    }

    @Override
    protected void initListener() {


    }

    private void initCateList() {
        cateList = new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                navigateTo(CommonSearchActivity.class);
                break;
            case R.id.iv_message:
                navigateTo(MessageActivity.class);
                break;
            case R.id.iv_posted:
                // Posting needs a logged-in user; otherwise the login screen opens instead.
                if (getUser() == null) {
                    navigateTo(LoginActivity.class);
                    return;
                }
                // Zero ids and contact flag open the release screen for a new post with no preset
                // classify.
                HashMap<String, String> map = new HashMap<>();
                map.put("isContact", "0");
                map.put("id", "0");
                map.put("classifyId", "0");
                navigateTo(StickReleaseActivity.class, map);
                break;
            case R.id.iv_red:
                navigateTo(ShareListActivity.class);
                break;
        }
    }

    @Override
    public void onTextEntered(String query) {
        super.onTextEntered(query);
        // Passing 0 ends any running refresh or load-more indicator, so the list does not stay
        // stuck spinning.
        recyclerView.refreshComplete(0);
    }

    @Override
    public void onApiResponse(String RESPDATA, String apiUrl) {
        // The reply is handled in two steps: the path picks a code, then the code picks the
        // handling. An unknown path leaves c at -1 and the reply is ignored.
        int c = -1;
        Type type = null;
        switch (apiUrl) {
            case "/index/getArticleList":
                c = 2;
                break;
            case "/stick/getList":
                c = 4;
                break;
            case "/index/checkUpdate":
                c = 3;
                break;
            case "/index/getAdvertData":
                c = 1;
                break;
            case "/index/index":
                c = 0;
                break;
        }
        switch (c) {
            case 0:
                HomeIndexVo homeIndexVo = (HomeIndexVo) new Gson().fromJson(RESPDATA, HomeIndexVo.class);
                // Clearing before addAll makes a refresh replace the categories instead of
                // appending duplicates.
                this.cateList.clear();
                this.cateList.addAll(homeIndexVo.getCate());
                initCategoryGrid();
                break;
            case 1:
                setupBanner((ArrayList) new Gson().fromJson(RESPDATA, new AdvertListType(this).getType()));
                return;
            case 2:
                AppLog.errorTagged("RESPDATA", RESPDATA);
                type = new MessagePageType(this).getType();
                MessagePageVo messagePageVo = (MessagePageVo) new Gson().fromJson(RESPDATA, type);
                if (messagePageVo != null && messagePageVo.getData().size() > 0) {
                    // Opens only the first article of the reply; an empty or null page opens
                    // nothing.
                    navigateTo(HtmDetailsActivity.class, messagePageVo.getData().get(0));
                    return;
                }
                return;
            case 3:
                AppLog.errorTagged("RESPDATA", RESPDATA);
                type = new UpdateType(this).getType();
                UpdateVo updateVo = (UpdateVo) new Gson().fromJson(RESPDATA, type);
                // The prompt appears only when the server marks an upgrade as needed.
                if (updateVo != null && updateVo.isIs_upgrade()) {
                    showUpdate(updateVo);
                    return;
                }
                return;
            case 4:
                type = new StickClassifyType(this).getType();
                StickClassifyVo stickVo = (StickClassifyVo) new Gson().fromJson(RESPDATA, type);
                // Page 1 comes from first load or refresh, so old rows are dropped before the new
                // ones are added.
                if (this.pageNum == 1) {
                    this.stickAdapter.clear();
                }
                if (stickVo.getData().getData() != null) {
                    if (stickVo.getData().getData().size() > 0) {
                        this.stickAdapter.addItems(stickVo.getData().getData());
                    } else if (this.pageNum != 1) {
                        this.pageNum--;
                    }
                } else if (this.pageNum != 1) {
                    this.pageNum--;
                }
                // The count passed here tells the list how many rows this load produced; 0 is
                // passed when the data is null.
                recyclerView.refreshComplete(stickVo.getData().getData() == null ? 0 : stickVo.getData().getData().size());
                this.headerAdapter.notifyDataSetChanged();
                return;
            default:
                return;
        }
    }

    @Override
    public void onModelReceived(BaseModel model, String requestUrl) {
        // After the base handling, stops the refresh indicator and shows the model's message.
        super.onModelReceived(model, requestUrl);
        recyclerView.refreshComplete(0);
        showToast(model.getMsg());
    }

    private void initCategoryGrid() {

        LayoutInflater inflater = LayoutInflater.from(getActivity());

        // Integer page count rounded up. Example: 23 categories / 10 = 2.3, giving 3 pages of 10,
        // 10 and 3. With 0 categories no page is built.
        this.pageCount = (int) Math.ceil((this.cateList.size() * 1.0) / ((double) this.pageSize));

        pageViews = new ArrayList<>();

        for (int i = 0; i < pageCount; i++) {

            GridView appPage = (GridView) inflater.inflate(R.layout.home_grid, this.viewPager, false);
            // Each page's adapter gets the full list plus its page index i and pageSize, and takes
            // its own slice from those.
            BaseViewHolderAdapter gridAdapter = new CatePageAdapter(getActivity(), this.cateList,
                    R.layout.home_grid_item, i, this.pageSize);

            appPage.setAdapter(gridAdapter);
            gridAdapter.setListener(new CateItemClickListener(this));
            pageViews.add(appPage);
        }

        this.viewPager.setAdapter(new ViewListPagerAdapter(pageViews));
        // Needed so selectedPage follows swipes; CateItemClickListener depends on it for the index
        // math.
        this.viewPager.addOnPageChangeListener(this);

        CircleIndicator circleIndicator = (CircleIndicator) headerView.findViewById(R.id.indicator);

        // The indicator is bound after the adapter is set, so it draws one dot per page.
        circleIndicator.setViewPager(this.viewPager);
    }


    private void setupBanner(ArrayList<AdvertVo> advertList) {

        ArrayList<String> imageList = new ArrayList<>();
        // The tip list is passed empty, so the banner shows images only.
        ArrayList<String> tipList = new ArrayList<>();

        for (int i = 0; i < advertList.size(); i++) {
            // One image URL per advert, in the same order as advertList, so a banner index matches
            // an advert index.
            imageList.add(advertList.get(i).getImg());
        }

        this.advertBanner.setData(imageList, tipList);
        // Slides change every 3000 ms with an alpha fade.
        this.advertBanner.setPageChangeDuration(3000);
        this.advertBanner.setTransitionEffect(TransitionEffect.Alpha);
        this.advertBanner.setAdapter(new BannerImageLoader2(this));
        // The advert list goes to the click delegate so a tapped slide maps to its advert.
        this.advertBanner.setDelegate(new BannerClickListener2(this, advertList));
        this.advertBanner.c();
    }


    private void appendStickList(ArrayList<StickVo> newAdd) {
        AppLog.errorTagged("RESPDATA", newAdd.size() + "");
        // Replaces the adapter contents with newAdd rather than adding to them, then reports that
        // many rows to the list.
        stickAdapter.replaceItems(newAdd);
        recyclerView.refreshComplete(newAdd.size());
    }

    private void showUpdate(UpdateVo updateVo) {
        // The update entry carries the download URL, the server version code and the description
        // text.
        appUpdate = new AppUpdate.Builder()
                .newVersionUrl(updateVo.getDownload_url())
                .newVersionCode(updateVo.getVersion())
                .updateInfo(updateVo.getDescription())
                .build();

        new e.i.a.a.b.b_2().a(getContext(), appUpdate);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards grant results to the helper so it can complete the request started in
        // getPermission.
        PermissionHelper.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stored for CateItemClickListener, which adds selectedPage * pageSize to the tapped cell.
        this.selectedPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
