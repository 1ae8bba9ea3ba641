/*
 * Holds one typed content piece: a type string, an int position index and a value string.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;

public class ReleaseStickContentItemVo implements Serializable {
    private String type;
    /**
     * Index defaults to 0 when unset, so two items that were never given one both claim position
     * 0.
     */
    private int index;
    private String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
