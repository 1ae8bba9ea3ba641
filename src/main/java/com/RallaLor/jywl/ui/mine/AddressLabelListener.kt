/*
 * Builds a "province-city-district" label from a three-level picker choice. The lists sit in
 * Ref.ObjectRef holders, so the lists read are whichever ones the holders point to when a choice
 * is confirmed.
 */
package com.RallaLor.jywl.ui.mine

import android.view.View
import android.widget.TextView

import kotlin.jvm.internal.Ref

import com.bigkoo.pickerview.listener.OnOptionsSelectListener

internal class AddressLabelListener(
        private val label: TextView,
        private val provinces: Ref.ObjectRef<ArrayList<String>>,
        private val cities: Ref.ObjectRef<ArrayList<ArrayList<String>>>,
        private val districts: Ref.ObjectRef<ArrayList<ArrayList<ArrayList<String>>>>
) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        // Each index selects within the list picked by the index before it. For example, options
        // 0,2,1 read provinces[0], cities[0][2] and districts[0][2][1]. An index outside its list
        // throws.
        label.text = "${provinces.element[options1]}-${cities.element[options1][options2]}-${districts.element[options1][options2][options3]}"
    }
}
