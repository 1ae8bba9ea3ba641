/*
 * Gson type token that keeps the full ArrayList<AdvertVo> type for deserializing.
 */
package com.RallaLor.jywl.ui

import com.RallaLor.jywl.obj.AdvertVo
import com.google.gson.reflect.TypeToken

class AdvertListTypeToken : TypeToken<ArrayList<AdvertVo>>()
