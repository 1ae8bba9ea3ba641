package com.RallaLor.jywl.obj;

/**
 * The server's answer: code 0 is an error, -1 asks for login, any other code is success with data.
 */
public class BaseModel<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
