/*
 * Bundles a list position, a title and one MessageBean as plain fields with accessors and no
 * checks, so position starts at 0 and the other two at null until set.
 */
package com.RallaLor.jywl.im.modle;

public class ItemHolder {

    private int position;

    private String title;

    public MessageBean getMessage() {
        return message;
    }

    private MessageBean message;

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }
}
