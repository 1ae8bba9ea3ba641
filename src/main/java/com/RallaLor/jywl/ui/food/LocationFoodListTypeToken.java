/*
 * Gson type token whose generic superclass carries List<LocationFoodBean2>, so getType() yields
 * that list type for parsing a JSON array; it also holds a StoreListActivity reference.
 */
package com.RallaLor.jywl.ui.food;

import com.RallaLor.jywl.obj.LocationFoodBean2;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class LocationFoodListTypeToken extends TypeToken<List<LocationFoodBean2>> {
    final StoreListActivity activity;

    LocationFoodListTypeToken(StoreListActivity activity) {
        this.activity = activity;
    }
}
