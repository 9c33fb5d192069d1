/*
 * Full-screen dialog that shows HomeSearchFragment inside chat_content. When the search content
 * dismisses itself, it closes the dialog. show() prepares the content fragment before showing the
 * dialog. initView builds one when the dialog is recreated without it.
 */
package com.lj250.zhaozhi.syhome.activitys

import android.view.View
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment

class SyHomeSearchDialog : AbsDialogFragment() {
    /**
     * Assigned by show() before showing the dialog; when the system recreates the dialog, initView assigns it.
     */
    lateinit var contentFragment: Fragment

    override fun getLayoutId(): Int {
        return R.layout.sy_bottom_sheet_base
    }

    override fun initView(view: View) {
        // After recreation, show() has not run, so the lateinit is unset. A new fragment is then
        // built with the same dismiss hookup.
        if (!::contentFragment.isInitialized) {
            contentFragment = HomeSearchFragment().also { it.onDismiss = { dismiss() } }
        }
        // Committing with state loss allowed avoids an IllegalStateException if state was already
        // saved. The cost is that this transaction may not be restored.
        childFragmentManager.beginTransaction().replace(R.id.chat_content, contentFragment).commitAllowingStateLoss()
    }

    override fun setWindowAttributes(window: Window?) {
        setFullScreen(window)
    }

    override fun onBindView(view: View) {
    }

    companion object{
        @JvmStatic
        fun show(fragmentManager: FragmentManager): SyHomeSearchDialog{
            val fragment = HomeSearchFragment()
            return SyHomeSearchDialog().apply {
                // dismissing the search content closes this dialog
                fragment.onDismiss = {
                    this.dismiss()
                }
                contentFragment = fragment
                // The tag includes the manager's string form, so dialogs shown through different
                // managers get different tags.
                show(fragmentManager,"HOME_SEARCH-${fragmentManager}")
            }
        }
    }
}
