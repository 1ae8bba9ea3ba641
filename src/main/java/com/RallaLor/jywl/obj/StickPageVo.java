/*
 * Holds a page's posts in an ArrayList together with a total count.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;
import java.util.ArrayList;

/** One page of posts. */
public class StickPageVo implements Serializable {
    /**
     * Total is a string, so checking whether more pages remain means parsing it and comparing it
     * with the items loaded so far.
     */
    private String total;
    private ArrayList<StickVo> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public ArrayList<StickVo> getData() {
        return data;
    }

    public void setData(ArrayList<StickVo> data) {
        this.data = data;
    }
}
