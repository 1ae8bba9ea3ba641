/*
 * Mutable record of five public fields with no methods; each starts at zero or null.
 */
package com.RallaLor.jywl.domain;

public class PendingRecord {
    public String title;
    public int length;
    public int state;
    public String path;
    public int type;
}
