/*
 * Shows the details of one room. initData reads a RoomVo from the intent's "data" extra and stores
 * its image in images. onCreate then wires the back and image clicks and fills the views through
 * showRoom. Tapping the top image opens LookPicActivity with that image list, starting at index 0,
 * and server callbacks are ignored.
 */
package com.RallaLor.jywl.ui.house

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.log.AppLog
import com.RallaLor.jywl.obj.RoomVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.ui.other.LookPicActivity
import com.RallaLor.jywl.utils.HtmlTextSetter
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2

class RoomActivity : BaseActivity(), View.OnClickListener {

    private var room: RoomVo? = null
    /**
     * Holds only the room's single image, added in initData, and is passed to the picture viewer.
     */
    val images = ArrayList<String>()
    val extras = HashMap<String, Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_room)
        initNetworkFilter()
    }

    fun initNetworkFilter() {
        findViewById<TextView>(R.id.tv_title).text = ""
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_top).setOnClickListener(this)
        // room must already be set by initData when this runs, or the !! throws a
        // NullPointerException.
        showRoom(room!!)
    }

    override fun initData() {
        room = intent.getSerializableExtra("data") as RoomVo?
        images.add(room!!.img)
        AppLog.errorTagged("sss", room!!.img)
    }

    override fun onDataReceived(result: String?, url: String?) {

    }

    override fun onClick(v: View?) {
        hideKeyboard(v)
        when(v!!.id){
            R.id.ll_back->{
                hideKeyboard(v)
                finish()
            }
            R.id.iv_top->{
                // Reuses the same map on each tap, so the entries are simply overwritten rather
                // than piling up.
                extras.put("index", 0)
                extras.put("list", images)
                gotoActivityWithData(LookPicActivity::class.java, extras)
            }
        }
    }
    fun showRoom(room: RoomVo){
        GlideImageLoader2.loadImage(this, findViewById(R.id.iv_top), room.img)
        findViewById<TextView>(R.id.tv_titleName).text = room.title
        findViewById<TextView>(R.id.tv_total_price).text = room.total_price + "" + room.area + ""
        findViewById<TextView>(R.id.tv_room_name).text = room.room_name
        val sss = findViewById<TextView>(R.id.tv_content)
        // Only fills the content when the view is still empty, so a repeated showRoom call does
        // not re-render the HTML over existing text.
        if (TextUtils.isEmpty(sss.text.toString())) {
            HtmlTextSetter.setHtmlText(this, findViewById(R.id.tv_content), room.content)
        }
    }
}
