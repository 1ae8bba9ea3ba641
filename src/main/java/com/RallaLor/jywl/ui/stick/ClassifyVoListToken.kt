/*
 * Gson type token for ArrayList<ClassifyVo>, the same shape as ClassifyListToken.
 */
package com.RallaLor.jywl.ui.stick

import com.RallaLor.jywl.obj.ClassifyVo
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class ClassifyVoListToken internal constructor() : TypeToken<ArrayList<ClassifyVo>>()
