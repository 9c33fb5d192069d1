/*
 * Base fragment for paged list screens: it sets up a pull-to-refresh layout and a RecyclerView,
 * and it offers image picking with compression. bindViews finds the reload view and builds the
 * refresh header. onViewCreated wires the back, more and title views, and initData starts the
 * first refreshListData. Subclasses issue the requests, then pass each page to onDataLoaded, which
 * replaces or extends the inherited dataList. The flags isLoadAll, isRefreshUp and isEmpty are
 * shared between the refresh listener and the data setters.
 */
package com.lj250.zhaozhi.sybase.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.BTBaseFragment
import com.lj250.bt.http.ApiResponseTag
import com.lj250.bt.utils.CollectionUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.glideutils.ImageEngineProvider
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import com.lj250.zhaozhi.sylive.model.IMGlobalMsg
import com.lj250.zhaozhi.sylive.presenter.GlobalTipsPresenter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import listener.ItemClickListener
import me.dkzwm.widget.srl.extra.header.MaterialHeader
import me.dkzwm.widget.srl.indicator.IIndicator
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File
import java.util.ArrayList

open class SyBaseFragment : BTBaseFragment<ApiRequestRepository>(), ApiResponseTag, ItemClickListener {
    /**
     * The value -1 means "no title"; bindViewEvents only sets pageTitle when getTitleResId()
     * differs from it.
     */
    private val titleResId = -1

    private var reloadingView: View? = null
    /**
     * Once true, setData takes the clearing branch even for an empty list, so an empty result then
     * clears the list instead of calling showEmptyView again.
     */
    private var isEmpty = false
    private var moreEnabled = false
    private var presenter2: GlobalTipsPresenter? = null


    override fun getLayoutId(): Int = 0

    open fun getTitleResId(): Int = titleResId

    open fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>? = null

    override fun bindViews(rootView: View) {
        super.bindViews(rootView)
        // This is null when the layout has no such view, and then addOnClick attaches no retry
        // listener.
        reloadingView = rootView.findViewById(R.id.reloading_aninamtion)
        initRefreshLayout()
    }

    override fun createPresenter(): ApiRequestRepository = ApiRequestRepository(this)


    fun isEmpty2(): Boolean {
        return isEmpty
    }

    fun setEmpty(isEmpty: Boolean) {
        this.isEmpty = isEmpty
    }

    fun getReloadingView(): View? {
        return reloadingView
    }

    fun setReloadingView(reloadingView: View?) {
        this.reloadingView = reloadingView
    }

