/*
 * Gson type token for parsing JSON into a MealLocationBean.
 */
package com.RallaLor.jywl.ui.food

import com.RallaLor.jywl.obj.MealLocationBean
import com.google.gson.reflect.TypeToken

class MealLocationTypeToken : TypeToken<MealLocationBean>()
