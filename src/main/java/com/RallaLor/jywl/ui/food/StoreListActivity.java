/*
 * Shows one location's menu as a category list on the left and a sectioned food list on the right,
 * with a banner, a notice line and a shopping cart. onCreate sends five requests, and
 * onDataReceived turns each response URL into a code and fills the matching state. The menu
 * response rebuilds foods, categoryTitles and headerPositions, sets up the three lists and then
 * restores the cart from shared preferences under "shop_car_data". That key holds a JSON list of
 * per-location carts. Quantities live on the food Info objects: refreshCart derives cartItems, the
 * totals and the category counts from them, then saves. EventBus messages clear the cart or reload
 * the menu after an order.
 */
package com.RallaLor.jywl.ui.food;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.transformer.TransitionEffect;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.LocationFoodsAdapter;
import com.RallaLor.jywl.log.AppLog;
import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.obj.EventBusMessage;
import com.RallaLor.jywl.obj.LocationFoodBean2;
import com.RallaLor.jywl.obj.LocationFooodsBean;
import com.RallaLor.jywl.obj.MealBannerBean;
import com.RallaLor.jywl.obj.MealLocationBean;
import com.RallaLor.jywl.obj.NoticeConfigBean;
import com.RallaLor.jywl.obj.OrderTimeConfigBean;
import com.RallaLor.jywl.obj.ShareConfigBean;
import com.RallaLor.jywl.obj.ShopCarBean;
import com.RallaLor.jywl.ui.base.BaseActivity;
import com.RallaLor.jywl.ui.food.scroll.FoodSectionAdapter;
import com.RallaLor.jywl.ui.food.scroll.TagAdapter;
import com.RallaLor.jywl.utils.DividerDecoration;
import com.RallaLor.jywl.utils.SharedPrefUtils;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店铺列表
 */
