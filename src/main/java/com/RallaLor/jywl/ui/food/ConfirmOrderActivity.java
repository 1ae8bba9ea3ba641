/*
 * Shows the checkout screen for a meal order, prices it, applies a coupon, submits it and starts
 * WeChat or Alipay payment. initData reads the location, the cart items and the saved shop cart
 * from the intent and preferences, and initView then builds the list and computes the first total,
 * so initData must run first. Server replies all arrive in onDataReceived, keyed by URL path.
 * Submitting posts the order; its reply carries order_sn, which requests payment data for the
 * chosen payType, and that reply is handed to the matching payment SDK. totalPrice is shared by
 * the coupon logic, the submit request and saveOrderInfo.
 */
package com.RallaLor.jywl.ui.food;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.LocationFoodAdapter;
import com.RallaLor.jywl.log.AppLog;
import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.obj.AilpayBean;
import com.RallaLor.jywl.obj.ConfirmOrderBean;
import com.RallaLor.jywl.obj.CouponBean;
import com.RallaLor.jywl.obj.EventBusMessage;
import com.RallaLor.jywl.obj.LocationFooodsBean;
import com.RallaLor.jywl.obj.MealLocationBean;
import com.RallaLor.jywl.obj.ShopCarBean;
import com.RallaLor.jywl.obj.TagVo;
import com.RallaLor.jywl.ui.base.BaseActivity;
import com.RallaLor.jywl.utils.DividerDecoration;
import com.RallaLor.jywl.utils.SharedPrefUtils;
import com.RallaLor.jywl.wxpay.WxPayBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener {

    private static final int PAY_FLAG = 1;

    private LinearLayout ivBack;

    private TextView tvTitle;

    private TextView tvLocation;

    private RecyclerView recyclerView;

    private LinearLayout llCoupon;


    private LinearLayout llPayType;

    private EditText etRemark;

    private TextView tvPricePay;

    private TextView tvPriceCoupon;

    private TextView btnSubmit;

    private TextView tv_payType;

    private TextView tv_total_price;

    private TextView tv_choose_coupon_price;

    private TextView tv_coupon_price;

    private EditText et_invite_code;

    /**
     * In onDataReceived, the submit reply uses this value to choose the payment request; any value
     * other than 0 or 1 submits the order without starting payment.
     */
    int payType = 0;//0：微信支付 1：支付宝支付

    /**
     * The same code is passed to startActivityForResult and checked in onActivityResult, so the
     * two must stay equal.
     */
    public int couponRequestCode = 1001;

    private String locationId = "";
    private String locationName = "";
    /**
     * Stays empty until a coupon is applied, and is sent in that state with the order.
     */
    private String couponId = "";
    /**
     * Set once in initView after calculateTotalPrice, so each item's total_price is already filled
     * in when the list is serialized.
     */
    private String goodsJson = "";
    private String order_sn = "";
    private String inviteCode="";

    private MealLocationBean.LocationsBean locationsBean;
    private List<LocationFooodsBean.Info> goodsList;
    private List<CouponBean.CouponItem> coupons;
    private CouponBean.CouponItem couponItem;
    ConfirmOrderBean orderBean;
    String payMethod = "wxpay";
    private String remark = "";
    /**
     * Amount due after any coupon; calculateTotalPrice resets it to the undiscounted sum.
     */
    float totalPrice = 0f;
    /**
     * For example, 5.5 formats as "5.50" and 32 as "32.00".
     */
    DecimalFormat df = new DecimalFormat("##0.00");//格式化小数，不足的补0

    private List<ShopCarBean> shopCarBeanList;

    @SuppressLint("HandlerLeak")
    Handler handler = new AlipayResultHandler(this);

    /**
     * Iterates over a copy so that removing from shopCarBeanList does not shift the indices the
     * loop walks; every saved cart entry whose locationId equals this order's is dropped.
     */
    void delOrderedShopCar() {
        List<ShopCarBean> deleList = new ArrayList<>();
        deleList.addAll(shopCarBeanList);
        for (int i = 0; i < deleList.size(); i++) {
            if (locationId.equals(deleList.get(i).getLocationId())) {
                shopCarBeanList.remove(deleList.get(i));
            }
        }
        // Written back under the same key that initData reads from.
        SharedPrefUtils.put(this, "shop_car_data", new Gson().toJson(shopCarBeanList));
        AppLog.debugTagged("1111111",SharedPrefUtils.getString(this,"shop_car_data"));
        EventBus.getDefault().post(EventBusMessage.getInstance("clearShopData"));
    }


    /**
     * 计算订单总金额
     */
    private void calculateTotalPrice() {
        // Reset before summing, so repeated calls do not accumulate and any coupon discount
        // subtracted earlier is dropped.
        totalPrice = 0f;
        float price = 0f;
        for (int i = 0; i < goodsList.size(); i++) {
            // Line total is quantity times unit price, e.g. qty 3 at "12.50" gives 37.5;
            // Float.valueOf throws NumberFormatException if u_price is not numeric.
            price = goodsList.get(i).getQty() * Float.valueOf(goodsList.get(i).getU_price());
            goodsList.get(i).setTotal_price(price);
            totalPrice += Float.valueOf(goodsList.get(i).getU_price())*goodsList.get(i).getQty();
        }

        // Clears the coupon labels; callers that apply a coupon overwrite them afterwards.
        tv_choose_coupon_price.setText("暂无可用优惠卷");
        tv_coupon_price.setText("￥0.00");
        tvPriceCoupon.setText("已优惠￥0.00");

        tv_total_price.setText("￥" + df.format(totalPrice));
        tvPricePay.setText("￥" + df.format(totalPrice));

    }


    /**
     * Reads goodsList and locationName, so it depends on initData having filled them.
     */
    private void initView() {
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvLocation = findViewById(R.id.tvLocation);
        recyclerView = findViewById(R.id.foodRecyclerView);
        llCoupon = findViewById(R.id.llCoupon);
        tv_choose_coupon_price = findViewById(R.id.tv_choose_coupon_price);
        tv_coupon_price = findViewById(R.id.tv_coupon_price);
        tv_total_price = findViewById(R.id.tv_total_price);
        et_invite_code = findViewById(R.id.et_invite_code);
        llPayType = findViewById(R.id.llPayType);
        etRemark = findViewById(R.id.et_remark);
        tvPricePay = findViewById(R.id.tv_price_pay);
        tvPriceCoupon = findViewById(R.id.tv_price_coupon);
        btnSubmit = findViewById(R.id.btnSubmit);
        tv_payType = findViewById(R.id.tv_payType);

        ivBack.setOnClickListener(this);
        llCoupon.setOnClickListener(this);
        llPayType.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        tvTitle.setText("确认订单");

        recyclerView.setNestedScrollingEnabled(false);
        LocationFoodAdapter adapter = new LocationFoodAdapter();
        adapter.addData((Collection) goodsList);
        DividerDecoration decoration_list = new DividerDecoration.DividerBuilder(this)
                .setHeight(R.dimen.dp_4)
                .setColorResource(R.color.white)
                .build();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(decoration_list);
        recyclerView.setAdapter(adapter);


        // Created before the coupon request so the reply handler can add to it, and so the coupon
        // row's click check never sees null.
        coupons = new ArrayList<>();
        tvLocation.setText(locationName);

        //获取优惠卷
        ApiRequests.fetchUserCoupons(this);
        // The coupon reply handler filters coupons by this total and subtracts from it, so the
        // total must be set here.
        calculateTotalPrice();

        goodsJson = new Gson().toJson(goodsList);
        tv_payType.setText("微信");
    }

    /**
     * Runs AlipayPayRunnable on a newly started thread rather than on the calling thread.
     */
    private void payWithAlipay(String paymentInfo) {
        Runnable payRunnable = new AlipayPayRunnable(this, paymentInfo);

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Parses the /mealpay/toPay reply into WxPayBean, copies its payment fields into a PayReq and
     * sends it through the WeChat SDK.
     */
    private void payWithWechat(String jsonData) {
        String APP_ID = "YOUR_WECHAT_APP_ID";

        IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID);
        PayReq request = new PayReq();
        WxPayBean wxPayBean = new Gson().fromJson(jsonData, WxPayBean.class);

        /***微信支付****/
        request.appId = wxPayBean.getPayment().getAppid();
        request.prepayId = wxPayBean.getPayment().getPrepayid();
        request.sign = wxPayBean.getPayment().getSign();
        request.nonceStr = wxPayBean.getPayment().getNoncestr();
        request.partnerId = wxPayBean.getPayment().getPartnerid();
        request.timeStamp = wxPayBean.getPayment().getTimestamp();
        request.packageValue = wxPayBean.getPayment().getPackageX();
        // The app id is registered before the request is sent.
        api.registerApp(APP_ID);
        api.sendReq(request);
    }

    /**
     * Despite its name, submits the order with the invite code and remark as they read at tap
     * time; totalPrice is sent as plain float text, e.g. 32.5f becomes "32.5", not df-formatted.
     */
    public void checkNetwork() {
        if (TextUtils.isEmpty(payMethod)) {
            showToast("请选择支付方式");
            return;
        }

        inviteCode = et_invite_code.getText().toString().trim();
        remark = etRemark.getText().toString().trim();
        ApiRequests.submitMealOrder(this, locationId, goodsJson, couponId, totalPrice + "",inviteCode,
                payMethod, remark);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the coupon picker is handled; data is then expected to be
        // non-null.
        if (resultCode==RESULT_OK
                &&requestCode==couponRequestCode){
            couponItem = (CouponBean.CouponItem) data.getSerializableExtra("couponData");

            // Recomputing first makes the discount apply to the undiscounted total rather than to
            // one already reduced by an earlier coupon.
            calculateTotalPrice();
            //重新计算总价
            if(couponItem!=null){
                // A discount larger than the total is capped: total 8.0 with discount "10" shows
                // 8.0 as saved and leaves 0 to pay; total 37.5 with discount "5" leaves 32.5.
                if(Float.valueOf(couponItem.getDiscount())>Float.valueOf(totalPrice)){
                    tv_choose_coupon_price.setText("-￥" + couponItem.getDiscount());
                    tv_coupon_price.setText("￥" + totalPrice);
                    tvPriceCoupon.setText("已优惠￥" + totalPrice);
                    totalPrice = 0f;
                }else {
                    totalPrice -= Float.valueOf(couponItem.getDiscount());
                    tv_choose_coupon_price.setText("-￥" + couponItem.getDiscount());
                    tv_coupon_price.setText("￥" + couponItem.getDiscount());
                    tvPriceCoupon.setText("已优惠￥" + couponItem.getDiscount());
                }
                // Recorded in both branches, so the submitted order always names the coupon shown.
                couponId = couponItem.getId();
                tv_total_price.setText("￥"+df.format(totalPrice));
                tvPricePay.setText("￥"+df.format(totalPrice));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llCoupon:
                //选择优惠卷
                if (coupons.size() > 0) {
                    // Summed again from the items because totalPrice may already have a discount
                    // subtracted.
                    float originalPrice = 0f;
                    for (int i = 0; i < goodsList.size(); i++) {
                        originalPrice += Float.valueOf(goodsList.get(i).getU_price())*goodsList.get(i).getQty();
                    }
                    Intent intent=new Intent();
                    intent.putExtra("totalprice",""+originalPrice);
                    // Passes the coupon now applied, which is null when none is.
                    intent.putExtra("chooseItem",couponItem);
                    intent.setClass(this, ChooseCouponActivity.class);
                    startActivityForResult(intent,couponRequestCode);
                }
                break;
            case R.id.llPayType:
                showPayTypeDialog(tv_payType);
                break;
            case R.id.btnSubmit:
                checkNetwork();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens over the
        // remark or invite code field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.act_confirm_orders);
        initView();

        // Its reply is parsed into tagVo in onDataReceived.
        ApiRequests.fetchTagsAct(this);
    }

    @Override
    protected void initData() {
        // Without a "data" extra, locationId and locationName stay empty, and that empty id is
        // what gets submitted.
        if (getIntent().getSerializableExtra("data") != null) {
            locationsBean = (MealLocationBean.LocationsBean)
                    getIntent().getSerializableExtra("data");
            locationName = locationsBean.getLocation();
            locationId = locationsBean.getId();
        }

        // Defaults to an empty list so the pricing loops and the adapter never get null when no
        // cart data is passed.
        goodsList = new ArrayList<>();
        if (getIntent().getSerializableExtra("carData") != null) {
            goodsList = (List<LocationFooodsBean.Info>)
                    getIntent().getSerializableExtra("carData");
        }

        //获取本地购物车
        shopCarBeanList = new ArrayList<>();
        String shopCarJson = SharedPrefUtils.getString(this, "shop_car_data");
        AppLog.debugTagged("shopCarData---", shopCarJson);
        Type listType = new TypeToken<ArrayList<ShopCarBean>>() {}.getType();
        // Gson returns null for a missing or empty string, hence the null check.
        List<ShopCarBean> temp = new Gson().fromJson(shopCarJson, listType);
        if (temp != null) {
            shopCarBeanList.addAll(temp);
        }
    }

    private TagVo tagVo;
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onDataReceived(String response, String url) {
        // Maps each URL path to a case number; any other path stays -1 and falls to the default.
        int resCode = -1;
        switch (url) {
            case "/index/getTag": {
                resCode = 0;
                break;
            }
            case "/meal/getUserCoupons": {
                resCode = 1;
                break;
            }
            case "/meal/submitOrder": {
                resCode = 2;
                break;
            }
            case "/mealpay/toPay":
                resCode = 3;
                break;
            case "/mealpay/alipayTopay":
                resCode = 4;
                break;
        }

        switch (resCode) {
            case 0:
                tagVo = new Gson().fromJson(response, TagVo.class);
                break;
            case 1:
                CouponBean couponBean = new Gson().fromJson(response, CouponBean.class);
                if (couponBean != null
                        && couponBean.getCoupons() != null
                        && couponBean.getCoupons().size() > 0) {
                    coupons.addAll(couponBean.getCoupons());

                    //满足整体优惠卷价格
                    List<CouponBean.CouponItem> temps = new ArrayList<>();
                    // Keeps coupons whose condition is at most the current total; e.g. with total
                    // 37.5, conditions 30 and 50 keep only the first.
                    for (int i = 0; i < coupons.size(); i++) {
                        CouponBean.CouponItem couponItem = coupons.get(i);
                        if (couponItem.getCoupon_cond() <= totalPrice) {
                            temps.add(couponItem);
                        }
                    }
                    if (temps.size() > 0) {
                        // Picks the eligible coupon with the greatest getDiscount under its
                        // natural ordering, replacing any coupon set before; when none is
                        // eligible, couponItem keeps its earlier value.
                        couponItem = temps.stream()
                                .max(Comparator.comparing(CouponBean.CouponItem::getDiscount)).get();
                    }
                }

                // Same capping as in onActivityResult, but subtracting from totalPrice as it
                // stands, without recomputing it first.
                if(couponItem!=null){
                    if(Float.valueOf(couponItem.getDiscount())>Float.valueOf(totalPrice)){
                        tv_choose_coupon_price.setText("-￥" + couponItem.getDiscount());
                        tv_coupon_price.setText("￥" + totalPrice);
                        tvPriceCoupon.setText("已优惠￥" + totalPrice);
                        totalPrice = 0f;
                    }else {
                        totalPrice -= Float.valueOf(couponItem.getDiscount());
                        tv_choose_coupon_price.setText("-￥" + couponItem.getDiscount());
                        tv_coupon_price.setText("￥" + couponItem.getDiscount());
                        tvPriceCoupon.setText("已优惠￥" + couponItem.getDiscount());
                    }

                    couponId = couponItem.getId();
                }else {
                    tv_choose_coupon_price.setText("暂无可用优惠卷");
                    tv_coupon_price.setText("￥0.00");
                    tvPriceCoupon.setText("已优惠￥0.00");
                }


                tv_total_price.setText("￥"+df.format(totalPrice));
                tvPricePay.setText("￥"+df.format(totalPrice));
                break;
            case 2:
                // The reply's order_sn is stored with saveOrderInfo and then used to request
                // payment data for the chosen payType; cases 3 and 4 handle those replies.
                orderBean = new Gson().fromJson(response, ConfirmOrderBean.class);
                saveOrderInfo(orderBean);
                if(payType==0){
                    ApiRequests.payMealOrder(this, orderBean.getOrder_sn());
                }else if(payType==1){
                    ApiRequests.alipayTopay(this, orderBean.getOrder_sn());
                }

                break;
            case 3:
                payWithWechat(response);
                break;
            case 4:
                AilpayBean ailpayBean = new Gson().fromJson(response, AilpayBean.class);
                // The Alipay order string from the reply is passed on to the background payment
                // thread.
                payWithAlipay(ailpayBean.getResponse());
                break;
            default:
                break;
        }
    }

    /**
     * 选择支付方式
     */
    private void showPayTypeDialog(TextView textView) {
        // Entries are in the same order as the payType codes, WeChat at index 0 and Alipay at
        // index 1.
        List<String> payTypeList = new ArrayList<>();
        payTypeList.add("微信");
        payTypeList.add("支付宝");

        // The selection is handled by ConfirmOrderPayTypeListener, which receives this activity,
        // the label to update and the option list.
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this,
                new ConfirmOrderPayTypeListener(this, textView, payTypeList))
                .c("请选择")
                .d(16)
                .e(0xffcccccc)
                .a(0, 0, 0)
                .b(0xffffffff)
                .m(0xffffffff)
                .n(0xffcccccc)
                .c(getResources().getColor(R.color.t333333))
                .j(getResources().getColor(R.color.tFF8C13))
                .k(0xff000000)
                .d(true)
                .b(false)
                .g(0)
                .a();

        pvOptions.a(payTypeList);
        //弹出窗显示
        pvOptions.l();

    }

    /**
     * Stores the order kind, the discounted totalPrice as text and the parsed order bean in shared
     * preferences.
     */
    private void saveOrderInfo(ConfirmOrderBean orderBean) {
        SharedPrefUtils.put(this, "order_type", "meal");
        SharedPrefUtils.put(this, "order_price", totalPrice + "");
        SharedPrefUtils.put(this, "orderData", orderBean);
    }
}
