/*
 * Shows a success message for one of three finished flows. When its button is tapped, it posts a
 * matching MessageEvent over EventBus and closes. The flow is chosen by the "jumpType" string,
 * which initData reads from the "data" HashMap extra, and both findView and onClick switch on that
 * value. findView sets the texts only if jumpType already holds a known key when it runs; while
 * jumpType is still empty, the layout keeps its own texts.
 */
package com.RallaLor.jywl.ui.other

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.obj.MessageEvent
import com.RallaLor.jywl.ui.base.BaseActivity
import org.greenrobot.eventbus.EventBus

class TipsActivity : BaseActivity(), View.OnClickListener {

    /**
     * Any value other than "quote", "createorder" or "creationInfo" leaves the texts unchanged,
     * and tapping the button then posts no event.
     */
    private var jumpType = ""

    fun findView() {
        findViewById<TextView>(R.id.tv_hint).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        findViewById<TextView>(R.id.tv_tipsbtn).isSelected = true
        findViewById<TextView>(R.id.tv_tipsbtn).setOnClickListener(this)
        when (jumpType) {
            "quote" -> {
                findViewById<TextView>(R.id.tv_hint).text = "报价提交成功。 请及时与客户联系确认是否投保"
                findViewById<TextView>(R.id.tv_tipsbtn).text = "完成"
            }
            "createorder" -> {
                findViewById<TextView>(R.id.tv_hint).text = "提交进件成功"
                findViewById<TextView>(R.id.tv_tipsbtn).text = "完成"
            }
            "creationInfo" -> {
                findViewById<TextView>(R.id.tv_hint).text = "线下还款凭证上传成功"
                findViewById<TextView>(R.id.tv_tipsbtn).text = "完成"
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_tipsbtn -> {                    // 点击完成
                // The event carries the same string as jumpType, so a listener can tell which flow
                // finished.
                when (jumpType) {
                    "quote" -> {
                        EventBus.getDefault().post(MessageEvent("quote"))
                    }
                    "createorder" -> {
                        EventBus.getDefault().post(MessageEvent("createorder"))
                    }
                    "creationInfo" -> {
                        EventBus.getDefault().post(MessageEvent("creationInfo"))
                    }
                }
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tips_success)
        findView()
    }


    override fun initData() {
        // The "data" extra must be a HashMap holding a String under "jumpType". If the extra is
        // missing, or the value is null or of another type, one of the casts throws.
        val data = intent.getSerializableExtra("data") as HashMap<String, Any>
        data["jumpType"].let {
            jumpType = it as String
        }
    }


    override fun onDataReceived(res: String?, incode: String?) {

    }

}
