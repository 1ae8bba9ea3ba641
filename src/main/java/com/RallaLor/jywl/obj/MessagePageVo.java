/*
 * Wraps one page of MessageVo items. The setter stores the given list itself rather than a copy.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;
import java.util.List;

public class MessagePageVo implements Serializable {
    private List<MessageVo> data;

    public List<MessageVo> getData() {
        return data;
    }

    public void setData(List<MessageVo> data) {
        this.data = data;
    }
}
