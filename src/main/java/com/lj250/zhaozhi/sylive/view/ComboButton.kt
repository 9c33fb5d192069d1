package com.lj250.zhaozhi.sylive.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.lj250.zhaozhi.sylive.model.ReSendLuckyGift

/**
 * The room's combo button for the last lucky gift sent: it shows the coins left, keeps the gift to
 * send again, and ends (onAnimationEnd) when no tap came for COMBO_WINDOW_MS.
 */
class ComboButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val coinView = TextView(context).apply { gravity = Gravity.CENTER }
    private var onAnimationEnd: (() -> Unit)? = null
    private val endTask = Runnable { onAnimationEnd?.invoke() }

    /** The gift a tap sends again. */
    var gift: ReSendLuckyGift? = null
        private set

    init {
        addView(coinView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setInfo(gift: ReSendLuckyGift?) {
        this.gift = gift
        restartCountdown()
    }

    fun setCoin(coin: String?) {
        coinView.text = coin.orEmpty()
    }

    fun setOnAnimationEnd(block: () -> Unit) {
        onAnimationEnd = block
    }

    /** Another tap keeps the combo going. */
    override fun performClick(): Boolean {
        restartCountdown()
        return super.performClick()
    }

    private fun restartCountdown() {
        removeCallbacks(endTask)
        postDelayed(endTask, COMBO_WINDOW_MS)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(endTask)
        super.onDetachedFromWindow()
    }

    companion object {
        const val COMBO_WINDOW_MS = 3000L
    }
}
