/*
 * Shows the user's account tab: the avatar, name, balance and score header, plus entries to many
 * account screens, each gated on being logged in. initData binds the views, makes this fragment
 * their click listener and asks whether the user is a verifier. Server replies come back through
 * onApiResponse, keyed by API path. Recharge runs in steps: the pay entry fetches the price
 * options, a SetPriceDialog reports the chosen amount to dialogHandler, that handler requests a
 * recharge order, and the order reply starts WeChat Pay. onResume and onHiddenChanged reload the
 * user when a token exists; otherwise they reset the header to a logged-out state.
 */
package com.RallaLor.jywl.ui.home;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.net.ApiClient;
import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.obj.MessagePageVo;
import com.RallaLor.jywl.obj.RechargeConfig;
import com.RallaLor.jywl.obj.UserVo;
import com.RallaLor.jywl.obj.VerifyBean;
import com.RallaLor.jywl.ui.base.BaseFragment;
import com.RallaLor.jywl.ui.food.MyCouponActivity;
import com.RallaLor.jywl.ui.food.MyOrderActivity;
import com.RallaLor.jywl.ui.food.VerificationOrderActivity;
import com.RallaLor.jywl.ui.login.LoginActivity;
import com.RallaLor.jywl.ui.mine.ExchangeActivity;
import com.RallaLor.jywl.ui.mine.MineInfoActivity;
import com.RallaLor.jywl.ui.mine.MyCollectActivity;
import com.RallaLor.jywl.ui.mine.MyConcernActivity;
import com.RallaLor.jywl.ui.mine.MyIncomeActivity;
import com.RallaLor.jywl.ui.mine.MyRecordActivity;
import com.RallaLor.jywl.ui.mine.MyStickActivity;
import com.RallaLor.jywl.ui.mine.SettingsActivity;
import com.RallaLor.jywl.ui.mine.ShareAppActivity;
import com.RallaLor.jywl.ui.other.HtmDetailsActivity;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;
import com.RallaLor.jywl.widget.SetPriceDialog;
import com.RallaLor.jywl.wxpay.WxPayBean;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Gets server replies through onApiResponse, and taps from every bound entry through onClick.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Header texts, filled from the cached user by refreshUserInfo or reset to defaults when there
     * is no token.
     */
    private TextView nameView, moneyView, scoreView;
    private ImageView avatarView, settingButton;
    private LinearLayout editLayout;//编辑资料
    private LinearLayout orderLayout;//我的订单
    private LinearLayout couponLayout;//我的优惠券
    private LinearLayout recordLayout; //浏览记录
    private LinearLayout payLayout;//充值
    private LinearLayout income1Layout;//余额收益
    private LinearLayout income2Layout;//积分收益
    private LinearLayout scanLayout;//核销
    private LinearLayout stickLayout; //收藏
    private LinearLayout concernLayout;  //我的关注
    private LinearLayout exchangeLayout; //积分兑换
    private LinearLayout collectLayout;  //我的文章收藏
    private LinearLayout shareLayout; //分享好友
    private LinearLayout privacyLayout;
    private LinearLayout userHeaderLayout; //顶级容器

    /**
     * A new WeChat API object is created for each payment reply, not once per fragment.
     */
    private IWXAPI wxApi;
    /**
     * Set from the verifier check and set back to 0 when logged out; only the value 1 shows the
     * scan entry.
     */
    private int isVerifyer = 0;  // 1 是
    String hint;

    public MineFragment() {
        super(R.layout.fag_five, 0);
    }


    @Override
    protected void initData() {
        nameView = (TextView) findView(R.id.user_name);
        moneyView = (TextView) findView(R.id.money);
        scoreView = (TextView) findView(R.id.score);
        avatarView = (ImageView) findView(R.id.iv_photo);

        settingButton = (ImageView) findView(R.id.iv_setting);
        settingButton.setOnClickListener(this);
        editLayout = (LinearLayout) findView(R.id.ll_edit);
        editLayout.setOnClickListener(this);

        payLayout = (LinearLayout) findView(R.id.ll_pay);
        payLayout.setOnClickListener(this);

        income1Layout = (LinearLayout) findView(R.id.ll_income1);
        income1Layout.setOnClickListener(this);

        income2Layout = (LinearLayout) findView(R.id.ll_income2);
        income2Layout.setOnClickListener(this);

        concernLayout = (LinearLayout) findView(R.id.ll_concren);
        concernLayout.setOnClickListener(this);

        exchangeLayout = (LinearLayout) findView(R.id.ll_exchange);
        exchangeLayout.setOnClickListener(this);

        // 历史记录
        recordLayout = (LinearLayout) findView(R.id.ll_myrecord);
        recordLayout.setOnClickListener(this);

        stickLayout = (LinearLayout) findView(R.id.ll_mystick);
        stickLayout.setOnClickListener(this);

        collectLayout = (LinearLayout) findView(R.id.ll_mycollect);
        collectLayout.setOnClickListener(this);

        // 分享好友
        shareLayout = (LinearLayout) findView(R.id.ll_share);
        shareLayout.setOnClickListener(this);

        // 隐私协议
        privacyLayout = (LinearLayout) findView(R.id.ll_privacy);
        privacyLayout.setOnClickListener(this);

        // 顶级容器
        userHeaderLayout = (LinearLayout) findView(R.id.ll_userHeader);
        userHeaderLayout.setOnClickListener(this);

        orderLayout = (LinearLayout) findView(R.id.ll_myOrder);
        orderLayout.setOnClickListener(this);

        couponLayout = (LinearLayout) findView(R.id.ll_mycoupon);
        couponLayout.setOnClickListener(this);

        // 扫码
        scanLayout = (LinearLayout) findView(R.id.ll_saoma);
        scanLayout.setOnClickListener(this);

        // Runs without checking the token; the reply is handled under the "/meal/checkVefifyAuth"
        // case.
        ApiRequests.checkVerifyAuth(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    // 1 是核销员 ，0 为不是
    @Override
    public void onApiResponse(String response, String apiPath) {
        switch (apiPath) {
            case "/user/index":
                UserVo userVo = new Gson().fromJson(response, UserVo.class);
                // The user is saved before the refresh because refreshUserInfo reads it back
                // through getUser().
                saveUser(userVo);
                refreshUserInfo();
                break;

            case "/index/getRechargeConfig":
                // The TypeToken subclass keeps ArrayList<RechargeConfig> as the target type, so
                // Gson builds an ArrayList and the cast below holds.
                Type listType1 = new RechargeConfigListToken(this).getType();
                List<RechargeConfig> setPriceBeans = new Gson().fromJson(response, listType1);
                // The dialog reports the chosen amount through dialogHandler, which starts the
                // recharge request.
                SetPriceDialog.show(getActivity(), (ArrayList<RechargeConfig>) setPriceBeans, dialogHandler);
                break;

            case "/pay/toRechargePay":
                // The app is registered with the same app id before sendReq, because WeChat only
                // accepts requests from a registered app. Each PayReq field is copied one-to-one
                // from the payment block of the reply.
                wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
                PayReq request = new PayReq();
                WxPayBean payObject = new Gson().fromJson(response, WxPayBean.class);
                request.appId = payObject.getPayment().getAppid();
                request.prepayId = payObject.getPayment().getPrepayid();
                request.sign = payObject.getPayment().getSign();
                request.nonceStr = payObject.getPayment().getNoncestr();
                request.partnerId = payObject.getPayment().getPartnerid();
                request.timeStamp = payObject.getPayment().getTimestamp();
                // The package value comes from getPackageX, not from a getter named after the
                // field.
                request.packageValue = payObject.getPayment().getPackageX();
                wxApi.registerApp("YOUR_WX_APP_ID");
                wxApi.sendReq(request);
                break;
            case "/meal/checkVefifyAuth":
                VerifyBean verifyBean = new Gson().fromJson(response, VerifyBean.class);
                // Gson returns null for an empty response, so in that case the scan entry keeps
                // its current visibility.
                if (verifyBean != null) {
                    isVerifyer = verifyBean.getIs_verifyer();
                    scanLayout.setVisibility(isVerifyer == 1 ? View.VISIBLE : View.GONE);
                }
                break;

            case "/index/getArticleList":
                // This reply comes from the privacy entry. The first article of the returned page
                // is passed as the extra for the detail screen.
                navigateTo(HtmDetailsActivity.class, new Gson().fromJson(response, MessagePageVo.class).getData().get(0));
                break;
        }
    }

    private void refreshUserInfo() {
        // Reads getUser() on every call, so a user must already be cached; none_image is the
        // placeholder for the avatar.
        GlideImageLoader2.loadImage(getActivity(), avatarView, getUser().getAvatar(), R.mipmap.none_image);
        nameView.setText(getUser().getUser_name());
        moneyView.setText(getUser().getMoney());
        scoreView.setText(getUser().getScore());
        // Selected marks the pay entry as logged in; onResume clears it when there is no token.
        payLayout.setSelected(true);
    }

    //充值
    private Handler dialogHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Object moneyResult = msg.obj;
            ApiRequests.rechargeFragment(MineFragment.this, moneyResult + "");
            return false;
        }
    });

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_setting://设置
                if (!TextUtils.isEmpty(ApiClient.getToken())) {
                    navigateTo(SettingsActivity.class);
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.ll_edit://修改资料
                if (!TextUtils.isEmpty(ApiClient.getToken())) {
                    navigateTo(MineInfoActivity.class);
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.ll_myOrder://我的订单
                if (getUser() != null) {
                    navigateTo(MyOrderActivity.class);
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.ll_mycoupon://我的优惠券
                if (getUser() != null) {
                    navigateTo(MyCouponActivity.class);
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.ll_saoma://扫码
                if (getUser() != null) {
                    navigateTo(VerificationOrderActivity.class);
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.ll_myrecord://浏览记录
                if (!TextUtils.isEmpty(ApiClient.getToken())) {
                    navigateTo(MyRecordActivity.class);
                } else {
                    navigateTo(LoginActivity.class);
                }

                break;
            case R.id.ll_pay://充值
                if (getUser() != null) {
                    ApiRequests.fetchRechargeConfigFragment(this);
                } else if (getUser() == null) {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.ll_income1:
                if (!TextUtils.isEmpty(ApiClient.getToken())) {
                    // The int extra picks the income view: 1 for the balance entry and 0 for the
                    // score entry.
                    navigateTo(MyIncomeActivity.class, 1);
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.ll_income2:
                if (!TextUtils.isEmpty(ApiClient.getToken())) {
                    navigateTo(MyIncomeActivity.class, 0);
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.ll_mystick: //收藏
                if (!TextUtils.isEmpty(ApiClient.getToken())) {
                    navigateTo(MyStickActivity.class);
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.ll_concren:
                if (!TextUtils.isEmpty(ApiClient.getToken())) {
                    navigateTo(MyConcernActivity.class);
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.ll_exchange:
                if (!TextUtils.isEmpty(ApiClient.getToken())) {
                    navigateTo(ExchangeActivity.class);
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.ll_mycollect:
                if (!TextUtils.isEmpty(ApiClient.getToken())) {
                    navigateTo(MyCollectActivity.class);
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.ll_share:
                if (!TextUtils.isEmpty(ApiClient.getToken())) {
                    navigateTo(ShareAppActivity.class);
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.ll_userHeader:
                // A logged-in tap on the header does nothing; only a missing token leads anywhere.
                if (TextUtils.isEmpty(ApiClient.getToken())) {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.ll_privacy:
                // Opening the privacy article needs no login; the reply is handled under the
                // "/index/getArticleList" case.
                ApiRequests.fetchArticleListFragment(this, "隐私协议");
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //刷新数据
        if (!hidden && !TextUtils.isEmpty(ApiClient.getToken())) {
            ApiRequests.fetchUserIndex(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With a token, the user and verifier status are fetched again. Without one, the pay entry
        // is unselected, the verifier flag and scan entry are cleared, the avatar is loaded from
        // an empty address with the none_image placeholder, and the texts are reset.
        if (!TextUtils.isEmpty(ApiClient.getToken())) {
            ApiRequests.fetchUserIndex(this);
            // 检测是否核销员
            ApiRequests.checkVerifyAuth(this);
        } else {
            payLayout.setSelected(false);
            isVerifyer = 0;
            scanLayout.setVisibility(View.GONE);
            GlideImageLoader2.loadImage(getActivity(), avatarView, "", R.mipmap.none_image);
            nameView.setText("未登录");
            moneyView.setText("0");
            scoreView.setText("0");
        }

    }


}
