/*
 * Starts a chat with a followed user when the chat button on that user's row is tapped. The
 * follow_user_id, avatar and user_name of the adapter item at the clicked position go to gotoChat.
 */
package com.RallaLor.jywl.ui.mine

import android.view.View

import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener
import com.RallaLor.jywl.obj.ConcernVo

class MyConcernChatClickListener(private val activity: MyConcernActivity) : OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        when (view!!.id) {
            R.id.tv_chat -> {
                // The item is looked up and cast to ConcernVo for each field. A null adapter, or
                // an item of another type, throws here.
                val follow_user_id = (activity.adapter!!.getItems()[position] as ConcernVo).follow_user_id
                val avatar = (activity.adapter!!.getItems()[position] as ConcernVo).avatar
                activity.gotoChat(follow_user_id, avatar, (activity.adapter!!.getItems()[position] as ConcernVo).user_name)
            }
        }
    }
}
