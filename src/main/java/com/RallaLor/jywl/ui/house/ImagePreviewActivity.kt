/*
 * Shows a list of pictures full screen in a pager. The intent supplies the addresses and the index
 * to open first. The class is open so other screens can reuse it unchanged.
 */
package com.RallaLor.jywl.ui.house

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.PhotoPagerAdapter
import com.RallaLor.jywl.ui.base.BaseActivity

/**
 * Full-screen pictures: the addresses under EXTRA_IMAGE_URLS, the one at EXTRA_IMAGE_INDEX shown first.
 */
open class ImagePreviewActivity : BaseActivity() {

    companion object {
        const val EXTRA_IMAGE_URLS = "image_urls"
        const val EXTRA_IMAGE_INDEX = "image_index"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_look_pic)
        val pager = findViewById<ViewPager>(R.id.vp_pic)
        // The addresses come from the EXTRA_IMAGE_URLS string list and go straight to the pager
        // adapter.
        pager.adapter = PhotoPagerAdapter(intent.getStringArrayListExtra(EXTRA_IMAGE_URLS), this)
        // Without EXTRA_IMAGE_INDEX, the first picture is shown.
        pager.currentItem = intent.getIntExtra(EXTRA_IMAGE_INDEX, 0)
    }

    override fun initData() {
    }

    override fun onDataReceived(result: String?, action: String?) {
    }
}
