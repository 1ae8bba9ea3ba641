/*
 * Receives download events for a resume attachment. On success it opens the saved file in
 * X5webViewActivity through the owning activity, passing a title and the path as "url"; start,
 * progress and failure do nothing.
 */
package com.RallaLor.jywl.ui.curriculumvitae

import com.RallaLor.jywl.download.DownloadListener
import com.RallaLor.jywl.log.AppLog
import com.RallaLor.jywl.ui.other.X5webViewActivity

class ResumeDownloadCallback(private val activity: CurriculumVitaeDetailsActivity) :
    DownloadListener {
    override fun onStart() {}
    override fun onProgress(progress: Int) {

    }

    override fun onSuccess(filePath: String?) {
        val map = HashMap<String, String>()
        map["title"] = "简历信息"
        map["url"] = filePath!!
        AppLog.errorTagged("sss",filePath)
        activity.gotoActivityWithData(X5webViewActivity::class.java, map)
    }

    /**
     * A file that was already downloaded leads to no navigation.
     */
    override fun onAlreadyDownloaded(saveFilePath: String?) {

    }

    override fun onFailure(error: String?) {

    }
}
