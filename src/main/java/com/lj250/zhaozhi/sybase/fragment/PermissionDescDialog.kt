/*
 * Shows a cancelable dialog with a title and a description, inflated from a layout. Callers set
 * descTitle and desc before showing it. onActivityCreated binds the root view and copies both
 * strings into it, and onDestroy blanks them again. The window is pinned to the top of the screen
 * at full width and a fixed 150dp height.
 */
package com.lj250.zhaozhi.sybase.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.SyDialogPermissionDescBinding

class PermissionDescDialog : AbsDialogFragment() {
    lateinit var binding: SyDialogPermissionDescBinding
    /**
     * Both strings are read only once, in onActivityCreated. Later changes are not shown while the
     * dialog is open.
     */
    var descTitle: String = ""
    var desc: String = ""

    override fun canCancel(): Boolean = true

    override fun onBindView(view: View) {
    }

    override fun getDialogStyle(): Int {
        return R.style.dialog2
    }

    override fun getLayoutId(): Int {
        return R.layout.sy_dialog_permission_desc
    }

    override fun initView(view: View) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The binding exists only after this point. onDestroy writes to it only if it was set
        // here.
        binding = SyDialogPermissionDescBinding.bind(mRootView)
        desc?.let {
            binding.desc.setText(it)
        }
        descTitle?.let {
            binding.title.setText(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::binding.isInitialized) {
            binding.desc.setText("")
            binding.title.setText("")
        }
    }

    override fun setWindowAttributes(window: Window?) {
        // Requires a non-null window; a null window throws NullPointerException here.
        val winParams = window!!.attributes
        winParams.width = WindowManager.LayoutParams.MATCH_PARENT
        winParams.height = DisplayUtils.dipToPx(150)
        window.setGravity(Gravity.TOP)
        window.attributes = winParams
    }
}
