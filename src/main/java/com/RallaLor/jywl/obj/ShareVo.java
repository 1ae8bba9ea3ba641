/*
 * Carries a user's invite as three strings: the invite code, a share image and a share link. Each
 * has a plain getter and setter.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;

/** The user's invite poster (/user/getShare). */
public class ShareVo implements Serializable {
    private String invite_code;
    /**
     * The image and link strings are stored as given. Nothing here checks whether they are
     * complete addresses or relative paths.
     */
    private String share_img;
    private String share_url;

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
