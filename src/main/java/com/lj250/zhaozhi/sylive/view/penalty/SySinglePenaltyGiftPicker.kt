package com.lj250.zhaozhi.sylive.view.penalty

import android.view.View
import android.view.Window
import androidx.compose.ui.platform.ComposeView
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sylive.model.LiveGiftModel

/**
 * 惩罚礼物选择弹窗（Compose 实现）。
 * 选中礼物后回调 onGiftSelected 并关闭弹窗。
 */
class SySinglePenaltyGiftPicker : AbsDialogFragment() {

    /**
     * These fields are read only when onBindView runs, so set them before the dialog is shown.
     */
    var onGiftSelected: ((LiveGiftModel) -> Unit)? = null
    var selectedGiftId: String? = null
    var gifts: List<LiveGiftModel> = emptyList()
    var excludedGiftIds: Set<String> = emptySet()

    override fun getLayoutId(): Int = R.layout.layout_compose
    override fun getDialogStyle(): Int = R.style.dialogDimBg

    override fun initView(view: View) {
        // no-op，Compose 在 onBindView 中统一处理
    }

    override fun onBindView(view: View) {
        // Plain properties are not Compose state, so changing them after binding does not
        // recompose the picker.
        view.findViewById<ComposeView>(R.id.vp_content).setContent {
            // The callback runs before the dialog dismisses itself.
            GiftPicker(
                gifts = gifts,
                selectedGiftId = selectedGiftId,
                excludedIds = excludedGiftIds,
                onGiftSelected = { gift ->
                    onGiftSelected?.invoke(gift)
                    dismissAllowingStateLoss()
                }
            )
        }
    }

    override fun setWindowAttributes(window: Window) {
        setCenterWindow(window)
        window.setWindowAnimations(R.style.fadeInOutAnim)
    }
}
