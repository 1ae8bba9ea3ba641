/*
 * Holds the InfoVo rows of one ledger page in a single list, which is read and replaced whole.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;
import java.util.ArrayList;

/** One page of a ledger. */
public class InfoPageVo implements Serializable {
    private ArrayList<InfoVo> data;

    public ArrayList<InfoVo> getData() {
        return data;
    }

    public void setData(ArrayList<InfoVo> data) {
        this.data = data;
    }
}
