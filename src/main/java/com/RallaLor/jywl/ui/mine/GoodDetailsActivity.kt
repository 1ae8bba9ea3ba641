/*
 * Shows one goods item that can be bought with points and lets the user order it.
 * initNetworkFilter wires the click handlers, prefills name and phone, and requests
 * "/Goods/detail" with dataJson, so initData must already have stored the "data" extra. The reply
 * comes back through onDataReceived, which parses it into good and fills both the page and the
 * exchange panel. The panel's quantity controls and submit all read good, and a "/goods/submit"
 * reply closes the screen with RESULT_OK. The region field is filled by a three-level picker built
 * from an asset file.
 */
package com.RallaLor.jywl.ui.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.GoodVo
import com.RallaLor.jywl.obj.ProvinceVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.ui.login.LoginActivity
import com.RallaLor.jywl.utils.FileUtil
import com.RallaLor.jywl.utils.HtmlTextSetter
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.smtt.sdk.WebSettings
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import kotlinx.android.synthetic.main.act_gooddetails.*

class GoodDetailsActivity : BaseActivity(), View.OnClickListener {

    private var webSettings: WebSettings? = null
    // Null until the detail reply is parsed; the quantity, close and submit handlers unwrap it
    // with !!, so they rely on that reply having arrived.
    private var good: GoodVo? = null
    // The raw "data" extra, passed unchanged to fetchGoodsDetail.
    private var dataJson = ""

    // Quantity to exchange; it stays at least 1 because only ll_jian lowers it and only while it
    // is above 1, and opening or closing the panel resets it to 1.
    private var num = 1

