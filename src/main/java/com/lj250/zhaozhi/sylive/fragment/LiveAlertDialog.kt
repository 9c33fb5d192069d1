/*
 * Shows a centered confirm/cancel alert whose title, text, button labels, countdown and
 * auto-dismiss flag travel in the arguments Bundle. The static show overloads set the listener and
 * the cancel option on the instance itself. initView reads the Bundle and wires both buttons to
 * dismiss and to report to whichever listener was set. For a positive countdown it starts a timer
 * that relabels the confirm button every second and dismisses at the end; onDestroy stops that
 * timer.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentManager
import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.LiveAlertDialogBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.utils.DelayedActionUtils

/**
 * A false canCancel hides the cancel button in initView and is also what the canCancel() override
 * returns to the base class.
 */
open class LiveAlertDialog(private val canCancel:Boolean = true):AbsDialogFragment() {

    override fun canCancel(): Boolean {
        return canCancel
    }

    private lateinit var binding: LiveAlertDialogBinding

    override fun getLayoutId() = R.layout.sy_live_dialog_alert

    private var simpleInterface: ToggleListener?=null
    private var alertInterface: ConfirmDialogListener?=null
    private var mCountDownTimer: CountDownTimer?=null
    /**
     * Stays at -1 or 0 unless CK_COUNTDOWN holds a positive value, and only a positive value
     * starts a timer.
     */
    var countdownForSeconds = -1L

    override fun onBindView(view: View) {
        binding = LiveAlertDialogBinding.bind(view)
    }

    override fun initView(view: View) {
        binding.titleText.text = arguments?.getString(CK_TITLE)
        binding.contentText.text = arguments?.getString(CK_CONTENT)
        // Bundle.getLong returns 0 for a missing key, so the -1 fallback applies only when there
        // are no arguments at all; both 0 and -1 skip the countdown.
        countdownForSeconds = (arguments?.getLong(CK_COUNTDOWN) ?: -1L)
        arguments?.getString(CK_CONFIRM)?.let { binding.confirmButton.text = it }
        arguments?.getString(CK_CANCEL)?.let { binding.cancelButton.text = it }
        if(!canCancel){
            binding.cancelButton.visibility = View.GONE
        }
        binding.confirmButton.setOnClickListener {
            // Dismissal is skipped only when CK_DISMISS was stored as false. A missing key
            // defaults to true, and only the last overload stores it. The callback below runs
            // either way.
            if(arguments?.getBoolean(CK_DISMISS,true) == true)
            dismissAllowingStateLoss()
            // Both listeners are invoked, but each show overload sets only one of them, so either
            // the confirm-style or the toggle-style callback fires.
            DelayedActionUtils.post("confirm"){
                alertInterface?.onConfirm()
                simpleInterface?.onToggle(true)
            }
        }
        // Cancel dismisses first, then reports onCancel or onToggle(false) directly, without the
        // posted delay used by confirm.
        binding.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
            alertInterface?.onCancel()
            simpleInterface?.onToggle(false)
        }
        if(countdownForSeconds > 0){
            // Runs for countdownForSeconds at 1 s ticks.
            mCountDownTimer =  object : CountDownTimer(countdownForSeconds*1000,1000){
                override fun onTick(millisUntilFinished: Long) {
                    binding.confirmButton.text = mContext.getString(R.string.confirm)+"(${millisUntilFinished/1000})"
                }

                override fun onFinish() {
                    // Expiry only dismisses; neither listener is called.
                    dismissAllowingStateLoss()
                }
            }
            mCountDownTimer?.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops later ticks from writing to the binding once the dialog is
        // destroyed.
        mCountDownTimer?.cancel()
    }

    override fun setWindowAttributes(window: Window?) {
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        val params = window.attributes
        params.width = DisplayUtils.dipToPx(280)
        // The height is 3/5 of the width, and the integer division happens first: a width of 842
        // px gives 842/5 = 168, and 168*3 = 504 px.
        params.height = params.width/5*3
        params.gravity = Gravity.CENTER
        window.attributes = params
    }

    companion object{

        /**
         * Uses a fixed title and a countdown in seconds, and hides the cancel button, so only
         * onConfirm reaches the listener.
         */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, content: String?, countDownInSeconds:Long,alertInterface:ConfirmDialogListener) {
            val bundle = Bundle()
            bundle.putString(CK_TITLE,"温馨提示")
            bundle.putString(CK_CONTENT,content)
            bundle.putLong(CK_COUNTDOWN,countDownInSeconds)
            LiveAlertDialog(false).apply {
                arguments = bundle
                this.alertInterface = alertInterface
                // The tag embeds this instance's string form, so several alerts can be added to
                // one FragmentManager under different tags.
                safeShow(fragmentManager,"LiveAlertDialog-$this")
            }
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager, title: String?,content: String?,alertInterface:ConfirmDialogListener) {
            val bundle = Bundle()
            bundle.putString(CK_TITLE,title)
            bundle.putString(CK_CONTENT,content)
            LiveAlertDialog().apply {
                arguments = bundle
                this.alertInterface = alertInterface
                safeShow(fragmentManager,"LiveAlertDialog-$this")
            }
        }


        @JvmStatic
        fun show(fragmentManager: FragmentManager, title: String?,content: String?,confirmText:String?,cancelText:String?,
                            canCancel: Boolean, alertInterface: ToggleListener
        ) {
            val bundle = Bundle()
            bundle.putString(CK_TITLE,title)
            bundle.putString(CK_CONTENT,content)
            bundle.putString(CK_CONFIRM,confirmText)
            bundle.putString(CK_CANCEL,cancelText)
            LiveAlertDialog(canCancel).apply {
                arguments = bundle
                this.simpleInterface = alertInterface
                safeShow(fragmentManager,"LiveAlertDialog-$this")
            }
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager, title: String?,content: String?,canCancel: Boolean,alertInterface: ToggleListener
        ) {
            val bundle = Bundle()
            bundle.putString(CK_TITLE,title)
            bundle.putString(CK_CONTENT,content)
            LiveAlertDialog(canCancel).apply {
                arguments = bundle
                this.simpleInterface = alertInterface
                safeShow(fragmentManager,"LiveAlertDialog-$this")
            }
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager, title: String?,content: String?,canCancel: Boolean
            ,autoDismiss:Boolean,alertInterface: ToggleListener
        ) {
            val bundle = Bundle()
            bundle.putString(CK_TITLE,title)
            bundle.putString(CK_CONTENT,content)
            bundle.putBoolean(CK_DISMISS,autoDismiss)
            LiveAlertDialog(canCancel).apply {
                arguments = bundle
                this.simpleInterface = alertInterface
                safeShow(fragmentManager,"LiveAlertDialog-$this")
            }
        }

        /**
         * Keys of the arguments Bundle that initView reads.
         */
        const val CK_TITLE = "titleKey"
        const val CK_CONTENT = "contentKey"
        const val CK_CONFIRM = "confirmText"
        const val CK_CANCEL  = "cancelText"
        const val CK_COUNTDOWN  = "countDown"
        const val CK_DISMISS  = "autoDismiss"
    }

}
