/*
 * Prepares a post in two parts. The first is a category picked from the tree that /stick/getCate
 * returns; the second is pictures uploaded one at a time into photoList. initData asks for the
 * categories. onClick opens a two-level picker over classifyList, and the picker's
 * ClassifyPickerListener is built with this activity. addPicture asks for camera and storage
 * permissions and passes the answer to PhotoPermissionObserver. The picker's result arrives in
 * onActivityResult, which queues the paths and starts the upload chain that onDataReceived
 * continues. In this file, pictures are only inserted before the last entry, so the "" add tile
 * stays last in photoList.
 */
package com.RallaLor.jywl.ui.stick

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.PictureAddAdapter
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.ClassifyVo
import com.RallaLor.jywl.obj.UpLoadVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.widget.MyGridView
import com.RallaLor.jywl.widget.UploadProgressDialog
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * The older photo-grid publish screen: a two-level category and up to 9 uploaded pictures.
 */
class StickPublishActivity : BaseActivity(), View.OnClickListener {

    /**
     * Holds the top-level categories, each with its children; it stays null until /stick/getCate
     * answers.
     */
    var classifyList: ArrayList<ClassifyVo>? = null
    var classifyId = ""
    var classifyPid = ""
    /** The uploaded pictures, then "" for the tile that adds one. */
    var photoList: ArrayList<String>? = null
    var adapter: PictureAddAdapter? = null
    var uploadDialog: UploadProgressDialog? = null
    /** Gets the photo dialog's choice (1 camera, 2 album). */
    val mActionSheetDialog = Handler(PublishMessageHandler(this))
    /**
     * Holds the local paths still to upload, oldest first; the head is the one being sent.
     */
    private val uploadList = ArrayList<String>()

    override fun initData() {
        // Until this answer arrives, a click on the category shows 暂无分类数据.
        ApiRequests.fetchStickCategoriesAct(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_stick_publish)
        findViewById<TextView>(R.id.tv_title).text = "发布帖子"
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_classify).setOnClickListener(this)
        photoList = arrayListOf("")
        adapter = PictureAddAdapter(this, photoList, R.layout.item_pic)
        adapter!!.setListener(PublishPhotoClickListener(this))
        findViewById<MyGridView>(R.id.gv_pic).adapter = adapter
    }

    fun addPicture(title: String) {
        RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe(PhotoPermissionObserver(this, title))
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_back -> finish()
            // A null list and an empty list both stop the picker.
            R.id.tv_classify -> if (classifyList.isNullOrEmpty()) showToast("暂无分类数据") else {
                val picker = OptionsPickerBuilder(this, ClassifyPickerListener(this)).c("请选择").a<String>()
                // The second list has one entry per top-level category, in the same order. A
                // category with null children gives an empty sub-list, so the two levels stay
                // aligned by index.
                picker.a(classifyList!!.map { it.name }, classifyList!!.map { c -> c.children.orEmpty().map { it.name } })
                picker.l()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 188 that came back with RESULT_OK are taken, and each
        // chosen item's path is queued.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            for (media in PictureSelector.obtainMultipleResult(data)) uploadList.add(media.path)
            if (uploadList.size > 0) {
                uploadDialog = UploadProgressDialog(this, R.style.CustomDialog)
                uploadDialog!!.max = uploadList.size
                uploadDialog!!.show()
                // Only the head of the queue is sent here; onDataReceived sends the rest, one
                // answer at a time.
                ApiRequests.uploadIndex(this, uploadList[0], "stick")
            }
        }
    }

    override fun onDataReceived(result: String?, action: String?) {
        // A /stick/getCate answer replaces classifyList with the list Gson parses, using the type
        // that ClassifyVoListToken supplies.
        when (action) {
            "/stick/getCate" -> classifyList = Gson().fromJson(result, ClassifyVoListToken().type)
            // One upload at a time: each answer adds its picture before the add tile and sends the next.
            "/upload/index" -> {
                photoList!!.add(photoList!!.size - 1, Gson().fromJson(result, UpLoadVo::class.java).img)
                adapter!!.notifyDataSetChanged()
                uploadList.removeAt(0)
                // The progress value is the number of uploads done so far. For example, with 2
                // queued, the first answer gives 2 minus 1, which is 1, and the last answer gives
                // 2.
                Thread(PublishProgressTask(this, uploadDialog!!.max - uploadList.size)).start()
                // The dialog closes only once the queue is empty.
                if (uploadList.size > 0) ApiRequests.uploadIndex(this, uploadList[0], "stick") else uploadDialog!!.dismiss()
            }
        }
    }
}
