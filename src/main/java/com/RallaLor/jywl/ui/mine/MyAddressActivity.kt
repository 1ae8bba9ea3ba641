/*
 * Shows the user's address list screen: onCreate inflates act_myaddress and then calls findView,
 * which wires the back and add buttons to onClick and builds the list. The RecyclerView gets a
 * vertical LinearLayoutManager, a 1dp divider in colour tF0F0F0, and an AddressAdapter wrapped in
 * an LRecyclerViewAdapter. Item clicks go to a MyAddressItemClickListener. Back closes the screen,
 * and add opens AddAddressActivity.
 */
package com.RallaLor.jywl.ui.mine

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.AddressAdapter
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.utils.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import kotlinx.android.synthetic.main.act_myaddress.*

/**
 * 我的地址
 *
 */
class MyAddressActivity : BaseActivity(), View.OnClickListener {

    private var adapter: AddressAdapter? = null

    private var list: ArrayList<String>? = null

    private var layoutManager: LinearLayoutManager? = null

    private var mLRecyclerViewAdapter: LRecyclerViewAdapter? = null


    override fun initData() {

    }

    override fun onDataReceived(res: String?, incode: String?) {
    }

    fun findView() {
        tv_title.text = "我的地址"
        ll_back.setOnClickListener(this)
        tv_add.setOnClickListener(this)



        list = ArrayList<String>()
        list!!.add("")
        layoutManager = LinearLayoutManager(this)
        lv_list.layoutManager = layoutManager
        lv_list.setRefreshProgressStyle(22)

        val divider = DividerDecoration.DividerBuilder(this)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.tF0F0F0)
                .build()
        lv_list.addItemDecoration(divider)

        adapter = AddressAdapter(this)
        adapter!!.replaceItems(list!!)
        // lv_list receives the LRecyclerViewAdapter wrapper rather than AddressAdapter itself; the
        // row data still lives in the inner adapter that replaceItems filled.
        mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        lv_list.adapter = mLRecyclerViewAdapter
        adapter!!.setClickListener(MyAddressItemClickListener(this))
    }

    override fun onClick(v: View?) {
        hideKeyboard(v);
        // Only the two ids wired in findView are handled; a click from any other view does
        // nothing.
        when (v!!.id) {
            R.id.ll_back -> {
                finish()
            }
            R.id.tv_add -> {
                gotoActivity(AddAddressActivity::class.java)
            }

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_myaddress)
        // findView must run after setContentView, because the synthetic view properties it touches
        // resolve against the inflated layout.
        findView()

    }
}
