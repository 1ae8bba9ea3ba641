/*
 * Runnable that waits 200 ms, then sets the given progress on the publish activity's upload
 * dialog.
 */
package com.RallaLor.jywl.ui.house

internal class DelayedProgressRunnable(
    private val activity: HousePublishActivity,
    private val progress: Int
) : Runnable {
    override fun run() {
        // A null dialog or an interrupted sleep is caught and only printed.
        try {
            Thread.sleep(200)
            activity.uploadDialog!!.setProgress(progress)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
