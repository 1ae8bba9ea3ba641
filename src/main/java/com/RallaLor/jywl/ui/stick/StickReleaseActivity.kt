/*
 * Lets a user compose a post as an ordered list of image, text and video blocks, choose a
 * two-level category and contact details, and submit it. onDataReceived handles replies keyed by
 * request path. Category data fills the picker lists. Detail data refills the form for an existing
 * post. Upload replies turn a returned path into a block through addItem. Picked media and
 * returned text arrive in onActivityResult, which starts uploads or edits the block at
 * chooseIndex. dataList is the one block list used by both the adapter and the save request, and
 * findView creates it, so findView must run before any block is added.
 */
package com.RallaLor.jywl.ui.stick

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.ReleaseStickAdapter
import com.RallaLor.jywl.log.AppLog
import com.RallaLor.jywl.net.ApiClient
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.ClassifyVo
import com.RallaLor.jywl.obj.ReleaseStickContentItemVo
import com.RallaLor.jywl.obj.StickVo
import com.RallaLor.jywl.obj.UpLoadVo
import com.RallaLor.jywl.obj.UploadVideoVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.ui.home.MainActivity
import com.RallaLor.jywl.utils.FileUtil
import com.RallaLor.jywl.widget.ReleaseWindow
import com.RallaLor.jywl.widget.UploadProgressDialog
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import kotlinx.android.synthetic.main.act_release_stick.*

class StickReleaseActivity : BaseActivity(), View.OnClickListener {

    // Every category from the server, unfiltered; getSecondClassifyData indexes into this list.
    var classifylist: ArrayList<ClassifyVo>? = null
    // Categories kept after filtering by classifyId, in the same order as options1Items and
    // options2Items, so a picker index k refers to entry k in all three.
    var classifylistTable: ArrayList<ClassifyVo>? = null
    var adapter: ReleaseStickAdapter? = null
    private var mLRecyclerViewAdapter: LRecyclerViewAdapter? = null

    private var layoutManager: LinearLayoutManager? = null
    // Ordered post blocks; the list position becomes each block's index when saving, and
    // chooseIndex is where new blocks are inserted or edits applied.
    var dataList: ArrayList<ReleaseStickContentItemVo>? = null

    var popupWindow: ReleaseWindow? = null
    // Position in dataList where addItem inserts or overwrites; the top add button resets it to 0.
    var chooseIndex = 0

    // When true, addItem overwrites the value of the block at chooseIndex instead of inserting a
    // new one, then clears the flag.
    var isEdit = false

    private var mUploadVideoVo: UploadVideoVo? = null

    var mDialog: UploadProgressDialog? = null

    var options1Items: ArrayList<String>? = null
    var options2Items: ArrayList<ArrayList<String>>? = null

    private var type = "stick"
    // "0" means a new post; any other value is sent as the id of the post being edited.
    private var tid = "0"
    var catePid = ""
    var cateId = ""
    var isContact = "0"
    var classifyId = "0"
    // Picks the block kind in addItem: 1 is image, 2 is text, 3 is video.
    var chooseType = -1
    // Server path of the last uploaded image or video, read by addItem.
    private var valuePath = ""
    private var textValue = ""

