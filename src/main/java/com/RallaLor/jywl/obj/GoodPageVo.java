/*
 * Wraps one page of goods in a list that can be read or replaced; it is null until set.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;
import java.util.ArrayList;

/** One page of points goods. */
public class GoodPageVo implements Serializable {
    private ArrayList<GoodVo> data;

    public ArrayList<GoodVo> getData() {
        return data;
    }

    public void setData(ArrayList<GoodVo> data) {
        this.data = data;
    }
}
