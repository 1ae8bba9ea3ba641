// Stand-in for youth Banner (not served by the registry): the page-change animation callers name (pages change at once here).
package com.youth.banner;

public final class h_2 {
    public static final h_2 n = new h_2();

    private h_2() { }
}
