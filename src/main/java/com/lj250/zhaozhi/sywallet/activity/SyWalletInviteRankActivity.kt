/*
 * Shows a paged invite ranking and the user's invite total, using the base activity's refresh and
 * load-more hooks. A refresh requests page 1 and updates both the list and the total text.
 * Load-more requests the page after the last one loaded. loadedPage advances only in onSuccess, so
 * a failed page is requested again on the next load-more. Both requests share one requestModel
 * whose page is overwritten before each call.
 */
package com.lj250.zhaozhi.sywallet.activity

import android.graphics.Color
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.InviteRankBinding
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel
import com.lj250.zhaozhi.sywallet.adaptor.InviteIncomeAdaptor
import com.lj250.zhaozhi.sywallet.model.InviteIncomeModel
import com.lj250.zhaozhi.sywallet.model.InviteTotalModel
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

@StabilityInferred(parameters = 0)
class SyWalletInviteRankActivity : SyBaseActivity() {

    /**
     * Shared by refresh and load-more; only its page field is changed here.
     */
    private val requestModel = SyReBaseModel()
    /**
     * Page of the last successful load, reset to 1 by each successful refresh.
     */
    private var loadedPage = 1
    private var inviteAdapter: InviteIncomeAdaptor? = null
    private lateinit var binding: InviteRankBinding

    override fun btItemClick(v: View?, position: Int, bean: Any?, itemType: AdatpterItemType?) {

    }

    override fun createView() {
        binding = InviteRankBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getTitleId(): Int = R.string.invite_rank

    override fun initView() {
        super.initView()
        // Automatic refresh is turned off here; the first fetch comes from loadData.
        mRefreshLayout.setEnableAutoRefresh(false);
        binding.recyclerView.also {
            // The 10 dp value is converted to pixels before it reaches the decoration.
            it.addItemDecoration(DefaultItemDecoration(Color.TRANSPARENT, 1, DisplayUtils.dipToPx(10)))
            it.layoutManager = LinearLayoutManager(mContext)
            it.adapter = inviteAdapter
        }
    }

    override fun initViewCompments() {
        super.initViewCompments()
        // Built over the base dataList, cast to a list of InviteIncomeModel.
        inviteAdapter = InviteIncomeAdaptor(mContext, dataList as ArrayList<InviteIncomeModel>)
    }

    /**
     * Initial loading goes through the same path as a pull-to-refresh.
     */
    override fun loadData() {
        super.loadData()
        refreshListData()
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // Set from the last loaded page before the request. After a refresh loads page 1,
        // load-more asks for 2, then 3, and so on.
        val page = loadedPage + 1
        requestModel.page = page
        presenter?.fetchInviteTotal(requestModel, object : HttpCallback<InviteTotalModel>() {
            override fun onSuccess(t: InviteTotalModel?, message: String?, code: Int) {
                loadedPage = page
                onLoadMoreComplete(t?.list)
            }
        })
    }

    /**
     * Gives the base refresh handling the same adapter that is attached to the list.
     */
    override fun provideRefreshAdaptor(): RecyclerView.Adapter<RecyclerView.ViewHolder>? =
        inviteAdapter

    override fun refreshListData() {
        super.refreshListData()
        requestModel.page = 1;
        presenter?.fetchInviteTotal(requestModel, object : HttpCallback<InviteTotalModel>() {
            override fun onSuccess(t: InviteTotalModel?, message: String?, code: Int) {
                loadedPage = 1
                // With a null body, null is passed for the list and the total text is cleared to
                // null.
                onRefreshComplete(t?.list)
                binding.myInviteNum.text = t?.inviteTotal
            }
        })
    }

}
