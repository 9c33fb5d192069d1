/*
 * Shows a centred 280dp dialog with a title and a text field, and hands the trimmed entry to a
 * caller-supplied callback when confirm is pressed. Callers go through safeShow, which puts the
 * title in the arguments bundle and the callback on onConfirm. onBindView must set binding before
 * initView reads it.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.NickNameDialogBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment

class LiveSetMicNickNameDialog: AbsDialogFragment() {

    override fun getLayoutId(): Int {
        return R.layout.sy_live_dialog_set_mic_nick_name
    }

    companion object {

        private const val CK_TITLE = "titleKey"

        @JvmStatic
        fun safeShow(fragmentManager: FragmentManager, title: String?, handle: ((String)->Unit)? = null) {
            val dialog = LiveSetMicNickNameDialog()
            val args = Bundle().also {
                it.putString(CK_TITLE, title)
            }
            dialog.arguments = args
            dialog.onConfirm = handle
            dialog.safeShow(fragmentManager, "LiveSetMicNickNameDialog-$dialog")
        }
    }

    private lateinit var binding: NickNameDialogBinding

    var onConfirm: ((String)->Unit)? = null

    override fun initView(view: View) {
        // A null title, whether passed in or missing from arguments, leaves the title text empty.
        binding.titleTv.text = arguments?.getString(CK_TITLE)
        binding.cancelBtn.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.confirmBtn.setOnClickListener{
            // Whitespace is trimmed, and an empty field still reaches onConfirm as an empty string
            // before the dialog closes.
            val nickname = binding.nickNameEdit.text.toString().trim()
            onConfirm?.invoke(nickname)
            dismissAllowingStateLoss()
        }
    }


    override fun onBindView(view: View) {
        binding = NickNameDialogBinding.bind(view)
    }
    override fun setWindowAttributes(window: Window?) {
        if (window == null)
            return
        window.setWindowAnimations(R.style.bottomToTopAnim)
        // Reassigning window.attributes is what applies the edited width, height and gravity.
        window.attributes.also {
            it.width = DisplayUtils.dipToPx(280)
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.CENTER
        }.run { window.attributes = this }
    }
}
