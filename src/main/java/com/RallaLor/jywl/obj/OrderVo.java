/*
 * Carries one order as strings for its id, goods title, goods image, score and num, plus an int
 * status. It has plain accessors and no checks.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;

/** A points-exchange order. */
public class OrderVo implements Serializable {
    private String id;
    private String goods_title;
    private String goods_img;
    /**
     * Score and num are text, so a total cost needs both parsed first; for example, score "50" and
     * num "2" give 100. No arithmetic happens in this class.
     */
    private String score;
    private String num;
    /**
     * Status is the only int field and reads 0 when never set. Its codes are not defined in this
     * class.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
