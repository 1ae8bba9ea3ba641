package com.RallaLor.jywl.im.modle

/**
 * One conversation of /chat/getFriend; isReadNum is a local flag kept in the cached copy.
 */
class MessageUserBean {
    var id: String? = null
    var user_id: String? = null
    var username: String? = null
    var avatar: String? = null
    var type: String? = null
    var content: String? = null
    var time: String? = null
    var read_num: Int = 0
    var isReadNum: Boolean = false
}
