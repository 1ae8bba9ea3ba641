/*
 * Holds one comment record: its author, a mi_id and mi_name pair, a time string, the text and a
 * list of attached images, each field exposed by a getter and setter. ImgsBean is a nested static
 * class for one image entry, holding an id, an order_comment_id and the image string. Both classes
 * implement Serializable, but whether a whole CommentItemBean serializes also depends on the List
 * implementation passed to setImgs.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;
import java.util.List;

public class CommentItemBean implements Serializable{
    private int id;
    private String avatar;
    /**
     * user_id and mi_id are ints, so they read 0 when never set.
     */
    private int user_id;
    private String user_name;
    private int mi_id;
    private String mi_name;
    private String date_time;
    private String comment;
    /**
     * imgs is null until setImgs is called; setImgs stores the given list reference itself, so
     * later changes to that list show through getImgs.
     */
    private List<ImgsBean> imgs;

    public String getAvatar() {
        return avatar;
    }

    public String getComment() {
        return comment;
    }

    public String getDate_time() {
        return date_time;
    }

    public int getId() {
        return id;
    }

    public List<ImgsBean> getImgs() {
        return imgs;
    }

    public int getMi_id() {
        return mi_id;
    }

    public String getMi_name() {
        return mi_name;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgs(List<ImgsBean> imgs) {
        this.imgs = imgs;
    }

    public void setMi_id(int mi_id) {
        this.mi_id = mi_id;
    }

    public void setMi_name(String mi_name) {
        this.mi_name = mi_name;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public static class ImgsBean implements Serializable{
        private int id;
        private int order_comment_id;
        private String img;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public int getOrder_comment_id() {
            return order_comment_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setOrder_comment_id(int order_comment_id) {
            this.order_comment_id = order_comment_id;
        }
    }
}
