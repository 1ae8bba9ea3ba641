/*
 * Wraps one page of WithdrawVo entries in an ArrayList that is returned and stored without
 * copying.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;
import java.util.ArrayList;

/** One page of withdrawal requests. */
public class WithdrawPageVo implements Serializable {
    private ArrayList<WithdrawVo> data;

    public ArrayList<WithdrawVo> getData() {
        return data;
    }

    public void setData(ArrayList<WithdrawVo> data) {
        this.data = data;
    }
}
