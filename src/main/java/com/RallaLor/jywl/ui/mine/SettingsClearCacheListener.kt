/*
 * Confirms cache clearing: dismisses the dialog, calls cleanCache, then shows activity.cacheSize
 * in tv_cacheSize.
 */
package com.RallaLor.jywl.ui.mine

import android.content.DialogInterface
import android.widget.TextView

import com.RallaLor.jywl.R

internal class SettingsClearCacheListener(private val activity: SettingsActivity) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        activity.cleanCache()
        // Read only after cleanCache returns, so the label shows the value after clearing.
        activity.findViewById<TextView>(R.id.tv_cacheSize).text = activity.cacheSize
    }
}
