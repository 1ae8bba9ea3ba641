/*
 * Keeps the ArrayList<AdvertVo> generic type at runtime so Gson can deserialize a JSON list into
 * it.
 */
package com.RallaLor.jywl.ui.advertises

import com.RallaLor.jywl.obj.AdvertVo
import com.google.gson.reflect.TypeToken

class AdvertVoListTypeToken : TypeToken<ArrayList<AdvertVo>>()
