/*
 * Runs a keyword search of resumes when the keyboard's search action fires. It combines the typed
 * title with the activity's current filters.
 */
package com.RallaLor.jywl.ui.curriculumvitae

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.net.ApiRequests

class SearchEditorActionListener(private val activity: CurriculumVitaeListActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Other editor actions fall through to the false return and trigger no request.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // A new search always starts from page 1.
            activity.page = 1
            val areaStr = activity.cityId
            val jobBoole = activity.salaryId
            val typeStr = activity.typeId
            // The keyword is read from the activity's action_title field when the action fires.
            val searchText = activity.findViewById<EditText>(R.id.action_title)
            val textTitle = searchText.text.toString()

            ApiRequests.fetchResumeList(
                this.activity, areaStr, jobBoole, typeStr, textTitle, activity.page.toString()
            )
        }
        // Returning false reports the action as not consumed, so the system's default handling
        // still runs.
        return false
    }
}
