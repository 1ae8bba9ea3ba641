/*
 * Holds the single video string of an upload answer, set and read without checks.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;

public class UploadVideoVo implements Serializable {
    private String video;

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
