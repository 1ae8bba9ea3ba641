/*
 * Holds a list of CouponItem entries. Each entry carries an id, a coupon name, a condition amount
 * and a discount as floats, a date range, text flags for deletion and use, and a checked flag that
 * is set separately. Only CouponItem implements Serializable, so an item can be serialized on its
 * own but the CouponBean wrapper cannot.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;
import java.util.List;

public class CouponBean {

    /**
     * coupons is null until setCoupons runs, and the setter keeps the caller's list reference.
     */
    private List<CouponItem> coupons;

    public List<CouponItem> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponItem> coupons) {
        this.coupons = coupons;
    }

    public static class CouponItem implements Serializable{

        private String id;
        private String user_mobile;
        private String coupon_name;
        /**
         * coupon_cond and discount are floats, exact only to about seven significant digits; 0.1f,
         * for example, is stored as roughly 0.100000001.
         */
        private float coupon_cond;
        private float discount;
        private String date_range;
        /**
         * is_delete and is_used are strings rather than booleans, so any test on them compares
         * text.
         */
        private String is_delete;
        private String is_used;

        /**
         * isChecked starts false; setChecked and isChecked follow the boolean bean pattern, so the
         * property name is checked.
         */
        private boolean isChecked;//是否被选中

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getId() {
            return id;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public float getCoupon_cond() {
            return coupon_cond;
        }

        public float getDiscount() {
            return discount;
        }

        public String getDate_range() {
            return date_range;
        }

        public String getIs_delete() {
            return is_delete;
        }

        public String getIs_used() {
            return is_used;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public void setCoupon_cond(float coupon_cond) {
            this.coupon_cond = coupon_cond;
        }

        public void setDiscount(float discount) {
            this.discount = discount;
        }

        public void setDate_range(String date_range) {
            this.date_range = date_range;
        }

        public void setIs_delete(String is_delete) {
            this.is_delete = is_delete;
        }

        public void setIs_used(String is_used) {
            this.is_used = is_used;
        }
    }

}
