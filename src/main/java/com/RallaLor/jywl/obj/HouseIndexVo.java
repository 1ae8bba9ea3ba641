/*
 * Holds three independent lists of HouseVo listings, one per group, each with its own getter and
 * setter.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;
import java.util.ArrayList;

/** The housing hub: new (one), rental (two) and second-hand (three) previews. */
public class HouseIndexVo implements Serializable {
    /**
     * Each list is null, not empty, when its group is missing, so each one needs its own check
     * before use.
     */
    private ArrayList<HouseVo> one;
    private ArrayList<HouseVo> two;
    private ArrayList<HouseVo> three;

    public ArrayList<HouseVo> getOne() {
        return one;
    }

    public void setOne(ArrayList<HouseVo> one) {
        this.one = one;
    }

    public ArrayList<HouseVo> getTwo() {
        return two;
    }

    public void setTwo(ArrayList<HouseVo> two) {
        this.two = two;
    }

    public ArrayList<HouseVo> getThree() {
        return three;
    }

    public void setThree(ArrayList<HouseVo> three) {
        this.three = three;
    }
}
