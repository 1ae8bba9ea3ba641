/*
 * Runs a house search when the keyboard's search action fires. It copies the typed keyword into
 * tv_searchValue and shows it, restarts paging at page 1, and calls ApiRequests.fetchHouseList
 * with the keyword and page, leaving other filters empty.
 */
package com.RallaLor.jywl.ui.house

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.widget.ContainsEmojiEditText

/**
 * 搜索输入监听
 */
class SearchEditorActionListener(private val activity: SearchHouseActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                activity.findViewById<TextView>(R.id.tv_searchValue).text = "${activity.findViewById<ContainsEmojiEditText>(R.id.et_search).text}"
                activity.findViewById<TextView>(R.id.tv_searchValue).visibility = View.VISIBLE
                // A new keyword starts from the first page, and SearchLoadMoreListener counts up
                // from here.
                activity.page = 1
                ApiRequests.fetchHouseList(activity, activity.tag, "", "", "", "", activity.findViewById<ContainsEmojiEditText>(R.id.et_search).text.toString(), activity.page.toString(), "", "", "", "")
            }
        }
        // Returning false leaves the action unconsumed for every action id.
        return false
    }
}
