/*
 * Draws one gift cell from its model and from the combo tracker that the adapter passes in.
 * bindData is empty, so each visual update comes from bindGift. The adapter calls bindGift on
 * every bind and when it rebinds a visible row. bindGift reads selection, combo window, multiplier
 * and total from the tracker and derives the background, the send-button and name visibility, the
 * corner badge and the overlay countdown. It then styles the mark label from the model's type or
 * mark code and colour strings. When the countdown ends, it clears the tracker's active combo for
 * this gift and reports the holder's current position so the adapter can redraw it.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.bt.syutil.AppConstants
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.SyCellLiveGiftBinding
import com.lj250.zhaozhi.glideutils.GlideUtils
import com.lj250.zhaozhi.sylive.model.LiveGiftModel

class LiveGiftViewHolder(v: View) : ClickableViewHolder<LiveGiftModel>(v) {
    val binding = SyCellLiveGiftBinding.bind(v)
    override fun bindData(model: LiveGiftModel?) {
        // 绑定由 bindGift 完成
    }

    /**
     * The eligibility callback is called here with false, for display only, while the adapter
     * calls it with true before sending.
     */
    fun bindGift(
        data: LiveGiftModel,
        comboStateStore: ComboGiftTracker,
        luckyComboEligibility: (hasDeduct: Boolean) -> Boolean,
        onComboExpired: (pos: Int) -> Unit,
    ) {
        GlideUtils.loadImage(
            itemView.context, data.giftIcon,
            binding.giftIcon
        )
        binding.apply {
            giftName.text = data.giftName
            giftPrice.text = "${data.giftValue}钻"

            val isLastGift = comboStateStore.isLast(data)
            val isComboGift = comboStateStore.isComboGift(data)
            // Non-combo gifts skip the gate. Combo gifts count as in the window only when the gate
            // allows and the tracker reports the window open.
            val inComboWindow = (!isComboGift || luckyComboEligibility(false)) &&
                comboStateStore.isInWindow(data)
            val multiple = comboStateStore.getCurrentMultiple(data)
            val totalCombo = comboStateStore.getTotal(data)

            // A selected gift shows either the send button, when no window is open, or its name
            // during a window. Unselected gifts always show the name and never the button.
            if (isLastGift) {
                root.setBackgroundResource(R.drawable.sy_live_gift_bg_1)
                sendBtn.isVisible = !inComboWindow
                giftName.isVisible = inComboWindow
            } else {
                root.setBackgroundResource(R.drawable.sy_live_gift_bg_0)
                sendBtn.isVisible = false
                giftName.isVisible = true
            }
            // The badge uses the first case that applies: x-multiplier for a selected combo gift,
            // then the special-price text when discount is non-empty and not "0", then the
            // backpack count, which shows "0" when num is null, else no badge.
            if (isComboGift && isLastGift) {
                giftNum.isVisible = true
                giftNum.text = "x$multiple"
            } else {
                if (!data.discount.isNullOrEmpty() && data.discount != "0") {
                    giftNum.isVisible = true
                    giftNum.text = "特价"
                } else if (data.isBackpack) {
                    giftNum.isVisible = true
                    giftNum.text = "${data.num ?: 0}"
                } else {
                    giftNum.isVisible = false
                }
            }
            // The total is written whether or not the window is open.
            comboOverlay.setCountText(totalCombo.toString())
            comboOverlay.startCountdown(inComboWindow, comboStateStore.windowEnd) {
                comboStateStore.clearIfActive(data)
                // The position is read when the countdown ends, since by then the row may have
                // moved or detached. NO_POSITION skips the callback.
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    onComboExpired(pos)
                }
            }

            // 给礼物加个标记
            giftMark.isVisible = true
            // A non-empty giftType takes precedence over the mark code, and a mark code with no
            // match hides the label.
            if (!data.giftType.isNullOrEmpty()) {
                giftMark.text = data.giftType.toString()
            } else {
                if (data.mark == AppConstants.STATE_4) {
                    giftMark.setText(R.string.cp)
                } else if (data.mark == AppConstants.STATE_6) {
                    giftMark.setText(R.string.bro)
                } else if (data.mark == AppConstants.STATE_7) {
                    giftMark.setText(R.string.sister)
                } else if (data.mark == AppConstants.STATE_5) {
                    giftMark.setText(R.string.vip)
                } else {
                    giftMark.isVisible = false
                }
            }
            // 设置背景颜色
            if (!data.typeBack.isNullOrEmpty()) {
                // parseColor throws on a malformed string. On failure the tint is cleared, as for
                // an empty value.
                runCatching {
                    val backColor = data.typeBack.toString()
                    giftMark.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(backColor))
                }.onFailure { giftMark.backgroundTintList = null }
            } else {
                giftMark.backgroundTintList = null
            }
            // 文字颜色
            if (!data.typeColor.isNullOrEmpty()) {
                // A malformed text colour is logged and the text turns white, as for an empty value.
                runCatching {
                    val textColor = data.typeColor.toString()
                    val getColor = Color.parseColor(textColor)
                    giftMark.setTextColor(getColor)
                    Log.d("COLOR", "color: color ${Color.valueOf(getColor)}")
                }.onFailure {
                    giftMark.setTextColor(Color.WHITE)
                    Log.d("COLOR", it.message ?: "")
                }
            } else {
                giftMark.setTextColor(Color.WHITE)
            }
        }
    }
}
