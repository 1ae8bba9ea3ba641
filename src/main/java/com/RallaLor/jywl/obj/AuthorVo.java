package com.RallaLor.jywl.obj;

import java.io.Serializable;

/** An author's profile and one page of the author's posts. */
public class AuthorVo implements Serializable {
    private UserVo user;
    private StickPageVo list;

    public UserVo getUser() {
        return user;
    }

    public void setUser(UserVo user) {
        this.user = user;
    }

    public StickPageVo getList() {
        return list;
    }

    public void setList(StickPageVo list) {
        this.list = list;
    }
}
