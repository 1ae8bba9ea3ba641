/*
 * Edits and saves the user's résumé. initData requests the tag lists and any existing résumé;
 * replies come back by action in onDataReceived. The tags feed the area, salary, education and
 * type pickers. An existing résumé fills the form through fillForm. Save checks name and mobile,
 * then sends every field with the work and school lists from the two adapters. The save reply sets
 * RESULT_OK and closes the screen.
 */
package com.RallaLor.jywl.ui.curriculumvitae

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.EditWorkAdapter
import com.RallaLor.jywl.adapter.SchoolEditAdapter
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.CurriculumVitaeVo
import com.RallaLor.jywl.obj.TagItemVo
import com.RallaLor.jywl.obj.TagVo
import com.RallaLor.jywl.obj.WorkContentVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.google.gson.Gson
import kotlinx.android.synthetic.main.act_curriculumvitae_publish.*

/**
 * 我的简历: filled from /job/resumeInfo when one exists, saved with /job/saveResume; RESULT_OK on save.
 */
class CurriculumVitaePublishActivity : BaseActivity(), View.OnClickListener {
    // Chosen ids are kept beside their shown names. fillForm sets them from a saved résumé, and
    // saveResume sends them; empty means nothing chosen.
    var cityId = ""
    var salaryId = ""
    var educationId = ""
    var typeId = ""
    // Null until "/index/getTag" is answered, so picker taps before then do nothing.
    private var tagVo: TagVo? = null
    // The adapters own the editable work and school rows. Save reads their current items, and
    // fillForm replaces them.
    private var workAdapter: EditWorkAdapter? = null
    private var schoolAdapter: SchoolEditAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_curriculumvitae_publish)
        tv_title.text = "我的简历"
        // One listener serves every tappable view; onClick tells them apart by id.
        for (v in arrayOf(ll_back, ll_area, ll_money, ll_education, ll_type, tv_addWork, tv_addSchool, tv_save)) v.setOnClickListener(this)
        workAdapter = EditWorkAdapter(this)
        lv_work.layoutManager = LinearLayoutManager(this)
        lv_work.adapter = workAdapter
        schoolAdapter = SchoolEditAdapter(this)
        lv_school.layoutManager = LinearLayoutManager(this)
        lv_school.adapter = schoolAdapter
    }

    override fun initData() {
        ApiRequests.fetchTagsAct(this)
        ApiRequests.fetchResumeInfo(this)
    }

    override fun onClick(v: View?) {
        // The keyboard is hidden first, so a picker or toast is not covered by it.
        hideKeyboard(v)
        when (v!!.id) {
            R.id.ll_back -> finish()
            R.id.ll_area -> showSelectItem(tagVo?.city, ll_area)
            R.id.ll_money -> showSelectItem(tagVo?.job_salary, ll_money)
            R.id.ll_education -> showSelectItem(tagVo?.job_education, ll_education)
            R.id.ll_type -> showSelectItem(tagVo?.job_type, ll_type)
            // A new blank row is appended for the user to fill in; nothing is sent until save.
            R.id.tv_addWork -> workAdapter!!.addItems(listOf(WorkContentVo()))
            R.id.tv_addSchool -> schoolAdapter!!.addItems(listOf(""))
            R.id.tv_save -> {
                // Name and mobile are the only required fields and are checked in that order, so
                // an empty name shows its toast first. All other fields are sent as typed, even
                // when empty.
                if (TextUtils.isEmpty(et_name.text.toString().trim())) {
                    showToast("请输入姓名")
                    return
                }
                if (TextUtils.isEmpty(et_mobile.text.toString().trim())) {
                    showToast("请输入手机号")
                    return
                }
                // School rows left empty are dropped before sending. Work rows are sent as they
                // are, copied into new lists.
                ApiRequests.saveResume(this, salaryId, cityId, et_name.text.toString().trim(), et_mobile.text.toString().trim(),
                        et_sex.text.toString(), et_age.text.toString(), et_experience.text.toString(), et_education.text.toString(),
                        typeId, ArrayList(schoolAdapter!!.getItems().filter { it.isNotEmpty() }), ArrayList(workAdapter!!.getItems()),
                        et_content.text.toString(), et_remark.text.toString(), et_nature.text.toString(),
                        et_currentPosition.text.toString(), et_email.text.toString(), et_currentAddress.text.toString(),
                        et_currentWork.text.toString(), et_schoolName.text.toString(), et_major.text.toString())
            }
        }
    }

    // Builds an options picker from one tag list. The names come from list.map, which keeps the
    // list's order, so option i is list[i]. The tapped layout and the list go to
    // TagPickerListener. A null list means the tags have not loaded, and the tap is ignored.
    private fun showSelectItem(list: ArrayList<TagItemVo>?, layout: LinearLayout) {
        if (list == null) return
        val pvOptions = OptionsPickerBuilder(this, TagPickerListener(this, layout, list))
                .c("请选择")
                .a(NoOpPickerListener)
                .a<String>()
        // Every tag must have a name; a null name throws here.
        pvOptions.a(list.map { it.name!! })
        pvOptions.l()
    }

    override fun onDataReceived(result: String?, action: String?) {
        // Replies are told apart by action. A null résumé from Gson, such as for an empty reply,
        // leaves the form blank.
        when (action) {
            "/index/getTag" -> tagVo = Gson().fromJson(result, TagVo::class.java)
            "/job/resumeInfo" -> Gson().fromJson(result, CurriculumVitaeVo::class.java)?.let { fillForm(it) }
            "/job/saveResume" -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun fillForm(r: CurriculumVitaeVo) {
        et_name.setText(r.user_name)
        et_mobile.setText(r.mobile)
        et_sex.setText(r.sex)
        et_age.setText(r.age)
        et_experience.setText(r.experience)
        et_education.setText(r.education)
        // Null ids become empty strings, so an unset choice is sent back as "" on save.
        cityId = r.city_id ?: ""
        tv_area.text = r.city_id_name
        salaryId = r.salary_id ?: ""
        tv_money.text = r.salary_id_name
        typeId = r.type_id ?: ""
        tv_type.text = r.type_id_name
        et_nature.setText(r.nature)
        et_currentPosition.setText(r.current_position)
        et_currentWork.setText(r.current_work)
        et_currentAddress.setText(r.current_address)
        et_email.setText(r.email)
        et_schoolName.setText(r.school_name)
        et_major.setText(r.major)
        et_content.setText(r.content)
        et_remark.setText(r.more_content)
        // Missing work or school lists become empty lists, which clears any rows added before the
        // reply.
        workAdapter!!.replaceItems(r.work_content ?: ArrayList())
        schoolAdapter!!.replaceItems(r.education_content ?: ArrayList())
    }
}
