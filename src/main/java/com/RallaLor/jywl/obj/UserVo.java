/*
 * Describes a user with string fields for ids, name, avatar, mobile, score, money, sign info and
 * creation time, plus an address list and an int follow flag. ReviewVo holds two of these, one for
 * the writer and one for the addressee.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;
import java.util.ArrayList;

public class UserVo implements Serializable {
    /**
     * id and user_id are separate fields, and nothing here links them. Code should read whichever
     * one the answer it handles actually fills.
     */
    private String id;
    private String user_id;
    private String user_name;
    private String avatar;
    private String mobile;
    /**
     * Score and money are text, so any comparison or sum needs parsing first.
     */
    private String score;
    private String money;
    private String sign_info;
    private String create_time;
    /**
     * The setter stores the given list itself, and the field stays null if never set, so callers
     * must check before iterating.
     */
    private ArrayList<String> address;
    /**
     * is_follow is an int that reads 0 when unset. This class gives no meaning to its values.
     */
    private int is_follow;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getSign_info() {
        return sign_info;
    }

    public void setSign_info(String sign_info) {
        this.sign_info = sign_info;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public ArrayList<String> getAddress() {
        return address;
    }

    public void setAddress(ArrayList<String> address) {
        this.address = address;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
