/*
 * Runs the search when the keyboard's search key is pressed, sending the typed text to the list
 * chosen by CommonSearchActivity.listType.
 */
package com.RallaLor.jywl.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.utils.KeyboardUtils
import com.RallaLor.jywl.widget.ContainsEmojiEditText

class SearchEditorActionListener(private val activity: CommonSearchActivity) : TextView.OnEditorActionListener{
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if ((actionId == EditorInfo.IME_ACTION_SEARCH)) {
            // "1" and "2" also pass cateType, while "3" only sets the text; any other listType
            // value sends no search.
            if (activity.listType.equals("1")){
                activity.stickListView!!.search(activity.findViewById<ContainsEmojiEditText>(R.id.et_search).text.toString(),activity.cateType);
            }else if (activity.listType.equals("2")){
                activity.houseListView!!.search(activity.findViewById<ContainsEmojiEditText>(R.id.et_search).text.toString(),activity.cateType);
            }else if (activity.listType.equals("3")){
                activity.advertisesListView!!.setSearch_content(activity.findViewById<ContainsEmojiEditText>(R.id.et_search).text.toString());
            }
        }
        // The keyboard is hidden on every editor action, not only on search. Returning false
        // leaves the event unconsumed.
        KeyboardUtils.hideSoftInput(activity.findViewById(R.id.et_search), activity)
        return false
    }
}
