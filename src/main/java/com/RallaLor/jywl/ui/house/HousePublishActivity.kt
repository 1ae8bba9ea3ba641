/*
 * Collects a house listing in a form and submits it to the server, either as a new record or, when
 * opened with an existing id, as an edit that is first filled from the server's detail reply. Tag
 * lists fetched at start feed option pickers that set the label text and the id fields sent on
 * save. Picked photos go into a queue that is uploaded one file at a time: each /upload/index
 * reply adds the returned image to the grid, drops the head of the queue and starts the next
 * upload until the queue is empty. All server replies arrive through onDataReceived, dispatched on
 * the request path, and saving joins the uploaded images into one comma-separated string.
 */
package com.RallaLor.jywl.ui.house

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.PictureAddAdapter
import com.RallaLor.jywl.finals.ApiPaths
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.HouseVo
import com.RallaLor.jywl.obj.TagItemVo
import com.RallaLor.jywl.obj.TagVo
import com.RallaLor.jywl.obj.UpLoadVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.utils.FileUtil
import com.RallaLor.jywl.widget.MyGridView
import com.RallaLor.jywl.widget.UploadProgressDialog
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.ArrayList
import java.util.HashMap

class HousePublishActivity : BaseActivity(), View.OnClickListener {
    private var tagVo: TagVo? = null
    lateinit var adapter: PictureAddAdapter // 图片列表适配器
    /**
     * Every code path that fills picList keeps the empty placeholder as its last entry, so real
     * images sit at indexes 0 to size-2; both the upload insert and the save join rely on that.
     */
    var picList: ArrayList<String> = ArrayList() // 已上传图片列表，末尾为添加按钮占位
    // 待上传文件列表
    private var uploadList: ArrayList<String> = ArrayList()
    // 上传进度对话框
    internal var uploadDialog: UploadProgressDialog? = null
    /**
     * Folder name passed with every uploadIndex call.
     */
    private var uploadFolder: String = "house"
    /**
     * "0" marks a new listing: initData fetches details only for other ids, and the value is sent
     * unchanged with saveHouse.
     */
    private var houseId: String = "0"
    /**
     * Set from the "flag" extra; "2" and "3" switch the form to the second floor row and its price
     * unit, and "2" also shows the mode selector, while any other value uses the first floor row.
     */
    private var publishType: String = ""
    /**
     * These id fields are filled by the option picker or by fillForm and sent as they are by
     * saveHouse; they stay empty if never picked.
     */
    internal var typeId: String = ""

    internal var modeId: String = ""

    internal var roomId: String = ""

    private var unusedText: String = ""

