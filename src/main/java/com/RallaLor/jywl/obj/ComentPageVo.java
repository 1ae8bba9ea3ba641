/*
 * Holds one page's comments and the final page number, both readable and settable.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;
import java.util.ArrayList;

/** One page of comments. */
public class ComentPageVo implements Serializable {
    private ArrayList<CommentVo> data;
    /**
     * Boxed, so it is null when unset; comparing it with an int unboxes it and then throws.
     */
    private Integer last_page;

    public ArrayList<CommentVo> getData() {
        return data;
    }

    public void setData(ArrayList<CommentVo> data) {
        this.data = data;
    }

    public Integer getLast_page() {
        return last_page;
    }

    public void setLast_page(Integer last_page) {
        this.last_page = last_page;
    }
}
