/*
 * Shows the user's profile (avatar, name, mobile, sign info, creation time) and lets the user edit
 * a shipping region and detailed address. Clicks lead to sub-screens, a photo dialog, a region
 * picker or a save request. Every server reply comes back through onDataReceived, keyed by
 * endpoint path. An avatar change runs as a chain: picked image, then /upload/index, then
 * /user/updateUser with the returned img, then /user/index, then saveUser and refreshUserInfo.
 * initNetworkFilter must run after setContentView, because it binds listeners to layout views and
 * reads user's fields directly.
 */
package com.RallaLor.jywl.ui.mine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.ProvinceVo
import com.RallaLor.jywl.obj.UpLoadVo
import com.RallaLor.jywl.obj.UserVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.utils.FileUtil
import com.RallaLor.jywl.utils.SharedPrefUtils
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2
import com.RallaLor.jywl.widget.PhotoDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.act_mineinfo.*

//我的/个人资料
class MineInfoActivity : BaseActivity(), View.OnClickListener {
    // Messages that the photo dialog posts through this handler are passed to
    // MineInfoMessageCallback, which holds this activity.
    private val myHandler: Handler = Handler(MineInfoMessageCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_mineinfo)
        initNetworkFilter()
    }

    override fun onResume() {
        super.onResume()
        // Redraws on every return to the screen, such as coming back from EditNameActivity or
        // EditInfoActivity, so the fields follow the current user.
        if (user != null) {
            refreshUserInfo()
        }
    }

    override fun onDataReceived(json: String?, type: String?) {
        when (type) {
            "/user/index" -> {
                // The parsed profile is handed to saveUser, and the view is then redrawn from
                // user.
                var url = Gson().fromJson(json, UserVo::class.java)
                saveUser(url)
                refreshUserInfo()
            }
            "/user/updateUser" -> {
                // A successful save re-fetches /user/index, and that reply lands in the branch
                // above to refresh the screen.
                ApiRequests.fetchUserIndexAct(this)
                showToast("保存成功")
            }
            "/upload/index" -> {
                //头像上传接口
                var upLoadVo: UpLoadVo = Gson().fromJson(json, UpLoadVo::class.java)
                // Only the first argument carries the uploaded image and the other three are
                // empty; the address save uses the same call with the fourth slot filled instead.
                ApiRequests.updateUser(this, upLoadVo.img!!, "", "", "")

            }
        }
    }


    private fun refreshUserInfo() {
        // Besides redrawing, this caches the name and avatar under keys suffixed by user_id, so
        // user_id "42" gives "hxName42" and "hxavatar42".
        GlideImageLoader2.loadImage(this, iv_head, user.avatar, R.mipmap.none_image)
        SharedPrefUtils.put(this, "hxName" + user.user_id, user.user_name)
        SharedPrefUtils.put(this, "hxavatar" + user.user_id, user.avatar)
        tv_userName.text = user.user_name
        tv_mobile.text = user.mobile
        tv_signInfo.text = user.sign_info
        tv_createTime.text = user.create_time
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // Cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Only the first selected item is uploaded, tagged "user". A non-empty
                // androidQToPath starting with /storage is used first. Otherwise path is used if
                // it starts with /storage, and any other path is first turned into a file path by
                // FileUtil.getRealPathFromUri.
                188 -> {
                    // 图片选择结果回调
                    var selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data);
                    // Android Q 路径以 /storage 开头时优先上传，否则使用原路径

                    if (!TextUtils.isEmpty(selectList[0].androidQToPath)) {
                        if (selectList[0].androidQToPath!!.startsWith("/storage")) {
                            ApiRequests.uploadIndex(this, selectList[0].androidQToPath!!, "user")
                        } else {
                            if (selectList[0].path!!.startsWith("/storage")) {
                                ApiRequests.uploadIndex(this, selectList[0].path!!, "user")
                            } else {
                                var path: String = FileUtil.getRealPathFromUri(this, Uri.parse(selectList[0].path))

                                ApiRequests.uploadIndex(this, path, "user")
                            }
                        }
                    } else {
                        if (selectList[0].path!!.startsWith("/storage")) {
                            ApiRequests.uploadIndex(this, selectList[0].path!!, "user")
                        } else {
                            var path: String = FileUtil.getRealPathFromUri(this, Uri.parse(selectList[0].path))

                            ApiRequests.uploadIndex(this, path, "user")
                        }
                    }
                }


            }
        }
    }

    override fun onClick(v: View?) {
        hideKeyboard(v)
        // v must be non-null, and ids not listed here do nothing.
        when (v!!.id) {
            R.id.ll_back -> {
                finish()
            }
            R.id.ll_head -> {
                showPhotoDialog("上传头像")

            }
            R.id.ll_userName -> {
                gotoActivity(EditNameActivity::class.java)


            }
            R.id.ll_brief -> {
                gotoActivity(EditInfoActivity::class.java)

            }
            R.id.ll_diqu -> {
                showCityPicker()

            }
            // Both fields must be non-empty before saving. The fourth updateUser argument joins
            // area and detail with "-", so "XY" and "No. 5" give "XY-No. 5".
            R.id.tv_titlesave -> {
                //修改收货地址
                if (TextUtils.isEmpty(tv_are.text.toString())) {
                    showToast("请选择收货地区")
                    return

                }
                if (TextUtils.isEmpty(et_address.text.toString())) {
                    showToast("请填写详细地址")
                    return
                }
                ApiRequests.updateUser(this, "", "", "", tv_are.text.toString() + "-" + et_address.text.toString())
            }
        }

    }

    fun showPhotoDialog(title: String) {
        PhotoDialog.show(this, myHandler, title, 1, 2)
    }

    public fun initNetworkFilter() {
        tv_title.setText("编辑资料")
        ll_back.setOnClickListener(this)
        tv_titlesave.setText("保存")
        tv_titlesave.setOnClickListener(this)
        ll_head.setOnClickListener(this)
        ll_userName.setOnClickListener(this)
        ll_brief.setOnClickListener(this)
        ll_diqu.setOnClickListener(this)
        tv_userName.text = user.user_name
        tv_mobile.text = user.mobile
        tv_signInfo.text = user.sign_info
        tv_createTime.text = user.create_time
        // Splits user.address, which must be non-null. Elements 0 to 2 are concatenated into the
        // region for tv_are, and each later element overwrites e, so only the last one survives.
        // ["P","C","D","St"] gives r = "PCD" and e = "St", while ["P","C","D","A","B"] gives e =
        // "B". An empty list leaves both blank.
        var r: String = ""
        var e: String = ""
        for (i in 0..user.address!!.size - 1) {
            if (i <= 2) {
                r += user.address!![i]

            } else {
                e = user.address!![i]

            }
        }
        tv_are.text = r
        et_address.setText(e)
    }

    fun showCityPicker() {

        // TypeToken keeps the generic ArrayList<ProvinceVo> type, so Gson builds ProvinceVo
        // elements rather than maps.
        val type = object : TypeToken<ArrayList<ProvinceVo>>() {}.type
        val json = FileUtil.readAsset(this, "cties.json")
        val citys = Gson().fromJson<Any>(json, type) as ArrayList<ProvinceVo>
        buildAreaPicker(citys, tv_are)

    }

    // Flattens the province tree into three index-aligned lists. options1Items[i] is province i,
    // options2Items[i][j] is city j of that province, and options3Items[i][j][k] is area k of that
    // city. One province with two cities holding three and one areas gives sizes 1, [2] and
    // [[3,1]]. Every province needs a non-null city list and every city a non-null area list.
    private fun buildAreaPicker(
        options: ArrayList<ProvinceVo>, tv: TextView
    ) {
        val options1Items = arrayListOf<String>()
        val options2Items = arrayListOf<ArrayList<String>>()
        val options3Items = arrayListOf<ArrayList<ArrayList<String>>>()
        for (i in 0..options.size - 1) {
            // 遍历省份

            var strOption1 = options[i].name!!
            options1Items.add(strOption1)


            var options2Items_more = arrayListOf<String>()
            for (j in 0..options[i].city!!.size - 1) {
                // 遍历城市
                var strOption2 = options[i].city!!.get(j).name

                options2Items_more.add(strOption2!!)


            }
            // 把城市名称放入options2Items中
            options2Items.add(options2Items_more)


        }
        // A second pass walks the same provinces and cities in the same order, which keeps
        // options3Items aligned with options2Items.
        for (i in 0..options.size - 1) {
            // 遍历省份
            var options3Items_more: ArrayList<ArrayList<String>> = ArrayList();
            for (j in 0..options[i].city!!.size - 1) {
                // 遍历城市
                var options3Items_more_more: ArrayList<String> = ArrayList()
                for (k in 0..options[i].city!![j].area!!.size - 1) {
                    // 遍历区县
                    var strOption2 = options[i].city!![j].area!![k]
                    options3Items_more_more.add(strOption2)
                }
                options3Items_more.add(options3Items_more_more)
            }
            options3Items.add(options3Items_more)

        }


        var optionsList: com.bigkoo.pickerview.view.OptionsPickerView<String> =
            com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, AddressLabelListener(tv, ref(options1Items), ref(options2Items), ref(options3Items)))
                .c("请选择")
                .d(16)
                .e(-3355444).a(0, 0, 0).b(-1)
                .m(-0x1).n(-3355444)
                .c(resources.getColor(R.color.t333333))
                .j(resources.getColor(R.color.tFF8C13))
                .k(-0X1000000).d(true).b(false).g(0).a(NoOpOptionSelectListener)
                .a();


        // The same list objects given to AddressLabelListener through ref are passed here, so both
        // sides index identical data.
        optionsList.b(options1Items, options2Items, options3Items);

        optionsList.l();
    }

    // The picker listener takes its lists as Ref.ObjectRef holders.
    private fun <T> ref(value: T) = kotlin.jvm.internal.Ref.ObjectRef<T>().also { it.element = value }

    // Left empty, since setup happens in initNetworkFilter, called from onCreate.
    override fun initData() {}

}
