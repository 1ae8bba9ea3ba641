/*
 * Carries an order summary, a nearly identical field set to OrderDetailsBean but without avatar
 * and mobile, together with its list of ItemsBean lines. Both this class and the nested ItemsBean
 * implement Serializable, so a whole order with its lines can be written through Java
 * serialization. Every member is a plain setter or getter with no checks, so an order and its
 * lines hold whatever values the caller supplies.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes that value and makes instances serialized earlier fail to
 * read with InvalidClassException.
 */
public class OrderItemBean implements Serializable{

    private int id;
    private int user_id;
    private String order_sn;
    /**
     * Price and coupon amounts are text, so parsing and rounding are left to callers, and a null
     * amount is stored without complaint.
     */
    private String total_price;
    private String transaction_id;
    private String invite_code;
    private String remark;
    private String coupon_discount;
    private String coupon_id;
    private String pay_method;
    private String pay_time;
    private String refund_id;
    private String refund_time;
    private String refund_fee;
    private String verify_time;
    private int verifyer_id;
    private String date_time;
    /**
     * The is_* flags are unchecked ints that read as 0 when unset.
     */
    private int is_picked;
    private int is_payed;
    private int is_verifyed;
    private int is_comment;
    private int is_delete;
    private int is_refund;
    private String user_name;
    private String location;
    private int location_id;
    /**
     * The items list is serialized with the order, so both the List implementation held and every
     * element must be serializable. ItemsBean satisfies this for the elements, but a
     * non-serializable List passed to setItems makes writing fail with NotSerializableException.
     */
    private List<ItemsBean> items;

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

    public void setRefund_time(String refunt_time) {
        this.refund_time = refunt_time;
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

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocation_id(int location_id) {
        this.location_id = location_id;
    }

    /**
     * The caller's list is kept by reference, not copied.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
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

    public String getLocation() {
        return location;
    }

    public int getLocation_id() {
        return location_id;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * ItemsBean describes one line of an order: prices, quantity, line total, owning order id, and
     * the item id, name and logo. OrderDetailsBean also uses this type for its lines, so a field
     * change here affects both order classes.
     */
    public static class ItemsBean implements Serializable{

        private int id;
        /**
         * u_price, price and total_price are Strings, and nothing here computes or checks
         * total_price against qty and a price. For example, qty 3, price "2.50" and total_price
         * "7.00" are stored exactly as given.
         */
        private String u_price;
        private String price;
        /**
         * qty has no lower-bound check, so 0 or a negative value is stored unchanged.
         */
        private int qty;
        private String total_price;
        /**
         * order_id links the line to an order by number, but nothing checks that it equals the
         * enclosing order's id.
         */
        private int order_id;
        private String mi_name;
        private int mi_id;
        private String logo;
        private String l_name;

        public void setId(int id) {
            this.id = id;
        }

        public void setU_price(String u_price) {
            this.u_price = u_price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setMi_name(String mi_name) {
            this.mi_name = mi_name;
        }

        public void setMi_id(int mi_id) {
            this.mi_id = mi_id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setL_name(String l_name) {
            this.l_name = l_name;
        }

        public int getId() {
            return id;
        }

        public String getU_price() {
            return u_price;
        }

        public String getPrice() {
            return price;
        }

        public int getQty() {
            return qty;
        }

        public String getTotal_price() {
            return total_price;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getMi_name() {
            return mi_name;
        }

        public int getMi_id() {
            return mi_id;
        }

        public String getLogo() {
            return logo;
        }

        public String getL_name() {
            return l_name;
        }
    }
}
