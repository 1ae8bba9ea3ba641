/*
 * Opens LookPicActivity on a tap of an iv_img cell, passing the tapped position as index and all
 * of imgAdapter's items as list, so the viewer starts at the tapped picture.
 */
package com.RallaLor.jywl.ui.stick

import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener
import com.RallaLor.jywl.ui.other.LookPicActivity

class DetailImageClickListener(private val activity: StickDetailsActivity) : OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        // Only iv_img reacts, and a null view throws.
        when (view!!.id) {
            R.id.iv_img -> {
                val map = HashMap<String, Any>()
                map["index"] = position
                map["list"] = activity.imgAdapter!!.items
                activity.gotoActivityWithData(LookPicActivity::class.java, map)
            }
        }

    }
}
