/*
 * Opens StoreListActivity for a tapped row, passing that row's entry from the activity's list.
 */
package com.RallaLor.jywl.ui.food

import android.view.View
import com.RallaLor.jywl.adapter.OnItemClickListener

class FoodHomeItemClickListener(private val activity: FoodHomeActivity) : OnItemClickListener {
    override fun onItemClick(view: View?, i: Int) {
        var list = FoodHomeActivity.getList(activity)
        // Throws if getList returns null or i is outside the list.
        activity.gotoActivityWithData(StoreListActivity::class.java, list!![i])
    }

}
