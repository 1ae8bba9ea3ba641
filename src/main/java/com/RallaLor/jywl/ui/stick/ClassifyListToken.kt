/*
 * Gson type token capturing ArrayList<ClassifyVo> for generic JSON parsing.
 */
package com.RallaLor.jywl.ui.stick

import com.RallaLor.jywl.obj.ClassifyVo
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class ClassifyListToken internal constructor() : TypeToken<ArrayList<ClassifyVo>>()
