package com.RallaLor.jywl.obj;

import java.io.Serializable;

/** One entry of the search filter popup; type is the list it filters (1 posts, 2 houses, 3 jobs). */
public class SearchTableNameVo implements Serializable {
    private String id;
    private String name;
    private String type;
    private boolean select;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
