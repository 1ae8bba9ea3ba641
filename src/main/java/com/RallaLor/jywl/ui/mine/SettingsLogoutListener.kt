/*
 * Logs out on confirm. It dismisses the dialog, sets result code 12001, calls setUserOf(null) and
 * callPhoneOf with an empty string, hands the activity's token to ApiClient, then finishes.
 */
package com.RallaLor.jywl.ui.mine

import android.content.DialogInterface

import com.RallaLor.jywl.net.ApiClient

internal class SettingsLogoutListener(private val activity: SettingsActivity) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        activity.setResult(12001)
        activity.setUserOf(null)
        activity.callPhoneOf("")
        // The token is read after the two calls above, so ApiClient gets whatever getTokenOf
        // returns once they have run.
        ApiClient.setToken(activity.getTokenOf())
        activity.finish()
    }
}
