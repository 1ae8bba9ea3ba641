// Stand-in for zxing-android-embedded's scan result (can't run here): the scanned text, null when cancelled.
package com.google.zxing.d.a;

public class b_2 {
    private final String contents;

    b_2(String contents) {
        this.contents = contents;
    }

    /** The scanned text. */
    public String b() {
        return contents;
    }
}
