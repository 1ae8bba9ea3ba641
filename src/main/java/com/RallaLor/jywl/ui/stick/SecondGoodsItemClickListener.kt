/*
 * Opens StickDetailsActivity when an ll_item row of SecondGoodsActivity is tapped.
 */
package com.RallaLor.jywl.ui.stick

import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener

/**
 * 二手列表点击事件
 *
 */
class SecondGoodsItemClickListener(private val activity: SecondGoodsActivity) : OnItemClickListener {

    override fun onItemClick(view: View?, position: Int) {
        when (view!!.id) {
            R.id.ll_item -> {
                // Unlike the other list listeners, no item id is passed, and position is not read.
                activity.gotoActivity(StickDetailsActivity::class.java)
            }
        }
    }
}
