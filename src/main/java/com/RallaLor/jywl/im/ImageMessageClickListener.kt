/*
 * Opens the picture viewer when an image message in the chat list is tapped. It passes the tapped
 * message's content as a one-item list with index 0.
 */
package com.RallaLor.jywl.im

import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener
import com.RallaLor.jywl.im.modle.MessageBean
import com.RallaLor.jywl.ui.other.LookPicActivity

/**
 * Handle clicking events of chat image view
 */
class ImageMessageClickListener(private val activity: ChatMessageActivity) : OnItemClickListener {

    override fun onItemClick(view: View?, position: Int) {
        if (view!!.id == R.id.image_message) {
            // A new list replaces imageLock on each tap, so it holds only the tapped image. Index
            // 0 in the map therefore always points at that image.
            activity.imageLock = ArrayList()
            activity.imageLock!!.add((activity.chartListAdapter!!.items.get(position) as MessageBean).content)
            val map = HashMap<String, Any>()
            map["index"] = 0
            map["list"] = activity.imageLock!!
            activity.gotoActivityWithData(LookPicActivity::class.java, map)
        }
    }
}
