/*
 * Groups a cart's item list, typed as LocationFooodsBean.Info, with its location id kept as a
 * String. Because the class is Serializable, writing it succeeds only if the List held and every
 * Info element are serializable too.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;
import java.util.List;

public class ShopCarBean implements Serializable{

    private List<LocationFooodsBean.Info> item;
    private String locationId;

    public List<LocationFooodsBean.Info> getItem() {
        return item;
    }

    public void setItem(List<LocationFooodsBean.Info> item) {
        this.item = item;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }
}
