/*
 * Describes a banner group by id, type, name and a deletion flag, plus a list of BannerItem
 * entries, each holding an image, a url, a sort value and a banner_id. Every field in both classes
 * is a String with a plain getter and setter, and neither class implements Serializable.
 */
package com.RallaLor.jywl.obj;

import java.util.List;

public class MealBannerBean {

    private String id;
    private String type;
    private String name;
    private String is_delete;

    /**
     * bannerItems is null until set, and setBannerItems keeps the caller's list, so later edits to
     * that list show through.
     */
    private List<BannerItem> bannerItems;

    public List<BannerItem> getBannerItems() {
        return bannerItems;
    }

    public String getId() {
        return id;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setBannerItems(List<BannerItem> bannerItems) {
        this.bannerItems = bannerItems;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class BannerItem {

        private String id;
        private String is_delete;
        private String img;
        private String url;
        /**
         * sort is text, so comparing it as a string puts "10" before "9"; numeric ordering needs
         * Integer.parseInt first.
         */
        private String sort;
        /**
         * banner_id and id are strings, so equality checks on them need equals rather than ==,
         * which compares references.
         */
        private String banner_id;

        public String getBanner_id() {
            return banner_id;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getIs_delete() {
            return is_delete;
        }

        public String getSort() {
            return sort;
        }

        public String getUrl() {
            return url;
        }

        public void setBanner_id(String banner_id) {
            this.banner_id = banner_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIs_delete(String is_delete) {
            this.is_delete = is_delete;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
