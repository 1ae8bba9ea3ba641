/*
 * Adapts BaseGroupedItem from the linkage library to carry an ItemInfo with content, image URL and
 * cost strings. One constructor passes a header flag and header text to the superclass, and the
 * other wraps an ItemInfo.
 */
package com.RallaLor.jywl.obj;

import com.kunminx.linkage.bean.BaseGroupedItem;

public class ElemeGroupedItem extends BaseGroupedItem<ElemeGroupedItem.ItemInfo> {

    public ElemeGroupedItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ElemeGroupedItem(ItemInfo info) {
        super(info);
    }

    public static class ItemInfo extends BaseGroupedItem.ItemInfo {

        private String content;
        private String imgUrl;

        private String cost;

        /**
         * Base constructor: title and subtitle go to the superclass, content is stored here, and
         * imgUrl and cost stay null.
         */
        public ItemInfo(String title, String subtitle, String content) {
            super(title, subtitle);
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public String getCost() {
            return cost;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public ItemInfo(String title, String subtitle, String content, String imgUrl) {
            this(title, subtitle, content);
            this.imgUrl = imgUrl;
        }

        /**
         * Chains through the four- and three-argument constructors: new ItemInfo("t", "s", "c",
         * "u", "9") passes "t" and "s" to the superclass, sets content to "c", then imgUrl to "u",
         * then cost to "9".
         */
        public ItemInfo(String title, String subtitle, String content, String imgUrl, String cost) {
            this(title, subtitle, content, imgUrl);
            this.cost = cost;
        }
    }
}
