/*
 * Shows one resume's details. initData asks for the resume using the id from the intent extra
 * "data". onDataReceived handles the "/job/getResumeInfo" reply: Gson parses it into resume, text
 * views are filled, and two lists are built for work and education entries. findView, run from
 * onCreate after the layout is set, wires the click listeners and gives each list its own layout
 * manager plus one shared divider. onClick reads the stored resume to download the attachment,
 * place a call or open a chat, and sends users who are not logged in to LoginActivity.
 */
package com.RallaLor.jywl.ui.curriculumvitae

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.TextAdapter
import com.RallaLor.jywl.adapter.WorkAdapter
import com.RallaLor.jywl.download.DownloadManager
import com.RallaLor.jywl.finals.AppConstants
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.CurriculumVitaeVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.ui.login.LoginActivity
import com.RallaLor.jywl.utils.DividerDecoration
import com.RallaLor.jywl.widget.MyLinearLayoutManager2
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import java.io.File

class CurriculumVitaeDetailsActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set only in onDataReceived; every onClick branch except back reads its fields through this
     * reference.
     */
    private var resume: CurriculumVitaeVo? = null
    private var adapter: WorkAdapter? = null
    private var mLRecyclerViewAdapter: LRecyclerViewAdapter? = null
    private var layoutManager: MyLinearLayoutManager2? = null
    private var adapter2: TextAdapter? = null
    private var mLRecyclerViewAdapter2: LRecyclerViewAdapter? = null
    private var layoutManager2: MyLinearLayoutManager2? = null
    var divider: DividerDecoration? = null
    /**
     * Filled from the "data" intent extra and passed to the fetch request.
     */
    private var resumeId: String = ""

    /**
     * Joins appRootDir and the file name from the server with no separator in between. The
     * download starts only if the resulting file resolves inside that directory; otherwise the
     * method returns with no message.
     */
    private fun downloadFile(fileUrl: String, fileName: String) {
        val dir: String = AppConstants.appRootDir
        val filePath = dir + fileName
        val target = File(filePath)
        if (!isInsideDir(dir, target)) {
            return
        }
        DownloadManager.getInstance().download(
            fileUrl, target, ResumeDownloadCallback(this)
        )
    }

    /**
     * Compares canonical paths, which resolve "." and ".." segments. A name like "../x.pdf"
     * therefore fails even though the joined string begins with dir.
     */
    private fun isInsideDir(dir: String, file: File): Boolean {
        val base = File(dir).canonicalPath
        // The trailing separator keeps a sibling such as "/root2/f" from matching base "/root". It
        // also means the base directory itself never counts as inside.
        val prefix = if (base.endsWith(File.separator)) base else base + File.separator
        return file.canonicalPath.startsWith(prefix)
    }

    /**
     * Needs setContentView to have run first, because every lookup here expects the layout's views
     * to exist.
     */
    fun findView() {
        (findViewById<View>(R.id.tv_title) as TextView).text =
            "简历详情"
        findViewById<View>(R.id.ll_back).setOnClickListener(this)
        findViewById<View>(R.id.tv_annexName).setOnClickListener(this)
        findViewById<View>(R.id.tv_mobile).setOnClickListener(this)
        findViewById<View>(R.id.ll_hxsend).setOnClickListener(this)
        findViewById<View>(R.id.ll_call).setOnClickListener(this)
        divider = DividerDecoration.DividerBuilder(this).setHeight(R.dimen.dp_0_5).setColorResource(
            R.color.tF0F0F0
        ).build()
        layoutManager = MyLinearLayoutManager2(this)
        findViewById<View>(R.id.lv_list).apply {
            (this as LRecyclerView).layoutManager = layoutManager
        }
        // The same divider instance decorates both lists.
        findViewById<LRecyclerView>(R.id.lv_list).addItemDecoration(divider!!)
        layoutManager2 = MyLinearLayoutManager2(this)
        findViewById<View>(R.id.lv_list2).apply {
            (this as LRecyclerView).layoutManager = layoutManager2
        }
        findViewById<LRecyclerView>(R.id.lv_list2).addItemDecoration(divider!!)
    }

    override fun onClick(v: View?) {
        hideKeyboard(v)
        when (v!!.id) {
            R.id.ll_back -> finish()
            // Uses the same non-empty annex test that onDataReceived uses to make this view
            // visible. annex_name is assumed present whenever annex is set.
            R.id.tv_annexName -> if (resume!!.annex != null && !TextUtils.isEmpty(
                    resume!!.annex
                )
            ) {
                val fileUrl = resume!!.annex!!
                val fileName = resume!!.annex_name!!
                downloadFile(fileUrl, fileName)
            }
            // Tapping the number places a call with no login check, whereas the ll_call branch
            // below requires a user.
            R.id.tv_mobile -> if (resume!!.mobile != null && !TextUtils.isEmpty(
                    resume!!.mobile
                )
            ) {
                requestCallPermission(resume!!.mobile)
            }
            R.id.ll_call -> {
                // TextUtils.isEmpty treats null and "" alike, so both show the toast.
                if (TextUtils.isEmpty(resume!!.mobile)) {
                    showToast("未设置电话")
                    return
                }
                if (getUser() != null) {
                    requestCallPermission(resume!!.mobile)
                } else {
                    gotoActivity(LoginActivity::class.java)
                }
            }
            // Opens a chat with the resume owner's user_id. This view is only made visible when
            // user_id is not "0".
            R.id.ll_hxsend -> if (getUser() != null) {
                val enterpriseId = resume!!.user_id
                gotoChat(enterpriseId, "", resume!!.user_name)
            } else {
                gotoActivity(LoginActivity::class.java)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_curriculumvitaedetails)
        findView()
    }

    override fun initData() {
        resumeId = intent.getStringExtra("data")
        ApiRequests.fetchResumeInfoById(this, resumeId)
    }

    /**
     * Replies are routed by request path; any other incode is ignored.
     */
    override fun onDataReceived(res: String?, incode: String?) {
        when (incode) {
            "/job/getResumeInfo" -> {
                resume = Gson().fromJson(res, CurriculumVitaeVo::class.java)
                (findViewById<View>(R.id.tv_name) as TextView).text = resume!!.user_name
                (findViewById<View>(R.id.tv_date) as TextView).text = resume!!.create_time
                (findViewById<View>(R.id.tv_mobile) as TextView).text = resume!!.mobile
                //浏览次数
                if ("0" != resume!!.read_num) {
                    (findViewById<View>(R.id.tv_readNum) as TextView).text =
                        "浏览次数：" + resume!!.read_num + "次"
                }
                //基本信息
                (findViewById<View>(R.id.tv_info) as TextView).text =
                    resume!!.user_name + " | " + resume!!.sex + " | " + resume!!.age + "岁" + " | " + resume!!.experience + "年经验" + " | " + resume!!.education
                // Only a null content keeps the highlights section hidden; an empty string still
                // shows it.
                if (resume!!.content != null) {
                    findViewById<View>(R.id.ll_lightspot).visibility = View.VISIBLE
                    (findViewById<View>(R.id.tv_content) as TextView).text =
                        resume!!.content
                }
                (findViewById<View>(R.id.tv_salary) as TextView).text = resume!!.salary_id_name
                (findViewById<View>(R.id.tv_city) as TextView).text = resume!!.city_id_name
                (findViewById<View>(R.id.tv_typeName) as TextView).text = resume!!.type_id_name
                (findViewById<View>(R.id.tv_major) as TextView).text = resume!!.major
                (findViewById<View>(R.id.tv_school_name) as TextView).text =
                    resume!!.school_name
                (findViewById<View>(R.id.tv_current_address) as TextView).text =
                    resume!!.current_address
                (findViewById<View>(R.id.tv_current_work) as TextView).text =
                    resume!!.current_work
                (findViewById<View>(R.id.tv_current_position) as TextView).text =
                    resume!!.current_position
                (findViewById<View>(R.id.tv_email) as TextView).text = resume!!.email
                (findViewById<View>(R.id.tv_nature) as TextView).text = resume!!.nature
                //工作
                if (resume!!.work_content != null && resume!!.work_content!!
                        .size > 0
                ) {
                    findViewById<View>(R.id.ll_experience).visibility = View.VISIBLE
                }
                // The adapter is built and attached even when work_content is empty. In that case
                // the list has no rows and its section stays hidden.
                adapter =
                    WorkAdapter(this)
                adapter?.addItems(resume!!.work_content)
                mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
                findViewById<View>(R.id.lv_list).apply {
                    (this as LRecyclerView).adapter = mLRecyclerViewAdapter
                }
                // Paging and pull-to-refresh are turned off because the reply holds the whole
                // list.
                findViewById<LRecyclerView>(R.id.lv_list).setLoadMoreEnabled(false)
                findViewById<LRecyclerView>(R.id.lv_list).setPullRefreshEnabled(false)
                mLRecyclerViewAdapter?.notifyDataSetChanged()
                //教育
                if (resume!!.education_content != null && resume!!.education_content!!
                        .size > 0
                ) {
                    // The section is shown only when education entries exist.
                    findViewById<View>(R.id.ll_education).visibility = View.VISIBLE
                }
                // Each reply builds new adapters rather than updating the old ones, so a repeated
                // reply replaces the lists.
                adapter2 =
                    TextAdapter(this)
                adapter2?.addItems(resume!!.education_content)
                mLRecyclerViewAdapter2 = LRecyclerViewAdapter(adapter2)
                findViewById<View>(R.id.lv_list2).apply {
                    (this as LRecyclerView).adapter = mLRecyclerViewAdapter2
                }
                mLRecyclerViewAdapter2?.notifyDataSetChanged()
                findViewById<LRecyclerView>(R.id.lv_list2).setLoadMoreEnabled(false)
                findViewById<LRecyclerView>(R.id.lv_list2).setPullRefreshEnabled(false)
                //附件
                if (resume!!.annex != null && !TextUtils.isEmpty(
                        resume!!.annex
                    )
                ) {
                    (findViewById<View>(R.id.tv_annexName) as TextView).text =
                        resume!!.annex_name
                    (findViewById<View>(R.id.tv_annexName) as TextView).visibility =
                        View.VISIBLE
                }
                // Non-null assertion on user_id; chat is offered for any value other than "0".
                if (resume!!.user_id!! != "0") {
                    findViewById<View>(R.id.ll_hxsend).visibility = View.VISIBLE
                }
            }
        }
    }

}
