/*
 * Shows a red-packet message as a full-screen dialog, with the sender, the note, a status line
 * and, when the packet can be claimed, an open button. IMShowRedPackDialog seeds an
 * ImSendPropState with the message once, then hosts showRedPackDialog in a Compose view. The
 * composable reads everything from that state. A tap on the open button goes through openRedPack
 * to state.takeRedPack. The close button calls the onClose callback, which the fragment wires to
 * dismissal.
 */
package com.lj250.zhaozhi.syhome.fragment

import android.view.View
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lj250.bt.views.BoxWithLoading
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.ComposeBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomPropMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomRedPackMessage
import com.lj250.zhaozhi.syhome.state.ImSendPropState

@Composable
fun showRedPackDialog(state: ImSendPropState, onClose: (() -> Unit)? = null) {
    // Reading the value here gives remember below a key, so isSelf is recomputed only when a
    // different message object is set; a null message gives false.
    val value = state.redPackResult.value


    val isSelf = remember(value) {
        state.redPackResult.value?.isSelf ?: false
    }

    // White is kept for all three text lines; it is remembered once and never changes.
    val redColor: Color = remember {
        Color.White
    }
    val showState = state.showState

    // showState is both the loading flag of this box and the guard in openRedPack, so taps are
    // ignored while the loading overlay is shown.
    BoxWithLoading(modifier = Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.translucent)), isLoading = showState) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 宽度取可用宽度的 70%，最多 250dp
            Box(
                modifier = Modifier.width((this@BoxWithLoading.maxWidth.value * 0.7).dp.coerceAtMost(250.dp))
            ) {
                // Width over height is 0.7048748, so an image capped at 250dp wide is about 355dp
                // tall; on a 320dp-wide screen it is 224dp wide and about 318dp tall.
                Image(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth()
                        .aspectRatio(0.7048748f).run {
                            this
                        },
                    painter = painterResource(id = R.drawable.icon_red_pack_6),
                    contentDescription = "",
                )

                // Sits over the top of the packet image, 35dp down, so the text lines fall inside
                // the drawn packet.
                Column(
                    modifier = Modifier
                        .padding(top = 35.dp)
                        .align(Alignment.TopCenter),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // With no sender the line reads only the suffix "发送的红包".
                    val redSendUser = state.redPackResult.value?.content?.redSendUser ?: ""
                    Text(
                        text = "${redSendUser}发送的红包",
                        color = redColor,
                        fontSize = 15.sp
                    )
                    // 红包留言
                    val text = state.redPackResult.value?.content?.text ?: ""
                    Text(
                        text = text,
                        color = redColor,
                        fontSize = 18.sp,
                        maxLines = 1,
                    )

                    val coin = state.redPackResult.value?.content?.coin
                    val redStatus = state.redPackResult.value?.content?.redStatus
                    // Branch order matters: the isSelf cases must come before the plain status
                    // checks. For example, status 0 from the sender shows the coin amount, while
                    // status 0 for anyone else shows "点击领取". Status 1 reads the same for both, and
                    // a null or unknown status shows nothing.
                    val showText = when {
                        redStatus == 0 && isSelf -> {
                            "${coin}钻"
                        }
                        redStatus == 0 -> {
                            "点击领取"
                        }
                        redStatus == 1 -> {
                            "已领取(${coin}钻)"
                        }
                        redStatus == 2 && isSelf -> {
                            "过期(已退回${coin}钻)"
                        }
                        redStatus == 2 -> {
                            "已过期"
                        }
                        else -> {
                            ""
                        }
                    }
                    Text(
                        text = showText,
                        color = redColor,
                        fontSize = 13.sp,
                    )

                }

                // The open button appears only when the status-line branch shows "点击领取", that is
                // status 0 for a receiver. It is centred on the packet and pushed 70dp down.
                if (state.redPackResult.value?.content?.redStatus == 0) {
                    if (!isSelf) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(top = 70.dp)
                        ) {
                            Image(
                                modifier = Modifier.run {
                                    this
                                        .size(90.dp)
                                        .clickable {
                                            openRedPack(state)
                                        }
                                },
                                painter = painterResource(id = R.drawable.ic_open_redpack),
                                contentDescription = "开按钮"
                            )
                        }
                    }
                }
            }


            Spacer(modifier = Modifier.size(20.dp))

            // 弹框关闭按钮
            Image(
                modifier = Modifier
                    .run {
                        this
                            .size(30.dp)
                            .clickable {
                                // With a null onClose, as in the preview, a tap on this button
                                // does nothing.
                                onClose?.invoke()
                            }
                    },
                painter = painterResource(id = R.drawable.ic_close_button),
                contentDescription = "",
            )
        }

    }

}

/**
 * Returns early while showState is true, so repeated taps during a pending claim do not call
 * takeRedPack again. Otherwise it hands over the current message, which may be null.
 */
private fun openRedPack(state: ImSendPropState) {
    if (state.showState.value) {
        return
    }
    state.takeRedPack(state.redPackResult.value)
}

@Preview
@Composable
fun RedPackDialogPreView() {
    // A fresh state has no message, so the preview shows empty text lines and no open button.
    showRedPackDialog(state = ImSendPropState(), onClose = null)
}

/**
 * Opens a red packet of a C2C chat (ChatWithFragment, on a tap on the packet): [showRedPackDialog] over the chat.
 * The message is held by the instance, which is retained across configuration changes.
 */
class IMShowRedPackDialog : AbsDialogFragment() {
    /**
     * Set in onBindView; initView calls setContent on it, so onBindView must have run first.
     */
    private lateinit var binding: ComposeBinding
    /**
     * Only newInstance sets this field. It is read in initView, and only when the state has no
     * message yet.
     */
    private var message: CustomPropMessage? = null

    override fun getLayoutId(): Int = R.layout.layout_compose

    override fun getDialogStyle(): Int = R.style.dialog0

    override fun onBindView(view: View) {
        binding = ComposeBinding.bind(view)
    }

    override fun initView(view: View) {
        // Scoped to this fragment, so a recreated view finds the same state. The null check keeps
        // an already-seeded or updated result from being overwritten by the original message.
        val state = ViewModelProvider(this)[ImSendPropState::class.java]
        if (state.redPackResult.value == null) {
            // A message that is not a CustomRedPackMessage becomes null here, and the dialog then
            // shows empty text.
            state.redPackResult.value = message as? CustomRedPackMessage
        }
        binding.root.setContent {
            // Dismissing allowing state loss means the close tap still works after the host has
            // saved its state.
            showRedPackDialog(state) { dismissAllowingStateLoss() }
        }
    }

    override fun setWindowAttributes(window: Window?) {
        // The window is full screen and transparent, so the only dimming is the translucent
        // background drawn by the composable.
        setFullScreen(window)
        window?.setBackgroundDrawableResource(R.color.transparent)
    }

    companion object {
        @JvmStatic
        fun newInstance(message: CustomPropMessage): IMShowRedPackDialog {
            return IMShowRedPackDialog().apply {
                this.message = message
                // The instance is retained, so the message field survives configuration changes.
                setRetainInstance(true)
            }
        }
    }
}
