package com.RallaLor.jywl.pay;

import java.util.Map;

/** Alipay's auth answer: resultStatus, and result_code taken from the "k=v&k=v" result text. */
public class AlipayAuthResult {
    private final String resultStatus;
    private String resultCode;

    /** removeBrackets drops the quotes around values, e.g. result_code="200". */
    public AlipayAuthResult(Map<String, String> raw, boolean removeBrackets) {
        resultStatus = raw == null ? null : raw.get("resultStatus");
        String result = raw == null ? null : raw.get("result");
        if (result == null) return;
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = pair.substring("result_code=".length());
                if (removeBrackets) resultCode = resultCode.replace("\"", "");
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
