/*
 * Drives a selectable gift grid in which one shared tracker, keyed by gift id, holds which gift is
 * selected and whether a combo is running. Touch-ups and clicks go through onItemTouchUp and
 * onItemClick. Depending on tracker state, they select a gift, send it, gate a combo send through
 * luckyComboEligibility(true), or step the multiplier. Sends reach the ItemClickListener as a
 * GiftListSendAction tagged ITEM_TYPE_LIVE_SEND_GIFT. Each model's isSelected flag is recomputed
 * from the tracker rather than kept, and drawing is delegated to LiveGiftViewHolder.bindGift,
 * which receives the same tracker.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.SyCellLiveGiftBinding
import com.lj250.zhaozhi.sylive.model.GiftListSendAction
import com.lj250.zhaozhi.sylive.model.LiveGiftModel
import com.lj250.zhaozhi.sylive.util.repeatOnLongPress
import listener.ItemClickListener

/**
 * 礼物列表：数据源 + 当前选中 **`id`**（[comboStateStore]）；勿缓存 [LiveGiftModel]。广播更新用 id 在 [dataList] 里的当前下标。
 *
 * [luckyComboEligibility]：幸运礼物连击付费门禁；普通礼物忽略。
 */
class LiveGiftAdaptor(
    ctx: Context,
    private val dataList: ArrayList<LiveGiftModel>,
    private val onClick: ItemClickListener,
    private val luckyComboEligibility: (Boolean) -> Boolean = { true },
) : ClickableAdapter<LiveGiftModel>(ctx, dataList, onClick) {


    /** 当前选中礼物 id、进行中连击所对应的 id、最近一次连击档位。 */
    private val comboStateStore = ComboGiftTracker()

    /**
     * 根据礼物 `id` 在 [dataList] 里的当前下标处理单次连击。
     */
    fun highlightGiftById(id: String?) {
        // A null or empty id ends the call with no effect.
        val key = id?.takeIf { it.isNotEmpty() } ?: return
        // The index is looked up on each call, so a gift that has moved in the list is still
        // found, and an unknown id returns early.
        val idx = dataList.indexOfFirst { it.id == key }
        if (idx < 0) return
        val gift = dataList[idx]
        if (!comboStateStore.isComboGift(gift)) return
        if (!comboStateStore.tryCombo(gift)) return
        // Only a combo gift whose tryCombo returns true is rebound. bindGiftAt does nothing when
        // that row has no visible holder.
        bindGiftAt(idx)
    }

    /**
     * 剔除 [dataList] 中已不存在的 id，并刷新选中态。
     */
    fun syncComboIds() {
        // Gifts with a null id contribute nothing to the set of ids kept by the tracker.
        val valid = dataList.mapNotNull { it.id }.toSet()
        comboStateStore.retainValidIds(valid)
        // This rewrites only the isSelected flags and issues no notify calls, so rows show the
        // change on their next bind.
        refreshAllSelected()
    }

    /** 将 [idx] 对应项设为最后选中并刷新。 */
    fun selectGiftAt(idx: Int) {
        // An out-of-range index, such as NO_POSITION, is ignored.
        dataList.getOrNull(idx)?.let { selectGift(it) }
    }

    /** 当前已选中的礼物。 */
    fun findComboGift(): LiveGiftModel? = dataList.firstOrNull { comboStateStore.isLast(it) }

    /**
     * 按当前 id→槽位规则重绑该项（角标、按钮显隐等）。
     */
    private fun bindGiftAt(pos: Int) {
        // A holder is found only for a row that is currently laid out, so off-screen rows are
        // skipped.
        val itemView = recyclerView?.findViewHolderForAdapterPosition(pos)
            ?.let { it as? LiveGiftViewHolder }
            ?: return
        val gift = dataList.getOrNull(pos) ?: return
        refreshSelected(gift)
        // The expiry callback redraws the row through notifyItemChanged, unless the holder had
        // already lost its position.
        itemView.bindGift(gift, comboStateStore, luckyComboEligibility) { idx ->
            if (idx != RecyclerView.NO_POSITION) notifyItemChanged(idx)
        }
    }

    /** 将所有项的 [LiveGiftModel.isSelected] 与规则表统一 */
    private fun refreshAllSelected() {
        dataList.forEach { it.isSelected = comboStateStore.isLast(it) }
    }

    private fun refreshSelected(gift: LiveGiftModel) {
        gift.isSelected = comboStateStore.isLast(gift)
    }

    /** 该项发送按钮的 top；取不到该项时返回 [Float.MAX_VALUE] */
    private fun getItemTop(position: Int): Float {
        // When the row has no visible holder the result is Float.MAX_VALUE, so any touch y counts
        // as above the button in onItemTouchUp.
        return recyclerView?.findViewHolderForAdapterPosition(position)
            ?.let { it as? LiveGiftViewHolder }
            ?.binding?.sendBtn?.top?.toFloat() ?: Float.MAX_VALUE
    }

    /** 送出当前连击（幸运门禁已由调用方校验） */
    private fun sendGift(gift: LiveGiftModel) {
        // The flags are refreshed before the listener runs. The position sent is indexOf(gift),
        // which is -1 when the gift is absent.
        refreshAllSelected()
        onClick.btItemClick(
            null,
            dataList.indexOf(gift),
            GiftListSendAction(
                gift,
                multiple = comboStateStore.getCurrentMultiple(gift),
                isLuckyCombo = true,
            ),
            AdatpterItemType.ITEM_TYPE_LIVE_SEND_GIFT
        )
    }

    /** 处理 item 上的 [MotionEvent.ACTION_UP]；返回是否已消费 */
    private fun onItemTouchUp(position: Int, y: Float): Boolean {
        // The checks run in a fixed order: a non-combo gift is handled as a click, an open combo
        // window sends, an unselected gift is selected, and a selected one is advanced when
        // touched above the button. Any other touch returns false.
        val gift = dataList.getOrNull(position) ?: return false
        if (!comboStateStore.isComboGift(gift)) {
            onItemClick(position)
            return true
        }
        if (comboStateStore.isInWindow(gift)) {
            if (!luckyComboEligibility(true)) {
                // When the gate refuses, the combo is cleared and the row is redrawn instead of
                // sending.
                comboStateStore.clearActive()
                refreshAllSelected()
                notifyItemChanged(position)
                return true
            }
            sendGift(gift)
            return true
        }
        if (!comboStateStore.isLast(gift)) {
            selectGift(gift)
            return true
        }
        // For example, with the send button's top at 40, an up at y = 30 steps the multiplier and
        // y = 50 falls through unconsumed.
        if (comboStateStore.isComboGift(gift) && y < getItemTop(position)) {
            comboStateStore.advanceIndex(gift)
            notifyItemChanged(position)
            return true
        }
        return false
    }

    /**
     * 选中对象，并按 **id** 通知旧选中、旧连击焦点、新选中所在下标（含局部刷新连击角标）。
     */
    private fun selectGift(gift: LiveGiftModel) {
        // The previous ids are read before updateLast so that the rows that lose highlight or
        // combo focus are redrawn too. When ids coincide, one row is notified more than once.
        val prevLastId = comboStateStore.lastId
        val prevActiveId = comboStateStore.activeId
        comboStateStore.updateLast(gift)
        refreshAllSelected()
        notifyItemById(prevLastId)
        notifyItemById(prevActiveId)
        notifyItemById(gift.id)
    }

    private fun notifyItemById(id: String?) {
        // A null id matches the first gift whose id is null, if one exists.
        val idx = dataList.indexOfFirst { it.id == id }
        if (idx >= 0) notifyItemChanged(idx)
    }

    // The first tap on a gift only selects it, and a second tap on the selected gift sends it. A
    // combo gift passes the eligibility gate first, while an ordinary gift goes straight to the
    // listener at this position.
    private fun onItemClick(position: Int) {
        val gift = dataList.getOrNull(position) ?: return
        val combo = comboStateStore.isComboGift(gift)
        if (!comboStateStore.isLast(gift)) {
            selectGift(gift)
            return
        }
        if (combo) {
            if (!luckyComboEligibility(true)) {
                comboStateStore.clearActive()
                refreshAllSelected()
                notifyItemChanged(position)
                return
            }
            sendGift(gift)
        } else {
            onClick.btItemClick(
                null,
                position,
                GiftListSendAction(gift),
                AdatpterItemType.ITEM_TYPE_LIVE_SEND_GIFT
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]
        val itemHolder = holder as LiveGiftViewHolder
        val binding = itemHolder.binding
        // Every bind walks the whole list to resync the flags before drawing this row.
        refreshAllSelected()
        refreshSelected(bean)
        itemHolder.bindGift(bean, comboStateStore, luckyComboEligibility) { idx ->
            if (idx != RecyclerView.NO_POSITION) notifyItemChanged(idx)
        }

        binding.sendBtn.setOnClickListener {
            // The position is read when the click happens, not when the row was bound, so a moved
            // row still resolves correctly. A detached row gives NO_POSITION, which onItemClick
            // ignores.
            val pos = holder.bindingAdapterPosition
            onItemClick(pos)
        }
        binding.comboOverlay.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            onItemClick(pos)
        }
        // Repeated long-press callbacks take the same path as a single click.
        binding.comboOverlay.repeatOnLongPress(500L, 200L, onLongClick = {
            val pos = holder.bindingAdapterPosition
            onItemClick(pos)
        })

        // 处理触摸事件
        binding.contentLayout.setOnTouchListener { v, event ->
            when (event.action) {
                // Consuming DOWN is what lets this listener receive the later UP.
                MotionEvent.ACTION_DOWN -> true
                MotionEvent.ACTION_UP -> {
                    val pos = holder.bindingAdapterPosition
                    onItemTouchUp(pos, event.y)
                }
                // CANCEL is not consumed, so the gesture ends without any action.
                MotionEvent.ACTION_CANCEL -> false
                else -> true
            }
        }
    }

    // The holder re-binds this same inflated root in its own constructor.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SyCellLiveGiftBinding.inflate(inflater, parent, false)
        return LiveGiftViewHolder(binding.root)
    }
}
