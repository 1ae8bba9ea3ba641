/*
 * Opens another StickDetailsActivity for the tapped hot-list item, passing only that StickVo's id.
 */
package com.RallaLor.jywl.ui.stick

import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener
import com.RallaLor.jywl.obj.StickVo

/**
 * 列表点击事件
 *
 */
class DetailItemClickListener(private val activity: StickDetailsActivity) : OnItemClickListener {

    override fun onItemClick(view: View?, position: Int) {
        when (view!!.id) {
            R.id.ll_item -> {
                // Only ll_item reacts, and the details page starts itself again, so details pages
                // stack.
                activity.gotoActivityWithData(StickDetailsActivity::class.java, (activity.hotAdapter!!.items[position] as StickVo).id)
            }
        }
    }
}
