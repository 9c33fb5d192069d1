/*
 * Bottom dialog that shares a ShareModel's link: one group copies the url to the clipboard, and
 * the other two pass the url, title and text to WeChatHelper2 as the SHARE_TYPE_WECHAT or
 * SHARE_TYPE_PYQ type. newInstance stores the model in the fragment arguments, onBindView reads it
 * back, and the click handlers use it.
 */
package com.lj250.zhaozhi.brivodor.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.RootApplication
import com.lj250.zhaozhi.databinding.ShareDialogBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.utils.WeChatHelper2

class ShareDialog : AbsDialogFragment() {

    companion object {
        const val SHARE_MODEL_KEY = "share_model"
        const val SHARE_TYPE_WECHAT = "wechat"
        const val SHARE_TYPE_PYQ = "pyq"

        /**
         * Fragment arguments survive recreation of the fragment, so the model is passed as a
         * Parcelable in the arguments rather than set on a field.
         */
        @JvmStatic
        fun newInstance(shareModel: ShareModel): ShareDialog {
            val args = Bundle()
            val fragment = ShareDialog().apply {
                arguments = args.apply { putParcelable(SHARE_MODEL_KEY, shareModel) }
            }
            return fragment
        }
    }

    lateinit var binding : ShareDialogBinding
    private var mShareModel : ShareModel? = null

    /**
     * 分享回调
     */
    var onShare: ((String) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.share_dialog
    }

    override fun setWindowAttributes(window: Window?) {
        setBottomWindow(window)
    }

    override fun initView(view: View) {

    }

    override fun onBindView(view: View) {
        binding = ShareDialogBinding.bind(view)
        mShareModel = arguments?.getParcelable(SHARE_MODEL_KEY)
        // If the arguments hold no model, the dialog closes at once.
        if (mShareModel == null) dismiss()
    }

    override fun addOnClick() {
        super.addOnClick()
        binding.secondGroup.setOnClickListener { share(SHARE_TYPE_WECHAT) }
        binding.thirdGroup.setOnClickListener {  share(SHARE_TYPE_PYQ)}
        binding.firstGroup.setOnClickListener {
            val clipboardManager = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // If the model or its url is missing, an empty string is copied.
            val url = mShareModel?.webUrl ?: ""
            clipboardManager.setPrimaryClip(ClipData.newPlainText("label", url))
            ToastUtils.showShortFormattedMessage(RootApplication.getRootInstance(), "复制成功")
            dismiss()
        }

    }

    private fun share(type : String) {
        // Null fields become empty strings before sharing.
        val url = mShareModel?.webUrl ?: ""
        val title = mShareModel?.title ?: ""
        val description = mShareModel?.text ?: ""
        WeChatHelper2.shareWebPage(mContext,
            url, title, description, shareType = type)
        // Called with the type after shareWebPage returns; no result from that call is checked, so
        // this reports a request, not a finished share.
        onShare?.invoke(type)
        // Unlike dismiss, this does not throw if the host's state is already saved.
        dismissAllowingStateLoss()
    }


}
