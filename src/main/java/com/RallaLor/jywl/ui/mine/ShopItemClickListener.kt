/*
 * A tap on ll_item opens GoodDetailsActivity for result with the GoodVo id at that adapter
 * position and request code 10022; other views do nothing.
 */
package com.RallaLor.jywl.ui.mine

import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener
import com.RallaLor.jywl.obj.GoodVo

class ShopItemClickListener internal constructor(private val activity: ShopActivity) : OnItemClickListener {
    override fun onItemClick(v: View?, position: Int) {
        when (v!!.id) {
            R.id.ll_item -> {
                val bean = activity.adapter!!.items[position] as GoodVo
                activity.gotoActivityForResult(GoodDetailsActivity::class.java, bean.id, 10022)
            }

        }

    }
}
