/*
 * Adds a delivery address for the user. The region is picked from three levels read from the
 * cities asset. It is joined with the street address as "region-street" and saved through
 * updateUser. The screen closes when "/user/updateUser" is answered.
 */
package com.RallaLor.jywl.ui.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.ProvinceVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.utils.FileUtil
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.google.gson.Gson
import kotlinx.android.synthetic.main.act_addaddress.*
import kotlin.jvm.internal.Ref

/**
 * 新增地址: a region from the cities asset and the street address, saved as the user's address.
 */
class AddAddressActivity : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_addaddress)
        tv_title.text = "新增地址"
        tv_titlesave.text = "保存"
        ll_back.setOnClickListener(this)
        tv_titlesave.setOnClickListener(this)
        ll_diqu.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        hideKeyboard(v)
        when (v!!.id) {
            R.id.ll_back -> finish()
            R.id.ll_diqu -> showCityPicker()
            R.id.tv_titlesave -> {
                // The region is checked before the street. For example, "Province City Area" with
                // "Road 1" is sent as "Province City Area-Road 1".
                if (TextUtils.isEmpty(tv_are.text.toString())) {
                    showToast("请选择收货地区")
                } else if (TextUtils.isEmpty(et_address.text.toString())) {
                    showToast("请填写详细地址")
                } else {
                    // Only the address argument is filled; the other three are sent empty.
                    ApiRequests.updateUser(this, "", "", "", tv_are.text.toString() + "-" + et_address.text.toString())
                }
            }
        }
    }

    override fun onDataReceived(result: String?, action: String?) {
        if (action == "/user/updateUser") {
            finish()
        }
    }

    /**
     * Reads the asset anew on every tap and builds three parallel levels. names[i] is a province,
     * cities[i][j] its cities, and areas[i][j][k] the areas of city j. Index paths in the three
     * lists always line up.
     */
    private fun showCityPicker() {
        val provinces: ArrayList<ProvinceVo> = Gson().fromJson(FileUtil.readAsset(this, "cties.json"), ProvinceListToken().type)
        // The holders are passed to AddressPickerListener and filled below, so the listener sees
        // the full lists.
        val names = Ref.ObjectRef<ArrayList<String>>().apply { element = ArrayList() }
        val cities = Ref.ObjectRef<ArrayList<ArrayList<String>>>().apply { element = ArrayList() }
        val areas = Ref.ObjectRef<ArrayList<ArrayList<ArrayList<String>>>>().apply { element = ArrayList() }
        for (province in provinces) {
            names.element.add(province.name)
            val cityNames = ArrayList<String>()
            val cityAreas = ArrayList<ArrayList<String>>()
            for (city in province.city) {
                cityNames.add(city.name)
                // The city's area list is added as it is, without a copy.
                cityAreas.add(city.area)
            }
            cities.element.add(cityNames)
            areas.element.add(cityAreas)
        }
        val picker = OptionsPickerBuilder(this, AddressPickerListener(tv_are, names, cities, areas))
                .c("请选择").a(NoOpAddressPickerListener).a<String>()
        picker.b(names.element, cities.element, areas.element)
        picker.l()
    }
}
