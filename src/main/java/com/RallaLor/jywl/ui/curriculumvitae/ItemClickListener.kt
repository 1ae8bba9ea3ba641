/*
 * Reacts to a tap on a resume row. It records the tapped position on the list activity, then
 * either sends a guest to the login screen or asks the server to check access to that resume.
 */
package com.RallaLor.jywl.ui.curriculumvitae

import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.ui.login.LoginActivity

class ItemClickListener(private val activity: CurriculumVitaeListActivity) : OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        // Only taps on the row view ll_item are handled, and a null view throws.
        if (view!!.getId() == R.id.ll_item) {
            // Stored before the login check so that message 3 in MessageCallback can find the same
            // row later.
            activity.currentIndex = position
            val user = activity.user
            if (user == null) {
                activity.gotoActivity(LoginActivity::class.java)
            } else {
                val item = activity.mAdapter!!.getItems().get(position)
                val id = item.id
                ApiRequests.checkResumeInfo(activity, id!!)
            }
        }
    }
}
