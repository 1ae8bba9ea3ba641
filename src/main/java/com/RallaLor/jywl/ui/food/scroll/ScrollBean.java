/*
 * Section entry for a scrolling list: a ScrollBean is either a header that carries a header string
 * or an item that wraps a ScrollItem, following the SectionEntity contract. ScrollItem is a
 * mutable holder of four strings, a count and a weight. Its constructor sets all of them, and
 * setters change them afterwards.
 */
package com.RallaLor.jywl.ui.food.scroll;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ScrollBean extends SectionEntity<ScrollBean.ScrollItem> {

    public ScrollBean(boolean isHeader, String header) {
        // 第二个参数就是设置头部显示的内容
        super(isHeader, header);
    }

    /**
     * Builds an item entry; SectionEntity leaves the header flag false for it.
     */
    public ScrollBean(ScrollItem datas) {
        super(datas);
    }

    public static class ScrollItem {

        private String label;

        private String note;

        private String tag;

        private String value;

        /**
         * The only constructor always assigns weight, so this 2.5 initializer never survives
         * construction.
         */
        private float weight = 2.5f;
        private int count;

        public ScrollItem(String label, String note, String tag, String value, int count, float weight) {
            this.label = label;
            this.note = note;
            this.tag = tag;
            this.value = value;
            this.count = count;
            this.weight = weight;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public float getWeight() {
            return weight;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }

        public String getTag() {
            return tag;
        }

        public String getNote() {
            return note;
        }

    }

}
