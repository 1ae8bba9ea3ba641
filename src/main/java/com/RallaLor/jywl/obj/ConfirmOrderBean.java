/*
 * Holds a confirmed order's number and total price, both as strings, so the price keeps whatever
 * format the sender used and must be parsed before any arithmetic.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;

public class ConfirmOrderBean implements Serializable {
    private String order_sn;
    private String total_price;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }
}
