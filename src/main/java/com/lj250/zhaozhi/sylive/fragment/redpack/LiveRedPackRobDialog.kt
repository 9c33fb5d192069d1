/*
 * Shows one red pack passed in the arguments and walks it through wait, rob and result states,
 * with show() making exactly one of the three groups visible. initView picks the start state from
 * the pack. A CountDownTimer moves wait to rob, and rob() sends robRedPackDetail, whose success or
 * failure lands in showWin or showMiss. Either detail button replaces this dialog with
 * LiveRedPackResultDialog for the same pack id. onDestroy cancels the timer.
 */
package com.lj250.zhaozhi.sylive.fragment.redpack

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.DialogLiveRedPackRobBinding
import com.lj250.zhaozhi.glideutils.GlideUtils
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sylive.model.redpack.RedPackBean
import com.lj250.zhaozhi.sylive.state.LiveState
import com.lj250.zhaozhi.sylive.state.RedPackViewModel2
import com.lj250.zhaozhi.sylive.state.RobRedPackModel

/**
 * One red pack: while it is not open yet, the seconds left (waitGroup); then the rob button
 * (robGroup); after a rob, the coins won or why nothing was won (resultGroup). The detail buttons
 * show who got how much (LiveRedPackResultDialog). A pack the user has robbed before shows its
 * result at once.
 */
class LiveRedPackRobDialog : AbsDialogFragment() {
    private lateinit var binding: DialogLiveRedPackRobBinding
    private lateinit var state: RedPackViewModel2
    private var pack: RedPackBean? = null
    private var timer: CountDownTimer? = null

    override fun getLayoutId(): Int = R.layout.dialog_live_red_pack_rob

    override fun onBindView(view: View) {
        binding = DialogLiveRedPackRobBinding.bind(view)
    }

    override fun initView(view: View) {
        state = ViewModelProvider(this)[RedPackViewModel2::class.java]
        state.setLiveUid(ViewModelProvider(requireActivity())[LiveState::class.java].roomUid().orEmpty())
        // Without a pack argument the dialog keeps its layout defaults and pack stays null, so rob
        // and detail taps do nothing.
        val bean = arguments?.getSerializable(KEY_PACK) as? RedPackBean ?: return
        pack = bean
        GlideUtils.loadImage(mContext, bean.avatar, binding.avatar)
        binding.name.text = bean.userNiceName
        binding.title.text = bean.title ?: "恭喜发财"
        // Order matters: a robbed pack shows its result even if robTime is still positive.
        // Otherwise a positive robTime waits, and zero or less goes straight to rob.
        when {
            bean.isRob == 1 -> showWin(bean.own)
            bean.robTime > 0 -> showWait(bean.robTime)
            else -> showRob()
        }
    }

    override fun addOnClick() {
        binding.btnRob.setOnClickListener { rob() }
        binding.btnDetail.setOnClickListener { openDetail() }
        binding.btnDetail2.setOnClickListener { openDetail() }
    }

    private fun show(group: View) {
        listOf(binding.waitGroup, binding.robGroup, binding.resultGroup).forEach {
            it.visibility = if (it === group) View.VISIBLE else View.GONE
        }
    }

    private fun showWait(seconds: Int) {
        show(binding.waitGroup)
        binding.countDown.text = "${seconds}s"
        // Cancels any earlier timer so two never update the label at once.
        timer?.cancel()
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up so the label ends at 1s rather than 0s: 4300 ms left gives (4300 +
                // 999) / 1000 = 5, and 3000 ms gives 3.
                binding.countDown.text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() = showRob()
        }.start()
    }

    private fun showRob() {
        show(binding.robGroup)
    }

    private fun showWin(amount: String?) {
        show(binding.resultGroup)
        binding.winGroup.visibility = View.VISIBLE
        binding.msg.visibility = View.GONE
        binding.winCoin.text = amount.orEmpty()
        binding.winTip.text = "金币已存入钱包"
    }

    private fun showMiss(message: String?) {
        show(binding.resultGroup)
        binding.winGroup.visibility = View.GONE
        binding.msg.visibility = View.VISIBLE
        binding.msg.text = message ?: "手慢了，红包已抢完"
    }

    private fun rob() {
        val id = pack?.id ?: return
        // Disabled so a second tap cannot send another request while one is pending; onFinish
        // turns it back on while the dialog is attached.
        binding.btnRob.isEnabled = false
        state.robRedPackDetail(id, object : HttpCallback<RobRedPackModel>() {
            override fun onSuccess(data: RobRedPackModel?, message: String?, code: Int) {
                if (isAdded) showWin(data?.amount)
            }

            // A failed rob shows the server's message, or the default text when there is none.
            override fun onFail(data: RobRedPackModel?, message: String?, code: Int) {
                if (isAdded) showMiss(message)
            }

            override fun onFinish() {
                if (isAdded) binding.btnRob.isEnabled = true
            }
        })
    }

    private fun openDetail() {
        val id = pack?.id ?: return
        // Shown on the parent's manager so it stays up after this dialog dismisses itself.
        LiveRedPackResultDialog.newInstance(id).safeShow(parentFragmentManager, "red-pack-result")
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        // Stops the ticks, which would otherwise keep calling into binding after the dialog is
        // gone.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    companion object {
        private const val KEY_PACK = "redPack"

        @JvmStatic
        fun newInstance(pack: RedPackBean) = LiveRedPackRobDialog().apply {
            arguments = Bundle().apply { putSerializable(KEY_PACK, pack) }
        }
    }
}
