/*
 * Deprecated sheet that shows another fragment: contentFragment must be assigned before the view
 * is created, because onViewCreated adds it into chat_content after the base setup has run, and
 * the sheet always opens expanded.
 */
package com.lj250.zhaozhi.sybase.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.lj250.zhaozhi.R

@Deprecated("use AbsDialogFragment")
open class ContentBottomSheetFragment : AbsBottomSheetFragment(){
    lateinit var contentFragment: Fragment
    override fun getLayoutId(): Int = R.layout.sy_bottom_sheet_base

    override fun initComponent() {
    }

    override fun initView() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.beginTransaction().add(R.id.chat_content,contentFragment).commit()
    }

    override fun shouldExpand(): Boolean = true
}
