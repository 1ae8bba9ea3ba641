/*
 * Holds one advert's id, image, title and link address as strings, each with a getter and a
 * setter; a new instance has every field null.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;

/**
 * Every field is a String, so the whole object can go through Java serialization.
 */
public class AdvertVo implements Serializable {
    private String id;
    private String img;
    private String title;
    private String location_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocation_url() {
        return location_url;
    }

    public void setLocation_url(String location_url) {
        this.location_url = location_url;
    }
}
