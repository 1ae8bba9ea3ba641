/*
 * Gson type token that captures ConfigDataVo for parsing configuration data.
 */
package com.RallaLor.jywl.ui.curriculumvitae

import com.RallaLor.jywl.obj.ConfigDataVo
import com.google.gson.reflect.TypeToken

class ConfigDataTypeToken : TypeToken<ConfigDataVo>() {

}
