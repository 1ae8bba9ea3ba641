/*
 * Handles four account flows on one screen, chosen by mode. showMode switches the titles and which
 * input rows are visible. submit checks the inputs the mode needs and calls the matching request.
 * onDataReceived handles each reply by its path. Register and reset return to password login. A
 * successful login saves the token and user, sets the app's userId, starts the chat socket and
 * closes the screen.
 */
package com.RallaLor.jywl.ui.login

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.RallaLorApplication
import com.RallaLor.jywl.im.im.WebSocketManager
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.UserVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import kotlinx.android.synthetic.main.act_login.*

/**
 * Login by password or SMS code, register (invite code optional) and reset a forgotten password.
 * A login stores the token and the user, connects the chat socket and goes back to the screen that sent the user here.
 */
class LoginActivity : BaseActivity(), View.OnClickListener {
    // 0 password login, 1 code login, 2 register, 3 forgotten password
    private var mode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_login)
        ll_back.setOnClickListener(this)
        tv_send_code.setOnClickListener(this)
        btn_login.setOnClickListener(this)
        tv_password_login.setOnClickListener(this)
        tv_code_login.setOnClickListener(this)
        tv_register.setOnClickListener(this)
        tv_forget.setOnClickListener(this)
        showMode(0)
    }

    override fun initData() {
    }

    // Both arrays are indexed by mode, so mode must be 0 to 3. Password shows in every mode but 1,
    // and the code row in every mode but 0. The invite row shows only in mode 2.
    private fun showMode(newMode: Int) {
        mode = newMode
        tv_title.text = arrayOf("密码登录", "验证码登录", "注册", "找回密码")[mode]
        btn_login.text = arrayOf("登录", "登录", "注册", "重置密码")[mode]
        ll_password.visibility = if (mode == 1) View.GONE else View.VISIBLE
        ll_code.visibility = if (mode == 0) View.GONE else View.VISIBLE
        ll_invite.visibility = if (mode == 2) View.VISIBLE else View.GONE
    }

    override fun onClick(view: View?) {
        hideKeyboard(view)
        // Read once per click, but only the send-code and submit branches use it.
        val mobile = et_mobile.text.toString().trim()
        when (view!!.id) {
            R.id.ll_back -> finish()
            R.id.tv_password_login -> showMode(0)
            R.id.tv_code_login -> showMode(1)
            R.id.tv_register -> showMode(2)
            R.id.tv_forget -> showMode(3)
            R.id.tv_send_code -> {
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入手机号")
                } else {
                    // The current mode is sent with the request as a string, so a code requested
                    // in register mode is sent with "2".
                    ApiRequests.sendSmsCode(this, mobile, mode.toString())
                }
            }
            R.id.btn_login -> submit(mobile, et_password.text.toString(), et_code.text.toString().trim())
        }
    }

    // Checks run in order, and the first failure stops with its toast. Mode 1 needs no password,
    // and mode 0 needs no code. For example, in mode 3 with an empty password, the password toast
    // shows and no request is sent.
    private fun submit(mobile: String, password: String, code: String) {
        when {
            TextUtils.isEmpty(mobile) -> showToast("请输入手机号")
            mode != 1 && TextUtils.isEmpty(password) -> showToast("请输入密码")
            mode != 0 && TextUtils.isEmpty(code) -> showToast("请输入验证码")
            mode == 0 -> ApiRequests.passwordLogin(this, mobile, password)
            mode == 1 -> ApiRequests.loginByCode(this, mobile, code)
            mode == 2 -> ApiRequests.register(this, mobile, password, code, et_invite.text.toString().trim())
            else -> ApiRequests.forgetPassword(this, mobile, password, code)
        }
    }

    override fun onDataReceived(data: String?, action: String?) {
        when (action) {
            "/sms/sendCode" -> showToast("验证码已发送")
            "/login/register", "/login/forget" -> {
                // Both replies lead back to password login, with the mobile number still filled
                // in.
                showToast(if (action == "/login/register") "注册成功，请登录" else "密码已重置，请登录")
                showMode(0)
            }
            "/login/passLogin", "/login/codeLogin" -> {
                // The user with its session token beside its fields
                val user = Gson().fromJson(data, UserVo::class.java)
                // The token is read from the same reply with a separate JSON parse, since it is
                // stored apart from the user object.
                saveToken(JSON.parseObject(data).getString("token"))
                saveUser(user)
                // The user id is set before the socket is created.
                RallaLorApplication.userId = user.user_id
                WebSocketManager.createClient()
                finish()
            }
        }
    }
}
