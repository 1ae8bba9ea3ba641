/*
 * Runs a keyword search when the keyboard's search action fires: it shows a caption with the typed
 * text, resets paging to the first page and requests the job list with only the keyword filled in.
 */
package com.RallaLor.jywl.ui.advertises

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.widget.ContainsEmojiEditText

class SearchEditorActionListener(
    private val activity: SearchAdvertisesActivity
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.findViewById<TextView>(R.id.tv_searchValue).text =
                "与'" + activity.findViewById<ContainsEmojiEditText>(R.id.et_search).text.toString() + "'相关的帖子"
            activity.findViewById<TextView>(R.id.tv_searchValue).visibility = View.VISIBLE
            // The page resets to 1 so a new keyword starts from the first page, and load-more then
            // counts up from here.
            activity.page = 1
            ApiRequests.fetchJobListStatic(
                activity,
                "",
                "",
                "",
                activity.findViewById<ContainsEmojiEditText>(R.id.et_search).text.toString(),
                activity.page.toString(),
                ""
            )
            return false
        }
        return false
    }
}
