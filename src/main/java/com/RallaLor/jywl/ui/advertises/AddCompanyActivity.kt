/*
 * Lets the user fill in and save a company profile: a name, a logo, type, nature, num and city
 * choices, contact details, a description and licence images. On start it loads the tag lists and
 * the company status, filling the form from the intent's CompanyVo or else from the server's saved
 * company. Picked images upload one at a time, each answer either replacing the logo or joining
 * the licence list before its trailing empty slot. Saving posts every field, and the save answer
 * ends the screen.
 */
package com.RallaLor.jywl.ui.advertises

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.PictureAddAdapter
import com.RallaLor.jywl.finals.ApiPaths
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.CompanyVo
import com.RallaLor.jywl.obj.TagItemVo
import com.RallaLor.jywl.obj.TagVo
import com.RallaLor.jywl.obj.UpLoadVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2
import com.RallaLor.jywl.widget.UploadProgressDialog
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.luck.picture.lib.PictureSelector
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.act_addcompany.*

/**
 * 企业信息: the company that publishes the job ads, saved with /job/saveCompany; its name goes back
 * to the caller under "data".
 */
class AddCompanyActivity : BaseActivity(), View.OnClickListener {
    // 营业执照图片，末尾为添加按钮占位
    var picList: ArrayList<String> = arrayListOf("")
    // The adapter is created in onCreate; later code force-unwraps it and assumes onCreate has
    // run.
    var picAdapter: PictureAddAdapter? = null
    // 0 选营业执照, 1 选企业logo
    var selectType = 0
    // It is created while the activity is constructed, and its messages are handled by
    // AddCompanyMessageHandler, which receives this activity.
    val myHandler = Handler(AddCompanyMessageHandler(this))
    var progressDialog: UploadProgressDialog? = null
    // fillForm fills these ids from a saved company. They go to saveCompany as they stand, empty
    // when never set.
    var natureId = ""
    var numId = ""
    var cityId = ""
    var typeId = ""
    // Holds either a full http address or a server path; showLogo handles both.
    private var logo = ""
    // This stays null until the /index/getTag answer arrives. Until then the four picker rows do
    // nothing.
    private var tagVo: TagVo? = null
    // A queue of local paths still to upload; the head is always the upload in flight.
    private val uploadList = ArrayList<String>()
    // The number picked in the current batch, kept fixed so progress can be counted as total minus
    // remaining.
    private var uploadTotal = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_addcompany)
        tv_title.text = "企业信息"
        // All seven views share this activity's onClick.
        for (v in arrayOf(ll_back, ll_logo, ll_type, ll_nature, ll_num, ll_place_work, tv_save)) v.setOnClickListener(this)
        // The adapter holds the same picList object, so changes to picList show after
        // notifyDataSetChanged.
        picAdapter = PictureAddAdapter(this, picList, R.layout.item_pic)
        gv_list.adapter = picAdapter
        picAdapter!!.setListener(PicClickListener(this))
        (intent.getSerializableExtra("data") as CompanyVo?)?.let { fillForm(it) }
    }

    override fun initData() {
        ApiRequests.fetchTagsAct(this)
        // Both answers come back through onDataReceived, matched on their path.
        ApiRequests.fetchCompanyStatus(this)
    }

    /** 申请相机和存储权限后选图：what 2 多张（营业执照），3 一张（logo）。 */
    fun replacePic(title: String, what: Int) {
        RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(PhotoPermissionObserver(this, title, what))
    }

    override fun onClick(v: View?) {
        // The keyboard is hidden first so it does not cover the picker or dialog that follows.
        hideKeyboard(v)
        when (v!!.id) {
            R.id.ll_back -> finish()
            R.id.ll_logo -> {
                selectType = 1
                replacePic("企业logo", 3)
            }
            // Each picker reads its list from tagVo, and a null list makes the tap a no-op.
            R.id.ll_type -> showSelectItem(tagVo?.job_type, tv_type)
            R.id.ll_nature -> showSelectItem(tagVo?.company_nature, tv_nature)
            R.id.ll_num -> showSelectItem(tagVo?.company_num, tv_num)
            R.id.ll_place_work -> showSelectItem(tagVo?.city, tv_place_work)
            R.id.tv_save -> {
                // The name is trimmed before the check, so a name of only spaces is refused.
                if (TextUtils.isEmpty(et_companyName.text.toString().trim())) {
                    showToast("请输入企业名称")
                    return
                }
                // Only the name is trimmed. Empty placeholders are dropped from the licence list
                // before joining, so ["a.jpg", "b.jpg", ""] is sent as "a.jpg,b.jpg".
                ApiRequests.saveCompany(this, et_companyName.text.toString().trim(), logo, typeId, natureId, numId, cityId,
                        et_address.text.toString(), et_contactName.text.toString(), et_contactPhone.text.toString(),
                        et_content.text.toString(), picList.filter { it.isNotEmpty() }.joinToString(","))
            }
        }
    }

    private fun showSelectItem(list: ArrayList<TagItemVo>?, tv: TextView) {
        // If the tags have not loaded, nothing is shown.
        if (list == null) return
        // TagSelectListener receives the text view and the list, so it can act on the chosen
        // entry.
        val pvOptions = OptionsPickerBuilder(this, TagSelectListener(this, tv, list))
                .c("请选择")
                .a(EmptyPickerListener)
                .a<String>()
        // The entries are the item names, in list order. A null name makes the !! throw.
        pvOptions.a(list.map { it.name!! })
        pvOptions.l()
    }

    private fun fillForm(c: CompanyVo) {
        et_companyName.setText(c.company_name)
        // A null logo becomes "", so showLogo leaves the image alone.
        logo = c.company_logo ?: ""
        showLogo()
        typeId = c.type_id ?: ""
        tv_type.text = c.type_id_name
        natureId = c.nature_id ?: ""
        tv_nature.text = c.nature_id_name
        numId = c.num_id ?: ""
        tv_num.text = c.num_id_name
        cityId = c.city_id ?: ""
        tv_place_work.text = c.city_id_name
        et_address.setText(c.address)
        et_contactName.setText(c.contact_name)
        et_contactPhone.setText(c.contact_phone)
        et_content.setText(c.content)
        picList.clear()
        // Empty parts are dropped: "a.jpg,,b.jpg" gives [a.jpg, b.jpg], and a null value gives an
        // empty list.
        picList.addAll((c.license_img ?: "").split(",").filter { it.isNotEmpty() })
        // The trailing "" is the add-button slot, and uploads insert just before it.
        picList.add("")
        picAdapter!!.notifyDataSetChanged()
    }

    private fun showLogo() {
        // A value starting with "http" is used as is; any other value gets the file base URL put
        // in front.
        if (logo.isNotEmpty()) GlideImageLoader2.loadImage(this, iv_logo, if (logo.startsWith("http")) logo else ApiPaths.getFileBaseUrl(4) + logo)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 188 with a successful result is handled, so a cancelled pick changes
        // nothing.
        if (requestCode != 188 || resultCode != Activity.RESULT_OK) return
        // Paths are appended to whatever is still queued.
        for (media in PictureSelector.obtainMultipleResult(data)) uploadList.add(media.path)
        // An empty pick returns before any dialog is shown.
        if (uploadList.isEmpty()) return
        uploadTotal = uploadList.size
        progressDialog = UploadProgressDialog(this, R.style.CustomDialog)
        progressDialog!!.max = uploadTotal
        progressDialog!!.show()
        // Only the head is sent now; each /upload/index answer sends the next, so uploads run one
        // at a time and in order.
        ApiRequests.uploadIndex(this, uploadList[0], "company")
    }

    override fun onDataReceived(result: String?, action: String?) {
        when (action) {
            "/index/getTag" -> tagVo = Gson().fromJson(result, TagVo::class.java)
            // 已有企业时回填（未从发布页带入时）
            "/job/getCompanyStatus" -> {
                val status = Gson().fromJson(result, JsonObject::class.java)
                // A CompanyVo passed in the intent takes priority, so the server's copy fills the
                // form only when none was passed.
                if (intent.getSerializableExtra("data") == null && status.has("company")) {
                    fillForm(Gson().fromJson(status.get("company"), CompanyVo::class.java))
                }
            }
            // 上传一张后再传下一张
            "/upload/index" -> {
                // A null img makes the !! throw, and the remaining queue then stops.
                val img = Gson().fromJson(result, UpLoadVo::class.java).img!!
                // selectType 1 sends the path to the logo; any other value adds it to the licence
                // list.
                if (selectType == 1) {
                    logo = img
                    showLogo()
                } else {
                    // Inserting at size - 1 keeps the add slot last: ["a", ""] plus "b" becomes
                    // ["a", "b", ""].
                    picList.add(picList.size - 1, img)
                    picAdapter!!.notifyDataSetChanged()
                }
                // Dropping the head makes index 0 the next path to send.
                uploadList.removeAt(0)
                // The thread gets the count finished so far; for example, with 3 picked and 2 left
                // it gets 1, and after the last answer it gets 3, the dialog's max.
                Thread(DelayedProgressRunnable(this, uploadTotal - uploadList.size)).start()
                if (uploadList.isNotEmpty()) {
                    ApiRequests.uploadIndex(this, uploadList[0], "company")
                } else {
                    // The dialog closes only after the last answer. If an upload fails, no answer
                    // comes here and the dialog stays open.
                    progressDialog!!.dismiss()
                }
            }
            "/job/saveCompany" -> {
                // The name sent back is the trimmed text from the form, and the result is
                // RESULT_OK.
                setResult(Activity.RESULT_OK, Intent().putExtra("data", et_companyName.text.toString().trim()))
                finish()
            }
        }
    }
}