public class StoreListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Empty until initData reads it from the intent; it keys this location's cart inside shopCars
     * and is sent with the menu request.
     */
    private String locationId = "";
    MealLocationBean.LocationsBean location;
    private String bannerId = "";
    private String locationName = "";
    private LinearLayout backButton;
    private TextView titleView;
    /**
     * Tracks whether the cart panel is expanded, so a tap on the cart bar can toggle it.
     */
    private boolean carOpen = false;
    /**
     * Flat sectioned list in which header entries carry a category name and the other entries
     * carry an Info in t. It stays null until the first menu response.
     */
    List<LocationFooodsBean> foods;
    private TextView clearCarView;

    private Context context;

    private LinearLayout shopCarList;
    private RecyclerView carListRecycler;

    /**
     * Formats prices with two decimals, for example 12.5 becomes "12.50" and 0 becomes "0.00".
     */
    DecimalFormat decimalFormat = new DecimalFormat("##0.00");
    LocationFoodsAdapter carAdapter;
    private TextView noticeView;
    private RelativeLayout cartLayout;
    private TextView carCountView;
    private TextView totalPriceView;
    private TextView checkoutButton;
    private ShareConfigBean shareConfig;
    /**
     * Carts for every location, mirrored as JSON into shared preferences, so saving this
     * location's cart keeps the others.
     */
    private List<ShopCarBean> shopCars;
    /**
     * Parses and formats only hours and minutes, so the times it produces all fall on the same
     * reference day and compare by time of day.
     */
    SimpleDateFormat format = new SimpleDateFormat("HH:mm");

    private OrderTimeConfigBean orderTimeConfig;

    TextView rightTitleView;
    private RecyclerView leftRecycler;
    private RecyclerView rightRecycler;

    TagAdapter leftAdapter;
    FoodSectionAdapter rightAdapter;
    int selectedIndex;
    LinearLayoutManager rightLayoutManager;
    LocationFooodsBean.Info selectedInfo;

    private BGABanner bannerView;
    private ArrayList<MealBannerBean.BannerItem> bannerItems = new ArrayList<>();
    /**
     * Stays true until the first menu response assigns foods, which keeps onResume from touching a
     * null list.
     */
    private boolean initialLoad = true;

    /**
     * One entry per header in foods, later rewritten as "name|count".
     */
    List<String> categoryTitles;
    /**
     * Index-aligned with categoryTitles: holds the position in foods of each header.
     */
    List<Integer> headerPositions = new ArrayList<>();
    int firstVisibleIndex = 0;

    Handler handler = new WeChatShareHandler(this);

    /**
     * Items with a quantity above zero, rebuilt by refreshCart and shown in the cart panel.
     */
    List<LocationFooodsBean.Info> cartItems = new ArrayList<>();
    UMShareListener shareListener = new ShareResultListener(this);
    /**
     * now, t1 and t2 are set by isWithinOrderTime and keep their earlier values when parsing
     * fails.
     */
    Date now = null;
    Date t1 = null;
    Date t2 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_store);
        // Registration is needed for onMessageEvent to receive messages and is undone in
        // onDestroy.
        EventBus.getDefault().register(this);


        context = this;
        bindViews();

        // Each response comes back through onDataReceived and is dispatched there by its URL.
        ApiRequests.fetchLocationMenu(this, locationId);
        ApiRequests.fetchBanner(this, bannerId);
        ApiRequests.fetchNoticeConfig(this);
        ApiRequests.fetchShareimgConfig(this);
        ApiRequests.fetchOrderTimeConfig(this);
    }

    private void bindViews() {
        backButton = findViewById(R.id.loRL_back);
        titleView = findViewById(R.id.tvTitle);
        leftRecycler = findViewById(R.id.rec_left);
        rightRecycler = findViewById(R.id.rec_right);
        rightTitleView = findViewById(R.id.right_title);
        noticeView = findViewById(R.id.dialog_car_notice);
        bannerView = findViewById(R.id.homeBanner);
        cartLayout = findViewById(R.id.rl_shop_car);
        carCountView = findViewById(R.id.tv_car_num);
        totalPriceView = findViewById(R.id.dialog_car_total);
        checkoutButton = findViewById(R.id.dialog_car_checkout);

        cartLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        checkoutButton.setOnClickListener(this);

        shopCarList = findViewById(R.id.llShopCar);
        clearCarView = findViewById(R.id.tv_clearShoppingCar);
        carListRecycler = findViewById(R.id.carList);
        clearCarView.setOnClickListener(this);
        shopCarList.setOnClickListener(this);

        titleView.setText(locationName);
        shopCars = new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once the menu has loaded, the stored carts are read again each time the screen comes
        // back to the front.
        if (!initialLoad && foods.size() > 0) {
            loadCartFromStorage();
        }
    }

    @Override
    protected void initData() {
        if (getIntent().getSerializableExtra("data") != null) {
            location = (MealLocationBean.LocationsBean) getIntent().getSerializableExtra("data");
            locationName = location.getName();
            bannerId = location.getBanner_id();
            locationId = location.getId();
        }

        // Wipes the stored carts whenever this data is initialized, so no cart carries over into a
        // fresh opening of the screen.
        SharedPrefUtils.putString(this, "shop_car_data", null);
    }

    private void setupBanner(ArrayList<MealBannerBean.BannerItem> bannerItems) {
        ArrayList<String> imageUrls = new ArrayList<>();
        ArrayList<String> tips = new ArrayList<>();
        for (int i = 0; i < bannerItems.size(); i++) {
            // Banner image paths are relative and are prefixed with the site base before being
            // handed to the banner.
            imageUrls.add("http://www.store-site.example/" + bannerItems.get(i).getImg());
        }
        bannerView.setData(imageUrls, tips);
        // Pages change every 3000 ms.
        bannerView.setPageChangeDuration(3000);
        bannerView.setTransitionEffect(TransitionEffect.Alpha);
        bannerView.setAdapter(new StoreListBannerImageLoader(this));
        bannerView.setDelegate(new StoreListBannerClickListener(this, bannerItems));
        bannerView.c();
    }

    private void setupLeftList() {
        // The adapter is created on the first menu load; later loads reuse it and only swap in the
        // new titles.
        if (leftAdapter == null) {
            leftAdapter = new TagAdapter(R.layout.default_adapter_linkage_primary, null);
            leftRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            leftRecycler.setAdapter(leftAdapter);
        }
        else{
            leftAdapter.notifyDataSetChanged();
        }
        leftAdapter.setNewData(categoryTitles);
        // The listener is attached again on every call, replacing the previous one.
        leftAdapter.setOnItemChildClickListener(new StoreListGroupClickListener(this));
    }

    private void setupRightList() {
        if (rightAdapter == null) {
            rightLayoutManager = new LinearLayoutManager(context);
            rightAdapter = new FoodSectionAdapter(
                    R.layout.item_food_classify, R.layout.layout_right_title, null);
            rightRecycler.setLayoutManager(rightLayoutManager);
            rightRecycler.setAdapter(rightAdapter);
            rightRecycler.addOnScrollListener(new StickyHeaderScrollListener(this));
        }
        else{
            rightAdapter.notifyDataSetChanged();
        }
        rightAdapter.setNewData(foods);

        // The sticky title shows the header at firstVisibleIndex. The size check avoids an index
        // error when the menu is empty.
        if (foods.size() > 0 && foods.get(firstVisibleIndex).isHeader)
            rightTitleView.setText(foods.get(firstVisibleIndex).header);

        rightAdapter.setOnItemChildClickListener(new StoreListItemClickListener(this));
    }

    private void setupCarList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        carListRecycler.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);                           /* 设置manager方向 */
        DividerDecoration divider = new DividerDecoration.DividerBuilder(this)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.tF0F0F0)
                .build();
        // The divider is added only once, so rebuilding the list on a later menu load does not
        // stack dividers.
        if (carListRecycler.getItemDecorationCount() == 0)
            carListRecycler.addItemDecoration(divider);

        // A new adapter is created on each menu load and seeded with the current cartItems.
        carAdapter = new LocationFoodsAdapter(R.layout.item_food_classify);
        carAdapter.addData((Collection) cartItems);
        carListRecycler.setAdapter(carAdapter);

        carAdapter.setOnItemChildClickListener(new StoreListCartClickListener(this));
    }

    /**
     * Asks for storage permission, then shares a web page built from shareConfig's url, title and
     * summary, with the launcher icon as thumbnail, to WeChat Moments. Nothing is shared until the
     * share config has arrived.
     */
    void shareToWeChatMoments(LocationFooodsBean.Info info) {
        RxPermissions permissions = new RxPermissions(this);
        permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Permission permission) -> {
            if (permission.granted) {
                if (shareConfig == null)
                    return;
                ShareBoardConfig config = new ShareBoardConfig();
                ShareAction action = new ShareAction(StoreListActivity.this);
                UMImage image = new UMImage(StoreListActivity.this, R.mipmap.ic_launcher);
                UMWeb web = new UMWeb(shareConfig.getUrl());
                web.setTitle(shareConfig.getTitle());
                web.setThumb(image);
                web.setDescription(shareConfig.getSummary());
                action.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).withMedia(web).share();
            }
        });
    }

    /**
     * Same as the Moments share but targets a WeChat chat. A denial with "don't ask again" shows a
     * toast pointing to settings, while a plain denial does nothing.
     */
    void shareToWeChatFriends(LocationFooodsBean.Info info) {
        RxPermissions permissions = new RxPermissions(this);
        permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Permission permission) -> {
            if (permission.granted) {
                if (shareConfig == null)
                    return;
                ShareAction action = new ShareAction(StoreListActivity.this);
                UMImage image = new UMImage(StoreListActivity.this, R.mipmap.ic_launcher);
                UMWeb web = new UMWeb(shareConfig.getUrl());
                web.setTitle(shareConfig.getTitle());
                web.setThumb(image);
                web.setDescription(shareConfig.getSummary());
                action.setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).withMedia(web).share();
            } else if (permission.shouldShowRequestPermissionRationale) {
                // Denied permission without ask never again
            } else
                showToast("去设置开启");
        });
    }

    /**
     * Walks every installed package looking for the WeChat package name.
     */
    final boolean isWeChatInstalled() {
        List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (PackageInfo packageInfo : packages) {
                if (packageInfo.packageName.equals("com.tencent.mm"))
                    return true;
            }
        }
        return false;
    }

    /**
     * Both bounds are exclusive, so with a 10:00 to 14:00 window a time of exactly 10:00 or 14:00
     * gives false. A window whose begin is later than its end, such as 22:00 to 02:00, never
     * matches.
     */
    public static boolean isWithinRange(Date date, Date beginDate, Date endDate) {
        Calendar nowTime = Calendar.getInstance();
        nowTime.setTime(date);

        Calendar beginTime = Calendar.getInstance();
        beginTime.setTime(beginDate);

        Calendar endTime = Calendar.getInstance();
        endTime.setTime(endDate);

        return (nowTime.after(beginTime) && nowTime.before(endTime));
    }

    private boolean isWithinOrderTime() {
        if (orderTimeConfig == null)
            return false;

        // The range is "start~end"; for example "10:00~14:00" splits into "10:00" and "14:00".
        String config = orderTimeConfig.getConfig().getOrder_time_range();
        String s_time = config.substring(0, config.indexOf("~"));
        String e_time = config.substring(config.indexOf("~") + 1, config.length());

        try {
            // The current time is formatted to HH:mm and parsed back so that it lands on the same
            // reference day as t1 and t2. Without this step it would carry today's date and fall
            // after both bounds.
            now = format.parse(format.format(new Date()));
            t1 = format.parse(s_time);
            t2 = format.parse(e_time);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isWithinRange(now, t1, t2);
    }

    /**
     * Removes this location's entry, or the last one if there are several. It appends the new cart
     * only if carData is non-empty, then writes the whole list. An empty cart therefore just drops
     * the location's entry.
     */
    private void saveCart(List<LocationFooodsBean.Info> carData) {
        int i;
        int index = -1;
        for (i = 0; i < shopCars.size(); i++) {
            if (shopCars.get(i).getLocationId().equals(locationId)) {
                index = i;
            }
        }
        if (index != -1) {
            shopCars.remove(index);
        }
        if (carData != null && carData.size() > 0) {
            ShopCarBean bean = new ShopCarBean();
            bean.setItem(carData);
            bean.setLocationId(locationId);
            shopCars.add(bean);
        }
        String carDataStr = new Gson().toJson(shopCars);
        SharedPrefUtils.putString(this, "shop_car_data", carDataStr);
    }

    /**
     * Drops this location's stored cart, zeroes every food quantity and recomputes the category
     * counts from cartItems. Callers clear cartItems first, so each title becomes "name|0".
     * Finally it greys the checkout button when the cart adapter is empty.
     */
    private void resetCart() {
        String carDataStr;
        int i;
        int index = -1;
        for (i = 0; i < shopCars.size(); i++) {
            if (shopCars.get(i).getLocationId().equals(locationId)) {
                index = i;
            }
        }
        if (index != -1) {
            shopCars.remove(index);
        }
        carDataStr = new Gson().toJson(shopCars);
        SharedPrefUtils.putString(this, "shop_car_data", carDataStr);
        AppLog.debugTagged("----storeList ---01", carDataStr);

        for (i = 0; i < foods.size(); i++) {
            if (!foods.get(i).isHeader) {
                foods.get(i).t.setQty(0);
            }
        }

        // 分类名后附加该分类在购物车中的数量，格式为 "名称|数量"
        for (i = 0; i < categoryTitles.size(); i++) {
            String typeName;
            // Strips any earlier count, so "Drinks|3" becomes "Drinks" before the new count is
            // appended.
            if (categoryTitles.get(i).contains("|")) {
                typeName = categoryTitles.get(i).substring(0, categoryTitles.get(i).indexOf("|"));
            } else {
                typeName = categoryTitles.get(i);
            }
            int mycount = 0;
            for (int j = 0; j < cartItems.size(); j++) {
                LocationFooodsBean.Info carItem = cartItems.get(j);
                if (typeName.equals(carItem.getType_name())) {
                    mycount += carItem.getQty();
                }
            }
            categoryTitles.set(i, typeName + "|" + mycount);
        }
        leftAdapter.setNewData(categoryTitles);
        if (carAdapter.getData().size() == 0) {
            checkoutButton.setBackgroundColor(getResources().getColor(R.color.tc5c5c5));
        } else {
            checkoutButton.setBackgroundColor(getResources().getColor(R.color.colorBase));
        }
    }

    /**
     * Rebuilds cartItems from foods and sums quantities and unit prices. For example, u_price
     * "12.5" with qty 2 plus "3" with qty 1 gives a count of 3 and a price of 28.0, shown as
     * "28.00". It then refreshes the cart list, the checkout colour and the category counts, and
     * saves.
     */
    final void refreshCart() {
        cartItems.clear();
        int total = 0;
        float price = 0.0f;
        int i;
        for (i = 0; i < foods.size(); i++) {
            if (!foods.get(i).isHeader) {
                LocationFooodsBean.Info info = foods.get(i).t;
                if (info.getQty() > 0) {
                    total += info.getQty();
                    cartItems.add(info);
                    price += (Float.valueOf(info.getU_price()) * info.getQty());
                }
            }
        }
        // The count badge is hidden when the cart is empty.
        carCountView.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
        carCountView.setText(total + "");
        totalPriceView.setText(decimalFormat.format(price));
        // The adapter's own list is cleared and refilled rather than replaced with a new list.
        carAdapter.getData().clear();
        carAdapter.addData((Collection) cartItems);
        carAdapter.notifyDataSetChanged();
        if (carAdapter.getData().size() == 0) {
            checkoutButton.setBackgroundColor(getResources().getColor(R.color.tc5c5c5));
        } else {
            checkoutButton.setBackgroundColor(getResources().getColor(R.color.colorBase));
        }
        for (i = 0; i < categoryTitles.size(); i++) {
            String typeName;
            if (categoryTitles.get(i).contains("|")) {
                typeName = categoryTitles.get(i).substring(0, categoryTitles.get(i).indexOf("|"));
            } else {
                typeName = categoryTitles.get(i);
            }
            int mycount = 0;
            for (int j = 0; j < cartItems.size(); j++) {
                LocationFooodsBean.Info carItem = cartItems.get(j);
                if (typeName.equals(carItem.getType_name())) {
                    mycount += carItem.getQty();
                }
            }
            categoryTitles.set(i, typeName + "|" + mycount);
        }
        leftAdapter.setNewData(categoryTitles);
        // Every recompute is persisted, so the stored cart always follows the on-screen
        // quantities.
        saveCart(cartItems);
    }

    private void loadCartFromStorage() {
        String carDataStr = SharedPrefUtils.getString(this, "shop_car_data");
        // When nothing is stored the string is null and Gson returns null, which the check below
        // handles.
        List<ShopCarBean> tempShopCars = new Gson().fromJson(carDataStr, new ShopCarListTypeToken(this).getType());
        shopCars.clear();
        cartItems.clear();
        if (tempShopCars != null)
            shopCars.addAll(tempShopCars);

        // Several stored entries for this location would be concatenated.
        for (ShopCarBean item : shopCars) {
            if (item.getLocationId().equals(locationId)) {
                cartItems.addAll(item.getItem());
            }
        }

        AppLog.debugTagged("carDataStr---00", carDataStr);
        restoreCartState();
    }

    /**
     * Copies the stored quantity and stock onto the menu item with the same mi_id. refreshCart
     * then rebuilds cartItems from foods, so stored items that are no longer on the menu drop out
     * of the cart.
     */
    final void restoreCartState() {
        for (int i = 0; i < cartItems.size(); i++) {
            LocationFooodsBean.Info info = cartItems.get(i);
            for (int j = 0; j < foods.size(); j++) {
                if (foods.get(j).isHeader) continue;
                LocationFooodsBean.Info food = foods.get(j).t;
                if (info.getMi_id() == food.getMi_id()) {
                    foods.get(j).t.setQty(info.getQty());
                    foods.get(j).t.setLeft_stock(info.getLeft_stock());
                }
            }
        }
        rightAdapter.notifyDataSetChanged();
        refreshCart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessage eventObj) {
        // cartItems is cleared before resetCart runs, so every category count it computes comes
        // out as zero.
        if (eventObj.message.equals("clearShopData")) {
            carCountView.setVisibility(View.GONE);
            carCountView.setText("");
            totalPriceView.setText("0.00");
            shopCarList.setVisibility(View.GONE);
            carOpen = false;
            cartItems.clear();
            carAdapter.getData().clear();
            carAdapter.addData((Collection) cartItems);
            carAdapter.notifyDataSetChanged();
            resetCart();
            // 清除右侧列表中每一项的单项选购数量，qty数值为0
            for (int i = 0; i < foods.size(); i++) {
                if (!foods.get(i).isHeader) {
                    foods.get(i).t.setQty(0);
                }
            }
            rightAdapter.notifyDataSetChanged();
        } else if (eventObj.message.equals("submit_order_success")) {
            ApiRequests.fetchLocationMenu(this, locationId);
            ApiRequests.fetchOrderTimeConfig(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llShopCar:
                shopCarList.setVisibility(View.GONE);
                carOpen = false;
                break;
            case R.id.loRL_back:    // 点击back键，结束当前活动，关闭当前 Activity，并返回到先前 Activity
                finish();
                break;
            case R.id.rl_shop_car:
                // Tapping the cart bar does nothing while the cart is empty.
                if (carAdapter.getData().size() == 0)
                    break;
                if (!carOpen) {
                    shopCarList.setVisibility(View.VISIBLE);
                    carOpen = true;
                } else {
                    shopCarList.setVisibility(View.GONE);
                    carOpen = false;
                }
                break;
            case R.id.tv_clearShoppingCar:
                // Clearing goes through EventBus, and this activity handles it on the main thread
                // in onMessageEvent.
                EventBus.getDefault().post(EventBusMessage.getInstance("clearShopData"));
                break;
            case R.id.dialog_car_checkout:
                // A missing time config also counts as outside the window and shows the toast.
                if (!isWithinOrderTime()) {
                    showToast("超出下单时间");
                    break;
                }
                if (cartItems.size() > 0) {
                    Intent intent = new Intent();
                    // The location and the cart list travel to the confirm screen as Serializable
                    // extras.
                    intent.putExtra("data", (Serializable) location);
                    intent.putExtra("carData", (Serializable) cartItems);
                    intent.setClass(this, ConfirmOrderActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataReceived(String response, String url) {
        // URLs are mapped to codes first. Unknown URLs keep -1 and fall to the default branch,
        // which does nothing.
        int code = -1;
        switch (url) {
            case "/meal/getLocationMenu":
                code = 1;
                break;
            case "/meal/assignCoupon_shared":
                code = 2;
                break;
            case "/meal/getBanner":
                code = 0;
                break;
            case "/meal/getShareimgConfig":
                code = 3;
                break;
            case "/meal/getNoticeConfig":
                code = 4;
                break;
            case "/meal/getOrderTimeConfig":
                code = 5;
                break;
            default:
                break;
        }

        switch (code) {
            case 0:
                MealBannerBean mealbanner = new Gson().fromJson(response, MealBannerBean.class);
                if (mealbanner == null || mealbanner.getBannerItems() == null)
                    return;
                // Items are appended to the existing bannerItems list before the banner is set up.
                bannerItems.addAll(mealbanner.getBannerItems());
                setupBanner(bannerItems);
                break;

            case 1:
                List<LocationFoodBean2> result = new Gson().fromJson(response, new LocationFoodListTypeToken(this).getType());
                if (result == null)
                    return;
                List<LocationFooodsBean> locationFooods = new ArrayList<>();
                int i;
                for (i = 0; i < result.size(); i++) {
                    // Each entry becomes a sectioned item with its header flag and title, and its
                    // Info is copied field by field when present.
                    LocationFooodsBean data = new LocationFooodsBean(result.get(i).isIs_header(), result.get(i).getTitle());
                    LocationFoodBean2.Info info = result.get(i).getInfo();
                    if (info != null) {
                        data.t = new LocationFooodsBean.Info(info.getLocation_id(),
                                info.getMi_id(),
                                info.getName(),
                                info.getLogo(),
                                info.getPrice(),
                                info.getU_price(),
                                info.getType_id(),
                                info.getType_name(),
                                info.getDetail(),
                                info.getMonth_salecount(),
                                info.getAmount_limit(),
                                info.getLeft_stock(),
                                info.getBanner_id(),
                                info.getIs_delete());
                    }
                    locationFooods.add(data);
                }

                foods = new ArrayList<>();
                foods.addAll(locationFooods);

                categoryTitles = new ArrayList<>();
                // Rebuilt together with categoryTitles. For example, [A header, a1, a2, B header,
                // b1] gives positions [0, 3] and titles [A, B].
                headerPositions.clear();
                for (i = 0; i < foods.size(); i++) {
                    if (foods.get(i).isHeader) {
                        headerPositions.add(i);
                        categoryTitles.add(foods.get(i).header);
                    }
                }
                // Cleared before setup so that onResume can reload the cart from then on.
                initialLoad = false;
                setupLeftList();
                setupRightList();
                setupCarList();

                // Runs after the three lists exist, because restoreCartState uses rightAdapter and
                // refreshCart uses carAdapter and leftAdapter.
                loadCartFromStorage();
                break;

            case 2:
                showToast("分享成功，恭喜获得一张优惠券");
                break;

            case 3:
                shareConfig = new Gson().fromJson(response, ShareConfigBean.class);
                break;

            case 4:
                NoticeConfigBean notice = new Gson().fromJson(response, NoticeConfigBean.class);
                if (notice == null)
                    return;
                noticeView.setText(notice.getNotice());
                noticeView.setSelected(true);
                break;

            case 5:
                // Kept for isWithinOrderTime, which checks it at checkout.
                orderTimeConfig = new Gson().fromJson(response, OrderTimeConfigBean.class);
                break;

            default:
                break;
        }
    }
}
