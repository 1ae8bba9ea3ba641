/*
 * Runnable that waits 200 ms, then sets uploadDialog's progress to position; failures are only
 * logged.
 */
package com.RallaLor.jywl.ui.stick

internal class PublishProgressTask(
    private val activity: StickPublishActivity,
    private val position: Int
) : Runnable {
    override fun run() {
        try {
            Thread.sleep(200)
            activity.uploadDialog!!.setProgress(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
