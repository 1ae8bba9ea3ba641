package com.RallaLor.jywl.obj;

import java.io.Serializable;

/** A reply to a comment: who wrote it (user), to whom (from_user), and the text. */
public class ReviewVo implements Serializable {
    private UserVo from_user;
    private UserVo user;
    private String content;

    public UserVo getFrom_user() {
        return from_user;
    }

    public void setFrom_user(UserVo from_user) {
        this.from_user = from_user;
    }

    public UserVo getUser() {
        return user;
    }

    public void setUser(UserVo user) {
        this.user = user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
