package com.RallaLor.jywl.ui.home

import com.RallaLor.jywl.im.modle.MessageUserBean
import com.google.gson.reflect.TypeToken

/**
 * 私信用户列表的 Gson 类型标记
 */
internal class MessageUserListToken : TypeToken<ArrayList<MessageUserBean>>()
