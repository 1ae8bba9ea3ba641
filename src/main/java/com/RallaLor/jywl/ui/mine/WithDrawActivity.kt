/*
 * Collects a withdrawal request: the pay way chosen in a picker, the account holder's name, the
 * account number and the amount. ApiRequests.withdraw sends them. The picker's
 * PayTypeSelectListener is built with this activity, tv_payType and a TagItemVo list. payType
 * changes only through the companion's setPayType. When /user/withdraw answers, the screen sets
 * RESULT_OK and closes.
 */
package com.RallaLor.jywl.ui.mine

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.TagItemVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import kotlinx.android.synthetic.main.act_withdraw.*

/**
 * 提现: the pay way (支付宝/微信), the holder's name, the account and the amount go to /user/withdraw.
 */
class WithDrawActivity : BaseActivity(), View.OnClickListener {

    // Stays 0 until a pay way is set; 0 or any value other than 1 or 2 sends an empty bank name.
    private var payType = 0 // 1支付宝 2微信

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_withdraw)
        findView()
    }

    fun findView() {
        tv_title.text = "提现"
        ll_back.setOnClickListener(this)
        ll_payType.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
        et_money.addTextChangedListener(PriceInputWatcher())
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        // The keyboard is hidden before any click is handled, the back button included.
        hideKeyboard(v)
        when (v!!.id) {
            R.id.ll_back -> finish()
            R.id.ll_payType -> {
                val names = arrayListOf("支付宝", "微信")
                val types = ArrayList<TagItemVo>()
                // The TagItemVo list holds the same names in the same order as names, so index 0
                // is 支付宝 and index 1 is 微信 in both lists.
                for (name in names) types.add(TagItemVo().apply { this.name = name })
                val picker = OptionsPickerBuilder(this, PayTypeSelectListener(this, tv_payType, types)).c("请选择").a<String>()
                picker.a(names)
                picker.l()
            }
            R.id.tv_submit -> {
                val bankName = when (payType) {
                    1 -> "支付宝"
                    2 -> "微信"
                    else -> ""
                }
                // The name, the account number and the amount are sent as typed; nothing is
                // checked before sending.
                ApiRequests.withdraw(this, bankName, et_name.text.toString(), et_bankNo.text.toString(), et_money.text.toString())
            }
        }
    }

    override fun onDataReceived(result: String?, action: String?) {
        // MyIncomeActivity reloads the balance when this screen returns.
        if (action == "/user/withdraw") {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        fun setPayType(activity: WithDrawActivity, type: Int) {
            activity.payType = type
        }
    }
}
