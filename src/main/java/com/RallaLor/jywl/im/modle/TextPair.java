/*
 * Holds two strings, name and hint, and two ints, offset and limit, each behind a plain getter and
 * setter; nothing validates or relates them, so the ints start at 0 and accept negatives.
 */
package com.RallaLor.jywl.im.modle;

public class TextPair {
    private String name;

    public String getName() {
        return name;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getLimit() {
        return limit;
    }

    public String getHint() {
        return hint;
    }

    public void setName(String name){
        this.name= name;
    }
    private String hint;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    private int offset;
    private int limit;

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
