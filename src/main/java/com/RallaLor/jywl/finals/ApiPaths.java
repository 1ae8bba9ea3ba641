/*
 * Holds the server base URLs and the endpoint paths for the app. Callers get a base from
 * getApiBaseUrl or getFileBaseUrl, or read a host field directly, and then append one of the path
 * constants. Every host field goes through host() while the class initializes, so a jywl.host
 * system property present at that moment moves all of them to one machine while each keeps its own
 * path. API bases have no trailing slash and every path starts with one, so base plus path joins
 * with a single slash. File bases end with a slash instead.
 */
package com.RallaLor.jywl.finals;

public class ApiPaths {

    // The setting "jywl.host" (e.g. http://127.0.0.1:8765) points every host below at that machine, keeping the path
    static String host(String url) {
        // The property is read once per host field during class initialization, so it must be set
        // before ApiPaths is first used; setting or changing it later does not touch the stored
        // hosts.
        String h = System.getProperty("jywl.host");
        // The pattern matches only the scheme and authority at the start, so with the property set
        // a base ending in /api becomes the property value followed by /api. The property is used
        // as a regex replacement string, so a $ or backslash in it is interpreted rather than
        // copied. Without the property the URL is returned unchanged.
        return h == null ? url : url.replaceFirst("^\\w+://[^/]+", h);
    }

    // Maps a server index to its API base URL; other indexes give an empty string
    public static String getApiBaseUrl(int i) {
        // Index 1 gives primaryApiHost, both 2 and 3 give xingtaiApiHost, and 4 gives
        // xtquanziApiHost; with an empty base, base plus path is just the bare path.
        if (i != 1) {
            if ((i != 2) && (i != 3)) {
                if (i != 4) {
                    return "";
                } else {
                    return xtquanziApiHost;
                }
            } else {
                return xingtaiApiHost;
            }
        } else {
            return primaryApiHost;
        }
    }

