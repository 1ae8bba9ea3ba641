/*
 * Gson type token for reading a JSON list of AdvertVo objects.
 */
package com.RallaLor.jywl.ui.house

import com.RallaLor.jywl.obj.AdvertVo
import com.google.gson.reflect.TypeToken

internal class AdvertListToken : TypeToken<ArrayList<AdvertVo>>()
