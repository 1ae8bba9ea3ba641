package com.RallaLor.jywl.obj

import java.io.Serializable

/**
 * Serializable value holder for one stick post, so instances can go through Java serialization
 * whole. Every field is nullable and starts as null, so any value never set stays null. It nests a
 * UserVo author, two CateVo categories (cate and parent_cate), ReleaseStickContentItemVo content
 * items and CommentVo comments. Integer flags such as is_collect, is_follow, is_hot and is_delete
 * sit beside plain string fields.
 */
class StickVo : Serializable {
    var status: Int? = null
    var time: String? = null
    var contact_name: String? = null
    var create_time: String? = null
    var id: String? = null
    var img: ArrayList<String>? = null
    var is_collect: Int? = null
    var share_url: String? = null
    var json_content: ArrayList<ReleaseStickContentItemVo>? = null
    var user: UserVo? = null
    var top_time: String? = null//置顶时间
    var platform: String? = null//平台
    var from_content: String? = null//投稿来源
    var stick_remark: String? = null//标注
    var read_num: String? = null
    var reason: String? = null
    var update_time: String? = null
    var content: String? = null
    var is_follow: Int? = null
    var cate: CateVo? = null
    var parent_cate: CateVo? = null
    var cate_pid: String? = null
    var contact_phone: String? = null
    var stick_from: String? = null
    var is_delete: Int? = null
    var video: String? = null
    var cate_id: String? = null
    var title: String? = null
    var comment: ArrayList<CommentVo>? = null
    var user_id: String? = null
    var share_content: String? = null
    var is_hot: Int? = null

}
