/*
 * Gson type token that captures CheckResumeInfoVo for parsing the resume-check response.
 */
package com.RallaLor.jywl.ui.curriculumvitae

import com.RallaLor.jywl.obj.CheckResumeInfoVo
import com.google.gson.reflect.TypeToken

class CheckResumeInfoTypeToken : TypeToken<CheckResumeInfoVo>() {
}
