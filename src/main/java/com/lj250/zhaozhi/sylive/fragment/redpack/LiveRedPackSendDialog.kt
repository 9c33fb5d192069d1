/*
 * Collects a red-pack send request and posts it through a RedPackViewModel2 scoped to this dialog,
 * with the room uid taken from the activity's LiveState. type holds the chosen split, and
 * selectType keeps it, the two toggle buttons and the two input groups in step; each group has its
 * own amount and count fields. send() reads only the fields of the chosen group, checks them,
 * builds ReSendRedPack and closes the dialog on success. Both charge buttons close the dialog and
 * open the coin top-up page.
 */
package com.lj250.zhaozhi.sylive.fragment.redpack

import android.view.View
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.DialogLiveRedPackSendBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.utils.RouteUtils
import com.lj250.zhaozhi.sylive.state.LiveState
import com.lj250.zhaozhi.sylive.state.ReSendRedPack
import com.lj250.zhaozhi.sylive.state.RedPackViewModel2

/**
 * Sends a red pack into the room (the function panel's red-pack item): a lucky one (btnPj, the
 * amount split at random) or an even one (btnPsq, split equally), its total coins and count, and
 * whether it opens a minute later (checkbox). The backend takes the coins and tells the room.
 */
class LiveRedPackSendDialog : AbsDialogFragment() {
    private lateinit var binding: DialogLiveRedPackSendBinding
    private lateinit var state: RedPackViewModel2
    /**
     * Kept in step with the checked button by selectType; send() reads it to pick which inputs to
     * use.
     */
    private var type = ReSendRedPack.AMOUNT_TYPE_RANDOM

    override fun getLayoutId(): Int = R.layout.dialog_live_red_pack_send

    override fun onBindView(view: View) {
        binding = DialogLiveRedPackSendBinding.bind(view)
    }

    override fun initView(view: View) {
        state = ViewModelProvider(this)[RedPackViewModel2::class.java]
        state.setLiveUid(ViewModelProvider(requireActivity())[LiveState::class.java].roomUid().orEmpty())
        binding.coinName1.text = COIN_NAME
        binding.coinName2.text = COIN_NAME
        // Applies the default choice to the toggles and groups as well as to type.
        selectType(ReSendRedPack.AMOUNT_TYPE_RANDOM)
    }

    override fun addOnClick() {
        binding.btnPj.setOnClickListener { selectType(ReSendRedPack.AMOUNT_TYPE_RANDOM) }
        binding.btnPsq.setOnClickListener { selectType(ReSendRedPack.AMOUNT_TYPE_EQUALLY) }
        binding.chargeBtn.setOnClickListener { openCharge() }
        binding.chargeBtn1.setOnClickListener { openCharge() }
        binding.btnSend.setOnClickListener { send() }
    }

    private fun selectType(newType: Int) {
        type = newType
        val random = newType == ReSendRedPack.AMOUNT_TYPE_RANDOM
        binding.btnPj.isChecked = random
        binding.btnPsq.isChecked = !random
        binding.groupPj.visibility = if (random) View.VISIBLE else View.GONE
        binding.groupPsq.visibility = if (random) View.GONE else View.VISIBLE
    }

    private fun openCharge() {
        dismissAllowingStateLoss()
        RouteUtils.openChargeCoin(mContext)
    }

    private fun send() {
        val random = type == ReSendRedPack.AMOUNT_TYPE_RANDOM
        val amount = (if (random) binding.editCoinPj else binding.editCoinPsq).text.toString().trim()
        val num = (if (random) binding.editCountPj else binding.editCountPsq).text.toString().trim()
        // Blank, non-numeric, zero or negative values fail here. "" and "abc" parse to null and
        // count as 0, and so does a number too long for a Long. "-5" is below 1.
        if ((amount.toLongOrNull() ?: 0) <= 0 || (num.toLongOrNull() ?: 0) <= 0) {
            ToastUtils.showShortMessage(mContext, "请输入红包金额和个数")
            return
        }
        // Amount and count go as the trimmed strings that passed the check. The last value is 1
        // when the delayed-open checkbox is ticked, else 0.
        val req = ReSendRedPack(type, amount, num, if (binding.checkbox.isChecked) 1 else 0)
        binding.btnSend.isEnabled = false
        state.resendRedPack(req, object : HttpCallback<List<Any>>() {
            override fun onSuccess(data: List<Any>?, message: String?, code: Int) {
                ToastUtils.showShortMessage(mContext, "红包已发出")
                dismissAllowingStateLoss()
            }

            override fun onFinish() {
                // Re-enabled after any outcome, but only while the dialog is still attached.
                if (isAdded) binding.btnSend.isEnabled = true
            }
        })
    }

    override fun setWindowAttributes(window: Window?) {
        setBottomWindow(window)
        window?.setWindowAnimations(R.style.bottomToTopAnim)
    }

    companion object {
        private const val COIN_NAME = "金币"

        @JvmStatic
        fun newInstance() = LiveRedPackSendDialog()
    }
}
