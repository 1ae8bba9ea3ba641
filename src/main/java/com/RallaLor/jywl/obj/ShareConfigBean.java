/*
 * Holds share text as three strings: a url, a title and a summary.
 */
package com.RallaLor.jywl.obj;

/**
 * This class is not Serializable, so it cannot ride in an Intent as a Serializable extra.
 */
public class ShareConfigBean {
    private String url;
    private String title;
    private String summary;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
