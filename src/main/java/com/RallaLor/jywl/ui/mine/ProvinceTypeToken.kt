/*
 * Holds the full ArrayList<ProvinceVo> type, so Gson can parse JSON arrays into that list.
 */
package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.obj.ProvinceVo
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class ProvinceTypeToken : TypeToken<ArrayList<ProvinceVo>>()
