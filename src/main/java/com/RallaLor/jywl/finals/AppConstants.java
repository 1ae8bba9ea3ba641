/*
 * Holds app-wide constants: the broadcast action that FinishBroadcast matches, fixed numeric and
 * string values, a cart data key, and storage folders under external storage. The nested classes
 * hold ad position labels and chat message type tags.
 */
package com.RallaLor.jywl.finals;

import android.os.Environment;

public class AppConstants {
    /**
     * FinishBroadcast compares the incoming intent action with this exact string, so only a sender
     * using this constant triggers a finish.
     */
    public static final String finishAllAction = "com.RallaLor.jywl.finshAllActivity";
    public static final String secretKeyA = "SECRET_KEY_A_PLACEHOLDER";
    public static final String secretKeyB = "SECRET_KEY_B_PLACEHOLDER";
    public static final String baiduUrl = "http://www.baidu.com";
    public static final String wechatAppId = "WECHAT_APP_ID_PLACEHOLDER";

    public static final int intZero = 0;
    public static final int intOne = 1;
    public static final int intTwo = 2;
    public static final int intFive = 5;
    public static final int intSix = 6;
    public static final int intSeven = 7;
    public static final int intEight = 8;

    public static final String valueOne = "1";
    public static final String valueTwo = "2";
    public static final String valueThree = "3";
    public static final String valueFive = "5";
    public static final String valueFifteen = "15";

    public static final String shopCartDataKey = "shop_car_data";

    public static final int intThreeHundred = 300;

    public static final String defaultLabel = "水幕";

    /**
     * Computed once when the class initializes from the external storage root, so the path stays
     * fixed for the process. It ends in a slash so the subfolders below are plain concatenations.
     */
    public static final String appRootDir = Environment.getExternalStorageDirectory()
            .getPath()
            + "/RallaLor/";

    /**
     * Each subfolder also ends in a slash, so a file name can be appended directly.
     */
    public static final String imageDir = appRootDir + "image/";

    public static final String cacheDir = appRootDir + "cache/";

    public static final String fontDir = appRootDir + "ttf/";

    /**
     * Text labels, one per ad placement: home, housing, jobs, points mall, new homes, second-hand
     * homes, rentals, resumes and recruitment.
     */
    public static class AdSlots {

        public static final String adSlotA = "首页广告";

        public static final String adSlotB = "房产广告";

        public static final String adSlotC = "求职广告";

        public static final String adSlotD = "积分商城广告";

        public static final String adSlotE = "新房广告";

        public static final String adSlotF = "二手房广告";

        public static final String adSlotG = "租房广告";

        public static final String adSlotH = "简历广告";

        public static final String adSlotI = "招聘广告";

    }

    /**
     * Type tags for chat messages. The image tag is img rather than image, so matching code should
     * compare against the constant.
     */
    public static class MessageTypes {

        public static final String textType = "text";

        public static final String voiceType = "voice";

        public static final String imageType = "img";

        public static final String videoType = "video";

    }
}
