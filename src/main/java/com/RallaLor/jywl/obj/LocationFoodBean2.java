/*
 * Models one row that is either a header or an item: is_header marks which, title carries the
 * header text, num a count, and info a nested Info with the item's details. Nothing here ties
 * these fields together, so a header row can still hold an info and an item row a title; callers
 * decide which fields to read from is_header. Neither the outer class nor Info implements
 * Serializable, unlike the similar Info in LocationFooodsBean.
 */
package com.RallaLor.jywl.obj;

public class LocationFoodBean2 {

    private boolean is_header;//是否为title
    private String title;
    /**
     * num is an int that starts at 0 and has no bound here, so negative or very large counts are
     * stored as given.
     */
    private int num;//购物车现有该商品数量

    /**
     * info is null until setInfo runs, so calling getInfo().getName() before then throws
     * NullPointerException.
     */
    private Info info;

    public Info getInfo() {
        return info;
    }

    public int getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIs_header() {
        return is_header;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setIs_header(boolean is_header) {
        this.is_header = is_header;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class Info {
        private int location_id;
        private int mi_id;
        private String name;
        private String logo;
        /**
         * price and u_price are strings, so arithmetic needs parsing first; for example,
         * Float.parseFloat("12.50") gives 12.5.
         */
        private String price;
        private String u_price;
        private String type_id;
        private String type_name;
        private String detail;
        /**
         * month_salecount is text as well, so it has no numeric default; an unset value reads as
         * null rather than 0.
         */
        private String month_salecount;
        /**
         * banner_id and is_delete are ints here, while MealBannerBean keeps its is_delete as a
         * string, so the two are compared differently.
         */
        private int banner_id;
        private int is_delete;
        /**
         * amount_limit and left_stock are held as text and are not checked against num or against
         * each other.
         */
        private String amount_limit;
        private String left_stock;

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
