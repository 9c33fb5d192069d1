/*
 * Full-screen dialog without a title that shows a caller-supplied fragment and reports when it is
 * shown and dismissed. Callers build it through newInstance, which stores the fragment and retains
 * the instance. initView adds that fragment once, and onStart and onDismiss pass control to the
 * optional lambdas.
 */
package com.lj250.zhaozhi.syhome.fragment

import android.content.DialogInterface
import android.view.View
import android.view.Window
import androidx.fragment.app.Fragment
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.NoTitleDialogBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment

class SyFullDialog : AbsDialogFragment() {

    private lateinit var binding: NoTitleDialogBinding
    var onDismiss: (() -> Unit)? = null
    var onShow: (() -> Unit)? = null
    /**
     * Must be set through newInstance, because initView dereferences it with !!.
     */
    private var subFragment: Fragment? = null

    override fun getDialogStyle(): Int = R.style.dialog0

    override fun getLayoutId(): Int = R.layout.sy_notitle_dialog

    override fun initView(view: View) {
        // Skips the add when the container already holds a fragment, so the sub-fragment is never
        // attached twice.
        if (childFragmentManager.findFragmentById(binding.fragmentContainer.id) == null) {
            childFragmentManager.beginTransaction()
                .add(binding.fragmentContainer.id, subFragment!!)
                .commit()
        }
    }

    override fun onBindView(view: View) {
        binding = NoTitleDialogBinding.bind(view)
    }

    override fun setWindowAttributes(window: Window?) {
        setFullScreen(window)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    override fun onStart() {
        super.onStart()
        onShow?.invoke()
    }


    companion object {
        /**
         * 创建一个包裹了[subFragment]的Dialog。之后SyFullDialog会展示着[subFragment]的界面
         */
        @JvmStatic
        fun newInstance(subFragment: Fragment): SyFullDialog {
            return SyFullDialog().apply {
                this.subFragment = subFragment
                // The fragment and callbacks live only in fields, so retaining keeps them across
                // configuration changes.
                this.setRetainInstance(true)
            }
        }
    }
}
