/*
 * Shows a bottom dialog inviting the user to link mic with the current LiveState user, with a 20
 * second countdown on the reject button. onBindView binds the view and starts the timer, initView
 * fills the inviter's card, and both buttons as well as the timer's expiry end in handleInvite.
 * That method stops the timer, posts the answer through mPresenter, and closes the dialog once the
 * request finishes.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.os.CountDownTimer
import android.view.View
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.PkInviteDialogBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sylive.model.RePKHandleInvite
import com.lj250.zhaozhi.sylive.state.LiveState

class LinkMicInviteDialog : AbsDialogFragment(), View.OnClickListener {
    lateinit var binding: PkInviteDialogBinding
    lateinit var liveState: LiveState

    override fun addOnClick() {
        super.addOnClick()
        binding.rejectButton.setOnClickListener(this)
        binding.acceptButton.setOnClickListener(this)
    }

    override fun canCancel(): Boolean = false

    override fun getLayoutId(): Int = R.layout.sy_dialog_link_mic_invite

    override fun initView(view: View) {
        liveState = ViewModelProvider(requireActivity())[LiveState::class.java]
        // With no current user the card stays unfilled, but the timer and buttons still work.
        val bean = liveState.currentUser.value ?: return
        binding.linkMicGroup.run {
            avatar.setUrls(bean.avatarUrl, bean.garlandUrl)
            userName.text = bean.name
            inviteButton.text = "直播中"
            genderAge.text = bean.joinToAgeGender()
        }
    }

    override fun onBindView(view: View) {
        binding = PkInviteDialogBinding.bind(view)
        countDownTimer.start()
    }

    private val countDownTimer =
        object : CountDownTimer(20 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.rejectButton.text =
                    getString(R.string.reject_count_down, (millisUntilFinished / 1000).toString())
            }

            override fun onFinish() {
                // An invite left unanswered until the countdown ends is sent as a rejection.
                handleInvite(false)
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks from writing to the reject button after the dialog is destroyed.
        countDownTimer.cancel()
    }

    private fun handleInvite(agree: Boolean) {
        // Cancelled first so that a manual answer does not also get an automatic rejection when
        // the countdown ends.
        countDownTimer.cancel()
        mPresenter
            .handlePkInvite(
                RePKHandleInvite(
                    liveState.currentUser.value?.uid.orEmpty(),
                    if (agree) 1 else 0
                ),
                object : HttpCallback<List<Any>>() {
                    override fun onFinish() {
                        super.onFinish()
                        // Runs on every completion, success or failure, so the dialog always
                        // closes after the request ends.
                        dismissAllowingStateLoss()
                    }

                    override fun onSuccess(data: List<Any>?, msg: String?, code: Int) {
                        // Set to "0" on success whether the invite was accepted or rejected.
                        liveState.pkType.value = "0"
                    }
                }
            )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.rejectButton.id -> handleInvite(false)
            binding.acceptButton.id -> handleInvite(true)
        }
    }

    override fun setWindowAttributes(window: Window?) {
        setBottomWindow(window)
    }

    companion object {
        @JvmStatic
        fun newInstance() = LinkMicInviteDialog()
    }
}
