/*
 * Lets the user edit one text and hands it back to the caller. The title and starting text come
 * from the "data" HashMap. Back and save share one click handler, which always finishes the
 * screen; only save sets a result.
 */
package com.RallaLor.jywl.ui.advertises

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.ui.base.BaseActivity
import kotlinx.android.synthetic.main.act_edit_synopsis.*

/**
 * Edits one long text ({title, content} in "data"); saving hands the text back under "data".
 */
class EditSynopsisActivity : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_edit_synopsis)
        // The extra must be a HashMap; missing "title" or "content" keys show as empty.
        val map = intent.getSerializableExtra("data") as HashMap<*, *>
        tv_title.text = map["title"] as String?
        et_content.setText(map["content"] as String?)
        ll_back.setOnClickListener(this)
        tv_save.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun onDataReceived(result: String?, action: String?) {
    }

    override fun onClick(v: View?) {
        // Only save returns RESULT_OK with the edited text under "data". Back finishes without
        // setting a result, so the caller gets Android's default of RESULT_CANCELED.
        if (v!!.id == R.id.tv_save) {
            setResult(Activity.RESULT_OK, Intent().putExtra("data", et_content.text.toString()))
        }
        finish()
    }
}
