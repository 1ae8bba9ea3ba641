/*
 * Carries one message's data as private fields, each with a getter and setter, with no validation
 * or derived values. Sender and target are described in parallel: fid, from_username and
 * from_avatar on one side, and tid, to_username and to_avatar on the other. It implements
 * Serializable, and every field is a String, int or boolean, so default Java serialization covers
 * the whole object.
 */
package com.RallaLor.jywl.im.modle;

import java.io.Serializable;

/*
消息流子类内容数据模型
*
*
* */
public class MessageBean implements Serializable {
     private String     from_avatar; //消息发送者头像
     private String   from_username;   //消息发送者用户名
     private String            tid;   //消息的目标用户id
     /**
      * time and create_time are separate strings, and nothing here keeps them in step; each setter
      * changes only its own field.
      */
     private String          time;    //消息发送时间
     /**
      * The boolean accessor is named isIs_owner because the bean rule for boolean getters is
      * applied to the field name is_owner as it stands.
      */
     private boolean  is_owner;    //消息是否为当前用户发送
     private String            fid;   //消息发送者id(用户id)
     private String           type;     //消息类型
     private String        content;     //消息内容
     /**
      * width and height start at 0 and stay 0 unless their setters are called, so such a message
      * reports a size of 0 by 0.
      */
     private int             width;     //消息为图片时图片宽度
     private String        to_avatar;     //消息目标对象头像地址
     private String      to_username;     //消息目标对象姓名
     private String      create_time;     //消息发送时间
     private int             height;    //消息为图片时图片高度

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getFid() {
        return fid;
    }

    public String getFrom_avatar() {
        return from_avatar;
    }

    public String getFrom_username() {
        return from_username;
    }

    public int getHeight() {
        return height;
    }

    public String getTid() {
        return tid;
    }

    public String getTime() {
        return time;
    }

    public String getTo_avatar() {
        return to_avatar;
    }

    public String getTo_username() {
        return to_username;
    }

    public String getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }



    public boolean isIs_owner() {
        return is_owner;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setFrom_avatar(String from_avatar) {
        this.from_avatar = from_avatar;
    }

    public void setFrom_username(String from_username) {
        this.from_username = from_username;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIs_owner(boolean is_owner) {
        this.is_owner = is_owner;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTo_avatar(String to_avatar) {
        this.to_avatar = to_avatar;
    }

    public void setTo_username(String to_username) {
        this.to_username = to_username;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
