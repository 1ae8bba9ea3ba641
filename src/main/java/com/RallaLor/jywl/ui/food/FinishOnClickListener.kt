/*
 * Click handler that closes the FoodHomeActivity it was built with.
 */
package com.RallaLor.jywl.ui.food

import android.view.View

internal class FinishOnClickListener(private val activity: FoodHomeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
