/*
 * Lets the user edit a username and save it. The save button sends the name through
 * ApiRequests.updateUser. The update reply starts a fetch of the user record, and that reply is
 * parsed into a UserVo, stored with saveUser and confirmed with a toast. Clicks and replies meet
 * only in onDataReceived's apiType branches, which fixes the order of the two requests.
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
import kotlinx.android.synthetic.main.act_editname.*

class EditNameActivity : BaseActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_editname)
        initNetworkFilter()
    }

    fun initNetworkFilter() {
        tv_title.text = "编辑用户名"

        tv_titlesave.text = "保存"
        tv_titlesave.setOnClickListener(this)
        ll_back.setOnClickListener(this)
    }


    override fun initData() {

    }

    override fun onClick(view: View?) {
        hideKeyboard(view)
        // A null view throws here, because of the non-null assertion.
        when (view!!.id) {
            R.id.ll_back -> {
                finish()
            }
            R.id.tv_titlesave ->{
                if (TextUtils.isEmpty(et_name.text.toString())){
                    showToast("用户名不能为空")
                } else {
                    // Only the second argument carries text; the other three are sent as empty
                    // strings.
                    ApiRequests.updateUser(this,"",et_name.text.toString(),"","")
                }
            }
        }
    }

    override fun onDataReceived(data: String?, apiType: String?) {
        when (apiType) {
            "/user/updateUser" -> {
                ApiRequests.fetchUserIndexAct(this)
            }
            "/user/index" -> {
                val userObj = Gson().fromJson(data, UserVo::class.java)
                saveUser(userObj)
                showToast("修改成功")
            }

        }
    }
}
