/*
 * Wraps a list of meal locations, each with an id, name, logo, time range, place and banner id.
 * All are read-only strings.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;
import java.util.List;

/**
 * The wrapper is not Serializable while each LocationsBean is, so a single location can travel in
 * an Intent but the whole list object cannot.
 */
public class MealLocationBean {
    /**
     * With no setters, this list can be filled only by writing the private field directly, as
     * reflection does.
     */
    private List<LocationsBean> locations;

    public List<LocationsBean> getLocations() {
        return locations;
    }

    public static class LocationsBean implements Serializable {
        private String id;
        private String name;
        private String logo;
        private String time_range;
        private String location;
        private String banner_id;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getTime_range() {
            return time_range;
        }

        public String getLocation() {
            return location;
        }

        public String getBanner_id() {
            return banner_id;
        }
    }
}
