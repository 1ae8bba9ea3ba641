/*
 * Copies resultStatus and result out of the map Alipay returns, without parsing either.
 */
package com.RallaLor.jywl.pay;

import java.util.Map;

/** Alipay's pay answer (resultStatus 9000 = paid). */
public class AlipayPayResult {
    private final String resultStatus;
    private final String result;

    /**
     * A null map leaves both fields null instead of throwing, so callers must null-check before
     * comparing resultStatus.
     */
    public AlipayPayResult(Map<String, String> raw) {
        resultStatus = raw == null ? null : raw.get("resultStatus");
        result = raw == null ? null : raw.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
