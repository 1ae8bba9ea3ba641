// Stand-in for the WeChat SDK (can't run here): keeps the last pay request; no payment is made and no result comes back.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class IWXAPI {
    /** The last pay request sent, for tests to read. */
    public static PayReq lastReq;

    public final String appId;

    IWXAPI(String appId) {
        this.appId = appId;
    }

    public boolean registerApp(String appId) {
        return true;
    }

    public boolean sendReq(PayReq req) {
        lastReq = req;
        return true;
    }
}
