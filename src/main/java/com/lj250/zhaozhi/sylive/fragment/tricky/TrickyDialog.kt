/*
 * Three bottom dialogs for the room's tricky wheel, all reading and changing one activity-scoped
 * LiveState. TrickyDialog hosts the compose content and, through EventBus, turns TrickyEvents into
 * the rule alert or into the edit and order sheets, which open as its children. TrickyEditSheet
 * pads the wheel to eight slots, takes an item's text from a name dialog and saves the item once a
 * gift price is picked, then re-fetches the wheel and closes. TrickyOrderSheet loads the orders
 * and lists the waiting ones before the begun ones.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sylive.fragment.LiveSetMicNickNameDialog
import com.lj250.zhaozhi.sylive.model.ninepk.NinePkTimeModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The tricky wheel of the room (the function panel's tricky item): TrickyContent over the room's
 * LiveState. Its rule button shows the wheel's rule.
 */
class TrickyDialog : AbsDialogFragment() {

    override fun getLayoutId(): Int = R.layout.layout_compose

    override fun onBindView(view: View) {
        // The LiveState is scoped to the activity, so this dialog, both sheets and the room all
        // read and change the same wheel data.
        val state = ViewModelProvider(requireActivity())[LiveState::class.java]
        ComposeBinding.bind(view).root.setContent { TrickyContent(state) }
        // Events posted from the compose content reach onTrickyEvent only after this registration;
        // onDestroy undoes it, so each dialog stays registered for its own lifetime.
        registerEventBus(this)
    }

    /**
     * Delivered on the main thread because each branch shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrickyEvent(event: TrickyEvent) {
        if (event is TrickyEvent.OnClickTrickyRuleEvent) {
            // The rule comes from the last fetched wheel info and is null when none has loaded; it
            // is read at click time, not kept.
            val rule = ViewModelProvider(requireActivity())[LiveState::class.java].trickyInfo.value?.rule
            LiveAlertDialog.show(childFragmentManager, "说明", rule, true, object : ToggleListener {
                override fun onToggle(turnOn: Boolean) {}
            })
        }
        // Both sheets go on the child fragment manager, so they belong to this dialog rather than
        // to the activity.
        if (event is TrickyEvent.OnEditTrickyItemsEvent) TrickyEditSheet().safeShow(childFragmentManager, "tricky-edit")
        if (event is TrickyEvent.OnCLickTrickyHistoryEvent) TrickyOrderSheet().safeShow(childFragmentManager, "tricky-orders")
    }

    override fun onDestroy() {
        unregisterEventBus(this)
        super.onDestroy()
    }

    override fun setWindowAttributes(window: Window?) {
        setBottomWindow(window)
        // The window spans the screen width at a fixed 420 dp height; the two sheets below set no
        // size of their own.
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

/**
 * The anchor's wheel items (EditItemsSheet), up to 8 with the empty ones shown as 无: a tap on one asks for its
 * text, the price is one of the room's gifts, 保存 saves that item (live/editTrickyWheelContent).
 */
class TrickyEditSheet : AbsDialogFragment() {
    override fun getLayoutId(): Int = R.layout.layout_compose

    override fun onBindView(view: View) {
        val state = ViewModelProvider(requireActivity())[LiveState::class.java]
        // Pads the list to eight slots with blank items; for example 5 items get 3 blanks, while
        // 10 items get none (coerceAtLeast(0)) and all 10 show.
        val items = state.wheelItems.toList() + List((8 - state.wheelItems.size).coerceAtLeast(0)) { WheelItem() }
        // One price per room gift, labelled with its name and diamond value; the handler below
        // finds the gift again in giftList through the model's value.
        val prices = state.giftList.mapIndexed { i, gift -> NinePkTimeModel(i, "${gift.giftName} ${gift.giftValue}钻", i) }
        // Holds the item whose text was last entered; a price pick saves nothing until a text has
        // been set this way.
        var editing: WheelItem? = null
        ComposeBinding.bind(view).root.setContent {
            EditItemsSheet(items, prices, onSelectTime = { item ->
                LiveSetMicNickNameDialog.safeShow(childFragmentManager, "整蛊内容") { editing = item.copy(content = it) }
            }, onSelectPrice = { price ->
                val item = editing ?: return@EditItemsSheet
                val gift = state.giftList.getOrNull(price.model?.value ?: -1) ?: return@EditItemsSheet
                state.updateTrickyGameItem(item.copy(giftId = gift.id)) {
                    // After the save completes the wheel info is re-fetched and the sheet closes;
                    // a null model or an index outside giftList returns before any save.
                    state.fetchTrickyInfo()
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    override fun setWindowAttributes(window: Window?) {
        setBottomWindow(window)
        window?.setWindowAnimations(R.style.bottomToTopAnim)
    }
}

/** The room's wheel orders: the waiting ones with 接单 / 拒绝 for the anchor or the seat ordered, then those begun. */
class TrickyOrderSheet : AbsDialogFragment() {
    override fun getLayoutId(): Int = R.layout.layout_compose

    override fun onBindView(view: View) {
        val state = ViewModelProvider(requireActivity())[LiveState::class.java]
        // Orders are requested when the sheet opens; the lists below are read from the state.
        state.fetchTrickyOrderList(true)
        ComposeBinding.bind(view).root.setContent {
            LazyColumn(Modifier.fillMaxWidth().heightIn(min = 200.dp).background(Color(0xFF2A0845)).padding(16.dp)) {
                item { Text("整蛊单", color = Color.White, fontSize = 18.sp) }
                items(state.notBeginOrders) { order ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("${order.nickname} → ${order.micNickname}：${order.content}", color = Color.White, modifier = Modifier.weight(1f))
                        // Accept and reject show only for the anchor or for the user whose uid
                        // matches the order's seat; everyone else sees the line alone.
                        if (state.isAnchor || order.micUid == AppConf.uid) {
                            Text("接单", color = Color.White, modifier = Modifier.clickable { state.operateTrickyOrder(order.id, true) }.padding(8.dp))
                            Text("拒绝", color = Color.White, modifier = Modifier.clickable { state.operateTrickyOrder(order.id, false) }.padding(8.dp))
                        }
                    }
                }
                // Begun orders follow the waiting ones and have no buttons.
                items(state.beginOrders) { order ->
                    Text("${order.nickname} → ${order.micNickname}：${order.content}（进行中）", color = Color.White)
                }
            }
        }
    }

    override fun setWindowAttributes(window: Window?) {
        setBottomWindow(window)
        window?.setWindowAnimations(R.style.bottomToTopAnim)
    }
}

