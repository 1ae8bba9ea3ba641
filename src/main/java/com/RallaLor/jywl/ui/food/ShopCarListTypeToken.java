/*
 * Gson type token for a List<ShopCarBean> JSON array; the activity argument is ignored.
 */
package com.RallaLor.jywl.ui.food;

import com.RallaLor.jywl.obj.ShopCarBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ShopCarListTypeToken extends TypeToken<List<ShopCarBean>> {
    ShopCarListTypeToken(final StoreListActivity act) {
    }
}
