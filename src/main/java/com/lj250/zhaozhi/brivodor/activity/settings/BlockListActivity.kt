/*
 * Shows the blocked-users list by placing a BlockedUsersFragment into this screen's vpContent
 * container, with the title taken from block_list. createView inflates the binding, and initView
 * relies on that binding already being assigned.
 */
package com.lj250.zhaozhi.brivodor.activity.settings

import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.BlockListBinding
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.brivodor.fragment.settings.BlockedUsersFragment
import listener.ItemClickListener

class BlockListActivity : SyBaseActivity(), ItemClickListener {
    private lateinit var binding: BlockListBinding

    override fun createView() {
        binding = BlockListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        super.initView()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // replace, not add, so if initView runs again the container still holds one fragment
        // instead of a stacked second one.
        fragmentTransaction.replace(binding.vpContent.id, BlockedUsersFragment()).commit()
    }

    override fun getTitleId() = R.string.block_list
}
