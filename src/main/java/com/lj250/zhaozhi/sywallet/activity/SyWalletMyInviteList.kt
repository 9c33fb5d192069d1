/*
 * Shows a paged list of the user's invites, with an invite count above it, through the base
 * refresh and load-more hooks. It follows the same paging scheme as the invite rank screen, but
 * calls fetchMyInvite and shows SyUserBean rows. initViewCompments must run before initView: it
 * sets the lateinit binding and adaptor that initView reads, and either would throw if still
 * unset.
 */
package com.lj250.zhaozhi.sywallet.activity

import android.graphics.Color
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.ActivityIncomeRankBinding
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel
import com.lj250.zhaozhi.sywallet.adaptor.IncomeRankAdaptor
import com.lj250.zhaozhi.sywallet.model.SyMyInviteModel
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

@StabilityInferred(parameters = 0)
class SyWalletMyInviteList : SyBaseActivity() {

    private lateinit var adaptor: IncomeRankAdaptor
    private val requestModel = SyReBaseModel()
    /**
     * Page of the last successful load. Only onSuccess callbacks change it, so a failed load-more
     * is retried with the same page.
     */
    private var loadedPage = 1
    private lateinit var binding: ActivityIncomeRankBinding

    override fun btItemClick(v: View?, position: Int, bean: Any?, itemType: AdatpterItemType?) {

    }

    override fun getTitleId(): Int = R.string.invite_income_rank

    override fun initView() {
        super.initView()
        binding.recyclerView.also {
            it.addItemDecoration(DefaultItemDecoration(Color.TRANSPARENT, 1, 5))
            it.layoutManager = LinearLayoutManager(mContext)
            it.adapter = adaptor
        }
        // Redraws the rows so any items already in dataList show once the adapter is attached.
        adaptor.notifyDataSetChanged()
    }

    override fun initViewCompments() {
        super.initViewCompments()
        binding = ActivityIncomeRankBinding.bind(rootView)
        // The adapter is built over the base dataList, cast to a list of SyUserBean.
        adaptor = IncomeRankAdaptor(mContext, dataList as ArrayList<SyUserBean>, this)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // Asks for the page after the last one loaded. After a refresh loads page 1, load-more
        // asks for 2, then 3, and so on.
        val page = loadedPage + 1
        requestModel.page = page
        presenter?.fetchMyInvite(requestModel, object : HttpCallback<SyMyInviteModel>() {
            override fun onSuccess(t: SyMyInviteModel?, message: String?, code: Int) {
                loadedPage = page
                onLoadMoreComplete(t?.list)
            }
        })
    }

    /**
     * The base refresh handling uses this same adapter, which initView also attaches to the list.
     */
    override fun provideRefreshAdaptor(): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        return adaptor
    }

    override fun refreshListData() {
        super.refreshListData()
        requestModel.page = 1;
        presenter?.fetchMyInvite(requestModel, object : HttpCallback<SyMyInviteModel>() {
            override fun onSuccess(t: SyMyInviteModel?, message: String?, code: Int) {
                // Resetting here means the next load-more asks for page 2.
                loadedPage = 1
                onRefreshComplete(t?.list)
                // The count comes from the num field; a null body sets the text to null.
                binding.myInviteNum.text = t?.num
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.sy_activity_income_rank
    }

}
