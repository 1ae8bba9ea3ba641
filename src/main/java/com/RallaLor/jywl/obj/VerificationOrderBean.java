/*
 * Holds just a verification time as raw text and a verifier id, the same pair of fields the order
 * beans carry. The id reads as 0 when unset.
 */
package com.RallaLor.jywl.obj;

public class VerificationOrderBean {

    private String verify_time;
    private int verifyer_id;

    public String getVerify_time() {
        return verify_time;
    }

    public void setVerify_time(String verify_time) {
        this.verify_time = verify_time;
    }

    public int getVerifyer_id() {
        return verifyer_id;
    }

    public void setVerifyer_id(int verifyer_id) {
        this.verifyer_id = verifyer_id;
    }
}
