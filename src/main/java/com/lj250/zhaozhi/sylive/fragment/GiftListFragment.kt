/*
 * Shows one tab of a gift panel as a four-column grid, where the tab kind comes from the fragment
 * arguments. When the tab becomes visible or is refreshed, the fragment runs the first action
 * registered for its kind in actionMap, and load-more runs the second. Catalog and coin lists are
 * filtered when sending into a message, while shop decorations are paged through the instance's
 * query and converted to gift models. Send clicks go to giftSendAction or otherSendAction
 * depending on the kind, and the adapter only exists once the block posted in bindViews has run.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.SyFragmentPureListBinding
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sylive.adaptor.LiveGiftAdaptor
import com.lj250.zhaozhi.sylive.model.GiftListSendAction
import com.lj250.zhaozhi.sylive.model.LiveGiftModel
import com.lj250.zhaozhi.sylive.state.LiveState
import com.lj250.zhaozhi.brivodor.model.ReQueryDeco
import com.lj250.zhaozhi.brivodor.model.ShopDecoModel
import v6.GiftConverter

class GiftListFragment : SyBaseFragment() {


    /**
     * Read from arguments in bindViews. A null or unmapped value, such as LUCK_TYPE, has no
     * actionMap entry, so visibility, refresh and load-more fetch nothing.
     */
    private var giftType: String? = null
    var giftSendAction: ((GiftListSendAction) -> Unit)? = null
    var otherSendAction: ((LiveGiftModel, String) -> Unit)? = null
    var giftAdapter: LiveGiftAdaptor? = null
    /**
     * Passed to the adapter only when it is created, so it must be assigned before the posted
     * block in bindViews runs; otherwise a filter that accepts everything is used.
     */
    var filterFunc: ((Boolean) -> Boolean)? = null

    lateinit var state: LiveState
    lateinit var binding: SyFragmentPureListBinding
    /**
     * Comes from arguments in initData. When isMessageSend is true, lists are filtered and
     * bindViews uses a private LiveState.
     */
    private var sendConfig: SendGiftConfig? = null
    /**
     * Returns null until the posted block in bindViews has created the adapter.
     */
    fun getSelectedGift(): LiveGiftModel? {
        return giftAdapter?.findComboGift()
    }

    /**
     * With message sending on, items typed "1", "2" and "sticker" reduce to just the "1" item. A
     * null list is returned as null either way.
     */
    private fun adaptorFilter(list: List<LiveGiftModel>?): List<LiveGiftModel>? {
        if (sendConfig?.isMessageSend == true) {
            return list?.filter { gift -> gift.type != "2" && gift.type != "sticker" }
        }
        return list
    }

    /**
     * Each fragment instance has one query, shared by its decoration reloads and load-mores. A
     * reload sets the page to 1 and each load-more increments it before requesting, so two
     * load-mores after a reload ask for page 3.
     */
    var query = ReQueryDeco("")

    private fun loadMoreDecoType1() {
        query.queryType = "1"
        query.page = query.page.plus(1)
        presenter?.fetchShopDecorations(query, object : HttpCallback<List<ShopDecoModel>>() {
            override fun onResponse(
                data: List<ShopDecoModel>?,
                message: String?,
                code: Int
            ) {
                // Decorations are converted to gift models and appended to the existing items
                // rather than replacing them.
                val gift = data?.let { GiftConverter.convert(it) }
                appendData(gift)
            }
        })
    }

    private fun refreshBackpack() {
    }

    private fun loadAllGifts() {
        presenter?.fetchGiftCatalog(object : HttpCallback<List<LiveGiftModel>>() {
            override fun onResponse(
                data: List<LiveGiftModel>?,
                message: String?,
                code: Int
            ) {
                val filter = adaptorFilter(data)
                setData(filter)
                giftAdapter?.syncComboIds()
            }
        })
    }

    private fun loadMoreDecoType2() {
        query.queryType = "2"
        query.page = query.page.plus(1)
        presenter?.fetchShopDecorations(query, object : HttpCallback<List<ShopDecoModel>>() {
            override fun onResponse(
                data: List<ShopDecoModel>?,
                message: String?,
                code: Int
            ) {
                val gift = data?.let { GiftConverter.convert(it) }
                appendData(gift)
            }
        })
    }

    /**
     * Every returned item is flagged as a backpack item. The currently selected gift is captured
     * before setData replaces the list, so its selection can be restored afterwards.
     */
    private fun reloadBackpack() {
        query.page = 1
        presenter?.fetchLiveGifts(object : HttpCallback<List<LiveGiftModel>>() {
            override fun onResponse(
                data: List<LiveGiftModel>?,
                message: String?,
                code: Int
            ) {
                data?.forEach { item -> item.isBackpack = true }
                val prev = giftAdapter?.findComboGift()
                setData(data)
                giftAdapter?.syncComboIds()
                // Keep the previously selected gift selected after reloading
                runCatching {
                    // runCatching swallows any exception here, including a null adapter hit by the
                    // !! operator. Restoring the selection is best effort and never breaks the
                    // reload.
                    val dataList = giftAdapter!!.items
                    // The previous gift is matched by id rather than by reference, because the
                    // reload produces new objects.
                    val findItem = dataList.firstOrNull { item -> (item as? LiveGiftModel)?.id == prev?.id }
                    if (findItem != null) {
                        val index = giftAdapter!!.items.indexOf(findItem)
                        // Index is non-negative here because findItem was taken from the same
                        // list.
                        giftAdapter?.selectGiftAt(index.coerceAtLeast(0))
                    }
                }
            }
        })
    }

    /**
     * Each pair is a reload action followed by a load-more action. For example, "car" reloads
     * decorations of type "1" and pages further through the same type, while "gift" and "sticker"
     * have an empty load-more. The references are bound to this instance at construction.
     */
    private val actionMap: Map<String, Pair<() -> Unit, () -> Unit>> = mapOf(
        GIFT_TYPE to Pair(::loadAllGifts, {}),
        BACKPACK_TYPE to Pair(::reloadBackpack, ::refreshBackpack),
        CAR_TYPE to Pair(::reloadDecoType1, ::loadMoreDecoType1),
        GARLAND_TYPE to Pair(::reloadDecoType2, ::loadMoreDecoType2),
        STICKER_TYPE to Pair(::loadLiveGifts, {})
    )

    private fun reloadDecoType2() {
        query.queryType = "2"
        query.page = 1
        presenter?.fetchShopDecorations(query, object : HttpCallback<List<ShopDecoModel>>() {
            override fun onResponse(
                data: List<ShopDecoModel>?,
                message: String?,
                code: Int
            ) {
                val gift = data?.let { GiftConverter.convert(it) }
                setData(gift)
                giftAdapter?.syncComboIds()
            }
        })
    }

    private fun reloadDecoType1() {
        query.queryType = "1"
        query.page = 1
        presenter?.fetchShopDecorations(query, object : HttpCallback<List<ShopDecoModel>>() {
            override fun onResponse(
                data: List<ShopDecoModel>?,
                message: String?,
                code: Int
            ) {
                val gift = data?.let { GiftConverter.convert(it) }
                setData(gift)
                giftAdapter?.syncComboIds()
            }
        })
    }

    /**
     * Same flow as loadAllGifts but from the coin gift endpoint, including the message-send
     * filter.
     */
    private fun loadLiveGifts() {
        presenter?.fetchGiftsForCoin(object : HttpCallback<List<LiveGiftModel>>() {
            override fun onResponse(
                data: List<LiveGiftModel>?,
                message: String?,
                code: Int
            ) {
                val filter = adaptorFilter(data)
                setData(filter)
                giftAdapter?.syncComboIds()
            }
        })
    }

    override fun initData() {
        // The key is the class simple name, matching the key used in newInstance. A missing or
        // different value leaves sendConfig null.
        sendConfig = arguments?.getSerializable(SendGiftConfig::class.java.simpleName) as? SendGiftConfig
    }


    override fun initView(view: View?) {
        super.initView(view)
    }

    override fun addOnClick() {
        super.addOnClick()
    }

    override fun btItemClick(
        view: View?,
        position: Int,
        data: Any?,
        type: AdatpterItemType?
    ) {
        super.btItemClick(view, position, data, type)
        if (type == AdatpterItemType.ITEM_TYPE_LIVE_SEND_GIFT) {
            // The gift, backpack and sticker tabs forward the whole action to giftSendAction.
            if ((giftType == GIFT_TYPE) || (giftType == BACKPACK_TYPE) || (giftType == STICKER_TYPE)) {
                val action = data as? GiftListSendAction
                action?.let { giftSendAction?.invoke(it) }
            }
            // The decoration tabs forward only the gift, plus the query's current queryType ("1"
            // for car, "2" for garland), to otherSendAction.
            if ((giftType == GARLAND_TYPE) || (giftType == CAR_TYPE)) {
                val action = data as? GiftListSendAction
                action?.gift?.let {
                    otherSendAction?.invoke(it, query.queryType)
                }
            }
        }
    }


    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
      return giftAdapter
    }

    fun onLuckyComboSendSuccess(itemId: String?) {
        giftAdapter?.highlightGiftById(itemId)
    }

    override fun getLayoutId(): Int {
        return R.layout.sy_fragment_pure_list
    }



    /**
     * Each time the tab becomes visible it reloads from the first page, then re-syncs combo ids on
     * whatever the adapter already holds.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            actionMap[giftType]?.first?.invoke()
            giftAdapter?.syncComboIds()
        }
    }

    override fun loadMoreData() {
        super.loadMoreData()
        actionMap[giftType]?.second?.invoke()
    }

    override fun refreshListData() {
        super.refreshListData()
        actionMap[giftType]?.first?.invoke()
    }

    override fun bindViews(tRootView: View) {
        super.bindViews(tRootView)
        // Outside message sending, the LiveState is shared with the activity and its other
        // fragments; otherwise a standalone instance is created that nothing else observes.
        state = if (sendConfig?.isMessageSend != true) {
            ViewModelProvider(
                requireActivity()
            ).get(LiveState::class.java)
        } else {
            LiveState()
        }
        binding= SyFragmentPureListBinding.bind(tRootView)
        // The adapter is built in a posted block, which returns early if the view was detached in
        // between. It wraps the base class's dataList cast to ArrayList<LiveGiftModel>, so setData
        // and appendData feed the same list.
        binding.root.post {
            if (!isViewAttached()) return@post
            giftAdapter = LiveGiftAdaptor(
                requireContext(),
                @Suppress("UNCHECKED_CAST") (dataList as ArrayList<LiveGiftModel>),
                this,
                filterFunc ?: { true }
            )
            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
            binding.recyclerView.adapter = giftAdapter
        }
        // This runs before the posted block, so giftType is set by the time the adapter exists.
        giftType = arguments?.getString(GIFT_TYPE_KEY)
        }

    companion object {

        const val GIFT_TYPE_KEY = "GiftTypeKey"
        @JvmStatic
        val GIFT_TYPE = "gift"
        const val BACKPACK_TYPE="backpack"
        const val CAR_TYPE="car"
        const val GARLAND_TYPE="garland"
        const val LUCK_TYPE="luck"
        const val STICKER_TYPE="sticker"


        /**
         * Both values are stored under the keys that initData and bindViews read back. giftType is
         * stored with putSerializable but read with getString, which works because it is a String.
         */
        fun newInstance(sendConfig: SendGiftConfig?, giftType: String): GiftListFragment {
            val args=Bundle()
            args.putSerializable(GIFT_TYPE_KEY,giftType)
            args.putSerializable(SendGiftConfig::class.java.simpleName, sendConfig)
            val model=GiftListFragment()
            model.arguments=args
            return model
        }
    }
}
