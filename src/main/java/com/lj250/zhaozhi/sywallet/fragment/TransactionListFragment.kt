/*
 * Lists wallet transactions of one type for a chosen month, page by page, and lets an item start a
 * withdrawal to WeChat. bindViews builds the query from the type argument and the current month
 * and creates the adapter and binding. initView then reads these, so bindViews must run first.
 * refreshListData resets to page 1 and replaces the list, while loadMoreData fetches the next page
 * and appends it. The time dialog changes the month and triggers a refresh, and withdrawal results
 * go to WithdrawCallback.
 */
package com.lj250.zhaozhi.sywallet.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.wx.WxWithdrawModel
import com.lj250.bt.utilcode.util.GsonUtils
import com.lj250.bt.utils.DateUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.TransactionListFragmentBinding
import com.lj250.zhaozhi.sybase.fragment.SearchTimeDialog
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import com.lj250.zhaozhi.sybase.utils.WeChatHelper
import com.lj250.zhaozhi.sywallet.adaptor.SyTransactionAdapter
import com.lj250.zhaozhi.sywallet.model.ReQueryTransList
import com.lj250.zhaozhi.sywallet.model.ReWxWithdraw
import com.lj250.zhaozhi.sywallet.model.SyTransactionModel

class TransactionListFragment : SyBaseFragment() {

    lateinit var binding: TransactionListFragmentBinding
    lateinit var adaptor: SyTransactionAdapter
    /**
     * Shared request state holding the type, searchTime and page; both fetch methods send this
     * same object.
     */
    lateinit var query: ReQueryTransList

    private fun showSearchTimeDialog() {
        val dialog = SearchTimeDialog()
        dialog.onSearch = { y, m ->
            binding.queryTimeBtn.text = if (y.isNullOrBlank()) "选择时间" else y
            query.searchTime = y ?: ""
            refreshListData()
        }
        dialog.safeShow(childFragmentManager, "pickMonth")
    }

    override fun addOnClick() {
        super.addOnClick()
        binding.queryTimeBtn.setOnClickListener {
            showSearchTimeDialog()
        }
    }

    override fun btItemClick(v: View?, p: Int, m: Any?, type: AdatpterItemType?) {
        super.btItemClick(v, p, m, type)
        when (type) {
            AdatpterItemType.ITEM_TYPE_WITHDRAW_WX -> {
                // Clicks whose model is not a SyTransactionModel are ignored.
                val item = m as? SyTransactionModel ?: return
                (presenter as ApiRequestRepository).withdrawToWechat(
                    ReWxWithdraw(item.id),
                    WithdrawCallback()
                )
            }
            else -> {}
        }
    }

    override fun initView(tRootView: View?) {
        super.initView(tRootView)
        binding.queryTimeBtn.text = query.searchTime
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // The page is advanced before the request and stepped back on failure. For example, 2
        // becomes 3 and returns to 2, so the next load asks for the same page again.
        query.page++
        presenter?.fetchTransactions(
            query,
            object : HttpCallback<List<SyTransactionModel>>() {
                override fun onSuccess(data: List<SyTransactionModel>?, msg: String?, code: Int) {
                    appendData(data)
                }

                override fun onFailure(data: List<SyTransactionModel>?, msg: String?, code: Int) {
                    query.page--
                }

                override fun onFinish() {
                    super.onFinish()
                    // finishRefresh runs in onFinish rather than in onSuccess or onFailure.
                    finishRefresh()
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
    }

    override fun refreshListData() {
        super.refreshListData()
        // This callback has no failure handler, so the page stays at 1 after a failed refresh.
        query.page = 1
        presenter?.fetchTransactions(query,
            object : HttpCallback<List<SyTransactionModel>>() {
                override fun onSuccess(data: List<SyTransactionModel>?, msg: String?, code: Int) {
                    setData(data)
                }

                override fun onFinish() {
                    super.onFinish()
                    finishRefresh()
                }
            })
    }

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> = adaptor

    override fun getLayoutId(): Int = R.layout.sy_fragment_tranaction_list

    override fun bindViews(tRootView: View) {
        super.bindViews(tRootView)
        // A missing argument falls back to T_INCOME.
        val type = arguments?.getInt(QUERY_TYPE, ReQueryTransList.T_INCOME) ?: ReQueryTransList.T_INCOME
        val query = ReQueryTransList(type)
        val month = DateUtils.formatMonth(System.currentTimeMillis())
        query.searchTime = month
        this.query = query
        // The adapter is built over the base class's dataList, cast to the transaction model list.
        adaptor = SyTransactionAdapter(hostActivity, dataList as ArrayList<SyTransactionModel>, this)
        binding = TransactionListFragmentBinding.bind(tRootView)
    }

    companion object {

        const val QUERY_TYPE = "queryType"

        fun newInstance(type: Int): TransactionListFragment {
            val args = Bundle()
            val fragment = TransactionListFragment()
            args.putInt(QUERY_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    class WithdrawCallback : HttpCallback<Any>() {

        override fun onSuccess(data: Any?, msg: String?, code: Int) {
            // The untyped response is written back to JSON and read as WxWithdrawModel. If that
            // yields null, all three values passed on are null.
            val wechat =
                GsonUtils.fromJsonStringWithDefault(GsonUtils.toJson(data), WxWithdrawModel::class.java)
            WeChatHelper.openMerchantTransfer(wechat?.mchId, wechat?.appId, wechat?.packageInfo)
        }

    }

}
