/*
 * Captures the ArrayList<ClassifyVo> generic type so Gson can parse a JSON array into that list.
 */
package com.RallaLor.jywl.ui

import com.RallaLor.jywl.obj.ClassifyVo
import com.google.gson.reflect.TypeToken

class ClassifyListType : TypeToken<java.util.ArrayList<ClassifyVo>>()
