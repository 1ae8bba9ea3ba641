package com.RallaLor.jywl.ui.stick

import com.RallaLor.jywl.obj.AdvertVo
import com.google.gson.reflect.TypeToken

/**
 * Kotlin 使用 TypeToken
 *
 */
class AdvertTypeToken : TypeToken<ArrayList<AdvertVo>>() {}
