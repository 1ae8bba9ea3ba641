/*
 * Wraps one page of followed users in a list that can be read or replaced; it is null until set.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;
import java.util.ArrayList;

/** One page of followed users. */
public class ConcernPageVo implements Serializable {
    private ArrayList<ConcernVo> data;

    public ArrayList<ConcernVo> getData() {
        return data;
    }

    public void setData(ArrayList<ConcernVo> data) {
        this.data = data;
    }
}
