/*
 * Full-screen titled dialog that hosts a LiveFollowFragment and closes itself once that fragment
 * reports an item click.
 */
package com.lj250.zhaozhi.syhome.fragment

import android.view.View
import android.view.Window
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.TitleDialogBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment

class SyFollowDialog : AbsDialogFragment() {

    lateinit var binding: TitleDialogBinding

    override fun getDialogStyle(): Int = R.style.dialog0

    override fun getLayoutId(): Int= R.layout.sy_title_dialog

    override fun initView(view: View) {
        // replace clears whatever the container already holds, so building the view again does not
        // stack a second list.
        childFragmentManager.beginTransaction()
            .replace(binding.contentContainer.id,
                LiveFollowFragment().apply {
                    // The AllowingStateLoss variant avoids an exception if a click arrives after
                    // the state was saved.
                    itemClickCallback = {
                        dismissAllowingStateLoss()
                    }
                }).commit()
    }

    override fun onBindView(view: View) {
        // initView reads binding.contentContainer, so this must run first or the lateinit access
        // throws.
        binding = TitleDialogBinding.bind(view)
        setTitle(R.string.live_follow)
    }

    override fun setWindowAttributes(window: Window?) {
        setFullScreen(window)
    }
}
