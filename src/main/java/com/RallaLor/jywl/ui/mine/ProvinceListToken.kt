/*
 * Captures the generic type ArrayList<ProvinceVo>, so Gson can read a JSON array into that list.
 */
package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.obj.ProvinceVo
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class ProvinceListToken : TypeToken<ArrayList<ProvinceVo>>()
