/*
 * Shows a time-based live room task. The TimeReward passed to newInstance supplies the time
 * condition, the coin condition and the reward text, and the claim button sends a request through
 * the presenter. The TimeReward is serialized into the arguments and read back in
 * onActivityCreated, and the dialog closes itself if the value is absent or of another type.
 * ClaimRewardCallback closes the dialog once the request answers.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.lj250.bt.utils.DisplayUtils
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.DialogLiveMission1Binding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.utils.DelayedActionUtils
import com.lj250.zhaozhi.sylive.model.TimeReward
import kotlin.math.roundToInt

/**
 * 直播房间时长任务
 */
class LiveMissionDialog : AbsDialogFragment() {

    companion object {

        const val REWARD_KEY = "timeReward"

        @JvmStatic
        fun newInstance(body: TimeReward): LiveMissionDialog {
            val bundle = Bundle()
            val dialog = LiveMissionDialog()
            bundle.putSerializable(REWARD_KEY, body)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Holds the dialog directly. Any answer, success or not, dismisses it, and only code 200 shows
     * the success toast.
     */
    class ClaimRewardCallback(private val dialog: LiveMissionDialog) : HttpCallback<Any>() {
        override fun onResult(data: Any?, message: String?, code: Int) {
            dialog.dismissAllowingStateLoss()
            if (code == 200) {
                ToastUtils.showShortFormattedMessage(dialog.mContext, "领取成功")
            }
        }
    }

    lateinit var binding: DialogLiveMission1Binding

    override fun getDialogStyle(): Int {
        return R.style.dialog2
    }

    override fun canCancel(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_live_mission_1;
    }

    override fun initView(view: View) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // getSerializable returns null when the key is missing, and the is-check turns a value of
        // another type into null as well, so both cases dismiss before any text is set.
        val data = arguments?.getSerializable(REWARD_KEY)
        val timeReward: TimeReward? = if (data is TimeReward) data else null
        if (timeReward == null) {
            dismissAllowingStateLoss()
            return
        }
        binding.mission1.text = timeReward.timeCondition
        binding.mission2.text = timeReward.coinCondition
        binding.awardTxt.text = timeReward.rewardMoney
    }

    /**
     * Listeners are set here on each start. Calling setOnClickListener again replaces the earlier
     * listener, so taps are not handled twice.
     */
    override fun onStart() {
        super.onStart()
        binding.closeBtn.setOnClickListener { dismiss() }

        binding.getBonusBtn.setOnClickListener {
            DelayedActionUtils.post("getBonusBtn") {
                // If mPresenter is null, no request is sent and the dialog stays open.
                mPresenter?.fetchStatus(ClaimRewardCallback(this))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogLiveMission1Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun onBindView(view: View) {
        binding = DialogLiveMission1Binding.bind(view)
    }

    override fun setWindowAttributes(window: Window?) {
        val attributes: WindowManager.LayoutParams = window!!.attributes

        window.setWindowAnimations(R.style.bottomToTopAnim)

// 设置对话框的宽度为屏幕宽度的 85%
        val screenWidth = DisplayUtils.screenWidth
        // For example, a screen 1080 px wide gives a dialog 918 px wide.
        attributes.width = (screenWidth * 0.85).roundToInt()

// 设置对话框的高度为内容高度
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT

        attributes.gravity = Gravity.CENTER

        window.attributes = attributes
    }

}
