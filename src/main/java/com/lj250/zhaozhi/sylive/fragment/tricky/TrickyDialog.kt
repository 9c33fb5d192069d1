package com.lj250.zhaozhi.sylive.fragment.tricky

import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.ComposeBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog
import com.lj250.zhaozhi.sylive.fragment.ToggleListener
import com.lj250.zhaozhi.sylive.state.LiveState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The tricky wheel of the room (the function panel's tricky item): TrickyContent over the room's
 * LiveState. Its rule button shows the wheel's rule.
 */
class TrickyDialog : AbsDialogFragment() {

    override fun getLayoutId(): Int = R.layout.layout_compose

    override fun onBindView(view: View) {
        val state = ViewModelProvider(requireActivity())[LiveState::class.java]
        ComposeBinding.bind(view).root.setContent { TrickyContent(state) }
        registerEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrickyEvent(event: TrickyEvent) {
        if (event is TrickyEvent.OnClickTrickyRuleEvent) {
            val rule = ViewModelProvider(requireActivity())[LiveState::class.java].trickyInfo.value?.rule
            LiveAlertDialog.show(childFragmentManager, "说明", rule, true, object : ToggleListener {
                override fun onToggle(turnOn: Boolean) {}
            })
        }
    }

    override fun onDestroy() {
        unregisterEventBus(this)
        super.onDestroy()
    }

    override fun setWindowAttributes(window: Window?) {
        setBottomWindow(window)
        window?.attributes = window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = DisplayUtils.dipToPx(420)
        }
        window?.setWindowAnimations(R.style.bottomToTopAnim)
    }

    companion object {
        @JvmStatic
        fun newInstance() = TrickyDialog()
    }
}
