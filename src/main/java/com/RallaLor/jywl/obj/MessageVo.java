/*
 * Holds one message as four strings: an id, a title, a time and a body. It has plain getters and
 * setters.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;

public class MessageVo implements Serializable {
    private String id;
    private String title;
    /**
     * Time stays unparsed text, so any sorting or date formatting is up to the caller.
     */
    private String time;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
