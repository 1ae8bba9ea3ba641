/*
 * Screen for writing or editing a post's text. It shows the text handed in under the "data" extra.
 * The save button returns the edited text under the same key with RESULT_OK. The back button
 * closes the screen without setting a result.
 */
package com.RallaLor.jywl.ui.stick

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.ui.base.BaseActivity

class EditStickContentActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set by initData. findView copies it into the field once, so the old text only appears if
     * initData ran before findView.
     */
    private var content = ""

    fun findView() {
        findViewById<TextView>(R.id.tv_title).text = "帖子内容"
        findViewById<TextView>(R.id.tv_titlesave).text = "完成"
        findViewById<TextView>(R.id.tv_titlesave).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_titlesave).setOnClickListener(this)
        findViewById<EditText>(R.id.et_signInfo).setText(content)
    }

    override fun onDataReceived(res: String?, incode: String?) {
    }

    override fun onClick(v: View?) {
        hideKeyboard(v)
        when (v!!.id) {
            R.id.ll_back -> {
                // No result is set here, so the caller receives RESULT_CANCELED, as Android does
                // by default.
                finish()
            }
            R.id.tv_titlesave -> {
                val intent = Intent()
                // The reply uses the same "data" key the screen read its starting text from, so
                // callers use one key both ways.
                intent.putExtra("data", findViewById<EditText>(R.id.et_signInfo).text.toString())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun initData() {
        content = intent.getStringExtra("data")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_editstick_content)
        findView()
    }
}
