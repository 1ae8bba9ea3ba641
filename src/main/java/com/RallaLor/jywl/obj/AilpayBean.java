/*
 * Holds one response string; its package-access field lets same-package code bypass the accessors.
 */
package com.RallaLor.jywl.obj;

public class AilpayBean {

    String response;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
