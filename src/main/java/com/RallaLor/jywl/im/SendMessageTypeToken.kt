package com.RallaLor.jywl.im

import com.RallaLor.jywl.im.modle.SendMessageBean
import com.google.gson.reflect.TypeToken

/**
 * Parse the JSON string into specified bean class
 */
class SendMessageTypeToken : TypeToken<SendMessageBean>() {
}
