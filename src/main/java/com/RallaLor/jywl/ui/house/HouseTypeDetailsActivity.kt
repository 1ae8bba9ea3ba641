/*
 * Shows one web page with its title, both taken from the "data" HashMap extra. Every click
 * registered here finishes the screen.
 */
package com.RallaLor.jywl.ui.house

import android.os.Bundle
import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.ui.base.BaseActivity
import kotlinx.android.synthetic.main.act_housetypedetails.*

/**
 * The full description page of a house. Extra "data" = HashMap{"url": the page, "name": the title}.
 */
class HouseTypeDetailsActivity : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_housetypedetails)
        ll_back.setOnClickListener(this)
        // The extra must be a HashMap, and the "url" key must be present, or the !! throws.
        val map = intent.getSerializableExtra("data") as HashMap<String, String>
        tv_title.text = map["name"]
        webView.loadUrl(map["url"]!!)
    }

    override fun initData() {
    }

    // ll_back is the only view using this listener, so any click closes the screen.
    override fun onClick(v: View?) {
        finish()
    }

    override fun onDataReceived(result: String?, url: String?) {
    }
}
