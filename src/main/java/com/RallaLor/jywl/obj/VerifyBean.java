/*
 * Carries one int flag, is_verifyer, whose values get no meaning here. It reads as 0 when never
 * set.
 */
package com.RallaLor.jywl.obj;

public class VerifyBean {
    private int is_verifyer;

    public int getIs_verifyer() {
        return is_verifyer;
    }

    public void setIs_verifyer(int is_verifyer) {
        this.is_verifyer = is_verifyer;
    }
}
