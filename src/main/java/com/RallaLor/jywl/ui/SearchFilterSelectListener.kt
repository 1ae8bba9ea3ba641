/*
 * Applies a filter chosen in the popup: it stores listType and cateType on CommonSearchActivity,
 * shows the label, and moves focus and the keyboard to the search field. It then turns the pager
 * to the page for that listType. The stored values later decide where SearchEditorActionListener
 * sends queries.
 */
package com.RallaLor.jywl.ui

import android.view.View
import android.widget.TextView
import com.RallaLor.jywl.OnFilterSelectedListener
import com.RallaLor.jywl.R
import com.RallaLor.jywl.utils.KeyboardUtils
import com.RallaLor.jywl.widget.ContainsEmojiEditText
import com.RallaLor.jywl.widget.NoScrollViewPager

class SearchFilterSelectListener(private val activity: CommonSearchActivity) : OnFilterSelectedListener {
    override fun onFilterSelected(label: String?,cateType:String?,listType:String?) {
        // A null listType or cateType throws here, before any view changes.
        activity.listType= listType!!
        activity.cateType= cateType!!
        activity.findViewById<TextView>(R.id.tv_lefttext).text=label;
        activity.findViewById<TextView>(R.id.tv_searchValue).visibility= View.GONE;
        activity.popwindow!!.dismiss();
        activity.findViewById<ContainsEmojiEditText>(R.id.et_search).requestFocus();
        KeyboardUtils.showSoftInput(activity.findViewById(R.id.et_search), activity)
        // listType "1", "2" or "3" turns to page 0, 1 or 2; for example, "2" shows page 1, and any
        // other value leaves the page unchanged.
        if (activity.listType.equals("1")){
            activity.findViewById<NoScrollViewPager>(R.id.viewPager).setCurrentItem(0);
        }else if (activity.listType.equals("2")){
            activity.findViewById<NoScrollViewPager>(R.id.viewPager).setCurrentItem(1);
        }else if (activity.listType.equals("3")){
            activity.findViewById<NoScrollViewPager>(R.id.viewPager).setCurrentItem(2);
        }
    }
}
