/*
 * Captures MealBannerBean as a type token for Gson deserialization.
 */
package com.RallaLor.jywl.ui.food

import com.RallaLor.jywl.obj.MealBannerBean
import com.google.gson.reflect.TypeToken

class MealBannerBeanType : TypeToken<MealBannerBean>() {
}
