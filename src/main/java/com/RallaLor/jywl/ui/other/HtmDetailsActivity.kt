/*
 * Shows one MessageVo passed as a serializable extra under "data": its title, its time and its
 * content rendered from HTML. A click on the back row closes the screen.
 */
package com.RallaLor.jywl.ui.other

import android.os.Bundle
import android.text.Html
import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.obj.MessageVo
import com.RallaLor.jywl.ui.base.BaseActivity
import kotlinx.android.synthetic.main.act_htmdetails.*

/**
 * An article (agreement, notice): the MessageVo given under "data", its content as HTML.
 */
class HtmDetailsActivity : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_htmdetails)
        ll_back.setOnClickListener(this)
        val vo = intent.getSerializableExtra("data") as MessageVo
        tv_title.text = vo.title
        tv_time.text = vo.time
        // Null content shows as empty text instead of going to Html.fromHtml as null.
        tv_content.text = Html.fromHtml(vo.content ?: "")
    }

    override fun initData() {
    }

    override fun onClick(view: View?) {
        // Only ll_back is registered, so every click that reaches this method means back.
        finish()
    }

    override fun onDataReceived(data: String?, action: String?) {
    }
}
