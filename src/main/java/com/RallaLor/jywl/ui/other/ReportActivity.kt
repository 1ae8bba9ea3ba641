/*
 * Builds a report from three parts. The first is a reason picked from the list in
 * R.array.report_reason. The second is the typed text, and the third is pictures uploaded one at a
 * time. ApiRequests.saveReport sends them. For pictures, selectPhoto asks for camera and storage
 * permissions and passes the answer to PhotoObserver. The picker's result comes back to
 * onActivityResult, which queues the paths and starts the upload chain that onDataReceived
 * continues. In this file, pictures are only inserted before the last entry of mlistData. The ""
 * add tile therefore stays last, and the uploaded addresses are every entry except the last.
 * initData reads type and relationId from the extra map.
 */
package com.RallaLor.jywl.ui.other

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.PictureAddAdapter
import com.RallaLor.jywl.adapter.ReportReasonAdapter
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.UpLoadVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.widget.MyGridView
import com.RallaLor.jywl.widget.UploadProgressDialog
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Report a post (type "1"), a house ("2") or a job ad ("3"): a reason, a text and pictures go to
 * "/user/saveReport". Extra "data" = HashMap{"type", "id"}.
 */
class ReportActivity : BaseActivity(), View.OnClickListener {

    var adapter: ReportReasonAdapter? = null
    var picAdapter: PictureAddAdapter? = null
    /** The uploaded pictures, then "" for the tile that adds one. */
    var mlistData: ArrayList<String>? = null
    /**
     * A new dialog is made for each batch. Its max is the batch size, and it is dismissed after
     * the last upload of the batch.
     */
    var progressView: UploadProgressDialog? = null
    /** Gets the photo dialog's choice (1 camera, 2 album). */
    val rootView = Handler(ReportHandlerCallback(this))

    private val reasons = ArrayList<String>()
    /**
     * Holds the local paths still to upload, oldest first; the head is the one being sent.
     */
    private val uploadList = ArrayList<String>()
    /**
     * Missing keys behave differently. type goes through toString, so a missing "type" becomes the
     * text "null", while a missing "id" becomes "".
     */
    private var type = ""
    private var relationId = ""

    override fun initData() {
        val data = intent.getSerializableExtra("data") as HashMap<String, String>
        type = data["type"].toString()
        relationId = data["id"] ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_report)
        findViewById<TextView>(R.id.tv_title).text = "举报"
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)
        // On submit, the reason adapter's selectedPosition indexes this list.
        reasons.addAll(resources.getStringArray(R.array.report_reason))
        adapter = ReportReasonAdapter(this, reasons, R.layout.item_report_reason)
        adapter!!.setListener(ReportItemClickListener(this))
        findViewById<ListView>(R.id.lv_reason).adapter = adapter
        // The list starts with only the add tile.
        mlistData = arrayListOf("")
        picAdapter = PictureAddAdapter(this, mlistData, R.layout.item_pic)
        picAdapter!!.setListener(ReportImageClickListener(this))
        findViewById<MyGridView>(R.id.gv_pic).adapter = picAdapter
    }

    fun selectPhoto(title: String) {
        RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe(PhotoObserver(this, title))
    }

    override fun onClick(v: View?) {
        hideKeyboard(v)
        when (v!!.id) {
            R.id.ll_back -> finish()
            // The pictures are joined with commas from every entry except the trailing add tile.
            // For example, [a, b, ""] sends "a,b", and the bare tile alone sends "".
            R.id.tv_submit -> ApiRequests.saveReport(this, type, relationId, reasons[adapter!!.selectedPosition],
                findViewById<EditText>(R.id.et_content).text.toString(), mlistData!!.subList(0, mlistData!!.size - 1).joinToString(","))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 188 that came back with RESULT_OK are taken.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            // Each chosen item's local path is queued.
            for (media in PictureSelector.obtainMultipleResult(data)) uploadList.add(media.path)
            // When the picker returned no items, no dialog is shown and nothing is sent.
            if (uploadList.size > 0) {
                progressView = UploadProgressDialog(this, R.style.CustomDialog)
                progressView!!.max = uploadList.size
                progressView!!.show()
                // Only the head of the queue is sent here; onDataReceived sends the rest, one
                // answer at a time.
                ApiRequests.uploadIndex(this, uploadList[0], "report")
            }
        }
    }

    override fun onDataReceived(result: String?, action: String?) {
        when (action) {
            // One upload at a time: each answer adds its picture before the add tile and sends the next.
            "/upload/index" -> {
                mlistData!!.add(mlistData!!.size - 1, Gson().fromJson(result, UpLoadVo::class.java).img)
                picAdapter!!.notifyDataSetChanged()
                uploadList.removeAt(0)
                // The progress value is the number of uploads done so far. For example, with 3
                // queued, the first answer gives 3 minus 2 left, which is 1.
                Thread(ProgressUpdater(this, progressView!!.max - uploadList.size)).start()
                // The dialog closes only once the queue is empty.
                if (uploadList.size > 0) ApiRequests.uploadIndex(this, uploadList[0], "report") else progressView!!.dismiss()
            }
            "/user/saveReport" -> {
                showToast("举报成功")
                finish()
            }
        }
    }
}