    // Maps a server index to its file base URL; other indexes give an empty string
    public static String getFileBaseUrl(int i) {
        // Unlike the API mapping, 2 and 3 differ here: 2 gives xingtaiHost and 3 gives imageHost,
        // while 1 gives primaryFileHost and 4 gives xtquanziHost.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return "";
                    } else {
                        return xtquanziHost;
                    }
                } else {
                    return imageHost;
                }
            } else {
                return xingtaiHost;
            }
        } else {
            return primaryFileHost;
        }
    }

    /**
     * Host fields are set top to bottom when the class loads. host() depends only on the system
     * property, so their order among themselves does not matter.
     */
    public static final String  primaryApiHost = host("http://203.0.113.37:8082");

    public static final String  xingtaiApiHost = host("http://legacy.example/api");

    /**
     * Built from the same literal as xingtaiApiHost, so the two hold equal strings, also after an
     * override.
     */
    public static final String  xingtaiApiHostAlt = host("http://legacy.example/api");

    /**
     * Returned by getApiBaseUrl(4). Every RequestHelper call that goes through getApiBaseUrl
     * passes 4, and postRemoteRequest reads this field directly.
     */
    public static final String  xtquanziApiHost = host("http://www.main.example/api");

    /**
     * Reached through neither index method; RequestHelper.postLoggedRequest appends paths to it
     * directly.
     */
    public static final String  signedApiHost = host("http://203.0.113.141:9501");

    /**
     * File bases end in a slash, so a value appended to them needs no leading slash of its own to
     * get a single separator.
     */
    public static final String  primaryFileHost = host("http://203.0.113.37:4869/");

    /**
     * Returned only by getFileBaseUrl(3), and it is the only https base in this class.
     */
    public static final String  imageHost = host("https://img.media.example/");

    public static final String  xingtaiHost = host("http://legacy.example/");

    public static final String  xtquanziHost = host("http://www.main.example/");

    /**
     * 首页相关接口
     */
    public static final String indexPath = "/index/index";

    /**
     * Paths are appended unchanged to a base, so their spelling and letter case reach the server
     * exactly as written.
     */
    public static final String getAdvertDataPath = "/index/getAdvertData";

    public static final String getAdvertListPath = "/index/getAdvertList";

    public static final String getTagPath = "/index/getTag";

    public static final String getArticleListPath = "/index/getArticleList";

    public static final String authorPath = "/index/author";

    public static final String initConfigPath = "/index/initConfig";

    public static final String checkUpdatePath = "/index/checkUpdate";

    /**
     * 获取配置信息
     */
    public static final String getConfigPath = "/index/getConfig";

    /**
     * 登录注册相关接口
     */
    public static final String sendCodePath = "/sms/sendCode";

    public static final String codeLoginPath = "/login/codeLogin";

    public static final String passLoginPath = "/login/passLogin";

    /**
     * Carries its own /api segment in the path, unlike passLoginPath, so the base it is joined to
     * decides whether that segment appears once or twice.
     */
    public static final String apiPassLoginPath = "/api/login/passlogin";

    public static final String registerPath = "/login/register";

    public static final String apiRegisterPath = "/api/login/register";

    public static final String forgetPath = "/login/forget";

    public static final String getRegistPolicyPath = "/common/getRegistPolicy";

    public static final String userIndexPath = "/user/index";

    public static final String updateUserPath = "/user/updateUser";

    public static final String callMobilePath = "/user/callMobile";

    public static final String collectPath = "/user/collect";

    public static final String saveCollectPath = "/user/saveCollect";

    public static final String followPath = "/user/follow";

    public static final String saveFollowPath = "/user/saveFollow";

    public static final String stickPath = "/user/stick";

    public static final String saveStickPath = "/stick/saveStick";

    public static final String deleteStickPath = "/stick/deleteStick";

    public static final String getStickCatePath = "/stick/getCate";

    public static final String stickListPath = "/stick/getList";

    public static final String stickDetailPath = "/stick/detail";

    public static final String saveCommentPath = "/user/saveComment";

    /**
     * Segment case varies across the table, for example /Comment here and /user elsewhere, and
     * each string is used as spelled.
     */
    public static final String getCommentListPath = "/Comment/getCommentList";

    public static final String saveCommentReviewPath = "/user/saveCommentReview";

    public static final String saveReportPath = "/user/saveReport";

    public static final String chatUploadPath = "/chat/upload";

    public static final String getFriendPath = "/chat/getFriend";

    public static final String deleteFriendPath = "/chat/delFriend";

    public static final String getMsgPath = "/chat/getMsg";

    /**
     * Meal ordering and coupon endpoints use the /meal prefix, while the meal pay actions below
     * live under /mealpay.
     */
    public static final String submitOrderPath = "/meal/submitOrder";

    public static final String getMenuItemPath = "/meal/getMenuItem";

    public static final String getLocationUpMenuPath = "/meal/getLocationUpMenu";

    public static final String getLocationMenuPath = "/meal/getLocationMenu";

    public static final String getLocationsPath = "/meal/getLocations";

    public static final String uploadIndexPath = "/upload/index";

    public static final String uploadVideoPath = "/upload/video";

    public static final String getUserCouponsPath = "/meal/getUserCoupons";

    public static final String verifyOrderPath = "/meal/verifyOrder";

    public static final String mealPayToPayPath = "/mealpay/toPay";

    public static final String getUserOrdersPath = "/meal/getUserOrders";

    public static final String getBannerPath = "/meal/getBanner";

    public static final String getMainBannerPath = "/meal/getMainBanner";

    public static final String orderListPath = "/user/orderList";

    public static final String assignCouponSharedPath = "/meal/assignCoupon_shared";

    public static final String getOrderBySnPath = "/meal/getOrderBySn";

    public static final String getNoticeConfigPath = "/meal/getNoticeConfig";

    public static final String submitCommentPath = "/meal/submitComment";

    public static final String getMenuItemCommentsPath = "/meal/getMenuItemComments";

    public static final String checkVerifyAuthPath = "/meal/checkVefifyAuth";

    public static final String getOrderTimeConfigPath = "/meal/getOrderTimeConfig";

    public static final String getShareImgConfigPath = "/meal/getShareimgConfig";

    /**
     * House endpoints share /house; deleteHouseJobPath also sits under /house even though its name
     * mentions jobs.
     */
    public static final String houseListPath = "/house/getList";

    public static final String houseDetailPath = "/house/detail";

    public static final String houseIndexPath = "/house/index";

    public static final String saveHousePath = "/house/saveHouse";

    public static final String deleteHousePath = "/house/deleteHouse";

    public static final String deleteHouseJobPath = "/house/deleteJob";

    /**
     * Job, resume and company endpoints all share the /job prefix.
     */
    public static final String jobListPath = "/job/getList";

    public static final String jobDetailPath = "/job/detail";

    public static final String saveJobPath = "/job/saveJob";

    public static final String resumeInfoPath = "/job/resumeInfo";

    public static final String getResumeInfoPath = "/job/getResumeInfo";

    public static final String saveResumePath = "/job/saveResume";

    public static final String getResumeDetailPath = "/job/getResumeDetail";

    public static final String getResumeListPath = "/job/getResumeList";

    public static final String companyInfoPath = "/job/companyInfo";

    public static final String saveCompanyPath = "/job/saveCompany";

    public static final String getCompanyStatusPath = "/job/getCompanyStatus";

    public static final String checkResumeInfoPath = "/job/checkResumeInfo";

    /**
     * Payment and balance paths are split across /pay, /user and /index, so the prefix does not
     * follow the group.
     */
    public static final String payToPayPath = "/pay/topay";

    public static final String getRechargeConfigPath = "/index/getRechargeConfig";

    public static final String userMoneyPath = "/user/userMoney";

    public static final String toRechargePayPath = "/pay/toRechargePay";

    public static final String saveRefreshPath = "/user/saveRefresh";

    public static final String withdrawPath = "/user/withdraw";

    public static final String withdrawListPath = "/user/withdrawList";

    public static final String userScorePath = "/user/userScore";

    public static final String getShareMoneyTopPath = "/user/getShareMoneyTop";

    public static final String getSharePath = "/user/getShare";

    public static final String giveScorePath = "/user/giveScore";

    /**
     * The list and detail paths use /Goods while the submit path uses /goods.
     */
    public static final String goodsListPath = "/Goods/getList";

    public static final String goodsSubmitPath = "/goods/submit";

    public static final String goodsDetailPath = "/Goods/detail";

    // 支付宝
    public static final String mealPayAlipayPath = "/mealpay/alipayTopay";

    /**
     * Refunds go under /mealpay like the other meal pay actions.
     */
    public static final String mealPayRefundPath = "/mealpay/refund";

}
