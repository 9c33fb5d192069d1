/*
 * Hosts the IM conversation list inside a dialog and uses the base class's default window setup.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.view.View
import android.view.Window
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.LiveImDialogBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.syhome.activitys.ImConversationListFragment

class LiveIMDialog : AbsDialogFragment() {
    /**
     * i'm 消息 fragment、
     */

    lateinit var binding: LiveImDialogBinding

    override fun getLayoutId(): Int {
        return R.layout.sy_dialog_live_im
    }

    override fun initView(view: View) {


    }

    /**
     * Adds the list as a child fragment into the chatFrg container as soon as the view is bound.
     * Using replace rather than add keeps a single list there if binding repeats.
     */
    override fun onBindView(view: View) {
        binding = LiveImDialogBinding.bind(view)
        childFragmentManager.beginTransaction()
            .replace(binding.chatFrg.id, ImConversationListFragment()).commit()
    }


    override fun setWindowAttributes(window: Window?) {
        super.setWindowAttributes(window)
    }
}
