/*
 * Shows url in a web view or, when url is non-empty, as a local file in a TbsReaderView. findView
 * posts a delayed 1001 message to load the web view, then cancels it and opens the file when url
 * is set, so url and title must be filled before findView runs. onDestroy releases the handler,
 * the web view and the reader.
 */
package com.RallaLor.jywl.ui.other

import android.content.res.Configuration
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.RallaLor.jywl.R
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.widget.TBSWebView
import com.tencent.smtt.sdk.TbsReaderView

import java.io.File
import java.util.HashMap

class X5webViewActivity : BaseActivity(), View.OnClickListener {
    var tbsReaderView: TbsReaderView? = null
    var title: String = ""
    var url: String = ""
    internal var readerCallback: TbsReaderView.ReaderCallback = EmptyReaderCallback.EMPTY
    /**
     * Handler whose only handled message is 1001, the delayed web load; it is set to null in
     * onDestroy.
     */
    internal var handler: Handler? = Handler(WebLoadHandlerCallback(this))

    private fun openFile() {
        // A missing file stops here with a toast, before any reader work.
        if (!File(url).exists()) {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_LONG).show()
            return
        }
        val localBundle = Bundle()
        localBundle.putString("filePath", url)
        // The reader gets the file path, with external storage as its temporary directory.
        localBundle.putString("tempPath", Environment.getExternalStorageDirectory().path)

        // The file is opened only if the reader accepts its extension; for example, /docs/a.pdf
        // gives the format pdf.
        if (tbsReaderView!!.preOpen(this@X5webViewActivity.parseFormat(parseName(url)), false)) {
            tbsReaderView!!.openFile(localBundle)
        }

    }

    private fun parseFormat(fileName: String): String {
        // Returns the text after the last dot; with no dot, lastIndexOf is -1, so the whole name
        // is returned and readme stays readme.
        return fileName.substring(fileName.lastIndexOf(".") + 1)
    }

    private fun parseName(fileName: String): String {
        var name: String? = null
        try {
            // Takes the text after the last slash, so /docs/a.pdf gives a.pdf; a path that ends in
            // a slash gives an empty name.
            name = fileName.substring(fileName.lastIndexOf("/") + 1)
        } finally {
            // Fall back to a timestamp when no name can be taken from the path
            if (TextUtils.isEmpty(name)) {
                name = System.currentTimeMillis().toString()
            }
        }

        return name!!
    }

    fun findView() {

        findViewById<TBSWebView>(R.id.x5WebView).addJavascriptInterface(JsObject(), "android")
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_title).text = title
        handler!!.sendEmptyMessageDelayed(1001, 500)
        tbsReaderView = TbsReaderView(this, readerCallback)
        if (!TextUtils.isEmpty(url)) {
            // A non-empty url is treated as a local file, so the pending web load is dropped.
            handler!!.removeMessages(1001)
            findViewById<RelativeLayout>(R.id.rl_root).addView(tbsReaderView, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
            openFile()
        }
    }

    inner class JsObject {
        @JavascriptInterface
        fun navigateTo(jsonData: String) {
        }
    }

    override fun onDataReceived(res: String?, incode: String?) {}

    override fun onClick(v: View?) {
        hideKeyboard(v)
        when (v!!.id) {
            R.id.ll_back -> finish()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_xwebview)
        findView()
    }

    override fun initData() {
        // Expects a HashMap<String, String> extra under the key data, holding url and title.
        val data = intent.getSerializableExtra("data") as HashMap<String, String>
        url = data["url"].toString()
        title = data["title"].toString()
    }

    override fun onDestroy() {
        // Dropping the pending 1001 message keeps the delayed web load from running after the
        // activity is destroyed.
        handler!!.removeMessages(1001)
        handler = null
        findViewById<TBSWebView>(R.id.x5WebView).reload()
        findViewById<TBSWebView>(R.id.x5WebView).clearCache(true)
        findViewById<TBSWebView>(R.id.x5WebView).clearFormData()
        findViewById<TBSWebView>(R.id.x5WebView).destroy()
        tbsReaderView!!.onStop()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        findViewById<TBSWebView>(R.id.x5WebView).onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<TBSWebView>(R.id.x5WebView).onResume()
    }

}
