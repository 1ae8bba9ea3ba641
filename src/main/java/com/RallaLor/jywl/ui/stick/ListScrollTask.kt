package com.RallaLor.jywl.ui.stick

private class ListScrollTask(
    private val activity: StickReleaseActivity,
    private val position: Int
) : Runnable {
    /**
     * Waits 200 ms, then sets the dialog's progress; nothing here scrolls a list.
     */
    override fun run() {
        try {
            Thread.sleep(200)
            activity.dialog!!.setProgress(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
