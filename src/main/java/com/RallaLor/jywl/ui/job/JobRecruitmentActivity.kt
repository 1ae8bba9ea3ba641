/*
 * Runs the job recruitment screen: a strip of job-type tags, a list of job posts, an image banner
 * and shortcut entries that open other screens. findView wires the views and the list adapter,
 * initData sends three requests, and onDataReceived routes each answer by its API path to the
 * list, the tag strip or the banner. Tag state is shared through tagVo, typeId and selectIndex:
 * setline draws the tags, and changeTag toggles one and fetches the list again with typeId. The
 * views set up in findView must exist before any response is handled, since the handlers
 * dereference them with !!.
 */
package com.RallaLor.jywl.ui.job

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.AdvertisesAdapter
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.AdvertVo
import com.RallaLor.jywl.obj.AdvertisesPageVo
import com.RallaLor.jywl.obj.AdvertisesVo
import com.RallaLor.jywl.obj.TagVo
import com.RallaLor.jywl.ui.advertises.AdvertisesActivity
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.ui.curriculumvitae.CurriculumVitaeListActivity
import com.RallaLor.jywl.ui.stick.StickActivity
import com.RallaLor.jywl.utils.GlideImageLoader
import com.RallaLor.jywl.utils.DividerDecoration
import com.RallaLor.jywl.widget.AutoLinefeedLayout
import com.RallaLor.jywl.widget.MyLinearLayoutManager2
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.youth.banner.Banner
import kotlinx.android.synthetic.main.fag_two.*

class JobRecruitmentActivity : BaseActivity(), View.OnClickListener {


    private var banner: Banner? = null
    private var lvList: LRecyclerView? = null
    private var lRecyclerAdapter: LRecyclerViewAdapter? = null
    private var advertisesList: ArrayList<AdvertisesVo>? = null
    private var advertisesAdapter: AdvertisesAdapter? = null

    // Null until the /index/getTag answer is parsed; the expand toggle checks it before use.
    private var tagVo: TagVo? = null
    private var atLayout: AutoLinefeedLayout? = null
    private var llSetline: LinearLayout? = null
    private var tvTxt: TextView? = null
    private var llCv: LinearLayout? = null
    private var llInvitation: LinearLayout? = null
    private var llAdvertises: LinearLayout? = null

    // Sent as the type argument of every job list request; set to the chosen tag's id and cleared
    // to empty when that tag is deselected.
    private var typeId: String = ""
    // Index of the selected tag, or -1 when none is selected; kept across redraws so setline can
    // apply it again.
    private var selectIndex: Int = -1

    private fun findView() {
        tv_title.text = "求职招聘"

        ll_back.setOnClickListener(this)

        llCv = findViewById(R.id.ll_cv)
        llCv!!.setOnClickListener(this)

        llInvitation = findViewById(R.id.ll_invitation)
        llInvitation!!.setOnClickListener(this)

        llAdvertises = findViewById(R.id.ll_advertises)
        llAdvertises!!.setOnClickListener(this)

        tvTxt = findViewById(R.id.tv_txt)
        llSetline = findViewById(R.id.ll_setline)
        llSetline!!.setOnClickListener(this)
        // Starts unselected; the tag response switches it to selected, which is the collapsed
        // state.
        llSetline!!.isSelected = false

        banner = findViewById(R.id.banner)

        atLayout = findViewById(R.id.at_layout)

        advertisesList = ArrayList()

        lvList = findViewById(R.id.lv_list)

        val layoutManager = MyLinearLayoutManager2(this)
        lvList!!.layoutManager = layoutManager

        lvList!!.setRefreshProgressStyle(22);//set progress style

        advertisesAdapter = AdvertisesAdapter(this)
        // The adapter starts from an empty list; rows arrive only through the /job/getList
        // response.
        advertisesAdapter!!.replaceItems(advertisesList)

        val divider = DividerDecoration.DividerBuilder(this)
            .setHeight(R.dimen.dp_1)
            .setColorResource(R.color.tF0F0F0)
            .build()

        lvList!!.addItemDecoration(divider)
        // The RecyclerView gets this wrapper, not AdvertisesAdapter itself, so change
        // notifications go through lRecyclerAdapter.
        lRecyclerAdapter = LRecyclerViewAdapter(advertisesAdapter)
        lvList!!.adapter = lRecyclerAdapter

        // Pull-to-refresh and load-more are both off, so the rows change only when onDataReceived
        // replaces them.
        lvList!!.setPullRefreshEnabled(false)
        lvList!!.setLoadMoreEnabled(false)

        lRecyclerAdapter!!.m()
        advertisesAdapter!!.setClickListener(AdvertItemClickListener(this))

    }


    override fun onClick(v: View?) {
        // v!! throws if the callback receives a null view.
        when (v!!.id) {
            R.id.ll_advertises -> {
                gotoActivity(AdvertisesActivity::class.java)
            }

            R.id.ll_back -> {
                finish()
            }

            R.id.ll_cv -> {
                gotoActivity(CurriculumVitaeListActivity::class.java)
            }

            R.id.ll_invitation -> {
                // StickActivity receives isContact "0" and id "1" as string extras.
                var obj = HashMap<String, String>()
                obj.put("isContact", "0")
                obj.put("id", "1")
                gotoActivityWithData(StickActivity::class.java, obj)
            }

            R.id.ll_setline -> {
                // A selected toggle means collapsed, so this branch expands to every tag. The
                // other branch collapses to at most 8, for example 12 tags shows 8 and 5 tags
                // shows 5. Before /index/getTag has answered, tagVo is null and the tap does nothing.
                if (tagVo == null) return
                if (llSetline!!.isSelected) {
                    tvTxt!!.setText("收起")

                    llSetline!!.isSelected = false
                    setline(tagVo!!.job_type!!.size)
                } else {
                    tvTxt!!.setText("展开")
                    llSetline!!.isSelected = true
                    if (tagVo!!.job_type!!.size > 8) {
                        setline(8)
                    } else {
                        setline(tagVo!!.job_type!!.size)
                    }

                }
            }

        }
    }


