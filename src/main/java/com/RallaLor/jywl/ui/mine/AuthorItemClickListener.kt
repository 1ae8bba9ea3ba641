/*
 * Opens the details screen for a tapped author post, passing that row's id to
 * StickDetailsActivity.
 */
package com.RallaLor.jywl.ui.mine

import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener
import com.RallaLor.jywl.obj.StickVo
import com.RallaLor.jywl.ui.stick.StickDetailsActivity

class AuthorItemClickListener(private val activity: AuthorActivity): OnItemClickListener {

    override fun onItemClick(view: View?, pos: Int) {
        // Only the item root id is handled; pos must index a StickVo in the activity's adapter, or
        // the lookup or cast throws.
        when (view!!.id) {
            R.id.ll_item -> {
                activity.gotoActivityWithData(StickDetailsActivity::class.java, (activity.adapter!!.items[pos] as StickVo).id)
            }
        }
    }
}
