package com.RallaLor.jywl.im.modle

/**
 * One chat frame sent over the socket; Gson writes the property names as the JSON keys.
 */
class SendMessageBean {
    var fid: String? = null//发送者id
    var tid: String? = null//接收者id
    var time: String? = null//语音时长
    var content: String? = null//内容或文件路径
    var type: String? = null//text img video voice
}