    /**
     * Subclasses override this to show moreBtn; the backing flag starts false, so the button is
     * hidden by default.
     */
    open val isMoreEnabled: Boolean
        get() = moreEnabled

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs before the super call; requireView() already works here because the view
        // passed in has been created.
        bindViewEvents()
        super.onViewCreated(view, savedInstanceState)
    }

    fun bindViewEvents() {
        val parent = requireView()
        val moreBtn = parent.findViewById<View>(R.id.moreBtn)
        moreBtn?.apply {
            visibility = if (isMoreEnabled) View.VISIBLE else View.GONE
            // Tapping moreBtn calls onLoadFinished, which does nothing unless a subclass overrides
            // it.
            setOnClickListener { onLoadFinished() }
        }
        val backBtn = parent.findViewById<View>(R.id.backBtn)
        backBtn?.setOnClickListener { requireActivity().onBackPressed() }

        if (getTitleResId() != -1) {
            val pageTitle = parent.findViewById<TextView>(R.id.pageTitle)
            pageTitle?.setText(getTitleResId())
        }
    }

    open fun onLoadFinished() {

    }

    override fun initView(view: View?) {
        super.initView(view)
        initRecyclerView()
    }

    override fun initData() {
        super.initData()
        refreshListData()
    }

    override fun addOnClick() {
        super.addOnClick()
        reloadingView?.setOnClickListener { refreshListData() }
    }

    override fun loadData() {

    }

    override fun btItemClick(view: View?, position: Int, data: Any?, itemType: AdatpterItemType?) {

    }

    /**
     * Page numbers start at 1. For example, currentPage 1 goes to setData and replaces the list,
     * while currentPage 3 goes to appendData and adds to it.
     */
    open fun onDataLoaded(currentPage: Int, list: List<Any>?) {
        if (currentPage > 1) {
            appendData(list)
        } else {
            setData(list)
        }
    }

    /**
     * Maps the picked media to their availablePath values and drops null entries. On cancel the
     * block is never invoked.
     */
    private inner class PickImageCallback(
        val callback: (List<String>) -> Unit
    ) : OnResultCallbackListener<LocalMedia> {

        override fun onResult(result: ArrayList<LocalMedia?>) {
            callback(result.mapNotNull { it?.availablePath })
        }

        override fun onCancel() = Unit
    }

    /**
     * 图片压缩引擎
     */
    class ImageCompressEngine : CompressFileEngine {
        /**
         * Reports each key with the compressed file's absolute path on success, and with a null
         * path on error.
         */
        class ImageCompressCallback(
            val listener: OnKeyValueResultCallbackListener?
        ) : OnNewCompressListener {
            override fun onStart() {
            }

            override fun onError(
                key: String?,
                e: Throwable?
            ) {
                listener?.onCallback(key, null)
            }

            override fun onSuccess(
                key: String?,
                f: File?
            ) {
                listener?.onCallback(key, f?.absolutePath)
            }

        }

        override fun onStartCompress(
            context: Context?,
            source: ArrayList<Uri>?,
            call: OnKeyValueResultCallbackListener?
        ) {
            // Luban leaves files under the ignoreBy threshold (100, which Luban measures in KB)
            // uncompressed.
            Luban.with(context)
                .load(source)
                .ignoreBy(100)
                .setCompressListener(ImageCompressCallback(call))
                .launch()
        }
    }

    /**
     * 选取图片
     */
    fun pickImage(maxSelectNum: Int, block: (List<String>) -> Unit) {
        // Picking only happens when the host is a SyBaseActivity and the permission is granted;
        // otherwise block is never called.
        val activity = hostActivity
        if (activity is SyBaseActivity) {
            activity.getPickImagePermission { granted ->
                if (granted) {
                    PictureSelector.create(hostActivity)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(ImageEngineProvider.createImageEngine())
                        .setMaxSelectNum(maxSelectNum)
                        .setCompressEngine(ImageCompressEngine())
                        .setSandboxFileEngine { context, srcPath, mineType, call ->
                            call?.onCallback(
                                srcPath,
                                SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
                            )
                        }
                        .forResult(PickImageCallback(block))
                }
            }
        }
    }

    fun dispatchMessage(msg: IMGlobalMsg) {
        // The message is dropped when presenter2 is null.
        presenter2?.enqueueTip(msg)
    }

    open fun initRecyclerView() {
        val recyclerView = this.recyclerView
        if (recyclerView != null) {
            recyclerView.layoutManager = LinearLayoutManager(hostActivity)
            recyclerView.addItemDecoration(DefaultItemDecoration(0, 1, 12))
            // The adapter is null unless a subclass overrides getAdapter.
            recyclerView.adapter = getAdapter()
        }
    }

    private fun initRefreshLayout() {
        // Screens without a refresh layout skip this setup entirely.
        val srl = refreshLayout ?: return
        val refreshHeader = MaterialHeader<IIndicator>(requireContext())
        val colors = this.resources.getIntArray(R.array.google_colors)
        refreshHeader.setColorSchemeColors(colors)
        // Top and bottom padding are both 20 dp; one is converted through the activity and the
        // other through the context.
        val dimensionPixelSize = me.dkzwm.widget.srl.util.PixelUtl.dp2px(requireActivity(), 20f)
        val dimensionPixelSize2 = me.dkzwm.widget.srl.util.PixelUtl.dp2px(requireContext(), 20f)
        refreshHeader.setPadding(
            0,
            dimensionPixelSize,
            0,
            dimensionPixelSize2
        )
        srl.setHeaderView(refreshHeader)
        srl.setDisableWhenAnotherDirectionMove(true)
        srl.setEnableAutoLoadMore(true)
        srl.setOnRefreshListener(object : me.dkzwm.widget.srl.SmoothRefreshLayout.OnRefreshListener {
            override fun onRefreshing() {
                // isRefreshUp records the direction, true for a pull-down refresh and false for
                // load-more.
                isRefreshUp = true
                refreshListData()
            }

            override fun onLoadingMore() {
                isRefreshUp = false
                // When everything is already loaded, the load-more spinner is stopped at once and
                // no request is made.
                if (isLoadAll) {
                    refreshLayout.refreshComplete()
                    return
                }
                // A footer is shown only when the list already has items, and the load starts 200
                // ms later. With an empty list, the listener only marks isLoadAll.
                if (CollectionUtils.isNotEmpty(dataList)) {
                    addFooterMode(getAdapter(), true, true)
                    refreshHandler.postDelayed({ loadMoreData() }, 200)
                    return
                } else {
                    isLoadAll = true
                }
            }
        })
        srl.setDisableLoadMoreWhenContentNotFull(true)
    }

    /**
     * The default only makes sure a presenter exists; subclasses override this to send the
     * next-page request.
     */
    open fun loadMoreData() {
        if (this.presenter == null) {
            this.presenter = ApiRequestRepository(this)
        }
    }

    open fun refreshListData() {
        if (this.presenter == null) {
            this.presenter = ApiRequestRepository(this)
        }
    }

    fun appendData(list: List<Any>?) {
        // The refresh or load animation is stopped first, even for an empty page. An empty or null
        // page sets isLoadAll, which stops further load-more attempts.
        this@SyBaseFragment.refreshLayout.refreshComplete()
        if (list.isNullOrEmpty()) {
            isLoadAll = true
            return
        }
        dataList.addAll(list)
        getAdapter()?.apply {
            notifyDataSetChanged()
        }
    }

    fun setData(list: List<Any>?) {
        // A new first page clears isLoadAll so load-more works again after a refresh.
        isLoadAll = false
        this.refreshLayout.refreshComplete()
        // Example: an empty list with an empty dataList and isEmpty false skips this branch, sets
        // isEmpty and shows the empty view. A non-empty list, existing data or isEmpty already
        // true all replace the contents.
        if (!list.isNullOrEmpty() || dataList.isNotEmpty() || isEmpty) {
            hideReloadingView()
            dataList.clear()
            // toList() copies the list before the clear, so contents survive even if the caller
            // passed dataList itself.
            dataList.addAll(list?.toList() ?: emptyList())
            getAdapter()?.apply {
                notifyDataSetChanged()
            }
            return
        }
        isEmpty = true
        showEmptyView()
    }

    /**
     * Stops the refresh or load animation without changing dataList or isLoadAll.
     */
    fun finishRefresh() {
        this@SyBaseFragment.refreshLayout.refreshComplete()
    }
}
