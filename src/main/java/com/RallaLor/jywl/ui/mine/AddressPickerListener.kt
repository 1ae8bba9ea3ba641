/*
 * Writes a confirmed three-wheel picker choice into a TextView as province, city and district
 * joined by hyphens. The holders are read at confirm time, not when the listener is built.
 */
package com.RallaLor.jywl.ui.mine

import android.view.View
import android.widget.TextView

import kotlin.jvm.internal.Ref

import com.bigkoo.pickerview.listener.OnOptionsSelectListener

internal class AddressPickerListener(
        private val label: TextView,
        private val provinces: Ref.ObjectRef<ArrayList<String>>,
        private val cities: Ref.ObjectRef<ArrayList<ArrayList<String>>>,
        private val districts: Ref.ObjectRef<ArrayList<ArrayList<ArrayList<String>>>>
) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        // The nested lists must line up by index, since cities[i] and districts[i][j] follow
        // provinces[i]. Options 1,0,3 give "provinces[1]-cities[1][0]-districts[1][0][3]".
        label.text = "${provinces.element[options1]}-${cities.element[options1][options2]}-${districts.element[options1][options2][options3]}"
    }
}
