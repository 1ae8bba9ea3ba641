// Stand-in for Alipay (can't run here): payV2 answers "not paid" (resultStatus 6001, user cancelled) unless a test set the next result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> nextResult;
    /** The last order string handed to payV2, for tests to read. */
    public static String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /** Test hook: the result the next payV2 returns (once), e.g. {resultStatus=9000, result=...}. */
    public static void setNextResult(Map<String, String> result) {
        nextResult = result;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> result = nextResult;
        nextResult = null;
        if (result == null) {
            result = new HashMap<>();
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "");
        }
        return result;
    }
}
