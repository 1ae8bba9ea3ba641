/*
 * Shows a company's profile, taken from the CompanyVo in the "data" extra, together with its job
 * ads. The header is filled at once from that object. The job list is then requested with the
 * company's user_id. When the "/job/getList" reply arrives in onDataReceived, it fills the
 * adapter. Pull-to-refresh and load-more are both off, so only page "1" is ever shown.
 */
package com.RallaLor.jywl.ui.advertises

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.AdvertisesAdapter
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.AdvertisesPageVo
import com.RallaLor.jywl.obj.CompanyVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import kotlinx.android.synthetic.main.act_company.*

/**
 * 企业主页: the company of a job ad ("data") and the job ads it has published.
 */
class CompanyActivity : BaseActivity() {
    // Created in onCreate before the request goes out, so it exists when the reply arrives.
    internal var adapter: AdvertisesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_company)
        // The extra must be a CompanyVo. Any other value, or none, makes this cast throw.
        val company = intent.getSerializableExtra("data") as CompanyVo
        tv_title.text = company.company_name
        ll_back.setOnClickListener { finish() }
        GlideImageLoader2.loadImage(this, iv_companyLogo, company.company_logo, R.mipmap.company_logo)
        // The three tag names are joined with " | " into one line, for example "nature | size |
        // type".
        tv_txt2.text = company.nature_id_name + " | " + company.num_id_name + " | " + company.type_id_name
        tv_address.text = company.address
        tv_content.text = company.content
        adapter = AdvertisesAdapter(this)
        adapter!!.setClickListener(CompanyItemClickListener(this))
        lv_list.layoutManager = LinearLayoutManager(this)
        lv_list.adapter = LRecyclerViewAdapter(adapter)
        lv_list.setPullRefreshEnabled(false)
        lv_list.setLoadMoreEnabled(false)
        // Empty filters with page "1" and the company's user_id as the last argument. A null
        // user_id is sent as an empty string.
        ApiRequests.fetchJobListStatic(this, "", "", "", "", "1", company.user_id ?: "")
    }

    override fun initData() {
    }

    override fun onDataReceived(result: String?, action: String?) {
        if (action == "/job/getList") {
            // The whole list is replaced by the reply's data. The !! throws if the reply has no
            // data field.
            adapter!!.replaceItems(Gson().fromJson(result, AdvertisesPageVo::class.java).data!!)
        }
    }
}
