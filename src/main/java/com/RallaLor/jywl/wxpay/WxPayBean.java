/*
 * Holds the server's payment answer: one nested Payment with string fields and getters only. It is
 * Serializable, so it can travel in an intent extra or a bundle.
 */
package com.RallaLor.jywl.wxpay;

import java.io.Serializable;

/** The server's WeChat pay order: the fields a PayReq is built from. */
public class WxPayBean implements Serializable {
    private Payment payment;

    public Payment getPayment() {
        return payment;
    }

    public static class Payment implements Serializable {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a reserved word in Java, so the field cannot take that name.
         */
        private String packageX;
        private String noncestr;
        /**
         * Kept as the string received, not as a number.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
