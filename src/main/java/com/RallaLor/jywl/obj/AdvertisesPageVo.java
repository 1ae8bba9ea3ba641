/*
 * Wraps one page's job-ad list; getData returns null until the field is filled, and there is no
 * setter.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;
import java.util.ArrayList;

/** One page of job ads. */
public class AdvertisesPageVo implements Serializable {
    private ArrayList<AdvertisesVo> data;

    public ArrayList<AdvertisesVo> getData() {
        return data;
    }
}
