/*
 * Wraps a single nested ConfigBean under config, which holds a key and two time ranges as raw
 * Strings. Nothing parses or validates the ranges, so callers must parse them and handle null when
 * config or a range was never set.
 */
package com.RallaLor.jywl.obj;

public class OrderTimeConfigBean {

    private ConfigBean config;

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public static class ConfigBean {

        private String key;
        /**
         * Both ranges are plain text, and their format and units are set only by whatever reads
         * them.
         */
        private String cancel_time_range;
        private String order_time_range;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getCancel_time_range() {
            return cancel_time_range;
        }

        public void setCancel_time_range(String cancel_time_range) {
            this.cancel_time_range = cancel_time_range;
        }

        public String getOrder_time_range() {
            return order_time_range;
        }

        public void setOrder_time_range(String order_time_range) {
            this.order_time_range = order_time_range;
        }
    }
}
