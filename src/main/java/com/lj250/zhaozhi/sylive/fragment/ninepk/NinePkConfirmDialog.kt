package com.lj250.zhaozhi.sylive.fragment.ninepk

import android.view.View
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.ComposeBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sylive.state.LiveState

/**
 * The nine-room anchor's team PK sheet (the top bar's PK button in a nine room): ConfirmContent over
 * the room's LiveState; the seats' sides and the time confirmed start the PK.
 */
class NinePkConfirmDialog : AbsDialogFragment() {

    override fun getLayoutId(): Int = R.layout.layout_compose

    override fun onBindView(view: View) {
        val state = ViewModelProvider(requireActivity())[LiveState::class.java]
        ComposeBinding.bind(view).root.setContent {
            ConfirmContent(state) { model -> state.confirmNinePk(model.toReNinePkConfirm()) { dismissAllowingStateLoss() } }
        }
    }

    override fun setWindowAttributes(window: Window?) {
        setBottomWindow(window)
    }
}
