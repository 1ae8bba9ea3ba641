/*
 * Applies a choice from the option picker: it shows the chosen label and stores the chosen index
 * as carTypeId. It also hides the search hint and turns the pager to the matching page.
 */
package com.RallaLor.jywl.ui

import android.view.View
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.widget.NoScrollViewPager
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

class SearchTypeSelectListener(private val activity: CommonSearchActivity) :OnOptionsSelectListener{

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        //返回的分别是三个级别的选中位置
        val tx = activity.findViewById<android.widget.TextView>(R.id.tv_lefttext)
        // Only the first-level position is used; options2 and options3 are ignored.
        tx.text = activity.options1Items!![options1]
        // Stores the index as text; for example, position 2 gives "2".
        activity.carTypeId = "" + (options1)
        var tv_searchValue=activity.findViewById<TextView>(R.id.tv_searchValue);
        tv_searchValue.visibility=View.GONE;
        // Positions 0 to 2 map to the pager page of the same number; any higher position leaves
        // the page unchanged.
        if (options1==0){
            activity.findViewById<NoScrollViewPager>(R.id.viewPager).setCurrentItem(0);
        }else if (options1==1){
            activity.findViewById<NoScrollViewPager>(R.id.viewPager).setCurrentItem(1);
        }else if(options1==2){
            activity.findViewById<NoScrollViewPager>(R.id.viewPager).setCurrentItem(2);
        }


    }
}
