/*
 * Keeps the search hint line in step with the search field: the line is shown while the field has
 * text and hidden when it is empty.
 */
package com.RallaLor.jywl.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.widget.ContainsEmojiEditText

class SearchTextWatcher(private val activity: CommonSearchActivity) :TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
       if (s!=null&&s.length!=0){
           // The hint is rebuilt from the field's current text on every change; for example,
           // typing "ab" makes it quote 'ab'.
           activity.findViewById<android.widget.TextView>(R.id.tv_searchValue).text="与'"+activity.findViewById<ContainsEmojiEditText>(R.id.et_search).text.toString()+"'相关的帖子"
           activity.findViewById<TextView>(R.id.tv_searchValue).visibility=View.VISIBLE;
       }else{
           // Null or empty text hides the hint line.
           activity.findViewById<android.widget.TextView>(R.id.tv_searchValue).visibility=View.GONE
       }
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
