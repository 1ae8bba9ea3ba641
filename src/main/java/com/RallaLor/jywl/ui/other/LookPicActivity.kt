/*
 * Opens a ViewPager of pictures built by PhotoPagerAdapter from the address list under "list" in
 * the extra map, and starts at the position stored under "index".
 */
package com.RallaLor.jywl.ui.other

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.PhotoPagerAdapter
import com.RallaLor.jywl.ui.base.BaseActivity

/**
 * Full-screen pictures. Extra "data" = HashMap{"list": the picture addresses, "index": the one shown first}.
 */
class LookPicActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_look_pic)
        // The extra must be a HashMap with an ArrayList<String> under "list" and an Int under
        // "index"; otherwise the unchecked casts below throw.
        val data = intent.getSerializableExtra("data") as HashMap<String, Any>
        val pager = findViewById<ViewPager>(R.id.vp_pic)
        pager.adapter = PhotoPagerAdapter(data["list"] as ArrayList<String>, this)
        pager.currentItem = data["index"] as Int
    }

    override fun initData() {
    }

    override fun onDataReceived(result: String?, action: String?) {
    }
}
