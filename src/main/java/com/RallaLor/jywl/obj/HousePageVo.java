/*
 * Wraps one page of HouseVo listings in a list that can be read or replaced; it is null until set.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;
import java.util.ArrayList;

/** One page of listings. */
public class HousePageVo implements Serializable {
    private ArrayList<HouseVo> data;

    public ArrayList<HouseVo> getData() {
        return data;
    }

    public void setData(ArrayList<HouseVo> data) {
        this.data = data;
    }
}
