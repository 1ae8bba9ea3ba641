package com.RallaLor.jywl.ui.other

import com.RallaLor.jywl.obj.RankingVo
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

// 排名信息列表
internal class RankingTypeToken : TypeToken<ArrayList<RankingVo>>()
