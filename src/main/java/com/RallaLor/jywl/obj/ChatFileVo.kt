package com.RallaLor.jywl.obj

/**
 * Data of /chat/upload: where the server keeps the uploaded chat file.
 */
class ChatFileVo {
    var path: String = ""
}
