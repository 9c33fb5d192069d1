/*
 * Shows a dim-backed dialog that turns teen mode on or off with a password stored in AppConf. When
 * AppConf.isTeenMode is true, the confirm field is hidden and the typed password must equal the
 * stored one. Otherwise the password must be non-empty and typed identically twice. On success the
 * password is written, or cleared when closing, the dialog dismisses and onConfirm runs.
 */
package com.lj250.zhaozhi.brivodor.fragment

import android.view.View
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.SyFragmentTeenBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.utils.AppConf

class TeenModeFragment : AbsDialogFragment() {
    lateinit var binding: SyFragmentTeenBinding
    var onConfirm: (() -> Unit)? = null

    override fun getDialogStyle(): Int {
        return R.style.dialogDimBg
    }

    override fun getLayoutId(): Int {
        return R.layout.sy_fragment_teen
    }

    /**
     * The label and the visibility of the second field are chosen once here, but the click handler
     * re-reads AppConf.isTeenMode on every click.
     */
    override fun initView(view: View) {
        if (AppConf.isTeenMode) {
            binding.teenConfirmGrp.visibility = View.GONE
            binding.confirmBtn.setText(R.string.close_teen_mode)
        } else {
            binding.teenConfirmGrp.visibility = View.VISIBLE
            binding.confirmBtn.setText(R.string.open_teen_mode)
        }
        binding.teenPass.requestFocus()
        binding.confirmBtn.setOnClickListener {

            val pass1 = binding.teenPass.text.toString()
            val pass2 = binding.teenConfirm.text.toString()
            if (AppConf.isTeenMode) {
                //close teen mode
                if (AppConf.teenModePassword == pass1) {
                    ToastUtils.showShortFormattedMessage(mContext, "关闭成功")
                    // Closing stores an empty string as the password.
                    AppConf.teenModePassword = ""
                    // The state-loss-tolerant dismiss does not throw if the fragment's state has
                    // already been saved. The callback runs after dismissal.
                    dismissAllowingStateLoss()
                    onConfirm?.invoke()
                } else {
                    ToastUtils.showShortFormattedMessage(mContext, "密码错误")
                }
            } else {
                //open teen mode
                if (pass1.isEmpty()) {
                    ToastUtils.showShortFormattedMessage(mContext, "请输入密码")
                    return@setOnClickListener
                }
                // Example: pass1 "1234" with pass2 "1234" stores "1234", while pass2 "1243" leaves
                // the stored password unchanged and shows the else-branch toast.
                if (pass1 == pass2) {
                    AppConf.teenModePassword = pass1
                    ToastUtils.showShortFormattedMessage(mContext, "开启成功")
                    dismissAllowingStateLoss()
                    onConfirm?.invoke()
                } else {
                    ToastUtils.showShortFormattedMessage(mContext, "两次密码输入错误")
                }
            }
        }
    }

    override fun onBindView(view: View) {
        binding = SyFragmentTeenBinding.bind(view)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is released here; it is invoked only after a successful confirm.
        onConfirm = null
    }
}
