/*
 * Shows the outcome of a bonus draw in a cancelable dialog. Callers go through open(), which puts
 * a BonusResultBean into the arguments bundle. onActivityCreated then binds the layout to
 * mRootView and routes the close, claim and background taps to a single click handler that
 * dismisses the dialog. It also fills the name, amount and location text from the bean and
 * switches between a text-only group and a group that shows an icon.
 */
package com.dalmero.live.viewsv2

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentManager
import app.res.resolveImageUrl
import com.lj250.zhaozhi.databinding.BonusTimeResultBinding
import com.lj250.zhaozhi.glideutils.GlideUtils
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sylive.model.BonusResultBean
import com.dalmero.youxin.R

/**
 * 彩金页面 - 开奖结果
 *
 */
class BonusResultDialog : AbsDialogFragment(), View.OnClickListener {

    /**
     * Assigned in onActivityCreated; onClick reads it, and the listeners that lead to onClick are
     * attached only after the assignment.
     */
    lateinit var binding: BonusTimeResultBinding

    override fun getLayoutId(): Int {
        return R.layout.sy_dialog_bonus_time_result
    }

    override fun getDialogStyle(): Int {
        return R.style.dialog2
    }

    override fun setWindowAttributes(window: Window?) {

    }

    override fun onBindView(view: View) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding = BonusTimeResultBinding.bind(mRootView)

        with(binding) {
            closeButton.setOnClickListener(this@BonusResultDialog)
            getBonusButton.setOnClickListener(this@BonusResultDialog)
            root.setOnClickListener(this@BonusResultDialog)
        }

        // Any failure while reading or applying the bean, such as the cast throwing when the
        // arguments are missing, is swallowed by runCatching, and the views keep their layout
        // defaults.
        runCatching {
            val bonusData = arguments?.getSerializable(KEY_BONUS_DATA) as BonusResultBean
            // A blank description shows the name alone, with a null name becoming an empty string;
            // otherwise a name "Jackpot" with description "x2" gives "Jackpot(x2)".
            binding.bonusNameText.text = if (bonusData.description.isNullOrBlank()) {
                bonusData.bonusName ?: ""
            } else {
                bonusData.bonusName + "(${bonusData.description})"
            }
            binding.bonusAmountText.text = bonusData.amount
            // bonusLocation() yields a string resource id or null, and a null leaves the text
            // null.
            binding.descText.text = bonusData.bonusLocation()?.let { getString(it) }

            // rich() picks which group shows: the icon group, with the image loaded through Glide,
            // or the plain text group, and exactly one of the two is visible.
            if (bonusData.rich()) {
                binding.textGroup.visibility = View.GONE
                binding.richGroup.visibility = View.VISIBLE
                GlideUtils.loadImage(
                    mContext,
                    bonusData.icon.resolveImageUrl(),
                    binding.bonusIcon
                )
            } else {
                binding.textGroup.visibility = View.VISIBLE
                binding.richGroup.visibility = View.GONE
            }
        }
    }

    override fun initView(view: View) {
    }

    override fun canCancel(): Boolean {
        return true
    }

    companion object {

        const val KEY_BONUS_DATA = "bonusData"

        @JvmStatic
        fun open(fragmentManager: FragmentManager, bonusResultBean: BonusResultBean) {
            // The bean goes into the arguments before safeShow, so onActivityCreated reads it from
            // there rather than from a field.
            BonusResultDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_BONUS_DATA, bonusResultBean)
                }
            }.safeShow(fragmentManager, "BonusResultDialog")
        }
    }

    override fun onClick(view: View?) {
        // Each of the three listened views, the root included, dismisses the dialog; allowing
        // state loss lets a tap close it even after state has been saved.
        if (view == binding.closeButton || view == binding.getBonusButton || view == binding.root) {
            dismissAllowingStateLoss()
        }
    }
}
