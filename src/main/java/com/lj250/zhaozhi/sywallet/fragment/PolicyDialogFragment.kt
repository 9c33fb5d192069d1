/*
 * Shows a policy page in a dialog along the bottom of the screen, with the agree button disabled
 * until a ten-second countdown ends. onCreateView inflates the binding, onViewCreated sizes and
 * places the window, and onStart loads the page, wires both buttons and starts the timer. When the
 * timer finishes, it enables the button and sets the instance flag policyRead and the shared
 * companion flag agreed. A later tap runs onAgree and dismisses the dialog.
 */
package com.lj250.zhaozhi.sywallet.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.DialogVipPolicyBinding
import com.lj250.zhaozhi.sybase.utils.WebUrls

class PolicyDialogFragment : DialogFragment() {

    private lateinit var binding: DialogVipPolicyBinding
    var contentView: View? = null
    /**
     * When null, the title view keeps the text from its layout; otherwise onStart sets this string
     * resource on it.
     */
    var titleRes: Int? = null //null不显示标题

    /**
     * 否是已经阅读过协议了
     */
    private var policyRead = false
    /**
     * Created on the first onStart and reused. Each onStart disables the button and calls start()
     * again, which restarts the count from the full ten seconds.
     */
    private var countDownTimer: CountDownTimer? = null
    var onAgree: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogVipPolicyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further onTick and onFinish calls, which both write to the binding's
        // button.
        countDownTimer?.cancel()
    }

    override fun onStart() {
        super.onStart()
        binding.vipWebview.webChromeClient = ProgressWebChromeClient()
        binding.vipWebview.settings.javaScriptEnabled = true
        binding.vipWebview.settings.useWideViewPort = true
        binding.vipWebview.loadUrl(WebUrls.userRechargePage)

        binding.rejectBtn.setOnClickListener { dismiss() }
        binding.agreeBtn.isEnabled = false
        binding.agreeBtn.setOnClickListener {
            // policyRead becomes true only in onFinish, so a tap before then shows a toast instead
            // of agreeing.
            if (policyRead) {
                onAgree?.invoke()
                dismissAllowingStateLoss()
            } else {
                ToastUtils.showShortRes(requireContext(), R.string.please_read_policy_completely)
            }
        }
        titleRes?.let { binding.title.setText(it) }
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(10000L, 1000L) {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division turns the remaining milliseconds into whole seconds: 9500
                    // becomes 9, so the label reads agree followed by (9).
                    binding.agreeBtn.text =
                        "${getString(R.string.agree)}(${runCatching { millisUntilFinished / 1000 }.getOrNull()})"
                }

                override fun onFinish() {
                    binding.agreeBtn.setText(R.string.agree)
                    binding.agreeBtn.isEnabled = true
                    // Companion flag shared by every instance in the process. It is set when the
                    // countdown completes, not when the user taps agree.
                    agreed = true
                    policyRead = true
                }
            }
        }
        countDownTimer!!.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion throws if the fragment has no dialog or window at this point.
        val window = dialog?.window!!
        val param = window.attributes
        window.setWindowAnimations(R.style.bottomToTopAnim)
        param.width = ViewGroup.LayoutParams.MATCH_PARENT
        param.height = ViewGroup.LayoutParams.WRAP_CONTENT
        param.gravity = Gravity.BOTTOM
        window.attributes = param
    }

    class ProgressWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }

    companion object {

        var agreed = false

        @JvmStatic
        fun newInstance(onAgree: (() -> Unit)? = null): PolicyDialogFragment {
            val args = Bundle()
            val fragment = PolicyDialogFragment()
            fragment.arguments = args
            // The callback is held only in this field; the arguments bundle stays empty.
            fragment.onAgree = onAgree
            return fragment
        }
    }

}