    internal var fitId: String = ""
    internal var positionId: String = ""
    internal var cityId: String = ""
    private var firstPicPath: String = ""
    /**
     * Size of the current batch, used with the remaining queue size to compute progress; -1 until
     * the first batch is picked.
     */
    private var uploadTotal: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_housepublish)
        findView()
    }

    /**
     * Reads publishType, which only initData sets, so the branch taken depends on initData having
     * run first; with the initial empty value the else branch is used.
     */
    fun findView() {
        findViewById<TextView>(R.id.tv_title).text = "发布房产信息"
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_mode).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_type).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_room).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_fit).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_position).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_city).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_save).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_room_name).setOnClickListener(this)
        if (publishType == "2") {
            findViewById<LinearLayout>(R.id.ll_mode).visibility = View.VISIBLE
            findViewById<View>(R.id.v_Line).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llFloor2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_txt).text = "元/月"
        } else if (publishType == "3") {
            findViewById<LinearLayout>(R.id.ll_mode).visibility = View.GONE
            findViewById<View>(R.id.v_Line).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llFloor2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_txt).text = "万/套"
        } else {
            findViewById<LinearLayout>(R.id.llFloor1).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_room_name).visibility = View.GONE
        }
        uploadList = ArrayList()
        picList = ArrayList<String>()
        // Seeds the placeholder entry that the add-picture cell is drawn from.
        picList.add("")
        adapter = PictureAddAdapter(this, picList, R.layout.item_pic)
        var gridView: GridView = findViewById<MyGridView>(R.id.gv_list)
        gridView.setAdapter(adapter)
        adapter.setListener(HousePublishItemClickListener(this))

        // Contact fields are prefilled only when a user is present, and fillForm later overwrites
        // them when an existing listing is edited.
        if (getUser() != null) {
            findViewById<EditText>(R.id.et_contactPeople).setText(getUser().user_name)
            findViewById<EditText>(R.id.et_contactPhone).setText(getUser().mobile)
        }
        findViewById<EditText>(R.id.et_price).addTextChangedListener(priceWatcher)
    }

    override fun initData() {
        // The extra must be a HashMap of strings, or the unchecked cast throws. A missing key
        // becomes the text "null" through toString, which is not "0", so a missing id still
        // triggers the detail fetch.
        var map: HashMap<String, String> = (intent.getSerializableExtra("data") as HashMap<String, String>)
        publishType = map["flag"].toString()
        houseId = map["id"].toString()
        // Tags are requested on every start; the selectors do nothing until this reply is parsed.
        ApiRequests.fetchTagsAct(this)
        if (houseId != "0") {
            ApiRequests.fetchHouseDetail(this, houseId)
        }
    }

    // 在后台线程中更新上传进度
    private fun startProgressThread(progress: Int) {
        Thread(DelayedProgressRunnable(this, progress)).start()
    }

    /**
     * A Handler made without a Looper argument binds to the Looper of the thread that constructs
     * it, which for an activity is the main thread, so its callback runs there.
     */
    internal val callbackHandler = Handler(LoadingMessageCallback(this))

    /**
     * Camera and both storage permissions are asked for in one request; what follows the answer is
     * left to PhotoPermissionObserver, which receives the from value.
     */
    fun checkPermissionThenPick(from: String) {
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
            .subscribe(PhotoPermissionObserver(this, from))
    }

    private fun showUploadDialog(name: String, total: Int) {
        uploadDialog = UploadProgressDialog(this@HousePublishActivity, R.style.CustomDialog)
        uploadDialog!!.setTitle(name)
        uploadDialog!!.setProgress(0)
        uploadDialog!!.setMax(total)
        uploadDialog!!.show()
        // Called before any file leaves the queue, so total minus queue size is 0 and the bar
        // starts empty.
        startProgressThread(total - uploadList.size)
    }

    /**
     * Each branch is chosen by the request path in fullUrl; param holds the JSON body, parsed with
     * Gson into the matching type.
     */
    override fun onDataReceived(param: String?, fullUrl: String?) {
        when (fullUrl) {
            "/house/saveHouse" -> {
                showToast("发帖成功")
                finish()
            }
            "/index/getTag" -> {
                tagVo = Gson().fromJson(param, TagVo::class.java)
            }
            "/house/detail" -> {
                var vo: HouseVo = Gson().fromJson(param, HouseVo::class.java)
                fillForm(vo)
            }
            "/upload/index" -> {
                var vo: UpLoadVo = Gson().fromJson(param, UpLoadVo::class.java)
                // Inserts before the trailing placeholder: ["a",""] with "b" becomes ["a","b",""].
                picList.add(picList.size - 1, vo.img!!)
                if (uploadList.size > 0) {
                    uploadList.removeAt(0)
                    // Example: uploadTotal 3, after the first reply the queue holds 2, so progress
                    // is 1.
                    startProgressThread(uploadTotal - uploadList.size)
                    if (uploadList.size > 0) {
                        firstPicPath = uploadList.get(0)
                        // Uploads are chained: the next request starts only after the previous
                        // reply arrives, so files go up one at a time in pick order.
                        ApiRequests.uploadIndex(this, firstPicPath, uploadFolder)
                    } else {
                        // Clearing the field lets the next pick open a new dialog and start a new
                        // chain.
                        uploadDialog?.dismiss()
                        uploadDialog = null
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onClick(v: View?) {
        hideKeyboard(v)
        when (v!!.id) {
            R.id.tv_save -> {
                var photos = Gson()
                var photoStr = ""
                // Joins every entry except the trailing placeholder with commas: ["a","b",""]
                // gives "a,b", and with only the placeholder the loop is skipped and photoStr
                // stays empty.
                if (picList.size - 2 >= 0) {
                    for (i in 0..picList.size - 2) {
                        photoStr += if (i == picList.size - 2) picList[i].toString() + "" else picList[i].toString() + ","
                    }
                }
                var totalFloor: String
                var floor: String
                // Types "2" and "3" read the second floor row, matching the row findView shows for
                // them.
                if (publishType == "2" || publishType == "3") {
                    totalFloor = findViewById<EditText>(R.id.et_totalFloor2).text.toString().trim()
                    floor = findViewById<EditText>(R.id.et_floor2).text.toString().trim()
                } else {
                    totalFloor = findViewById<EditText>(R.id.et_totalFloor).text.toString().trim()
                    floor = findViewById<EditText>(R.id.et_floor).text.toString().trim()
                }
                ApiRequests.saveHouse(
                    this,
                    publishType,
                    findViewById<EditText>(R.id.et_floorName).text.toString(),
                    findViewById<EditText>(R.id.et_title).text.toString(),
                    photoStr, typeId, modeId, roomId,
                    findViewById<EditText>(R.id.et_m).text.toString(),
                    totalFloor, fitId, floor,
                    positionId, cityId,
                    findViewById<EditText>(R.id.et_address).text.toString(),
                    findViewById<EditText>(R.id.et_contactPeople).text.toString(),
                    findViewById<EditText>(R.id.et_contactPhone).text.toString(),
                    houseId,
                    findViewById<EditText>(R.id.et_price).text.toString(),
                    findViewById<EditText>(R.id.et_remark).text.toString(),
                    findViewById<TextView>(R.id.tv_room_name).text.toString()
                )
            }
            // Every selector reads tagVo, which stays null until the /index/getTag response
            // is parsed; taps before then do nothing.
            R.id.ll_mode -> tagVo?.let { showSelectItem(it.house_mode!!, findViewById<TextView>(R.id.tv_mode)) }
            R.id.ll_type -> tagVo?.let { showSelectItem(it.house_type!!, findViewById<TextView>(R.id.tv_type)) }
            R.id.ll_room -> tagVo?.let { showSelectItem(it.house_room!!, findViewById<TextView>(R.id.tv_room)) }
            R.id.ll_fit -> tagVo?.let { showSelectItem(it.house_fit!!, findViewById<TextView>(R.id.tv_fit)) }
            R.id.ll_position -> tagVo?.let { showSelectItem(it.house_position!!, findViewById<TextView>(R.id.tv_position)) }
            R.id.ll_city -> tagVo?.let { showSelectItem(it.city!!, findViewById<TextView>(R.id.tv_city)) }
            R.id.ll_room_name -> tagVo?.let { showSelectItem(it.house_room_num!!, findViewById<TextView>(R.id.tv_room_name)) }
            R.id.ll_back -> finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results with request code 188 are handled; other codes and cancelled
        // picks are ignored.
        if (resultCode == Activity.RESULT_OK) when (requestCode) {
            188 -> {
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList.size - 1 >= 0) {
                    for (i in 0..selectList.size - 1) {
                        // androidQToPath is used when it is non-empty and contains "/storage";
                        // otherwise path is used directly if it contains "/storage", and anything
                        // else is parsed as a Uri and resolved to a file path by FileUtil.
                        var path = selectList[i].androidQToPath
                        if (TextUtils.isEmpty(path) || (!path.contains("/storage"))) {
                            path = selectList[i].path
                            if (path.contains("/storage")) {
                                uploadList.add(selectList[i].path)
                            } else {
                                // 非 /storage 路径先由 Uri 转为文件路径
                                val uri = Uri.parse(selectList[i].path)
                                var filePath = FileUtil.getRealPathFromUri(this, uri)
                                uploadList.add(filePath)
                            }
                        } else {
                            uploadList.add(selectList[i].androidQToPath)
                        }
                    }
                }
                // uploadTotal is reset to the full queue size. When a dialog already exists no new
                // chain is started, and the added paths join the queue that the running chain is
                // draining.
                if (uploadList.size > 0) {
                    uploadTotal = uploadList.size
                    if (uploadDialog == null) {
                        showUploadDialog("文件上传中", uploadTotal)
                        firstPicPath = uploadList.get(0)
                        ApiRequests.uploadIndex(this@HousePublishActivity, firstPicPath, uploadFolder)
                    }
                }
            }
        }
    }

    /**
     * options1Items keeps the order of items, so an index chosen in the picker matches the same
     * index in the items handed to TagOptionSelectListener together with the TextView to update.
     */
    private fun showSelectItem(items: ArrayList<TagItemVo>, editText: TextView) {
        var options1Items: java.util.ArrayList<String> = ArrayList<String>()
        for (index in 0 until items.size) {
            // name!! throws if any tag item has no name.
            options1Items.add(items[index].name!!)
        }

        var pvOptions = com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, TagOptionSelectListener(this, editText, items))
            .c("请选择")
            .d(16)
            .e(Color.LTGRAY)
            .a(0, 0, 0)
            .b(Color.WHITE)
            .m(Color.WHITE)
            .n(Color.LTGRAY)
            .c(resources.getColor(R.color.t333333))
            .j(resources.getColor(R.color.tFF8C13))
            .k(Color.BLACK)
            .d(true)
            .b(false)
            .g(0)
            .a(EmptyOptionsListener2)
            .a<String>()

        pvOptions.a(options1Items)
        pvOptions.l()
    }

    /**
     * Called with the /house/detail reply; every field read with !! must be present or filling
     * stops with an exception part way through. Mode is read only for type "2", the one type that
     * shows the mode row.
     */
    fun fillForm(h: HouseVo) {
        findViewById<EditText>(R.id.et_floorName).setText(h.floor_name)
        if (publishType == "2") {
            findViewById<TextView>(R.id.tv_mode).text = h.mode_id_name
            modeId = h.mode_id!!
        }
        if (publishType == "2" || publishType == "3") {
            findViewById<EditText>(R.id.et_floor2).setText(h.floor)
            findViewById<EditText>(R.id.et_totalFloor2).setText(h.total_floor!!.toString())
        } else {
            findViewById<EditText>(R.id.et_floor).setText(h.floor)
            findViewById<EditText>(R.id.et_totalFloor).setText(h.total_floor!!.toString())
        }
        findViewById<EditText>(R.id.et_title).setText(h.title!!)
        findViewById<EditText>(R.id.et_address).setText(h.address!!)
        findViewById<EditText>(R.id.et_m).setText(h.area)
        findViewById<EditText>(R.id.et_price).setText(h.price)
        findViewById<EditText>(R.id.et_contactPeople).setText(h.contact_name)
        findViewById<EditText>(R.id.et_contactPhone).setText(h.contact_phone)

        findViewById<TextView>(R.id.tv_city).text = h.city_id_name
        cityId = h.city_id!!

        findViewById<TextView>(R.id.tv_type).text = h.type_id_name
        typeId = h.type_id!!

        findViewById<TextView>(R.id.tv_room).text = h.room_id_name
        roomId = h.room_id!!

        findViewById<TextView>(R.id.tv_fit).text = h.fit_id
        fitId = h.fit_id!!

        findViewById<TextView>(R.id.tv_position).text = h.position_id_name
        positionId = h.position_id!!
        // Server images replace the whole list; each keeps only the part of its URL starting at
        // the file base URL from ApiPaths, and the placeholder is appended again afterwards so it
        // stays last.
        picList.clear()
        for (img in h.img!!) {
            var start = img.indexOf(ApiPaths.getFileBaseUrl(4))
            picList.add(img.substring(start))
        }
        picList.add("")
        adapter.notifyDataSetChanged()
    }

    /**
     * Initialized during construction, before onCreate, so findView can attach it to the price
     * field even though it is declared last.
     */
    var priceWatcher: TextWatcher = DecimalInputWatcher()
}
