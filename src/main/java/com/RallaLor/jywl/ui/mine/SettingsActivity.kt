/*
 * Settings screen. onCreate binds the click handlers and shows the cache size and version, and
 * initData asks the server for the base config and an update check. Replies come back through
 * onDataReceived, keyed by request path: the config reply fills the service phone number, the
 * update reply is kept in versionCheck, and an article list reply opens its first article. A tap
 * on the update row reads versionCheck, so it does nothing until that reply has arrived. Clearing
 * the cache and logging out each go through a dialog whose 确定 button gets a listener built on this
 * activity.
 */
package com.RallaLor.jywl.ui.mine

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.log.AppLog
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.BaseConfigVo
import com.RallaLor.jywl.obj.MessagePageVo
import com.RallaLor.jywl.obj.UpdateVo
import com.RallaLor.jywl.obj.UserVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.ui.other.HtmDetailsActivity
import com.RallaLor.jywl.utils.DataCleanManager
import com.google.gson.Gson
import com.open.hule.library.entity.AppUpdate
import e.i.a.a.b.b_2

class SettingsActivity : BaseActivity(), View.OnClickListener {

    /**
     * Holds the last parsed update-check reply. It stays null until /index/checkUpdate answers,
     * and updateVersion dereferences it with !!.
     */
    private var versionCheck: UpdateVo? = null

    /**
     * Built by updateVersion from versionCheck's download url, version and description.
     */
    internal var appUpdate: AppUpdate? = null

    private var description = "1.更新系统bug\n2.优化页面\n3.修复求职功能"

    internal fun cleanCache() {
        DataCleanManager.clearAllCache(this)
    }

    /**
     * Computed on each read. Any exception from the size lookup is printed and the initial blank
     * value is returned, so the label shows nothing instead of crashing.
     */
    internal val cacheSize: String
        get() {
            var cacheSize = ""
            try {
                cacheSize = DataCleanManager.getTotalCacheSize(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return cacheSize
        }

    /**
     * The 取消 button gets DismissDialogListener, and the 确定 button gets a
     * SettingsClearCacheListener built on this activity.
     */
    private fun showClearCacheDialog(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setTitle("提示")
        builder.setPositiveButton("取消", DismissDialogListener)
        builder.setNegativeButton("确定",SettingsClearCacheListener(this))
        builder.create().show()
    }


    private fun showLogoutDialog(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setTitle("提示")
        builder.setPositiveButton("取消", CloseDialogListener)
        builder.setNegativeButton("确定", SettingsLogoutListener(this))
        builder.create().show()
    }

    /**
     * Called once from onCreate, after setContentView. The cache label is read from the cacheSize
     * getter at that moment and is not refreshed here.
     */
    fun findView() {
        findViewById<TextView>(R.id.tv_title).text = "设置"
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_clearCache).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_about).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_customerSerivice).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_xieyi).setOnClickListener(this)
        findViewById<TextView>(R.id.login_out).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_updateVersion).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_cacheSize).text = cacheSize
        findViewById<TextView>(R.id.tv_vercode).text = "v " + versionName
    }

    /**
     * Precondition: versionCheck must be set, or the !! reads throw. onClick calls this only after
     * checking versionCheck and its upgrade flag.
     */
    fun updateVersion() {
        appUpdate = AppUpdate.Builder()
                .newVersionUrl(versionCheck!!.download_url) //服务器最新版本的下载地址
                .newVersionCode(versionCheck!!.version)
                .updateInfo(versionCheck!!.description) //更新内容
                .build()
        b_2().a(this, appUpdate)
    }


    override fun onClick(v: View?) {
        hideKeyboard(v)
        when (v!!.id) {
            R.id.ll_back -> finish()
            R.id.ll_clearCache -> showClearCacheDialog("是否清除缓存？")
            // The about row and the privacy row both fetch an article list, each by its own title
            // string.
            R.id.ll_about -> {ApiRequests.fetchArticleList(this,"关于我们")}
            R.id.ll_customerSerivice -> {
                var num = findViewById<TextView>(R.id.tv_phone)
                var customerNum = num.text.toString()
                // The number comes from the tv_phone label, which the initConfig reply fills, and
                // is trimmed before the call permission request. Before that reply arrives, the
                // label holds whatever the layout sets.
                requestCallPermission(customerNum.trim())
            }
            R.id.ll_xieyi -> {
                ApiRequests.fetchArticleList(this, "隐私协议")
            }
            R.id.ll_updateVersion -> {
                // Same precondition as updateVersion: a tap before the check-update response
                // arrives does nothing.
                val check = versionCheck ?: return
                if (check.isIs_upgrade) {
                    updateVersion()
                } else {
                    showToast("当前已是最新版！")
                }
            }
            R.id.login_out -> {
                showLogoutDialog("是否退出登录？")
            }
        }
    }

    // Logout helpers for SettingsLogoutListener: the stored user and token are cleared.
    internal fun setUserOf(user: UserVo?) = saveUser(user)
    internal fun callPhoneOf(token: String) = saveToken(token)
    internal fun getTokenOf(): String = token

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_setting)
        findView()
    }

    /**
     * Both requests are sent here, and their replies are told apart in onDataReceived by path, not
     * by arrival order.
     */
    override fun initData() {
        ApiRequests.initConfigAct(this)
        ApiRequests.checkUpdate(this, versionName)
    }

    /**
     * A null tag is ignored, and so is any path not listed below.
     */
    override fun onDataReceived(data: String?, tag: String?) {
        if (tag != null) {
            when (tag) {
                "/index/getArticleList" -> {
                    AppLog.errorTagged("RESPDATA", data)
                    var vo = Gson().fromJson(data, MessagePageVo::class.java)
                    // Opens only the first article of the list; an empty or null data list
                    // opens nothing.
                    vo?.data?.firstOrNull()?.let { gotoActivityWithData(HtmDetailsActivity::class.java, it) }
                }
                "/index/checkUpdate" -> {
                    // This replaces any earlier result. If data parses to null, the !! on the next
                    // line throws.
                    versionCheck = Gson().fromJson(data, UpdateVo::class.java)
                    if (versionCheck!!.isIs_upgrade) {

                    }
                    AppLog.errorTagged("updateVo", data)
                }
                "/index/initConfig" -> {
                    val vo = Gson().fromJson(data, BaseConfigVo::class.java)
                    // The reply must contain base_config, or the !! throws before the phone label
                    // is set.
                    findViewById<TextView>(R.id.tv_phone).text = vo.base_config!!.service_mobile
                }
            }
        }

    }

}
