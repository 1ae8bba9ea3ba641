/*
 * Lets the user edit a signature and save it. The save button sends the text through
 * ApiRequests.updateUser. The update reply then starts a fetch of the user record, and that second
 * reply is parsed into a UserVo, stored with saveUser and confirmed with a toast. Clicks and
 * network replies meet only in onDataReceived's apiType branches, which is what fixes the order of
 * the two requests.
 */
package com.RallaLor.jywl.ui.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.UserVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.google.gson.Gson
import kotlinx.android.synthetic.main.act_editinfo.*

class EditInfoActivity : BaseActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_editinfo)
        initNetworkFilter()
    }

    fun initNetworkFilter() {
        tv_title.text = "编辑"

        tv_titlesave.text = "保存"
        tv_titlesave.setOnClickListener(this)
        ll_back.setOnClickListener(this)
    }

    override fun initData() {

    }

    override fun onDataReceived(data: String?, apiType: String?) {
        when (apiType) {
            "/user/updateUser" -> {
                // The update reply's body is not read; the stored user record comes only from this
                // follow-up request.
                ApiRequests.fetchUserIndexAct(this)
            }
            "/user/index" -> {
                val userObj = Gson().fromJson(data, UserVo::class.java)
                saveUser(userObj)
                showToast("修改成功")
            }

        }
    }

    override fun onClick(view: View?) {
        hideKeyboard(view)
        when (view!!.id) {
            R.id.ll_back -> {
                finish()
            }
            R.id.tv_titlesave ->{
                if (TextUtils.isEmpty(et_signInfo.text.toString())){
                    showToast("签名内容不能为空")
                } else {
                    // Only the third argument carries text; the other three are sent as empty
                    // strings.
                    ApiRequests.updateUser(this,"","",et_signInfo.text.toString(),"")
                }
            }
        }
    }
}
