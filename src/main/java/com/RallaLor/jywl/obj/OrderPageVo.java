/*
 * Wraps the orders of one page in an ArrayList. getData returns the stored list itself, so edits
 * to it change this page.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;
import java.util.ArrayList;

/** One page of points-exchange orders. */
public class OrderPageVo implements Serializable {
    private ArrayList<OrderVo> data;

    public ArrayList<OrderVo> getData() {
        return data;
    }

    public void setData(ArrayList<OrderVo> data) {
        this.data = data;
    }
}
