/*
 * Handles long presses on the webViews WebView by reading its hitTestResult to learn what lies
 * under the touch.
 */
package com.RallaLor.jywl.ui.stick

import android.view.View
import android.webkit.WebView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.ui.other.LookPicActivity

/**
 * 图片长按点击事件
 *
 */
class ImageLongClickListener(private val activity: StickDetailsActivity) : View.OnLongClickListener {

    /**
     * An image hit opens LookPicActivity with the image URL as a one-item list at index 0.
     * Editable text, plain links and unknown hits return true, which uses up the press with no
     * action. Other types return false so default handling runs.
     */
    override fun onLongClick(view: View?): Boolean {
        val result = activity.findViewById<WebView>(R.id.webViews).hitTestResult
        if (result.type == WebView.HitTestResult.IMAGE_TYPE || result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {

            val arr = ArrayList<String>()

            // For the two image hit types, extra holds the image URL.
            arr.add(result!!.extra)


            val map = HashMap<String, Any>()
            map["index"] = 0
            map["list"] = arr
            activity.gotoActivityWithData(LookPicActivity::class.java, map)
            return true

        } else if (result.type == WebView.HitTestResult.EDIT_TEXT_TYPE || result.type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
            return true
        } else if (result.type == WebView.HitTestResult.UNKNOWN_TYPE) {
            return true
        }
        return false
    }
}
