/*
 * Sleeps 200 ms on the thread that runs it, then sets the activity's progress dialog to the given
 * value. Any exception is only printed.
 */
package com.RallaLor.jywl.ui.advertises

internal class DelayedProgressRunnable(private val activity: AddCompanyActivity, private val progress: Int) : Runnable {
    override fun run() {
        try {
            Thread.sleep(200)
            activity.progressDialog!!.setProgress(progress)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
