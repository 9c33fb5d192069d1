/*
 * Tracks the drama panels as one exclusive stage plus a separate visibility flag, both held in
 * Compose state. The show and dismiss methods move the stage. The pay dialog records whether it
 * was opened from the sheet, so restoreStage can return there. purchase runs a suspend call,
 * blocks re-entry with isPaying, and maps its PurchaseResult onto hiding panels or toasting.
 */
package com.lj250.zhaozhi.syshortvideo.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * 短剧面板状态。
 *
 * 选集面板、付费弹窗、支付弹窗三类面板互斥（同一时刻至多一个），由 [stage] 表示；
 * 另有与阶段独立的可见标记 [isVisible]。
 */
class DramaState(
    /** 提示文案回调。 */
    private val onToast: (String) -> Unit = {},
) {
    /** 选集面板阶段（互斥）：无 / 选集面板 / 付费弹窗 / 支付弹窗。 */
    enum class Stage { NONE, SHEET, PAYWALL, PAY_DIALOG }

    /** 当前阶段（互斥单真相；面板可见性由它推出）。 */
    var stage by mutableStateOf(Stage.NONE)
        private set

    /** 面板可见标记：由 [show] 置位，由 [showToast] 与 [hideAll] 清除。 */
    var isVisible by mutableStateOf(false)
        private set

    fun show() {
        if (!isVisible) isVisible = true
    }

    fun showSheet() {
        stage = Stage.SHEET
    }

    fun showPaywall() {
        returnToSheet = false
        stage = Stage.PAYWALL
    }

    fun showPayDialog() {
        // Example: from SHEET this stores true, so dismissPayDialog goes back to SHEET; from
        // PAYWALL or NONE it stores false and the dialog returns to PAYWALL.
        returnToSheet = stage == Stage.SHEET
        stage = Stage.PAY_DIALOG
    }

    fun dismissSheet() {
        if (stage == Stage.SHEET) stage = Stage.NONE
    }

    fun dismissPaywall() {
        if (stage == Stage.PAYWALL) stage = Stage.NONE
    }

    fun hideAll() {
        isVisible = false
        stage = Stage.NONE
    }

    val isShowing: Boolean get() = stage != Stage.NONE

    // 支付弹窗返回目标：由 showPayDialog 记录打开前是否处于选集面板，showPaywall 将其清除。
    private var returnToSheet = false

    /** 短暂提示：先清除可见标记，再交给 [onToast]。 */
    fun showToast(message: String) {
        isVisible = false
        onToast(message)
    }

    /** 支付弹窗返回：打开前在选集面板则回选集面板，否则回付费弹窗。 */
    fun restoreStage() {
        stage = if (returnToSheet) Stage.SHEET else Stage.PAYWALL
    }

    /** 支付进行中（支付按钮禁用）。 */
    var isPaying by mutableStateOf(false)
        private set

    /** 点了锁定的剧集：打开付费弹窗。 */
    fun showUnlock() = showPaywall()

    /** 关闭支付弹窗，回到打开它之前的面板。 */
    fun dismissPayDialog() {
        // Only acts while the pay dialog is open, so a stray call cannot raise the paywall from
        // NONE.
        if (stage == Stage.PAY_DIALOG) restoreStage()
    }

    /**
     * 购买合集：进行中重复点击忽略。已确认可看则收起全部面板；已支付但观看权待同步时收起并提示；
     * 失败时提示并留在支付弹窗，可重试。
     */
    suspend fun purchase(block: suspend () -> PurchaseResult) {
        // A second call made while one is in flight returns at once without running block.
        if (isPaying) return
        isPaying = true
        show()
        try {
            when (val r = block()) {
                // Idle closes every panel without a toast, Success closes them and then toasts,
                // and Failure only clears the visibility flag, so stage stays PAY_DIALOG for a
                // retry.
                PurchaseResult.Idle -> hideAll()
                is PurchaseResult.Success -> {
                    hideAll()
                    onToast(r.message)
                }
                is PurchaseResult.Failure -> showToast(r.message)
            }
        } finally {
            // Runs even if block throws or is cancelled, so the pay button is re-enabled; the
            // stage is left as it was.
            isPaying = false
        }
    }
}
