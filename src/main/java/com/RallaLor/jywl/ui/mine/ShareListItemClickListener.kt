/*
 * Handles clicks on share-list rows: only a click on a row's share button acts, requesting the
 * detail for the StickVo at that position.
 */
package com.RallaLor.jywl.ui.mine

import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.StickVo

class ShareListItemClickListener(private val activity: ShareListActivity) : OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        when (view!!.id) {
            // position indexes the adapter's items directly, and that item must be a StickVo with
            // a non-null id.
            R.id.tv_share -> ApiRequests.fetchStickDetail(activity, (ShareListActivity.getAdapter(activity)!!
                    .items[position] as StickVo).id!!)
        }
    }
}
