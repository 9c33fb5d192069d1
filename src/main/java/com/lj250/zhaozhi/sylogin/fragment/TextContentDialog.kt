/*
 * Shows an HTML string in a centered dialog of fixed size. newInstance stores the string in the
 * arguments, onBindView binds the views, and initView loads the string into the WebView and wires
 * the close button.
 */
package com.lj250.zhaozhi.sylogin.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.TipsDialogBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment

class TextContentDialog : AbsDialogFragment() {
    companion object {
        /**
         * Bundle key that newInstance writes and initView reads back.
         */
        const val ContentKey = "content"

        @JvmStatic
        fun newInstance(content: String) =
            Bundle().apply { putString(ContentKey, content) }.let {
                TextContentDialog().apply { arguments = it }
            }
    }

    class WebViewErrorClient : WebViewClient() {
        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    class ChromeClient : WebChromeClient()

    /**
     * Set in onBindView, and initView reads it, so onBindView must run first or the lateinit
     * access throws.
     */
    lateinit var binding: TipsDialogBinding

    override fun getDialogStyle() = R.style.dialog2

    override fun getLayoutId() = R.layout.sy_dialog_text_content

    override fun initView(view: View) {
        // A missing argument falls back to an empty string, which gives a blank page.
        val content = arguments?.getString(ContentKey) ?: ""
        binding.tipsContent.settings.run {
            javaScriptEnabled = true
            useWideViewPort = true
        }
        binding.tipsContent.webViewClient = WebViewErrorClient()
        binding.tipsContent.webChromeClient = ChromeClient()
        binding.tipsContent.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
        // Allowing state loss avoids an exception when the click arrives after the state has been
        // saved.
        binding.closeBtn.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onBindView(view: View) {
        binding = TipsDialogBinding.bind(view)
    }

    override fun setWindowAttributes(window: Window?) {
        window!!.setWindowAnimations(R.style.bottomToTopAnim)   //添加动画
        val params = window.attributes // 获取窗口当前的 WindowManager.LayoutParams，用于设置窗口参数
        params.width = DisplayUtils.dipToPx(280)                      // 设置宽
        // Keeps an 800:360 height-to-width ratio with integer division, e.g. a width of 840px
        // gives 840*800/360 = 1866px.
        params.height = params.width * 800 / 360                 // 设置高
        params.gravity = Gravity.CENTER                          // 设置显示位置
        window.attributes = params                               // 将修改后的参数设置给传入的 window 对象
    }
}
