/*
 * Runs a job-posting form that either creates a new posting or edits an existing one, depending on
 * the id in the launching intent ("0" means new). initData starts network requests, and each
 * response comes back through onDataReceived keyed by its endpoint path. Company info fills the
 * employer field. Job detail fills the form and only then requests the tag lists. The tag lists
 * supply the picker options and build the toggleable label chips. Picker rows go through
 * showSelectItem, which writes both the visible text and the matching *_id field, and the save
 * button validates those fields and the text inputs before sending everything to saveJob.
 */
package com.RallaLor.jywl.ui.advertises

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.log.AppLog
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.AdvertisesVo
import com.RallaLor.jywl.obj.CompanyVo
import com.RallaLor.jywl.obj.TagItemVo
import com.RallaLor.jywl.obj.TagVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.google.gson.Gson
import kotlinx.android.synthetic.main.act_advertisespublish.*

class AdvertisesPublishActivity : BaseActivity(), View.OnClickListener {
    // Cached company record, handed to AddCompanyActivity so the company editor can open with it,
    // or null while /job/companyInfo has not answered.
    private var mCompanyVo: CompanyVo? = null
    // Tag lists from /index/getTag; until they arrive the picker taps do nothing because of the
    // safe calls, and the isselect flags on its job_label items are what the save step reads to
    // know which labels are chosen.
    internal var mTagVo: TagVo? = null
    // Set only on the edit path, from /job/detail, and read later when tags arrive to preselect
    // the posting's saved labels.
    private var mAdvertisesVo: AdvertisesVo? = null
    // "0" marks a new posting; initData replaces it with the intent extra, and saveJob receives it
    // as its first argument.
    private var id = "0"
    // Each *_id field holds the id of the chosen picker item, with an empty string meaning nothing
    // chosen yet; showSelectItem or initData(av) fills them.
    internal var type_id = ""//职位类型ID
    internal var education_id = ""//学历ID
    internal var experience_id = ""//经验id
    internal var salary_id = ""//薪资待遇
    internal var time_id = ""//到岗时间
    internal var age_id = ""//年龄
    internal var city_id = ""//区域

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_advertisespublish)
        findView()
    }

    fun findView() {
        findViewById<TextView>(R.id.tv_title).text = "发布招聘"

        ll_back.setOnClickListener(this)
        //公司
        ll_company.setOnClickListener(this)
        //职位类型ID
        ll_typeName.setOnClickListener(this)
        //学历ID
        ll_education.setOnClickListener(this)
        //经验id
        ll_experience.setOnClickListener(this)
        //薪资待遇
        ll_salary.setOnClickListener(this)
        //区域
        ll_city.setOnClickListener(this)
        //到岗时间
        ll_time.setOnClickListener(this)
        //年龄
        ll_age.setOnClickListener(this)
        //职位描述
        ll_content.setOnClickListener(this)

        val submit = findViewById<TextView>(R.id.tv_save)
        submit.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                1004 -> if (null != data) {
                    val r = data.getStringExtra("data")
                    tv_content.text = r
                }
                1005 -> if (null != data) {
                    val r = data.getStringExtra("data")
                    tv_company.text = r
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        hideKeyboard(v)
        when (v!!.id) {
            R.id.ll_back -> finish()
            R.id.ll_company -> {
                if (mCompanyVo != null) {
                    // Passing the cached company lets the editor show existing details; without
                    // one the editor gets null.
                    gotoActivityForResult(AddCompanyActivity::class.java, mCompanyVo!!, 1005)
                } else {
                    gotoActivityForResult(AddCompanyActivity::class.java, null, 1005)
                }
            }
            R.id.ll_typeName -> {//职位类型ID
                // The picker rows all work alike: they open only once mTagVo and the matching list
                // are non-null.
                mTagVo?.job_type?.let { showSelectItem(it, tv_typeName) }
            }
            R.id.ll_salary -> {
                mTagVo?.job_salary?.let { showSelectItem(it, tv_salary) }
            }
            R.id.ll_education -> {
                mTagVo?.job_education?.let { showSelectItem(it, tv_education) }
            }
            R.id.ll_experience -> {
                mTagVo?.job_experience?.let { showSelectItem(it, tv_experience) }
            }
            R.id.ll_city -> {
                mTagVo?.city?.let { showSelectItem(it, tv_city) }
            }//区域
            R.id.ll_time -> {
                mTagVo?.job_time?.let { showSelectItem(it, tv_time) }
            }//到岗时间
            R.id.ll_age -> {//年龄
                mTagVo?.job_age?.let { showSelectItem(it, tv_age) }
            }
            R.id.ll_content -> {//职位描述
                // The editor receives a title and the current description, so editing starts from
                // what is already shown; its answer arrives in onActivityResult under 1004.
                val bundle = HashMap<String, String>()
                bundle["title"] = "职位描述"
                bundle["content"] = tv_content.text.toString()
                gotoActivityForResult(EditSynopsisActivity::class.java, bundle, 1004)
            }
            R.id.tv_save -> {//保存
                // Checks run in form order and the first failure shows its toast and returns, so
                // one tap reports at most one missing field.
                if (TextUtils.isEmpty(tv_company.text.toString())) {
                    showToast("请添加用人单位基本信息")
                    return
                }
                if (TextUtils.isEmpty(type_id)) {
                    showToast("请选择所属行业")
                    return
                }
                if (TextUtils.isEmpty(et_positionName.text.toString())) {
                    showToast("请填写职位名称")
                    return
                }
                if (TextUtils.isEmpty(education_id)) {
                    showToast("请选择学历")
                    return
                }
                if (TextUtils.isEmpty(experience_id)) {
                    showToast("请选择工作经验")
                    return
                }
                if (TextUtils.isEmpty(salary_id)) {
                    showToast("请选择薪资待遇")
                    return
                }

                if (TextUtils.isEmpty(et_address.text.toString())) {
                    showToast("请输入详细地址")
                    return
                }
                if (TextUtils.isEmpty(et_needNum.text.toString())) {
                    showToast("请选择招聘人数")
                    return
                }
                if (TextUtils.isEmpty(time_id)) {
                    showToast("请选择到岗时间")
                    return
                }
                if (TextUtils.isEmpty(age_id)) {
                    showToast("请选择年龄")
                    return
                }

                if (TextUtils.isEmpty(tv_content.text.toString())) {
                    showToast("请简短概述下该职位的工作描述")
                    return
                }

                // Collects the labels whose isselect is 1, the flag the chip click handlers
                // toggle.
                val ids = ArrayList<TagItemVo>()
                var s = ""
                for (i in 0 until (mTagVo?.job_label?.size ?: 0)) {
                    if (1 == mTagVo!!.job_label!![i].isselect) {
                        ids.add(mTagVo!!.job_label!![i])
                    }
                }

                //拼接
                for (i in 0 until ids.size) {
                    // Joins names with commas and no trailing comma, e.g. selected "A" and "B"
                    // give "A,B"; no selection leaves s empty and blocks saving.
                    if (i == ids.size - 1) {
                        s += ids[i].name
                    } else {
                        s += ids[i].name + ","
                    }
                }
                if (TextUtils.isEmpty(s)) {
                    showToast("至少选择一个标签")
                    return
                }
                // Sends the id as well, so "0" creates a posting and any other id updates that
                // one; success is handled under /job/saveJob.
                ApiRequests.saveJob(this, id, type_id, et_positionName.text.toString(), education_id,
                        experience_id, salary_id, et_needNum.text.toString(), time_id, age_id, city_id,
                        et_address.text.toString(), tv_content.text.toString(), s)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        id = intent.getStringExtra("data")
        ApiRequests.fetchCompanyInfo(this, getUser().id!!)
        // For an existing posting the tag fetch waits until the detail arrives, because label
        // preselection in /index/getTag needs mAdvertisesVo.
        if ("0" != id) {
            ApiRequests.fetchJobDetail(this, id)
        } else {
            ApiRequests.fetchTagsAct(this)
        }
    }

    // Dispatches on the endpoint path of the finished request; paths not listed here are ignored.
    override fun onDataReceived(res: String?, incode: String?) {
        when (incode) {
            "/job/companyInfo" -> {
                //公司信息
                mCompanyVo = Gson().fromJson(res, CompanyVo::class.java)
                if (null != mCompanyVo) {
                    tv_company.text = mCompanyVo!!.company_name
                }
            }
            "/job/detail" -> {//招聘详情
                mAdvertisesVo = Gson().fromJson(res, AdvertisesVo::class.java)
                initData(mAdvertisesVo!!)
                // Requesting tags only now ensures mAdvertisesVo is already set when the
                // /index/getTag branch reads its labels.
                ApiRequests.fetchTagsAct(this)
            }
            "/index/getTag" -> {
                mTagVo = Gson().fromJson(res, TagVo::class.java)
                // Marks every tag whose name equals one of the posting's saved labels, comparing
                // each saved label with each tag.
                if ("0" != id) {
                    for (i in 0 until mAdvertisesVo!!.label!!.size) {
                        for (j in 0 until mTagVo!!.job_label!!.size) {
                            if (mAdvertisesVo!!.label!![i] == mTagVo!!.job_label!![j].name) {
                                mTagVo!!.job_label!![j].isselect = 1
                            }
                        }
                    }
                }
                //创建一个布局填充器
                //绑定要填充的布局
                //每次给TextView设定监听器
                at_layout.removeAllViews()
                // One chip per tag; removeAllViews above keeps a repeated response from
                // duplicating chips.
                for (i in 0 until mTagVo!!.job_label!!.size) {

                    //每次循环创建一个新的
                    val layoutInflater = LayoutInflater.from(this)
                    AppLog.errorTagged("RESPDA", mTagVo!!.job_label!![i].name)
                    val layout = layoutInflater.inflate(R.layout.label_text, null, false) as LinearLayout

                    var tv = layout.findViewById<TextView>(R.id.tv_lab)
                    tv.text = mTagVo!!.job_label!![i].name

                    // The chip's selected state starts from the model flag, so preselected labels
                    // from an edited posting show as chosen.
                    if (mTagVo!!.job_label!![i].isselect == 1) {
                        tv.isSelected = true
                    } else {
                        tv.isSelected = false
                    }

                    // Each click flips the model flag and the view state together; the save step
                    // reads only the flag, so both must change.
                    tv.setOnClickListener {
                        if (mTagVo!!.job_label!![i].isselect == 1) {
                            mTagVo!!.job_label!![i].isselect = 0
                            tv.isSelected = false
                        } else {
                            mTagVo!!.job_label!![i].isselect = 1
                            tv.isSelected = true
                        }
                    }
                    at_layout.addView(layout)
                }
            }
            "/job/saveJob" -> {
                // Reached only after the server accepts the save; the screen closes right after
                // the toast.
                showToast("发布成功")
                finish()
            }
        }
    }

    // Shows the names of list in a picker and, on a choice, writes that item's name into tv and
    // its id into the field tied to tv.
    private fun showSelectItem(list: ArrayList<TagItemVo>, tv: TextView) {

        val listBefore = ArrayList<String>()
        for (i in list.indices) {
            listBefore.add(list[i].name!!)
        }
        val pvOptions = com.bigkoo.pickerview.builder.OptionsPickerBuilder(this) { options1, _, _, _ ->
            //选中之后添加文本
            tv.text = list[options1].name
            // The target field is chosen by the view's id, e.g. choosing index 2 from job_salary
            // sets tv_salary to list[2].name and salary_id to list[2].id.
            when (tv.id) {
                R.id.tv_typeName -> type_id = list[options1].id!!
                R.id.tv_education -> education_id = list[options1].id!!
                R.id.tv_experience -> experience_id = list[options1].id!!
                R.id.tv_salary -> salary_id = list[options1].id!!
                R.id.tv_time -> time_id = list[options1].id!!
                R.id.tv_city -> city_id = list[options1].id!!
                R.id.tv_age -> age_id = list[options1].id!!
            }
        }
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
                .a { _, _, _ -> }
                .a<String>()
        // The picker options are listBefore, built in the same order as list, so the chosen index
        // options1 points at the matching TagItemVo.
        pvOptions.a(listBefore)
        pvOptions.l()
    }

    // Copies an existing posting into the form, filling both the *_id fields and their display
    // names so saving passes validation without picking again.
    fun initData(av: AdvertisesVo) {
        tv_company.text = av.company_name
        et_positionName.setText(av.position_name)
        et_address.setText(av.address)
        et_needNum.setText(av.need_num)
        type_id = av.type_id!!
        tv_typeName.text = av.type_id_name
        education_id = av.education_id!!
        tv_education.text = av.education_id_name
        experience_id = av.experience_id!!
        tv_experience.text = av.experience_id_name
        salary_id = av.salary_id!!
        tv_salary.text = av.salary_id_name
        time_id = av.time_id!!
        tv_time.text = av.time_id_name
        city_id = av.city_id!!
        tv_city.text = av.city_id_name
        age_id = av.age_id!!
        tv_age.text = av.age_id_name
        tv_content.text = av.content
    }
}
