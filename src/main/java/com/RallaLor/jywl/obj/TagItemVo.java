/*
 * Holds one option as an id, a display name and an int selection flag.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;

/** One option of a tag list (city, house mode, job type...). */
public class TagItemVo implements Serializable {
    private String id;
    private String name;
    /**
     * isselect is an int rather than a boolean, and it reads 0 when unset. This class does not
     * limit it to 0 and 1.
     */
    private int isselect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsselect() {
        return isselect;
    }

    public void setIsselect(int isselect) {
        this.isselect = isselect;
    }
}
