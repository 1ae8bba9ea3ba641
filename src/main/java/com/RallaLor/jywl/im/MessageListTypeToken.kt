package com.RallaLor.jywl.im

import com.RallaLor.jywl.im.modle.MessageBean
import com.google.gson.reflect.TypeToken

/**
 * Parse message data list from gson string
 */
class MessageListTypeToken : TypeToken<ArrayList<MessageBean>>() {
}
