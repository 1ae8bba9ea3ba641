package com.RallaLor.jywl.obj;

import java.io.Serializable;

/** The answer of /upload/index: the stored file's path. */
public class UpLoadVo implements Serializable {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
