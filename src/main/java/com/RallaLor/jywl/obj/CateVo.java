/*
 * Describes one category with a string id and name, plus a numeric type, a contact flag, a link
 * and an image; only id and name have setters.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;

public class CateVo implements Serializable {
    private String id;
    private String name;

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

    private int type;
    private int is_contact;
    private String url;
    private String img;

    public int getType() {
        return type;
    }

    /**
     * Returns the raw int flag, which is 0 when never set.
     */
    public int is_contact() {
        return is_contact;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }
}
