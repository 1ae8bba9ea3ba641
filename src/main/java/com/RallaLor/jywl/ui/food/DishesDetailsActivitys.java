/*
 * Shows one dish's detail page and keeps a shopping cart for each pickup location. Setup starts
 * five server requests. onDataReceived handles their replies by request path and fills in the dish
 * header, comments, recommendations, order-time window and share settings. The +/- buttons and the
 * clear event change selectedFoods, the list of this location's cart items. updateCartItem and
 * clearShopCart then copy it to the cart adapter, the total bar and a JSON list of every
 * location's cart kept in shared preferences. Checkout passes this location's items to
 * ConfirmOrderActivity, but only inside the configured order-time window.
 */
package com.RallaLor.jywl.ui.food;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.CommentAdapter2;
import com.RallaLor.jywl.adapter.LocationFoodsAdapter;
import com.RallaLor.jywl.adapter.RecommendMenuAdapter;
import com.RallaLor.jywl.log.AppLog;
import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.obj.CommentItemBean;
import com.RallaLor.jywl.obj.EventBusMessage;
import com.RallaLor.jywl.obj.LocationFooodsBean;
import com.RallaLor.jywl.obj.MealFoodDetailsBean;
import com.RallaLor.jywl.obj.MealLocationBean;
import com.RallaLor.jywl.obj.OrderTimeConfigBean;
import com.RallaLor.jywl.obj.RecommendBean;
import com.RallaLor.jywl.obj.ShareConfigBean;
import com.RallaLor.jywl.obj.ShopCarBean;
import com.RallaLor.jywl.ui.base.BaseActivity;
import com.RallaLor.jywl.utils.DividerDecoration;
import com.RallaLor.jywl.utils.SharedPrefUtils;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;
import com.RallaLor.jywl.widget.ShareDialog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class DishesDetailsActivitys extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private RelativeLayout shopCarLayout;
    private TextView carCountText;
    private TextView totalPriceText;
    private TextView checkoutButton;
    private LRecyclerView commentList;
    private LinearLayout noCommentLayout;
    private View extraView;
    private LinearLayout shopCarPanel;
    private RecyclerView carList;
    private TextView clearCarButton;
    private RecyclerView recommendList;
    private RecommendMenuAdapter recommendAdapter;
    private ImageView foodImage;
    private TextView foodNameText;
    private TextView salesText;
    private TextView priceText;
    private TextView oldPriceText;
    private TextView detailsText;
    private TextView shareText;
    TextView qtyText;
    private ImageView minusButton;
    private ImageView addButton;
    private TextView commentCountText;
    private CommentAdapter2 commentAdapter;
    private com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter wrapAdapter;
    private LocationFoodsAdapter classifyAdapter;
    private OrderTimeConfigBean orderTimeConfig;
    private ShareConfigBean shareConfig;
    private List<CommentItemBean> comments = new ArrayList<>();
    private MealLocationBean.LocationsBean location;
    String foodId = "";
    private String locationId = "";
    private boolean shopCarVisible = false;
    /**
     * Passed to ShareDialog.show when the share text is tapped.
     */
    private Handler handler = new DishesDetailsHandler(this);
    /**
     * Always two decimals and at least one integer digit, e.g. 25 shows as 25.00 and 0.5 as 0.50.
     */
    DecimalFormat priceFormat = new DecimalFormat("##0.00");
    /**
     * This location's cart items, the one list that the cart panel, badge, total and checkout all
     * read from.
     */
    List<LocationFooodsBean.Info> selectedFoods = new ArrayList<>();
    UMShareListener shareListener = new DishesDetailsShareListener(this);

    /**
     * Hours and minutes only, so every parsed time falls on the same base day and times compare by
     * clock time alone.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Scratch values written by isOrderTimeValid and passed to isInTimeRange.
     */
    Date now=null, startTime=null, endTime=null;
    /**
     * Carts of all locations, kept at one ShopCarBean per location id by saveShopCart, and stored
     * whole as JSON.
     */
    private List<ShopCarBean> shopCarList;
    List<RecommendBean.MenuItemsBean> recommendItems = new ArrayList<>();

    /**
     * The dish the +/- buttons change; it comes from the launching intent, or is replaced in
     * onDataReceived when a different dish's details arrive.
     */
    LocationFooodsBean.Info foodInfo;
    MealFoodDetailsBean foodDetails;

    /**
     * Scans every installed package for an exact match on the one package name below; a null
     * package list counts as not installed.
     */
    final boolean isWeChatInstalled() {
        PackageManager packageManager = this.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm"))
                    return true;
            }
        }
        return false;
    }


    /**
     * Expects order_time_range as start~end in HH:mm and splits it at the first tilde; returns
     * false until the order-time reply has arrived. Example: for a range of 10:30~13:00 at 12:15,
     * now, start and end all land on the same base day, and 12:15 lies strictly between the other
     * two, so the result is true.
     */
    private boolean isOrderTimeValid() {
        if (orderTimeConfig == null) {
            return false;
        }
        String originOrderTime = orderTimeConfig.getConfig().getOrder_time_range();
        String startStr = originOrderTime.substring(0, originOrderTime.indexOf("~"));
        String endStr = originOrderTime.substring(originOrderTime.indexOf("~") + 1, originOrderTime.length());

        boolean result;
        try {
            // Formatting and then reparsing the current time drops its date, so it matches how
            // start and end are parsed.
            now = timeFormat.parse(timeFormat.format(new Date()));
            startTime = timeFormat.parse(startStr);
            endTime = timeFormat.parse(endStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        result = isInTimeRange(now, startTime, endTime);
        return result;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_shop_car:
                // An empty cart never opens the panel; otherwise each tap toggles it.
                if(selectedFoods.size() == 0){
                    return;
                }
                if (!shopCarVisible) {
                    shopCarPanel.setVisibility(View.VISIBLE);
                    shopCarVisible = true;
                } else {
                    shopCarPanel.setVisibility(View.GONE);
                    shopCarVisible = false;
                }
                break;
            case R.id.tv_share:
                ShareDialog.show(this, handler);
                break;
            case R.id.tv_check_out:
                // The time window is checked before the cart, so an empty cart outside the window
                // still gets the toast.
                if (!isOrderTimeValid()) {
                    showToast("超出下单时间");
                    break;
                }
                if (selectedFoods.size() > 0) {
                    Intent intent = new Intent();
                    // Sends the location under data and the items under carData; selectedFoods is
                    // an ArrayList, which is why the Serializable cast holds.
                    intent.putExtra("data", location);
                    intent.putExtra("carData", (Serializable) selectedFoods);
                    intent.setClass(this, ConfirmOrderActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_clearShoppingCar:
                // The cart is not cleared here: the event comes back to onShopDataEvent on the
                // main thread, which calls clearShopCart.
                EventBus.getDefault().post(EventBusMessage.getInstance("clearShopData"));
                break;
            case R.id.llShopCar:
                // Tapping the open panel itself closes it.
                shopCarPanel.setVisibility(View.GONE);
                shopCarVisible = false;
                break;
            case R.id.iv_minus:
                // Quantity stops at 0, and at 0 updateCartItem still runs, dropping the item from
                // the cart if it is there. Line total is qty × u_price, e.g. 3 at "12.5" goes to 2
                // and 25.0; u_price must parse as a float.
                int qty = foodInfo.getQty();
                Float total_price = 0f;
                if (qty > 0) {
                    qty--;
                    total_price = qty * Float.valueOf(foodInfo.getU_price());
                    foodInfo.setTotal_price(total_price);
                    foodInfo.setQty(qty);
                    qtyText.setText("" + qty);
                    updateCartItem(foodInfo);
                } else {
                    // At zero the quantity stays 0, so the total set here is 0.
                    Float new_total_price = qty * Float.valueOf(foodInfo.getU_price());
                    foodInfo.setTotal_price(new_total_price);
                    foodInfo.setQty(qty);
                    updateCartItem(foodInfo);
                }
                break;
            case R.id.iv_add:
                // No upper limit; each tap adds one and recomputes qty × u_price.
                int quantity = foodInfo.getQty();
                Float price = 0f;
                quantity++;
                price = quantity * Float.valueOf(foodInfo.getU_price());
                foodInfo.setTotal_price(price);
                foodInfo.setQty(quantity);
                qtyText.setText("" + quantity);
                updateCartItem(foodInfo);
                break;
            case R.id.iv_go_back:
                DishesDetailsActivitys.this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_dishes_details);
        // Registered before initViews so clear events are received for the page's whole life;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        // Without a data extra, foodInfo stays null and foodId and locationId stay empty, and the
        // requests and cart filter then use these as they are.
        if (getIntent().getSerializableExtra("data") != null) {
            foodInfo = (LocationFooodsBean.Info) getIntent().getSerializableExtra("data");
            foodId = "" + foodInfo.getMi_id();
            locationId = "" + foodInfo.getLocation_id();
        }
        if (getIntent().getSerializableExtra("locationData") != null) {
            location = (MealLocationBean.LocationsBean) getIntent().getSerializableExtra("locationData");
        }
    }

    /**
     * Uses foodId and locationId, so initData must already have run; the cart is loaded last
     * because it needs the checkout button and cart list found above.
     */
    private void initViews() {

        backButton = (ImageView) findViewById(R.id.iv_go_back);
        shopCarLayout = (RelativeLayout) findViewById(R.id.rl_shop_car);
        carCountText = (TextView) findViewById(R.id.tv_car_num);
        totalPriceText = (TextView) findViewById(R.id.tv_total_price);
        checkoutButton = (TextView) findViewById(R.id.tv_check_out);
        commentList = (LRecyclerView) findViewById(R.id.rlComment);
        noCommentLayout = (LinearLayout) findViewById(R.id.llNoComment);
        shopCarPanel = (LinearLayout) findViewById(R.id.llShopCar);
        carList = (RecyclerView) findViewById(R.id.carList);
        clearCarButton = (TextView) findViewById(R.id.tv_clearShoppingCar);
        clearCarButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        shopCarLayout.setOnClickListener(this);
        shopCarPanel.setOnClickListener(this);
        checkoutButton.setOnClickListener(this);
        initRecommendList();
        initCommentList();
        ApiRequests.fetchMenuItem(this, foodId);
        ApiRequests.fetchMenuItemComments(this, foodId);
        ApiRequests.fetchLocationUpMenu(this, locationId);
        ApiRequests.fetchOrderTimeConfig(this);
        ApiRequests.fetchShareimgConfig(this);

        // Must exist before loadShopCart, which refills it from storage.
        shopCarList = new ArrayList<>();
        loadShopCart();
    }

    /**
     * Replaces this location's entry in shopCarList with list, or only drops the entry when list
     * is null or empty, then writes every location's cart back under shop_car_data. Only one
     * matching entry, the last one found, is removed, which is enough while there is at most one
     * per location. Needs classifyAdapter, which initClassifyList creates.
     */
    private void saveShopCart(List<LocationFooodsBean.Info> list){
        int removeAt = -1;
        for (int i = 0; i < shopCarList.size(); i++) {
            if(shopCarList.get(i).getLocationId().equals(locationId)){
                removeAt = i;
            }
        }
        if(removeAt != -1){
            shopCarList.remove(removeAt);
        }

        if(list != null && list.size() > 0){
            ShopCarBean shopCarBean = new ShopCarBean();
            shopCarBean.setItem(list);
            shopCarBean.setLocationId(locationId);
            shopCarList.add(shopCarBean);
        }
        if (classifyAdapter.getData().size() == 0) {
            checkoutButton.setBackgroundColor(getResources().getColor(R.color.tc5c5c5));
        } else {
            checkoutButton.setBackgroundColor(getResources().getColor(R.color.colorBase));
        }
        SharedPrefUtils.putString(this,"shop_car_data",new Gson().toJson(shopCarList));
    }

    /**
     * Rebuilds shopCarList from the stored JSON, copies this location's items into selectedFoods,
     * then builds the cart list and totals from them. A null parse result leaves every cart empty.
     */
    private void loadShopCart() {
        String oldCarListStr = SharedPrefUtils.getString(this, "shop_car_data");
        AppLog.errorTagged("----details ---00",oldCarListStr);

        List<ShopCarBean> oldCarList = new Gson().fromJson(oldCarListStr, new TypeToken<List<ShopCarBean>>() {
        }.getType());
        shopCarList.clear();
        if (oldCarList != null) {
            shopCarList.addAll(oldCarList);
        }
        selectedFoods.clear();
        for (ShopCarBean shopCarBean : shopCarList) {
            if (shopCarBean.getLocationId().equals(locationId)) {
                selectedFoods.addAll(shopCarBean.getItem());
            }
        }
        initClassifyList();
        updateCartTotal();
    }

    /**
     * Items match by mi_id. A match with qty 0 is removed; any other match is replaced by foodInfo
     * and moves to the end of the list; no match is appended unless its qty is 0. The panel and the stored cart are
     * then rebuilt from selectedFoods.
     */
    void updateCartItem(LocationFooodsBean.Info foodInfo) {
        int existedMenuId = -1;
        boolean removeFlag = false;
        for (int i = 0; i < selectedFoods.size(); i++) {
            if (selectedFoods.get(i).getMi_id() == foodInfo.getMi_id()) {
                existedMenuId = i;
                if (foodInfo.getQty() == 0) {
                    removeFlag = true;
                }
            }
        }
        if (existedMenuId >= 0 && !removeFlag) {
            selectedFoods.remove(existedMenuId);
            selectedFoods.add(foodInfo);
        } else if (removeFlag) {
            selectedFoods.remove(existedMenuId);
        } else if (foodInfo.getQty() > 0) {
            selectedFoods.add(foodInfo);
        }
        // Totals are recomputed before the adapter is refilled; both read selectedFoods.
        updateCartTotal();

        classifyAdapter.getData().clear();
        classifyAdapter.addData(selectedFoods);
        classifyAdapter.notifyDataSetChanged();

        if (classifyAdapter.getData().size() == 0) {
            checkoutButton.setBackgroundColor(getResources().getColor(R.color.tc5c5c5));
        } else {
            checkoutButton.setBackgroundColor(getResources().getColor(R.color.colorBase));
        }
        // Saves even when selectedFoods is now empty, which removes this location's stored cart.
        saveShopCart(selectedFoods);
    }

    /**
     * Sums qty and qty × u_price over the cart, e.g. 2 at 12.5 plus 1 at 3 gives a badge of 3 and
     * a total of 28.00; the badge is hidden when the count is 0.
     */
    private void updateCartTotal() {
        int totalQty = 0;
        Float totalPrice = 0f;
        for (LocationFooodsBean.Info info : selectedFoods) {
            totalQty += info.getQty();
            totalPrice += info.getQty() * Float.valueOf(info.getU_price());
        }
        if (totalQty > 0) {
            carCountText.setText("" + totalQty);
            carCountText.setVisibility(View.VISIBLE);
        } else {
            carCountText.setText("");
            carCountText.setVisibility(View.GONE);
        }
        totalPriceText.setText("" + priceFormat.format(totalPrice));
    }


    /**
     * Besides setting up the horizontal recommendation strip, finds the dish-detail views and
     * sends taps on share, minus and add to onClick.
     */
    private void initRecommendList() {
        foodImage = (ImageView) findViewById(R.id.iv_foods);
        foodNameText = (TextView) findViewById(R.id.tv_food_name);
        salesText = (TextView) findViewById(R.id.tv_sales);
        priceText = (TextView) findViewById(R.id.tv_price);
        oldPriceText = (TextView) findViewById(R.id.tv_old_price);
        detailsText = (TextView) findViewById(R.id.tv_details_content);
        shareText = (TextView) findViewById(R.id.tv_share);
        qtyText = (TextView) findViewById(R.id.tv_qty);
        minusButton = (ImageView) findViewById(R.id.iv_minus);
        addButton = (ImageView) findViewById(R.id.iv_add);
        recommendList = (RecyclerView) findViewById(R.id.rl_recommend);
        commentCountText = (TextView) findViewById(R.id.tv_value_num);
        shareText.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        LinearLayoutManager msgLayoutManager = new DishesDetailsLayoutManager(this, this);
        msgLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendList.setLayoutManager(msgLayoutManager);

        recommendAdapter = new RecommendMenuAdapter(R.layout.item_recommend_food, recommendItems);
        recommendList.setAdapter(recommendAdapter);
        // Taps on a recommendation are handled by DishesDetailsRecommendClickListener.
        recommendAdapter.setOnItemClickListener(new DishesDetailsRecommendClickListener(this));
    }


    /**
     * Comments appear in one fixed list with pull-to-refresh and load-more both off, and nested
     * scrolling off so the outer page does the scrolling.
     */
    private void initCommentList() {
        commentList.setHasFixedSize(true);
        commentList.setNestedScrollingEnabled(false);
        LinearLayoutManager msgLayoutManager = new LinearLayoutManager(this);
        commentList.setLayoutManager(msgLayoutManager);
        commentList.setRefreshProgressStyle(22);

        commentAdapter = new CommentAdapter2(this);

        commentAdapter.replaceItems(comments);
        DividerDecoration divider = new DividerDecoration.DividerBuilder(this).
                setHeight(R.dimen.dp_1).
                setColorResource(R.color.tF0F0F0).
                build();
        commentList.addItemDecoration(divider);
        // LRecyclerView takes the comment adapter through this wrapper.
        wrapAdapter = new com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter(commentAdapter);
        commentList.setAdapter(wrapAdapter);
        commentList.setLoadMoreEnabled(false);
        commentList.setPullRefreshEnabled(false);
    }

    /**
     * Builds the cart panel list from selectedFoods and greys the checkout button when the list is
     * empty; taps on child views in cart rows go to DishesDetailsCartClickListener.
     */
    private void initClassifyList() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        carList.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration divider = new DividerDecoration.DividerBuilder(this).
                setHeight(R.dimen.dp_1).
                setColorResource(R.color.tF0F0F0).
                build();
        carList.addItemDecoration(divider);
        classifyAdapter = new LocationFoodsAdapter(R.layout.item_food_classify);
        classifyAdapter.getData().clear();
        classifyAdapter.addData(selectedFoods);
        carList.setAdapter(classifyAdapter);

        if (classifyAdapter.getData().size() == 0) {
            checkoutButton.setBackgroundColor(getResources().getColor(R.color.tc5c5c5));
        } else {
            checkoutButton.setBackgroundColor(getResources().getColor(R.color.colorBase));
        }
        classifyAdapter.setOnItemChildClickListener(new DishesDetailsCartClickListener(this));
    }

    @Override
    public void onDataReceived(String data, String key) {
        int requestCode = -1;
        switch (key) {
            case "/meal/getMenuItem":
                requestCode = 0;
                break;
            case "/meal/getMenuItemComments":
                requestCode = 1;
                break;
            case "/meal/getLocationUpMenu":
                requestCode = 2;
                break;
            case "/meal/assignCoupon_shared":
                requestCode = 3;
                break;
            case "/meal/getOrderTimeConfig":
                requestCode = 4;
                break;
            case "/meal/getShareimgConfig":
                requestCode = 5;
                break;
            default:
                break;
        }
        switch (requestCode) {
            case 0:
                foodDetails = new Gson().fromJson(data, MealFoodDetailsBean.class);
                // A recommended dish tapped on this page becomes the dish that +/- act on, with
                // its quantity from the cart.
                if (foodInfo != null && !foodId.equals("" + foodInfo.getMi_id())) {
                    foodInfo = new Gson().fromJson(data, LocationFooodsBean.Info.class);
                    for (LocationFooodsBean.Info info : selectedFoods) {
                        if (info.getMi_id() == foodInfo.getMi_id()) foodInfo = info;
                    }
                }
                if (foodInfo != null) {
                    // The count shown comes from foodInfo, so it matches the cart rather than the
                    // server reply.
                    foodDetails.setQty(foodInfo.getQty());
                }
                showFoodDetails(foodDetails);
                break;
            case 1:
                List<CommentItemBean> commentItemBeans = new Gson().fromJson(data, new TypeToken<List<CommentItemBean>>() {
                }.getType());
                // A null reply leaves the previous comments and count as they were.
                if (null != commentItemBeans) {
                    comments.clear();
                    if (commentItemBeans.size() > 0) {
                        comments.addAll(commentItemBeans);
                        noCommentLayout.setVisibility(View.GONE);
                    } else {
                        noCommentLayout.setVisibility(View.VISIBLE);
                    }
                    commentCountText.setText("评价（" + commentItemBeans.size() + ")");
                    commentAdapter.replaceItems(comments);
                    commentAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                // Each reply appends to the strip without clearing it first.
                RecommendBean recommendBean = new Gson().fromJson(data, RecommendBean.class);
                if (null != recommendBean) {
                    // The adapter shows recommendItems itself, so adding to the list is enough.
                    recommendItems.addAll(recommendBean.getMenuItems());
                    recommendAdapter.notifyDataSetChanged();
                }
                break;
            case 3:
                showToast("分享成功，恭喜获得一张优惠券");
                break;
            case 4:
                // Until this arrives, isOrderTimeValid returns false and checkout is refused.
                orderTimeConfig = new Gson().fromJson(data, OrderTimeConfigBean.class);
                break;
            case 5:
                // Both share methods read url, title and summary from this.
                shareConfig = new Gson().fromJson(data, ShareConfigBean.class);
                break;
            default:
                break;
        }
    }


    /**
     * Fills the header views from the reply; the old price is struck through, and a count at or
     * below 0 is stored and shown as 0.
     */
    private void showFoodDetails(MealFoodDetailsBean foodDetails) {
        GlideImageLoader2.loadImage(this, foodImage,
                "http://www.meal-service.example/" + foodDetails.getLogo());
        foodNameText.setText(foodDetails.getName());
        priceText.setText(foodDetails.getU_price());
        oldPriceText.setText(foodDetails.getPrice());
        oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        salesText.setText("月销" + foodDetails.getMonth_salecount());
        if (foodDetails.getQty() <= 0) {
            foodDetails.setQty(0);
            qtyText.setText("" + foodDetails.getQty());
        } else {
            qtyText.setText("" + foodDetails.getQty());
        }
        detailsText.setText(foodDetails.getDetail());
    }

    /**
     * Asks for storage permission first. When it is granted, shares a web link built from
     * shareConfig, with the app icon as thumbnail, to the WEIXIN platform and reports to
     * shareListener; shareConfig must have arrived by then. A denial with no rationale to show,
     * which RxPermissions reports when the user chose not to be asked again, shows a toast
     * pointing to settings.
     */
    void shareToWeixin(MealFoodDetailsBean foodDetails) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        ShareAction shareAction = new ShareAction(this);
                        UMImage image = new UMImage(this, R.mipmap.ic_launcher);
                        UMWeb web = new UMWeb(shareConfig.getUrl());
                        web.setTitle(shareConfig.getTitle());
                        web.setThumb(image);
                        web.setDescription(shareConfig.getSummary());
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).withMedia(web).share();
                    } else if (permission.shouldShowRequestPermissionRationale) {

                    } else {
                        showToast("去设置开启");
                    }
                });

    }

    /**
     * Same flow as shareToWeixin but to the WEIXIN_CIRCLE platform, and a denial shows nothing.
     */
    void shareToWeixinCircle(MealFoodDetailsBean foodDetails) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        ShareBoardConfig boardConfig = new ShareBoardConfig();
                        ShareAction shareAction = new ShareAction(this);
                        UMImage image = new UMImage(this, R.mipmap.ic_launcher);
                        UMWeb web = new UMWeb(shareConfig.getUrl());
                        web.setTitle(shareConfig.getTitle());
                        web.setThumb(image);
                        web.setDescription(shareConfig.getSummary());
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener).withMedia(web).share();
                    } else if (permission.shouldShowRequestPermissionRationale) {

                    } else {

                    }
                });
    }

    /**
     * 是否包含在开始时间与结束时间内
     *
     * @param date      时间点
     * @param beginDate 开始时间
     * @param endDate   结束时间
     */
    public static boolean isInTimeRange(Date date, Date beginDate, Date endDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        Calendar cBegin = Calendar.getInstance();
        cBegin.setTime(beginDate);

        Calendar cEnd = Calendar.getInstance();
        cEnd.setTime(endDate);

        return calendar.after(cBegin) && calendar.before(cEnd);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopDataEvent(EventBusMessage message) {
        if (message.message.equals("clearShopData")) {
            clearShopCart();
        }
    }

    /**
     * Empties this location's cart, keeping other locations' carts, and resets this item's count to 0;
     * foodInfo must be non-null.
     */
    private void clearShopCart() {
        shopCarVisible = false;
        shopCarPanel.setVisibility(View.GONE);
        selectedFoods.clear();
        foodInfo.setQty(0);
        qtyText.setText("0");
        updateCartTotal();
        classifyAdapter.getData().clear();
        classifyAdapter.addData(selectedFoods);
        classifyAdapter.notifyDataSetChanged();
        // Walks backwards so removing an entry does not shift the ones still to check; every entry
        // for this location is removed.
        for (int i = shopCarList.size() - 1; i >= 0; i--) {
            if (shopCarList.get(i).getLocationId().equals(locationId)) {
                shopCarList.remove(i);
            }
        }
        String cartStr = new Gson().toJson(shopCarList);
        AppLog.errorTagged("----details ---01",cartStr);
        SharedPrefUtils.putString(this, "shop_car_data", cartStr);
        // The adapter was just emptied, so this always greys the button.
        if (classifyAdapter.getData().size() == 0) {
            checkoutButton.setBackgroundColor(getResources().getColor(R.color.tc5c5c5));
        } else {
            checkoutButton.setBackgroundColor(getResources().getColor(R.color.colorBase));
        }
    }


}
