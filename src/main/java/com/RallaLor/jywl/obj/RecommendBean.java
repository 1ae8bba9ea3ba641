/*
 * Holds a list of MenuItemsBean entries. Each entry describes one menu item with two prices, a
 * logo, a name, detail text, type, banner and location ids, and two status flags. All members are
 * plain accessors, so the list and the entries carry exactly what was set, with no filtering on
 * the flags.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;
import java.util.List;

/**
 * The wrapper does not implement Serializable while MenuItemsBean does, so single entries can be
 * written with Java serialization but a whole RecommendBean cannot.
 */
public class RecommendBean {

    /**
     * The list stays null until set and is stored and returned by reference.
     */
    private List<MenuItemsBean> menuItems;

    public List<MenuItemsBean> getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(List<MenuItemsBean> menuItems) {
        this.menuItems = menuItems;
    }

    /**
     * Serializable without a serialVersionUID, so any field change alters the derived id and
     * breaks reading of entries stored under the old shape.
     */
    public static class MenuItemsBean implements Serializable {

        /**
         * price and u_price are text, and any numeric comparison between them must parse them
         * first.
         */
        private String price;
        private String logo;
        private int mi_id;
        private int banner_id;
        private String name;
        private int type_id;
        private String u_price;
        private String detail;
        private int location_id;
        private int is_up;//0 下架
        /**
         * is_delete is independent of is_up, and nothing here keeps the two flags consistent. The
         * existing note gives meaning only to is_up's value 0, and any other int is stored
         * unchecked.
         */
        private int is_delete;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getMi_id() {
            return mi_id;
        }

        public void setMi_id(int mi_id) {
            this.mi_id = mi_id;
        }

        public int getBanner_id() {
            return banner_id;
        }

        public void setBanner_id(int banner_id) {
            this.banner_id = banner_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public String getU_price() {
            return u_price;
        }

        public void setU_price(String u_price) {
            this.u_price = u_price;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getLocation_id() {
            return location_id;
        }

        public void setLocation_id(int location_id) {
            this.location_id = location_id;
        }

        public int getIs_up() {
            return is_up;
        }

        public void setIs_up(int is_up) {
            this.is_up = is_up;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }
    }

}
