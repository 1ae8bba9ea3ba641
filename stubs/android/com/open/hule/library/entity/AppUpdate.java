// Stand-in for the app-update library (can't run here): the update info (download URL, version, notes).
package com.open.hule.library.entity;

public class AppUpdate {
    private final String newVersionUrl;
    private final String newVersionCode;
    private final String updateInfo;

    AppUpdate(Builder builder) {
        newVersionUrl = builder.newVersionUrl;
        newVersionCode = builder.newVersionCode;
        updateInfo = builder.updateInfo;
    }

    public String getNewVersionUrl() {
        return newVersionUrl;
    }

    public String getNewVersionCode() {
        return newVersionCode;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public static class Builder {
        private String newVersionUrl;
        private String newVersionCode;
        private String updateInfo;

        public Builder newVersionUrl(String url) {
            newVersionUrl = url;
            return this;
        }

        public Builder newVersionCode(String code) {
            newVersionCode = code;
            return this;
        }

        public Builder updateInfo(String info) {
            updateInfo = info;
            return this;
        }

        public AppUpdate build() {
            return new AppUpdate(this);
        }
    }
}
