/*
 * Holds one followed user's id, display name, avatar and sign text as four strings, each with a
 * getter and a setter that store and return the value unchanged.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;

/** A followed user. */
public class ConcernVo implements Serializable {
    /**
     * Every field is null until set; nothing here checks or trims what is stored.
     */
    private String follow_user_id;
    private String user_name;
    private String avatar;
    private String sign_info;

    public String getFollow_user_id() {
        return follow_user_id;
    }

    public void setFollow_user_id(String follow_user_id) {
        this.follow_user_id = follow_user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSign_info() {
        return sign_info;
    }

    public void setSign_info(String sign_info) {
        this.sign_info = sign_info;
    }
}