    private var totalNum: Int? = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_release_stick)
        popupWindow = ReleaseWindow(this)
        findView()
    }

    // Reads the launch extras, then requests categories and, for an existing post, its details;
    // the two replies may arrive in either order.
    override fun initData() {
        // Kotlin's toString on a missing map value gives the string "null", so tid, classifyId and
        // isContact are never Kotlin null here.
        val extras = intent.getSerializableExtra("data") as HashMap<String, String>
        tid = extras["id"].toString()
        classifyId = extras["classifyId"].toString()
        isContact = extras["isContact"].toString()
        ApiRequests.fetchStickCategoriesAct(this@StickReleaseActivity)
        if ("0" != tid) {
            ApiRequests.fetchStickDetail(this@StickReleaseActivity, tid)
        }
    }

    // Appends the child names of classifylist[index] as one new row of options2Items. A category
    // with no children still adds an empty row, which keeps the rows aligned with options1Items;
    // null children throws.
    fun getSecondClassifyData(index: Int) {
        var option: ArrayList<String> = ArrayList()
        for (i in 0..classifylist!![index].children!!.size - 1) {
            option.add(classifylist!![index].children!![i].name!!)
        }
        options2Items!!.add(option)
    }

    private fun addItem() {
        // Builds a block for the insert path; an unmatched chooseType still inserts it with its
        // fields as constructed.
        var itemVo = ReleaseStickContentItemVo()
        if (isEdit) {
            // The edit path writes valuePath, so it updates image or video blocks; text edits go
            // through request code 10011 instead.
            dataList!![chooseIndex].value = valuePath
            isEdit = false
        } else {
            when (chooseType) {
                1 -> {
                    itemVo.type = "img"
                    itemVo.index = chooseIndex
                    itemVo.value = valuePath
                }
                2 -> {
                    itemVo.type = "text"
                    itemVo.index = chooseIndex
                    itemVo.value = textValue
                }
                3 -> {
                    itemVo.type = "video"
                    itemVo.index = chooseIndex
                    itemVo.value = valuePath
                }
            }
            // Inserting at chooseIndex shifts later blocks down; for example, with three blocks
            // and chooseIndex 0 the new block becomes first. Index values are fixed later by
            // prepareRequest.
            dataList!!.add(chooseIndex, itemVo)
        }

        // The adapter gets the whole list again and the wrapping adapter is notified, because the
        // list view is bound to the wrapper.
        adapter!!.replaceItems(dataList!!)
        mLRecyclerViewAdapter!!.notifyDataSetChanged()

    }

    // The blocks are numbered in their list order before they are sent.
    private fun prepareRequest() {
        for (i in 0 until dataList!!.size) dataList!![i].index = i
    }

    // Builds the form map for /stick/saveStick; the blocks go as one JSON string serialized with
    // the list's generic type token.
    private fun getSaveStick() {
        prepareRequest()

        val token = ReleaseContentListToken().type
        val json = Gson().toJson(dataList, token)

        val map: HashMap<String, String> = HashMap()
        map.put("cate_pid", catePid)
        map.put("cate_id", cateId)
        map.put("title", et_titleName2.text.toString())
        map.put("json_content", json)
        map.put("contact_name", et_contactName2.text.toString())
        // The phone number is sent only when the post was opened with isContact "1", even if its
        // field is visible.
        if (isContact == "1") {
            map.put("contact_phone", et_contactPhone2.text.toString())
        }
        // An empty tid is sent as id "0", the same as a new post.
        if (TextUtils.isEmpty(tid)) {
            map.put("id", "0")
        } else {
            map.put("id", tid)
        }
        // The first source option sends "0" and the second sends "1", with from_content holding
        // the typed source text (ll_1 clears it).
        map.put("stick_from", if (ll_1.isSelected) "0" else "1")
        map.put("from_content", et_fromcontext.text.toString())

        ApiClient.postWithLoading(this@StickReleaseActivity, "/stick/saveStick", map, true)
    }

    // Shows the two-level category picker. The selection callback reads classifylistTable at the
    // chosen pair; for example, options1 = 1 and options2 = 0 uses the first child of the second
    // kept category.
    fun classifyDataShow() {
        var pvOptions: com.bigkoo.pickerview.view.OptionsPickerView<String>? = com.bigkoo.pickerview.builder.OptionsPickerBuilder(this) { options1, options2, options3, v ->
            tv_classify.text =
                classifylistTable!![options1].children!![options2].name
            // The child id becomes cate_id and its parent's id becomes cate_pid for the save
            // request.
            cateId = classifylistTable!![options1].children!![options2].id!!
            catePid = classifylistTable!![options1].id!!
            // A parent id of "0" hides the contact phone row; any other parent shows it.
            if ("0" == catePid) {
                ll_contactPhone2.visibility = View.GONE
            } else {
                ll_contactPhone2.visibility = View.VISIBLE
            }

        }
            .c("请选择")
            .d(16)
            .e(0xffcccccc.toInt())
            .a(0, 0, 0)
            .b(0xffffffff.toInt())
            .m(0xffffffff.toInt())
            .n(0xffcccccc.toInt())
            .c(resources.getColor(R.color.t333333))
            .j(resources.getColor(R.color.tFF8C13))
            .k(0xff000000.toInt())
            .d(true)
            .b(false)
            .g(0)
            .a(EmptySelectListener)
            .a()


        pvOptions!!.a(options1Items, options2Items) //二级选择器

        pvOptions!!.l()
    }

    override fun onClick(v: View?) {
        // The keyboard is hidden before any branch runs, so leaving the page or opening a popup
        // never happens with the soft keyboard still open.
        hideKeyboard(v)
        when (v!!.id) {
            R.id.ll_back -> {
                this@StickReleaseActivity.finish()
            }
            R.id.ll_selectClassify -> {
                // The picker is built only when category data has arrived and produced rows;
                // otherwise a toast is shown.
                if (!classifylist.isNullOrEmpty() && !options1Items.isNullOrEmpty() && !options2Items.isNullOrEmpty()) {
                    classifyDataShow()
                } else {
                    showToast("暂无分类数据")
                }
            }
            R.id.ivAddTopItem -> {
                chooseIndex = 0
                popupWindow!!.show(v)
            }
            R.id.tv_save -> {
                getSaveStick()
            }
            // ll_1 and ll_2 act as a pair of exclusive options; choosing the first also hides and
            // empties the source text field.
            R.id.ll_1 -> {
                ll_1.isSelected = true
                ll_2.isSelected = false
                et_fromcontext.visibility = View.GONE
                et_fromcontext.setText("")
            }
            R.id.ll_2 -> {
                ll_1.isSelected = false
                ll_2.isSelected = true
                et_fromcontext.visibility = View.VISIBLE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with RESULT_OK are handled; a cancelled picker or editor changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Results from PictureSelector: only the first selected file is used. MP4 files go
                // to video upload and any other type goes to the index upload with type "stick".
                188 -> {
                    var selectmedialist = PictureSelector.obtainMultipleResult(
                        data
                    )
                    if (selectmedialist.size > 0) {
                        if ("video/mp4" == selectmedialist[0].mimeType) {
                            AppLog.errorTagged("sss", selectmedialist[0].path)
                            AppLog.errorTagged("sss", selectmedialist[0].androidQToPath)
                            // Path choice: androidQToPath if it is non-empty and under /storage,
                            // otherwise path if it is under /storage, otherwise path is parsed as
                            // a Uri and resolved to a file path through FileUtil.
                            if (!TextUtils.isEmpty(selectmedialist[0].androidQToPath) &&
                                selectmedialist[0].androidQToPath.startsWith("/storage")
                            ) {
                                ApiRequests.uploadVideo(
                                    this@StickReleaseActivity,
                                    selectmedialist[0].androidQToPath
                                )
                            } else {
                                if (selectmedialist[0].path.startsWith("/storage")) {
                                    ApiRequests.uploadVideo(
                                        this@StickReleaseActivity,
                                        selectmedialist[0].path
                                    )
                                } else {
                                    val uri = Uri.parse(selectmedialist[0].path)
                                    val filepath = FileUtil.getRealPathFromUri(
                                        this@StickReleaseActivity,
                                        uri
                                    )
                                    ApiRequests.uploadVideo(
                                        this@StickReleaseActivity,
                                        filepath
                                    )
                                }

                            }
                        } else {
                            // The same three-step path choice as the video branch, for non-video
                            // files.
                            if (!TextUtils.isEmpty(selectmedialist[0].androidQToPath) &&
                                selectmedialist[0].androidQToPath.startsWith("/storage")
                            ) {
                                ApiRequests.uploadIndex(
                                    this@StickReleaseActivity,
                                    selectmedialist[0].androidQToPath, type
                                )
                            } else {
                                if (selectmedialist[0].path.startsWith("/storage")) {
                                    ApiRequests.uploadIndex(
                                        this@StickReleaseActivity,
                                        selectmedialist[0].path, type
                                    )
                                } else {
                                    val uri = Uri.parse(selectmedialist[0].path)
                                    val filepath = FileUtil.getRealPathFromUri(
                                        this@StickReleaseActivity,
                                        uri
                                    )
                                    ApiRequests.uploadIndex(
                                        this@StickReleaseActivity,
                                        filepath, type
                                    )
                                }

                            }
                        }
                    }
                }
                // Returned text is added as a new block at chooseIndex through addItem.
                10010 -> {
                    if (data != null) {
                        textValue = data.getStringExtra("data")
                        addItem()
                    }
                }
                // Returned text replaces the value of the existing block at chooseIndex in place,
                // and the list is redrawn.
                10011 -> {
                    if (data != null) {
                        textValue = data.getStringExtra("data")
                        dataList!![chooseIndex].value = textValue
                        adapter!!.replaceItems(dataList!!)
                        mLRecyclerViewAdapter!!.notifyDataSetChanged()
                    }
                }
                // A list of file paths comes back; totalNum records how many, and only the first
                // path is uploaded.
                11003 -> {
                    if (data != null) {
                        val selectmedialist =
                            data.getSerializableExtra("data") as ArrayList<String>
                        if (selectmedialist.size > 0) {
                            totalNum = selectmedialist.size
                            ApiRequests.uploadIndex(
                                this@StickReleaseActivity,
                                selectmedialist[0].toString()
                                , type
                            )
                        }
                    }
                }
            }
        }
    }

    // Wires click handlers and builds the empty block list and its list view. It runs from
    // onCreate right after setContentView, before any data is loaded.
    fun findView() {
        tv_title.text = "发布帖子"
        ll_back.setOnClickListener(this)
        ll_selectClassify.setOnClickListener(this)
        tv_save.setOnClickListener(this)
        ll_1.setOnClickListener(this)
        ll_2.setOnClickListener(this)

        ivAddTopItem.setOnClickListener(this)

        ll_1.setSelected(true)
        et_fromcontext.setVisibility(View.GONE)

        popupWindow!!.setOnAddClickListener(ReleaseAddClickListener(this))

        // Must exist before addItem or a detail reply touches it, since every later use
        // dereferences it with !!.
        dataList = ArrayList()

        var dividerLine35 = com.RallaLor.jywl.utils.DividerDecoration.DividerBuilder(this)
            .setHeight(R.dimen.dp_1)
            .setColorResource(R.color.tF0F0F0)
            .build()

        layoutManager = LinearLayoutManager(this)

        mLRecyclerView.setLayoutManager(layoutManager)


        adapter = ReleaseStickAdapter(
            this
        )
        adapter!!.replaceItems(dataList!!)
        // The block adapter is wrapped in LRecyclerViewAdapter, and pull-to-refresh and load-more
        // are turned off, so it works as a plain list.
        mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)

        mLRecyclerView!!.addItemDecoration(dividerLine35)

        mLRecyclerView!!.adapter = mLRecyclerViewAdapter

        mLRecyclerView!!.setPullRefreshEnabled(false)
        mLRecyclerView!!.setLoadMoreEnabled(false)

        adapter!!.setClickListener(ReleaseItemClickListener(this))

        // Contact fields are prefilled from the stored user; a detail reply later overwrites them
        // with the post's own values.
        var userVo = getUser()
        if (userVo != null) {
            et_contactName2.setText(userVo!!.user_name)
            et_contactPhone2.setText(userVo!!.mobile)
        }
        // Uses isContact as it stands when findView runs; the default "0" hides the phone row.
        ll_contactPhone2.visibility = if ("0" == isContact) View.GONE else View.VISIBLE
    }

    private fun showUploadDialog(title: String, size: Int) {
        mDialog = UploadProgressDialog(this@StickReleaseActivity, R.style.CustomDialog)
        mDialog!!.setTitle(title)
        mDialog!!.setProgress(0)
        mDialog!!.setMax(size)
        mDialog!!.show()
    }

    // 开启一个子线程处理与进度相关的工作
    private fun setProgessNum(tempNum: Int) {
        Thread(ListScrollTask(this@StickReleaseActivity, tempNum)).start()
    }

    // Replies are dispatched by request path; a null path is ignored.
    override fun onDataReceived(res: String?, incode: String?) {
        if (incode != null) {
            when (incode) {
                "/stick/getCate" -> {
                    val token = ClassifyListToken().type
                    classifylist = Gson().fromJson<ArrayList<ClassifyVo>>(res, token)

                    classifylistTable = ArrayList()
                    options1Items = ArrayList()
                    options2Items = ArrayList()
                    // Keeps the category whose id equals classifyId. When classifyId is "0", every
                    // category is kept. Each kept entry adds one row to all three parallel lists.
                    for (i in 0..classifylist!!.size - 1) {
                        if (classifyId == classifylist!![i].id) {
                            options1Items!!.add(classifylist!![i].name!!)
                            classifylistTable!!.add(classifylist!![i])
                            getSecondClassifyData(i)
                        } else if (classifyId == "0") {
                            options1Items!!.add(classifylist!![i].name!!)
                            classifylistTable!!.add(classifylist!![i])
                            getSecondClassifyData(i)
                        }
                    }
                }
                "/stick/saveStick" -> {
                    // A successful save shows a toast, opens MainActivity and closes this screen.
                    showToast("发帖成功，等待审核")
                    gotoActivity(MainActivity::class.java)
                    finish()
                }
                "/stick/detail" -> {
                    var vo = Gson().fromJson(res, StickVo::class.java)
                    cateId = vo.cate_id!!
                    catePid = vo.cate_pid!!
                    tv_classify.text = vo.cate!!.name
                    et_titleName2.setText(vo.title)
                    // The phone row is shown when cate_pid matches a loaded category. If this
                    // reply arrives before the category reply, classifylist is still null, the
                    // loop is skipped, and visibility stays as it was.
                    if (!TextUtils.isEmpty(catePid) && classifylist != null && classifylist!!.size > 0) {
                        for (i in 0..classifylist!!.size - 1) {
                            if (catePid == classifylist!![i].id) {
                                ll_contactPhone2.visibility = View.VISIBLE
                            }
                        }
                    }
                    // The server's blocks replace the local list, keeping the dataList reference
                    // the adapter was given.
                    dataList!!.clear()
                    for (i in 0..vo.json_content!!.size - 1) {
                        dataList!!.add(vo.json_content!![i])
                    }
                    adapter!!.replaceItems(dataList!!)
                    adapter!!.notifyDataSetChanged()

                    et_contactName2.setText(vo.contact_name)
                    et_contactPhone2.setText(vo.contact_phone)
                }
                "/upload/index" -> {
                    // An image upload reply stores the returned path and adds it as a block at
                    // chooseIndex, or writes it into an existing block when isEdit is set.
                    var upVo = Gson().fromJson(res, UpLoadVo::class.java)
                    if (upVo != null) {
                        valuePath = upVo.img.toString()
                        addItem()
                    }
                }
                "/upload/video" -> {
                    // A video upload reply stores the returned video path and goes through addItem
                    // in the same way as images.
                    mUploadVideoVo = Gson().fromJson<UploadVideoVo>(res, UploadVideoVo::class.java)
                    valuePath = mUploadVideoVo!!.video
                    addItem()
                }
            }
        }
    }

}
