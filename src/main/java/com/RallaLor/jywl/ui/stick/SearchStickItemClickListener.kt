/*
 * Opens StickDetailsActivity for the tapped search result, passing that StickVo's id from
 * SearchStickActivity's adapter.
 */
package com.RallaLor.jywl.ui.stick

import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener
import com.RallaLor.jywl.obj.StickVo

/**
 * 物流搜索物流列表点击事件
 *
 */
class SearchStickItemClickListener(private val activity: SearchStickActivity) : OnItemClickListener {

    override fun onItemClick(view: View?, position: Int) {
        // Only ll_item reacts, and a null view or an item that is not a StickVo throws.
        when (view!!.id) {
            R.id.ll_item -> {
                activity.gotoActivityWithData(StickDetailsActivity::class.java, (activity.adapter!!.items[position] as StickVo).id)
            }
        }
    }
}
