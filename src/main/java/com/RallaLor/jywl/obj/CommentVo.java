/*
 * Carries one comment: its author's id, name and avatar, when it was written, its text and the
 * replies under it, each field settable.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;
import java.util.ArrayList;

/** A comment with its replies. */
public class CommentVo implements Serializable {
    /**
     * id identifies the comment itself, while user_id identifies its author.
     */
    private String id;
    private String user_id;
    private String user_name;
    private String avatar;
    /**
     * time is kept as the string received; nothing here parses or formats it.
     */
    private String time;
    private String content;
    /**
     * The replies are ReviewVo objects in a list that is null, not empty, when unset.
     */
    private ArrayList<ReviewVo> review;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<ReviewVo> getReview() {
        return review;
    }

    public void setReview(ArrayList<ReviewVo> review) {
        this.review = review;
    }
}
