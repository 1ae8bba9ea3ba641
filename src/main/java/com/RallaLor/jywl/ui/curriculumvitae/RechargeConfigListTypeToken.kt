/*
 * Gson type token that captures a nullable ArrayList of RechargeConfig for parsing the recharge
 * options.
 */
package com.RallaLor.jywl.ui.curriculumvitae

import com.RallaLor.jywl.obj.RechargeConfig
import com.google.gson.reflect.TypeToken

class RechargeConfigListTypeToken : TypeToken<ArrayList<RechargeConfig>?>() {
}
