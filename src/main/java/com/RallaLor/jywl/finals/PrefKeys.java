/*
 * String keys for stored user, session, setting and screen values. Most start with RallaLor_, but
 * the gesture and screen keys do not, so they share a namespace with any other unprefixed key in
 * the same store.
 */
package com.RallaLor.jywl.finals;

public class PrefKeys {

    public static final String appTokenKey = "RallaLor_tokenApp";

    public static final String  userKey = "RallaLor_user";

    public static final String  userMessageKey = "RallaLor_message_user";

    public static final String agreeProtocolKey = "RallaLor_agree_protocol";

    public static final String cityListKey = "RallaLor_citys";

    public static final String searchHistoryKey = "RallaLor_search";

    public static final String firstLaunchKey = "RallaLor_isFirst";

    public static final String passwordSetKey = "RallaLor_isSetpass";

    public static final String gestureLoginKey = "isGestureLogin";

    public static final String gestureEnabledKey = "isGestureBoolean";

    public static final String cacheDataKey = "RallaLor_cachedata";

    public static final String screenWidthKey = "width";

    public static final String screenHeightKey = "height";

    public static final String  screenDensityKey = "density";
}
