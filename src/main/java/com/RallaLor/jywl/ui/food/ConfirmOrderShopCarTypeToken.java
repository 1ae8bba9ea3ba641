/*
 * Gson type token for reading a JSON array as List<ShopCarBean>; the constructor ignores its
 * activity argument.
 */
package com.RallaLor.jywl.ui.food;

import com.RallaLor.jywl.obj.ShopCarBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ConfirmOrderShopCarTypeToken extends TypeToken<List<ShopCarBean>> {
    ConfirmOrderShopCarTypeToken(final ConfirmOrderActivity act) {
    }
}
