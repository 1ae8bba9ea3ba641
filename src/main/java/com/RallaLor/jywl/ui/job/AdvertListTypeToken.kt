package com.RallaLor.jywl.ui.job

import com.RallaLor.jywl.obj.AdvertVo
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

/**
 *
 * 广告清单类型令牌*
 */
class AdvertListTypeToken : TypeToken<ArrayList<AdvertVo>>() {
}
