/*
 * Holds a single notice text, read and set with no checks.
 */
package com.RallaLor.jywl.obj;

public class NoticeConfigBean {
    private String notice;

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
