/*
 * Full-screen dialog that shows a web page and deletes the account after a second confirmation.
 * The button opens a confirm alert, and confirming calls fetchRhythmList with LogoutCallback. On
 * success, that callback opens another alert carrying the server message, and that alert's toggle
 * clears the stored user and runs the login check. binding is set in onBindView and read in
 * initView, so onBindView must run first.
 */
package com.lj250.zhaozhi.brivodor.fragment.settings

import android.view.View
import android.view.Window
import com.lj250.zhaozhi.sybase.utils.UserManager
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.SignOutDialogBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sybase.utils.WebUrls
import com.lj250.zhaozhi.sylive.fragment.ConfirmDialogListener
import com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog
import com.lj250.zhaozhi.sylive.fragment.ToggleListener

class SignOutDialog : AbsDialogFragment() {

    lateinit var binding: SignOutDialogBinding

    override fun getDialogStyle(): Int {
        return R.style.dialogDimBg
    }

    override fun getLayoutId(): Int {
        return R.layout.sy_dialog_signout
    }

    override fun initView(view: View) {
        val webView = binding.contentWebView
        // WebView setup failures are swallowed so the sign-out button below still gets its
        // listener.
        try {
            webView.settings.javaScriptEnabled = true
            webView.settings.useWideViewPort = true
            webView.loadUrl(WebUrls.logoutPage)
        } catch (ignore: Throwable) {
        }
        binding.signOutBtn.setOnClickListener {
            LiveAlertDialog.show(
                childFragmentManager,
                "确认注销",
                "此操作不可撤回",
                ConfirmListener(this)
            )
        }
    }

    override fun onBindView(view: View) {
        binding = SignOutDialogBinding.bind(view)
        setTitle("注销账号")
    }

    override fun setWindowAttributes(window: Window?) {
        setFullScreen(window)
    }

    /**
     * Nested, not inner, so it keeps the dialog only through the explicit reference it is given.
     */
    private class ConfirmListener(private val dialog: SignOutDialog) : ConfirmDialogListener {
        /**
         * Only a confirm sends a request; onCancel does nothing, leaving the account untouched.
         */
        override fun onConfirm() {
            (dialog.mPresenter as ApiRequestRepository?)?.fetchRhythmList(LogoutCallback(dialog))
        }

        override fun onCancel() {
        }

        private class LogoutResultCallback : ToggleListener {
            /**
             * Runs from the success alert: the stored user is cleared, then the login screen opens.
             */
            override fun onToggle(value: Boolean) {
                AppConf.logoutUser()
                UserManager.checkLogin()
            }
        }

        private class LogoutCallback(private val dialog: SignOutDialog) : HttpCallback<List<Any>>() {
            override fun onSuccess(data: List<Any>?, msg: String?, tag: Int) {
                // The alert is shown on the dialog's child fragment manager, with the server's msg
                // as its body.
                LiveAlertDialog.show(
                    dialog.childFragmentManager,
                    "注销成功",
                    msg,
                    false,
                    LogoutResultCallback()
                )
            }
        }
    }
}
