/*
 * Gson type token that carries the MessagePageVo type for deserializing.
 */
package com.RallaLor.jywl.ui

import com.RallaLor.jywl.obj.MessagePageVo
import com.google.gson.reflect.TypeToken

class MessagePageTypeToken : TypeToken<MessagePageVo>()
