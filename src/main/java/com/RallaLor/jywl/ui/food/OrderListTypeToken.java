/*
 * Gson type token for List<OrderItemBean>, which MyOrderActivity uses to parse the orders response
 * into a typed list.
 */
package com.RallaLor.jywl.ui.food;

import com.RallaLor.jywl.obj.OrderItemBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class OrderListTypeToken extends TypeToken<List<OrderItemBean>> {
    final MyOrderActivity activity;

    OrderListTypeToken(MyOrderActivity activity) {
        this.activity = activity;
    }
}
