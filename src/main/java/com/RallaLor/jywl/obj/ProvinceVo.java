package com.RallaLor.jywl.obj;

import java.io.Serializable;
import java.util.ArrayList;

/** A province of the region tree in assets/cties.json: its cities, each with its districts. */
public class ProvinceVo implements Serializable {
    private String name;
    private ArrayList<CityVo> city;

    public String getName() {
        return name;
    }

    public ArrayList<CityVo> getCity() {
        return city;
    }

    public static class CityVo implements Serializable {
        private String name;
        private ArrayList<String> area;

        public String getName() {
            return name;
        }

        public ArrayList<String> getArea() {
            return area;
        }
    }
}
