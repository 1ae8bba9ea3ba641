/*
 * Gson type token that captures the nullable generic type ArrayList<AdvertVo> so a JSON array can
 * be parsed into a list of adverts.
 */
package com.RallaLor.jywl.ui.curriculumvitae

import com.RallaLor.jywl.obj.AdvertVo
import com.google.gson.reflect.TypeToken

class AdvertListTypeToken : TypeToken<ArrayList<AdvertVo>?>() {
}
