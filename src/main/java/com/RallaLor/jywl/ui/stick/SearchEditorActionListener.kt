/*
 * Handles the keyboard's search action: it shows a caption quoting the typed query, resets the
 * activity's shared page counter to 1 and requests the first page of posts for the activity's
 * category filtered by that text. Any other action id is ignored, and false is returned in every
 * case, so the action is never reported as handled.
 */
package com.RallaLor.jywl.ui.stick

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.RallaLor.jywl.R
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.widget.ContainsEmojiEditText

class SearchEditorActionListener (val activity: SearchStickActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH){
            activity.findViewById<TextView>(R.id.tv_searchValue).text = "与'"+activity.findViewById<ContainsEmojiEditText>(R.id.et_search).text.toString()+"'相关的帖子"
            activity.findViewById<TextView>(R.id.tv_searchValue).visibility = View.VISIBLE
            activity.page = 1
            ApiRequests.fetchStickListByCate(activity, activity.cate_id.toString(), "",activity.findViewById<ContainsEmojiEditText>(R.id.et_search).text.toString(), activity.page.toString(), "")
        }
        return false
    }
}
