/*
 * Shows a guardian ranking. refreshListData fetches page 1 through presenter.fetchGuardians, puts
 * the first three guardians on the podium views and passes the rest to the inherited refresh list.
 * loadMoreData advances the shared req.page and appends whole pages, stepping the page back when
 * the request fails. The adaptor is built over dataList in initViewCompments before
 * setupRefreshList runs, and provideRefreshAdaptor returns it.
 */
package com.lj250.zhaozhi.brivodor.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.brivodor.adaptor.MyGuardianAdaptor
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.MyGuardianActivityBinding
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.utils.WebUrls
import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel
import com.lj250.zhaozhi.brivodor.model.GuardianModel
import com.lj250.zhaozhi.brivodor.model.GuardianWrapper
import com.lj250.zhaozhi.sywallet.fragment.WebViewDialog

class MyGuardianActivity : SyBaseActivity() {
    var adaptor: MyGuardianAdaptor ?= null
    lateinit var binding: MyGuardianActivityBinding
    /**
     * Holds the paging state shared by refresh and load-more: refresh resets page to 1 and each
     * load-more request moves it on by one.
     */
    val req = SyReBaseModel()
    /**
     * Set from the latest refresh response, and falls back to an empty string when the wrapper or
     * its ruleUrl is null.
     */
    var ruleUrl = ""
    override fun btItemClick(
        view: View?,
        position: Int,
        model: Any?,
        adatpterItemType: AdatpterItemType?
    ) {
        super.btItemClick(view, position, model, adatpterItemType)
    }

    override fun createView() {
        binding = MyGuardianActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        super.initView()
        val tvRule = binding.titleGrp.ruleBtn.apply {
            // Any exception while showing the rule button or attaching its listener is swallowed,
            // so initView still finishes.
            kotlin.runCatching {
                visibility = View.VISIBLE
                this.setOnClickListener {  openRulePage(this@MyGuardianActivity, it)}
            }
        }
    }

    override fun initViewCompments() {
        super.initViewCompments()
        // The adaptor shares the inherited dataList instance through an unchecked cast, so that
        // list must only ever hold GuardianModel items.
        adaptor = MyGuardianAdaptor(mContext, dataList as ArrayList<GuardianModel>)
        setupRefreshList()
    }

    override fun isTitleAreaTransparent(): Boolean {
        return true
    }

    override fun refreshListData() {
        super.refreshListData()
        // A refresh always starts again from the first page, whatever load-more had reached.
        req.page =1
        presenter?.fetchGuardians(req, object : HttpCallback<GuardianWrapper>() {
            override fun onSuccess(data: GuardianWrapper?, msg: String?, code: Int) {
                handleWrapperRefresh(data)
                ruleUrl = data?.ruleUrl ?:""
            }
        })
    }

    /**
     * Each podium slot sits in its own runCatching. When top3 has fewer entries, the index lookup
     * throws and only that slot's coin group and mark are hidden. For example, with two guardians
     * slots 1 and 2 are filled and slot 3 is hidden. A null wrapper hides all three slots.
     */
    fun handleWrapperRefresh(wrapper: GuardianWrapper ?):Unit {
        val dts = splitGuardians(wrapper?.guardUser)
        val top3 = dts.first
        val others = dts.second

        runCatching {
            val first = top3[0]
            binding.avatarViewFirst.setUrls(first.avatarUrl, first.garlandUrl)
            binding.scoreNameTv1.text = first.name
            binding.scoreTv1.text = first.amount
            binding.coinGrp1.visibility = View.VISIBLE
            binding.mark1.visibility = View.VISIBLE
        }.onFailure {
            binding.coinGrp1.visibility  = View.GONE
            binding.mark1.visibility = View.GONE
        }
        runCatching {
            val second = top3[1]
            binding.avatarViewSecond.setUrls(second.avatarUrl, second.garlandUrl)
            binding.scoreNameTv2.text = second.name
            binding.scoreTv2.text = second.amount
            binding.coinGrp2.visibility = View.VISIBLE
            binding.mark2.visibility = View.VISIBLE
        }.onFailure {
            binding.coinGrp2.visibility  = View.GONE
            binding.mark2.visibility = View.GONE
        }
        runCatching {
            val third = top3[2]
            binding.avatarViewThird.setUrls(third.avatarUrl, third.garlandUrl)
            binding.scoreNameTv3.text = third.name
            binding.scoreTv3.text = third.amount
            binding.coinGrp3.visibility = View.VISIBLE
            binding.mark3.visibility = View.VISIBLE
        }.onFailure {
            binding.coinGrp3.visibility  = View.GONE
            binding.mark3.visibility = View.GONE
        }
        // Guardians after the third go to the list; with three or fewer this is an empty list.
        onRefreshComplete(others)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // The page advances before the request, and onFailure undoes it so the next attempt asks
        // for the same page again.
        req.page = req.page+1
        presenter?.fetchGuardians(req, object : HttpCallback<GuardianWrapper>() {
            override fun onSuccess(data: GuardianWrapper?, msg: String?, code: Int) {
               // Load-more pages are appended whole and not split, so only the first page's
               // leading three reach the podium.
               applyLoadMoreResult(data)
            }
            override fun onFailure(data: GuardianWrapper?, msg: String?, code: Int) {
                req.page--
            }
        })
    }


    /**
     * Returns null until initViewCompments has built the adaptor.
     */
    override fun provideRefreshAdaptor(): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        return adaptor
    }

    private fun applyLoadMoreResult(wrapper: GuardianWrapper?) {
        val list = wrapper?.guardUser
        onLoadMoreComplete(list)
    }

    // The first three guardians go to the podium, the rest to the list
    private fun splitGuardians(
        list: ArrayList<GuardianModel>?
    ): Pair<List<GuardianModel>, List<GuardianModel>> {
        // Null input gives two empty lists, so all three podium slots are hidden.
        if (list == null) return Pair(ArrayList(), ArrayList())
        val top3 = ArrayList<GuardianModel>()
        val other = ArrayList<GuardianModel>()
        list.forEach {
            // indexOf returns the first element equal to it. With five distinct guardians, indices
            // 0 to 2 go to top3 and 3 to 4 go to other.
            if (list.indexOf(it) < 3) {
                top3.add(it)
            } else {
                other.add(it)
            }
        }
        return Pair(top3, other)
    }

    private fun openRulePage(activity: MyGuardianActivity, view: View?=null) {
        // Always opens WebUrls.guardRulePage in a WebViewDialog; the view argument is not used.
        WebViewDialog.forward(activity, WebUrls.guardRulePage)
    }
}
