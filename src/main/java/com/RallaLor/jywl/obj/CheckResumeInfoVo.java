package com.RallaLor.jywl.obj;

import java.io.Serializable;

/** What viewing a résumé takes: type 4 not enough points, 3 costs points, else free. */
public class CheckResumeInfoVo implements Serializable {
    private int type;

    public int getType() {
        return type;
    }
}
