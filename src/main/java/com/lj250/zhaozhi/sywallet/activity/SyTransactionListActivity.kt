/*
 * Shows transaction records as six pages in a view pager, one fragment per type value, switched by
 * a radio group of six buttons. initView builds the fragments, their ids and the buttons in the
 * same order, so one index addresses a fragment, its id and its button. The start helper passes
 * the index of the tab to open, which initView reads back and applies by checking that button.
 */
package com.lj250.zhaozhi.sywallet.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.lj250.bt.http.ApiResponseTag
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.TransactionBinding
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sywallet.fragment.TransactionListFragment
import com.lj250.zhaozhi.sywallet.model.ReQueryTransList
import q5.FragmentTabAdapter

//交易记录列表
class SyTransactionListActivity : SyBaseActivity(), ApiResponseTag {
    /**
     * Assigned in createView; initView reads it, so it relies on createView having run first.
     */
    lateinit var binding: TransactionBinding


    override fun createView() {
        super.createView()
        binding = TransactionBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getTitleId() = R.string.sy_bill_transaction

    override fun initView() {
        super.initView()
        val fragments = mutableListOf<Fragment>()
        fragments.add(TransactionListFragment.newInstance(ReQueryTransList.T_INCOME))
        fragments.add(TransactionListFragment.newInstance(ReQueryTransList.T_TOP_UP))
        fragments.add(TransactionListFragment.newInstance(ReQueryTransList.T_CONSUME))
        fragments.add(TransactionListFragment.newInstance(ReQueryTransList.T_WITHDRAW))
        fragments.add(TransactionListFragment.newInstance(5))
        fragments.add(TransactionListFragment.newInstance(6))

        // Ids paired with the fragments above by position and passed to the adapter alongside
        // them.
        val fragmentIds = mutableListOf<Int>()
        fragmentIds.add(ReQueryTransList.T_INCOME)
        fragmentIds.add(ReQueryTransList.T_TOP_UP)
        fragmentIds.add(ReQueryTransList.T_CONSUME)
        fragmentIds.add(ReQueryTransList.T_WITHDRAW)
        fragmentIds.add(5)
        fragmentIds.add(6)

        binding.vpContent.adapter = FragmentTabAdapter(supportFragmentManager, fragments, fragmentIds)
        binding.vpContent.setNoScroll(true)
        val radioButtons = listOf(
            binding.tIncome, binding.tTopup, binding.tConsume, binding.tWithdraw,
            binding.tBean, binding.tExchange
        )
        val itemIds = radioButtons.map { it.id }

        // Maps the checked button's view id to its position in itemIds, which is the page index
        // because the buttons follow the fragment order; e.g. checking tConsume gives index 2, the
        // consume page.
        binding.optionGrp.setOnCheckedChangeListener { _, checkedId ->
            val currentIndex = itemIds.indexOf(checkedId)
            binding.vpContent.setCurrentItem(currentIndex, true)
        }

        // Defaults to 0, the income tab; the value indexes radioButtons directly, so it must be 0
        // to 5. Checking the button fires the group listener set above, which moves the pager to
        // that page, so the listener has to be registered first.
        val selectIndex = intent.getIntExtra(SELECTED_INDEX, 0)
        radioButtons[selectIndex].isChecked = true
    }

    override fun getLayoutId(): Int {
        return R.layout.sy_activity_tansaction
    }


    companion object {
        const val SELECTED_INDEX = "selectedIndex"
        fun start(context: Context, selectIndex: Int) {
            val intent = Intent(context, SyTransactionListActivity::class.java)
                .putExtra(SELECTED_INDEX, selectIndex)
            context.startActivity(intent)
        }
    }
}
