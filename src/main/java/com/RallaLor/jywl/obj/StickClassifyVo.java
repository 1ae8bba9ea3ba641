/*
 * Pairs a list of CateVo categories with one StickPageVo page of posts, so one object carries
 * both.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;
import java.util.ArrayList;

public class StickClassifyVo implements Serializable {
    private ArrayList<CateVo> cate;
    /**
     * Data is the whole page object, including its total, not just the post list.
     */
    private StickPageVo data;

    public ArrayList<CateVo> getCate() {
        return cate;
    }

    public void setCate(ArrayList<CateVo> cate) {
        this.cate = cate;
    }

    public StickPageVo getData() {
        return data;
    }

    public void setData(StickPageVo data) {
        this.data = data;
    }
}
