/*
 * Base list page that couples a RecyclerView with pull-to-refresh and automatic load-more.
 * Subclasses supply the adapter, extend refreshListData and loadMoreData to request pages, and
 * pass results to dispatchListData. That method replaces the list for the first page and appends
 * for later ones. The noMoreData flag halts load-more until a replace resets it. setRootView finds
 * the reload view and configures the refresh layout, and onViewCreated wires the title bar.
 */
package com.lj250.zhaozhi.sybase.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.BaseFragment
import com.lj250.bt.http.HttpRefreshListener
import com.lj250.bt.utils.CollectionUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import com.lj250.zhaozhi.sylive.model.IMGlobalMsg
import com.lj250.zhaozhi.sylive.presenter.GlobalTipsPresenter
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import listener.ItemClickListener
import me.dkzwm.widget.srl.SmoothRefreshLayout
import me.dkzwm.widget.srl.extra.header.MaterialHeader
import me.dkzwm.widget.srl.indicator.IIndicator

open class ListRefreshFragment : BaseFragment<ApiRequestRepository>(),
    HttpRefreshListener, ItemClickListener {
    /**
     * Set the first time an empty result is shown, so the empty state appears only once until
     * setContentEmpty resets it.
     */
    private var contentEmpty = false
    private var reloadingView: View? = null
    private var msgPresenter: GlobalTipsPresenter? = null


    override fun addOnClick() {
        super.addOnClick()
        reloadingView?.setOnClickListener {
            refreshListData()
        }

    }

    override fun btItemClick(view: View?, position: Int, data: Any?, type: AdatpterItemType?) {

    }

    override fun initData() {
        super.initData()
        // The first page is requested as soon as data initialisation runs.
        refreshListData()
    }

    override fun initView(view: View?) {
        super.initView(view)
        setupRecyclerView()
    }

    override fun loadData() {

    }

    open fun loadMoreData() {
        // The base version only ensures a repository exists; overriding subclasses issue the
        // actual next-page request.
        if (dataManager == null) {
            dataManager = ApiRequestRepository(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 设置标题栏
        setupTitleBar()
        super.onViewCreated(view, savedInstanceState)
    }

    open fun refreshListData() {
        if (dataManager == null) {
            dataManager = ApiRequestRepository(this)
        }
    }

    fun appendListData(dataList: List<*>?) {
        // The refresh indicator is stopped first so it ends even when the page brings nothing.
        refreshLayout.refreshComplete()
        if (dataList.isNullOrEmpty()) {
            // 数据为空，停止加载
            noMoreData = true
        } else {

            this.dataList.addAll(dataList)
            getAdapter()?.notifyDataSetChanged()
        }
    }

    fun replaceListData(dataList: List<*>?) {
        // A fresh first page re-enables load-more after an earlier end was reached.
        noMoreData = false
        refreshLayout.refreshComplete()
        // Example: the first refresh returns an empty list on an empty page, so the empty state
        // shows and contentEmpty becomes true. A second empty refresh then takes the else branch,
        // showing the content view with a cleared list.
        if (dataList.isNullOrEmpty() && this.dataList.isNullOrEmpty() && !contentEmpty) {
            // 显示内容成员为空界面，只显示一次
            contentEmpty = true
            showEmptyState()
        } else {
            //显示正常界面
            showContent()
            this.dataList.clear()
            this.dataList.addAll(dataList?.toList() ?: emptyList())
            getAdapter()?.notifyDataSetChanged()

        }
    }

    open fun dispatchListData(pageIndex: Int, dataList: List<*>?) {
        // Example: pageIndex 0 or 1 replaces the list, while pageIndex 2 or higher appends to it.
        if (pageIndex < 2) {
            replaceListData(dataList)
        } else {
            appendListData(dataList)
        }
    }

    open fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        // No adapter by default, so the notify calls in this class do nothing until a subclass
        // returns one.
        return null
    }

    //content为空状态
    fun isContentEmpty(): Boolean {
        return contentEmpty
    }

    fun setContentEmpty(empty: Boolean) {
        contentEmpty = empty
    }

    fun getReloadingView(): View? {
        return reloadingView
    }

    fun setReloadingView(view: View?) {
        reloadingView = view
    }

    override fun setRootView(tRootView: View) {
        super.setRootView(tRootView)
        // The view is looked up from the layout; addOnClick makes a tap on it reload the first
        // page.
        reloadingView = tRootView.findViewById(R.id.reloading_aninamtion)
        setupRefreshLayout()
    }

    private fun setupRefreshLayout() {
        // Pages whose layout has no refresh layout skip the whole setup.
        if (refreshLayout == null) return
        val materialFooter = MaterialHeader<IIndicator>(requireContext()).apply {
            // 设置颜色资源
            val colors = this@ListRefreshFragment.resources.getIntArray(R.array.google_colors)
            setColorSchemeColors(
                colors
            )
            // 添加上下间距
            setPadding(
                0, me.dkzwm.widget.srl.util.PixelUtl.dp2px(requireActivity(), 20F), 0,
                me.dkzwm.widget.srl.util.PixelUtl.dp2px(requireContext(), 20F)
            )
        }

        // 设置刷新头部
        refreshLayout.setHeaderView(materialFooter)

        // 设置刷新布局的属性
        refreshLayout.setDisableWhenAnotherDirectionMove(true)
        refreshLayout.setEnableAutoLoadMore(true)

        // 监听刷新事件
        refreshLayout.setOnRefreshListener(object : SmoothRefreshLayout.OnRefreshListener {
            override fun onRefreshing() {
                // isRefreshing tells subclasses whether the current request is a pull-to-refresh
                // (true) or a load-more (false).
                isRefreshing = true
                // 在刷新时执行相关操作
                refreshListData()

            }

            override fun onLoadingMore() {
                isRefreshing = false
                // The end flag ends loading immediately. With rows present, the adapter is
                // notified and the next page is requested 200 ms later on the handler. With no
                // rows, there is nothing to page, so the end flag is set.
                if (noMoreData) {
                    // 没有更多数据，结束加载
                    refreshLayout.refreshComplete()
                } else if (CollectionUtils.isNotEmpty(dataList)) {
                    notifyAdapter(getAdapter(), true, true)
                    handler.postDelayed({
                        loadMoreData()
                    }, 200)

                } else {
                    noMoreData = true
                }
            }


        })
        // Load-more is off while the rows do not fill the screen, so a short list does not trigger
        // paging.
        refreshLayout.setDisableLoadMoreWhenContentNotFull(true)
    }

    fun pickImageFromActivity(
        maxImageSize: Int,
        onImagePicked: (List<String>) -> Unit
    ) {
        (hostActivity as? SyBaseActivity)?.pickImage(maxImageSize, false, onImagePicked)
    }

    fun handleGlobalMsg(msg: IMGlobalMsg) {
        // When no presenter is set, the message is dropped.
        msgPresenter?.enqueueTip(msg)
    }

    // 设置 RecyclerView
    open fun setupRecyclerView() {
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(hostActivity)
            // 分割线
            addItemDecoration(
                DefaultItemDecoration(
                    0,
                    1,
                    12
                )
            )
            // 设置 Adapter
            adapter = this@ListRefreshFragment.getAdapter()
        }
    }

    override fun getLayoutId(): Int {
        return 0
    }

    fun finishRefresh() {
        refreshLayout.refreshComplete()
    }


    /**
     * 子类可重写此属性以配置标题
     *
     * @return 标题字符串资源 ID，-1 表示不设置标题
     */
    open val titleResId: Int = -1

    /**
     * Controls whether the more button is visible; its clicks go to onMoreClick.
     */
    open val showMoreBtn = false

    open fun onMoreClick() {

    }

    // 设置标题栏
    fun setupTitleBar() {
        // 更多按钮
        val moreBtn = requireView().findViewById<View>(R.id.moreBtn)
        moreBtn?.let {
            it.visibility = if (showMoreBtn) View.VISIBLE else View.GONE
            it.setOnClickListener { v ->
                onMoreClick()
            }
        }
        // 设置返回按钮
        requireView().findViewById<View>(R.id.backBtn)?.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // -1 is the sentinel for no title, which leaves the layout's own title text unchanged.
        if (titleResId != -1) {
            requireView().findViewById<TextView>(R.id.pageTitle)?.setText(titleResId)
        }
    }

    /**
     * A new ApiRequestRepository is returned on every call.
     */
    override fun getDataManager(): ApiRequestRepository {
        return ApiRequestRepository(this)
    }

    /** Starts the given activity from this page. */
    fun openActivity(clz: Class<out Activity>) {
        startActivity(Intent(requireContext(), clz))
    }
}
