/*
 * Shows a list of posts under the title "帖子". It uses the same divider, LRecyclerViewAdapter
 * wrapper and adapter click listener as the search screen. Nothing in this class requests data,
 * and onDataReceived ignores every response, so the adapter keeps the empty list it starts with.
 */
package com.RallaLor.jywl.ui.stick

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.StickPostAdapter
import com.RallaLor.jywl.obj.StickVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.utils.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import kotlinx.android.synthetic.main.act_secondgoods.*

class SecondGoodsActivity : BaseActivity(), View.OnClickListener {

    private var adapter: StickPostAdapter? = null
    private var mLRecyclerViewAdapter: LRecyclerViewAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var list: ArrayList<StickVo>? = null



    fun findView() {
        // The title is set in code, not taken from the layout.
        tv_title.setText("帖子")
        ll_back.setOnClickListener(this)
        list = java.util.ArrayList()
        layoutManager = LinearLayoutManager(this)
        lv_list.layoutManager = layoutManager
        lv_list.setRefreshProgressStyle(22);
        var dividerDecoration =
            DividerDecoration.DividerBuilder(this).setHeight(R.dimen.dp_1).setColorResource(R.color.tF0F0F0)
                .build()
        lv_list.addItemDecoration(dividerDecoration)
        adapter = StickPostAdapter(this)
        // The adapter starts on an empty list, and nothing in this class adds rows to it.
        adapter!!.replaceItems(list!!);
        mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        lv_list.setAdapter(mLRecyclerViewAdapter)
        // The item click handler gets this activity, so it can start other screens from it.
        adapter!!.setClickListener(SecondGoodsItemClickListener(this))
    }


    override fun onClick(v: View?) {
        // The keyboard is hidden before the branch runs, whatever view was tapped.
        hideKeyboard(v)
        when (v!!.id) {
            R.id.ll_back -> {
                finish()
            }
            // Opens StickReleaseActivity through the base class's gotoActivity helper.
            R.id.tv_release -> {
                gotoActivity(StickReleaseActivity::class.java)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_secondgoods)
        findView()
    }

    override fun onDataReceived(res: String?, incode: String?) {

    }

    override fun initData() {
    }
}