    // Lets code outside the instance read or replace the adapter field directly.
    companion object {
        fun getAdapter(act: JobRecruitmentActivity): AdvertisesAdapter? {
            return act.advertisesAdapter
        }

        fun setAdapter(act: JobRecruitmentActivity, v: AdvertisesAdapter?) {
            act.advertisesAdapter = v
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fag_two)
        findView()
    }

    // The three requests are sent without waiting on each other; their answers can arrive in any
    // order. The first list request goes out with typeId still empty.
    override fun initData() {
        ApiRequests.fetchTagsAct(this)
        ApiRequests.fetchJobListByType(this, "top_time", typeId)
        ApiRequests.fetchAdvertDataAct(this, "求职广告")

    }

    // Removes every chip, then inflates one label for each of the first size tags, so size must
    // not exceed job_type's length. Each chip's listener gets its own index and the drawn count.
    private fun setline(size: Int?) {
        atLayout!!.removeAllViews()
        for (i in 0 until size!!) {
            val view =
                LayoutInflater.from(this).inflate(R.layout.label_text, null, false) as LinearLayout
            val tv = view.findViewById(R.id.tv_lab) as TextView
            tv.text = tagVo!!.job_type!!.get(i).name
            atLayout!!.addView(view)
            atLayout!!.getChildAt(i)
                .setOnClickListener(JobItemActionListener(this, i, size))
        }
        // Re-applies the stored selection through changeTag, which also fetches the list again. If
        // the stored index is outside the drawn range, e.g. selectIndex 10 after collapsing to 8,
        // no chip matches: all 8 stay unselected, typeId and selectIndex are kept, and the list is
        // fetched with the same typeId.
        if (selectIndex != -1) {
            changeTag(selectIndex, size)
        }
    }

    // Toggles the chip at index and clears every other one among the first size chips. With
    // nothing selected, tapping chip 2 selects it and sets typeId to tag 2's id; tapping 2 again
    // clears typeId and sets selectIndex to -1; tapping 3 while 2 is selected deselects 2 and
    // selects 3.
    fun changeTag(index: Int, size: Int) {
        for (i in 0 until size) {
            if (index == i) {
                if (!atLayout!!.getChildAt(i).isSelected) {
                    atLayout!!.getChildAt(i).isSelected = true
                    typeId = tagVo!!.job_type!!.get(i).id!!
                    selectIndex = index

                } else {
                    atLayout!!.getChildAt(i).isSelected = false
                    typeId = ""
                    selectIndex = -1
                }
            } else {
                atLayout!!.getChildAt(i).isSelected = false
            }
        }
        // Runs after every call, including the re-apply from setline, so each redraw also reloads
        // the list.
        ApiRequests.fetchJobListByType(this, "top_time", typeId)
    }

    override fun onDataReceived(result: String?, apiName: String?) {
        when (apiName) {
            "/job/getList" -> {
                val topicVo = Gson().fromJson(result, AdvertisesPageVo::class.java)
                // Cleared first, so an answer with empty or missing data leaves the list empty.
                advertisesAdapter!!.clear()
                if (null != topicVo.data && topicVo.data!!.size > 0) {
                    advertisesAdapter!!.addItems(topicVo.data)
                }
                // Passes the row count, or 0 when data is missing.
                lvList!!.refreshComplete(topicVo.data?.size ?: 0)
                lRecyclerAdapter!!.notifyDataSetChanged()
            }
            "/index/getTag" -> {
                // Every tag answer resets the strip to collapsed, whatever the toggle showed
                // before.
                tagVo = Gson().fromJson(result, TagVo::class.java)

                tvTxt!!.setText("展开")
                llSetline!!.isSelected = true
                if (tagVo!!.job_type!!.size > 8) {
                    setline(8)
                } else {
                    setline(tagVo!!.job_type!!.size)
                }
            }

            "/index/getAdvertData" -> {
                // TypeToken keeps the element type, which a plain class literal for ArrayList
                // cannot carry, so Gson builds AdvertVo items.
                val type = object : TypeToken<ArrayList<AdvertVo>?>() {}.type
                var listobj = Gson().fromJson<ArrayList<AdvertVo>>(result, type)

                setBanner(listobj)

            }

        }
    }

    // Builds image and title lists in the same order as lists, so banner position i matches
    // lists[i], which JobBannerClickListener also receives. A missing img or title throws at !!.
    private fun setBanner(lists: ArrayList<AdvertVo>) {

        var listImg = ArrayList<String>()
        var listTitle = ArrayList<String>()

        for (i in 0 until lists.size) {
            listImg.add(lists.get(i).img!!)
            listTitle.add(lists.get(i).title!!)

        }
        banner!!.a(1)
        //设置图片加载器
        banner!!.a(GlideImageLoader())
        //设置图片集合
        banner!!.b(listImg)
        banner!!.a(com.youth.banner.h_2.n)
        banner!!.a(true)
        banner!!.b(true)
        //设置标题
        banner!!.a(listTitle)
        banner!!.b(3000)
        banner!!.c(5)
        banner!!.a(JobBannerClickListener(this, lists))

        //banner设置方法全部调用完毕时最后调用
        banner!!.b()

    }


}