    // Replies are routed by their request path; any other tag is ignored.
    override fun onDataReceived(json: String?, tag: String?) {
        when (tag) {
            "/Goods/detail" -> {
                good = Gson().fromJson(json, GoodVo::class.java)
                showGoodInfo(good!!)
            }

            "/goods/submit" -> {
                showToast("兑换成功")
                // RESULT_OK tells the launching screen that the exchange succeeded.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onClick(v: View?) {
        hideKeyboard(v)
        when (v!!.id) {
            R.id.ll_back -> {
                finish()
            }
            R.id.ll_exchange -> {
                if (ll_exchange.visibility == View.VISIBLE) {
                    ll_exchange.visibility = View.GONE
                }
            }
            R.id.ll_jia -> {
                num++
                tv_num.text = num.toString()
                // The total is the quantity times the unit points, e.g. a unit score of 20 and num
                // 3 shows 60积分.
                tv_totalscore.text = "${num * good!!.score!!.toInt()}积分"
            }
            R.id.iv_close -> {
                ll_exchange.visibility = View.GONE
                num = 1
                tv_num.text = num.toString()
                tv_totalscore.text = "${num * good!!.score!!.toInt()}积分"
            }
            R.id.tv_exchange -> {
                // Guests are sent to login instead of seeing the panel.
                if (user == null) {
                    gotoActivity(LoginActivity::class.java)
                    return
                }
                if (good == null) return
                // Prefill and reset happen only when the panel is hidden, so tapping exchange
                // again while it is open does nothing.
                if (ll_exchange.visibility == View.GONE) {
                    ll_exchange.visibility = View.VISIBLE

                    // 前三项拼成收货地区，其后的一项为详细地址
                    var area = ""
                    var detailAddress = ""
                    // For an address of [province, city, district, street], area becomes the three
                    // names run together with no separators and detailAddress becomes the street;
                    // if there are more than four entries, only the last one is kept.
                    if (user != null && user!!.address != null) {
                        for (i in 0..user!!.address!!.lastIndex) {
                            if (i <= 2) {
                                area += user!!.address!![i]
                            } else {
                                detailAddress = user!!.address!![i]
                            }
                        }
                    }

                    tv_are.text = area
                    et_address.setText(detailAddress)

                    num = 1
                    tv_num.text = num.toString()
                    tv_totalscore.text = "${num * good!!.score!!.toInt()}积分"
                }
            }
            R.id.ll_diqu -> {
                initAreaData()
            }
            R.id.ll_jian -> {
                // The guard keeps the quantity from going below 1.
                if (num > 1) {
                    num--
                    tv_num.text = num.toString()
                    tv_totalscore.text = "${num * good!!.score!!.toInt()}积分"
                }
            }
            R.id.tv_submit -> {
                // Checks run in order and stop at the first empty field, so only one toast shows
                // at a time.
                if (TextUtils.isEmpty(tv_are.text.toString())) {
                    showToast("请选择收货地区")
                    return
                }

                if (TextUtils.isEmpty(et_address.text.toString())) {
                    showToast("请填写详细地址")
                    return
                }

                if (TextUtils.isEmpty(et_name.text.toString())) {
                    showToast("请填写收货人姓名")
                    return
                }

                if (TextUtils.isEmpty(et_mobile.text.toString())) {
                    showToast("请填写收货人电话")
                    return
                }

                // Points are compared as doubles, e.g. a user with 100 points asking for 3 items
                // at 40 each needs 120 and is refused.
                if (user!!.score!!.toDouble() < num.toDouble() * good!!.score!!.toDouble()) {
                    showToast("您的积分不足")
                    return
                }

                // Region and detail are joined with a hyphen; a region chosen in the picker
                // carries spaces, e.g. "A B C-street", while a prefilled one does not.
                ApiRequests.saveGoods(
                    this,
                    good!!.id!!,
                    et_name.text.toString(),
                    et_mobile.text.toString(),
                    "${tv_are.text}-${et_address.text}",
                    num.toString()
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_gooddetails)
        initNetworkFilter()
    }

    override fun initData() {
        // The "data" extra is required, since !! throws if it is missing.
        dataJson = intent.getStringExtra("data")!!
    }

    fun initNetworkFilter() {
        tv_title.text = "商品详情"

        ll_back.setOnClickListener(this)
        tv_exchange.setOnClickListener(this)
        ll_exchange.setOnClickListener(this)
        iv_close.setOnClickListener(this)
        ll_jian.setOnClickListener(this)
        ll_jia.setOnClickListener(this)
        ll_diqu.setOnClickListener(this)
        tv_submit.setOnClickListener(this)

        tv_num.text = "$num"

        if (user != null) {
            et_name.setText(user!!.user_name)
            et_mobile.setText(user!!.mobile)
        }

        ApiRequests.fetchGoodsDetail(this, dataJson)
    }

    // The image, title and score are set twice: once for the page and once for the exchange panel.
    fun showGoodInfo(good: GoodVo) {
        GlideImageLoader2.loadImage(this, iv_goodicon, good.goods_img, R.mipmap.def_icon)
        GlideImageLoader2.loadImage(this, iv_goodicon2, good.goods_img, R.mipmap.def_icon)
        tv_goodtitle.text = good.goods_title
        tv_score.text = "${good.score}积分"

        tv_diaGoodName.text = good.goods_title
        tv_digScore.text = "${good.score}积分"

        // goods_content is rendered as HTML into tv_content.
        HtmlTextSetter.setHtmlText(this, tv_content, good.goods_content)
    }

    fun initAreaData() {
        val listType = object : TypeToken<ArrayList<ProvinceVo>>() {

        }.type
        // Each tap on the region row reads and parses the asset again.
        val json = FileUtil.readAsset(this, "cties.json")

        val list = Gson().fromJson<ArrayList<ProvinceVo>>(json, listType)
        showSelectItem(list, tv_are)
    }

    @SuppressLint("SetTextI18n")
    private fun showSelectItem(list: ArrayList<ProvinceVo>, mTvAddress: TextView) {
        // Builds parallel lists indexed [province][city][area], so the picker's three selected
        // indexes map straight to names.
        var province: ArrayList<String>? = ArrayList()

        var city: ArrayList<ArrayList<String>>? = ArrayList()
        var area: ArrayList<ArrayList<ArrayList<String>>>? = ArrayList()
        for (i in list.indices) {
            province!!.add(list[i].name!!)

            var children = ArrayList<String>()
            for (j in list[i].city!!.indices) {
                children.add(list[i].city!![j].name!!)
            }
            city!!.add(children)
        }
        // A second pass over the same provinces builds the area names for each city, in the same
        // order as the city lists.
        for (i in list.indices) {
            var children = ArrayList<ArrayList<String>>()
            for (j in list[i].city!!.indices) {
                var child = ArrayList<String>()
                for (z in list[i].city!![j].area!!.indices) {
                    child.add(list[i].city!![j].area!![z])
                }
                children.add(child)
            }
            area!!.add(children)
        }

        // The selection is written as "province city area" separated by spaces.
        var picker =
            OptionsPickerBuilder(this) { options1: Int, options2: Int, options3: Int, _ ->
                //省、市、区的下标从0开始
                mTvAddress.text = "${province!![options1]} ${city!![options1][options2]} ${area!![options1][options2][options3]}"
            }.c("请选择").d(16).e(Color.LTGRAY).a(0, 0, 0).b(Color.WHITE)
                .m(Color.WHITE).n(Color.LTGRAY).c(resources.getColor(R.color.t333333))
                .j(resources.getColor(R.color.tFF8C13)).k(Color.BLACK).d(true)
                .b(false).g(0).a { _, _, _ -> }.a<String>()
        picker.b(province, city, area)
        picker.l()
    }

}
