/*
 * Wraps the list of CateVo categories, which can be read or replaced; the list is null until set,
 * so callers must check it before iterating.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;
import java.util.ArrayList;

/** The home page's data: its categories. */
public class HomeIndexVo implements Serializable {
    private ArrayList<CateVo> cate;

    public ArrayList<CateVo> getCate() {
        return cate;
    }

    public void setCate(ArrayList<CateVo> cate) {
        this.cate = cate;
    }
}
