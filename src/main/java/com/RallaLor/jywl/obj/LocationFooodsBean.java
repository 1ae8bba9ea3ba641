/*
 * Section entries for a sectioned list built on SectionEntity from the
 * BaseRecyclerViewAdapterHelper library, with Info as the item type. Only the header constructor
 * is declared here, and it passes the flag and header text to the superclass. Info is Serializable
 * and carries the item's details plus two mutable fields, qty and total_price, that its
 * constructor does not set.
 */
package com.RallaLor.jywl.obj;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

public class LocationFooodsBean extends SectionEntity<LocationFooodsBean.Info> {

    /**
     * No Info is passed here, so this constructor only supplies the header flag and header text.
     */
    public LocationFooodsBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public static class Info implements Serializable{

        private int location_id;
        private int mi_id;
        private String name;
        private String logo;
        /**
         * price and u_price are strings, so any arithmetic with qty first needs parsing; for
         * example, Float.parseFloat("3.5") gives 3.5f.
         */
        private String price;
        private String u_price;
        private String type_id;
        private String type_name;
        private String detail;
        private String month_salecount;
        /**
         * amount_limit and left_stock are stored as given and are never compared with qty in this
         * class.
         */
        private String amount_limit;
        private String left_stock;
        private int banner_id;
        private int is_delete;
        /**
         * qty starts at 0 and is not a constructor argument; setQty stores any int, including
         * negatives.
         */
        private int qty;
        /**
         * total_price is a boxed Float that starts at 0f. setTotal_price accepts null, and
         * unboxing a null in arithmetic throws NullPointerException. Nothing here computes it from
         * qty and price.
         */
        private Float   total_price= 0f;

        /**
         * Takes fourteen positional arguments, many of them adjacent Strings; swapping two, such
         * as price and u_price, compiles without error and stores the wrong values. The order of
         * assignments inside does not matter, since each parameter goes to its own field.
         */
        public Info(int location_id, int mi_id, String name, String logo, String price, String u_price, String type_id, String type_name, String detail, String month_salecount, String amount_limit, String left_stock, int banner_id, int is_delete) {
            this.location_id = location_id;
            this.mi_id = mi_id;
            this.name = name;
            this.logo = logo;
            this.price = price;
            this.u_price = u_price;
            this.type_id = type_id;
            this.type_name = type_name;
            this.detail = detail;
            this.month_salecount = month_salecount;
            this.banner_id = banner_id;
            this.is_delete = is_delete;
            this.amount_limit = amount_limit;
            this.left_stock = left_stock;
        }

        public String getAmount_limit() {
            return amount_limit;
        }

        public int getBanner_id() {
            return banner_id;
        }

        public String getDetail() {
            return detail;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public String getLeft_stock() {
            return left_stock;
        }

        public int getLocation_id() {
            return location_id;
        }

        public String getLogo() {
            return logo;
        }

        public int getMi_id() {
            return mi_id;
        }

        public String getMonth_salecount() {
            return month_salecount;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getQty() {
            return qty;
        }

        /**
         * Returns the boxed Float itself, which is null if null was passed to setTotal_price.
         */
        public Float getTotal_price() {
            return total_price;
        }

        public String getType_id() {
            return type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public String getU_price() {
            return u_price;
        }

        public void setAmount_limit(String amount_limit) {
            this.amount_limit = amount_limit;
        }

        public void setBanner_id(int banner_id) {
            this.banner_id = banner_id;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }

        public void setLeft_stock(String left_stock) {
            this.left_stock = left_stock;
        }

        public void setLocation_id(int location_id) {
            this.location_id = location_id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setMi_id(int mi_id) {
            this.mi_id = mi_id;
        }

        public void setMonth_salecount(String month_salecount) {
            this.month_salecount = month_salecount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public void setTotal_price(Float total_price) {
            this.total_price = total_price;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public void setU_price(String u_price) {
            this.u_price = u_price;
        }
    }
}
