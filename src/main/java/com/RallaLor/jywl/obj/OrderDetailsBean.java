/*
 * Holds the full record of one order as plain values: order identity and number, price and coupon
 * amounts, payment, refund and verification details, status flags, the buyer's name, avatar,
 * mobile and location, and the ordered items. Every field is private and reached only through its
 * own setter and getter, with no logic, validation or copying in between, so values come back
 * exactly as they were set. The item list reuses OrderItemBean.ItemsBean, so both order classes
 * share one item shape, and changing ItemsBean changes what this class carries too.
 */
package com.RallaLor.jywl.obj;

import java.util.List;

public class OrderDetailsBean {

    /**
     * id, user_id and the other int fields default to 0 when never set, so a caller cannot tell a
     * missing id from an id of 0.
     */
    private int id;
    private int user_id;
    private String order_sn;
    /**
     * Money amounts (total_price, coupon_discount, refund_fee) are Strings, so no arithmetic or
     * rounding happens here. Any caller that sums or compares them must parse them first, and a
     * null or non-numeric text fails at that point rather than here.
     */
    private String total_price;
    private String transaction_id;
    private String invite_code;
    private String remark;
    private String coupon_discount;
    private String coupon_id;
    private String pay_method;
    /**
     * pay_time, refund_time, verify_time and date_time are raw Strings, and this class enforces no
     * date format on them.
     */
    private String pay_time;
    private String refund_id;
    private String refund_time;
    private String refund_fee;
    private String verify_time;
    private int verifyer_id;
    private String date_time;
    /**
     * The is_* flags are ints rather than booleans. The class gives their values no meaning and
     * checks no range, so any int is stored as given.
     */
    private int is_picked;
    private int is_payed;
    private int is_verifyed;
    private int is_comment;
    private int is_delete;
    private int is_refund;
    /**
     * user_name, avatar and mobile are kept here but not in OrderItemBean. Together with the list
     * being named orderItems instead of items, these are the field differences between the two
     * order classes.
     */
    private String user_name;
    private String avatar;
    private String mobile;
    private String location;
    private int location_id;
    /**
     * The list is stored by reference and returned as is by getOrderItems, so a change made
     * through one holder is seen by every other holder. It stays null until setOrderItems is
     * called.
     */
    private List<OrderItemBean.ItemsBean> orderItems;

    public void setId(int id) {
        this.id = id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCoupon_discount(String coupon_discount) {
        this.coupon_discount = coupon_discount;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setRefund_id(String refund_id) {
        this.refund_id = refund_id;
    }

    public void setRefund_time(String refund_time) {
        this.refund_time = refund_time;
    }

    public void setRefund_fee(String refund_fee) {
        this.refund_fee = refund_fee;
    }

    public void setVerify_time(String verify_time) {
        this.verify_time = verify_time;
    }

    public void setVerifyer_id(int verifyer_id) {
        this.verifyer_id = verifyer_id;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public void setIs_picked(int is_picked) {
        this.is_picked = is_picked;
    }

    public void setIs_payed(int is_payed) {
        this.is_payed = is_payed;
    }

    public void setIs_verifyed(int is_verifyed) {
        this.is_verifyed = is_verifyed;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public void setIs_refund(int is_refund) {
        this.is_refund = is_refund;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocation_id(int location_id) {
        this.location_id = location_id;
    }

    public void setOrderItems(List<OrderItemBean.ItemsBean> orderItems) {
        this.orderItems = orderItems;
    }

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getRemark() {
        return remark;
    }

    public String getCoupon_discount() {
        return coupon_discount;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getPay_method() {
        return pay_method;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getRefund_id() {
        return refund_id;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public String getRefund_fee() {
        return refund_fee;
    }

    public String getVerify_time() {
        return verify_time;
    }

    public int getVerifyer_id() {
        return verifyer_id;
    }

    public String getDate_time() {
        return date_time;
    }

    public int getIs_picked() {
        return is_picked;
    }

    public int getIs_payed() {
        return is_payed;
    }

    public int getIs_verifyed() {
        return is_verifyed;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public int getIs_refund() {
        return is_refund;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLocation() {
        return location;
    }

    public int getLocation_id() {
        return location_id;
    }

    public List<OrderItemBean.ItemsBean> getOrderItems() {
        return orderItems;
    }

}
