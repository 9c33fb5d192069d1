/*
 * Renders the co-host mic seat list of a live room in Compose. MicroMicList turns the state's mic
 * list into LazyColumn rows. Each MicroMicItem keeps its own state copy of the seat bean and hands
 * it to microMicPlayer, which hosts a native video or sound view. For the current user's own seat,
 * the player creates and starts an RTC pusher inside the view factory, registers it with the
 * lifecycle, and releases it together with the beauty renderer when the view leaves composition.
 * Sticker state is kept in sync through EventBus: stickers are restored when an own video seat is
 * created, and cleared on release or when the user holds no seat.
 */
package com.lj250.zhaozhi.sylive.view

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.sybase.utils.NumberTool
import com.lj250.zhaozhi.sylive.eventbus.ClearStickerEvent
import com.lj250.zhaozhi.sylive.eventbus.OnLiveFaceChangedEvent
import com.lj250.zhaozhi.sylive.eventbus.RestoreStickerEvent
import com.lj250.zhaozhi.sylive.model.MicroMicStatusBean
import com.lj250.zhaozhi.sylive.state.MicroMicState
import com.lj250.zhaozhi.sylive.util.StickerUtil
import com.lj250.zhaozhi.sylive.util.PushWrapper
import com.lj250.zhaozhi.sylive.util.MicroPusherHelper
import com.dalmero.beauty.fu.FaceUnityManager
import com.tencent.live2.V2TXLiveDef
import listener.ItemClickListener
import org.greenrobot.eventbus.EventBus

/**
 * Shared background for seat cells and the join button, so both look the same.
 */
private val microMicBgColor = R.color.micro_mic_bg

/**
 * Picks a video or a sound view from hasVideo. Turning video on or off switches the if-branch, so
 * the old AndroidView runs onRelease and a new one runs its factory.
 */
@Composable
fun microMicPlayer(
    modifier: Modifier = Modifier,
    state: State<MicroMicStatusBean>,
    clickListener: ItemClickListener?
) {
    Log.d("MicroList", "state changed $state")
    val owner = LocalLifecycleOwner.current
    // Holder shared by the factory, onRelease, update and lifecycle callbacks so they all see the
    // same pusher. It is keyed on uid, so a seat that changes owner starts with a fresh, empty
    // holder.
    val pusherWrapper = remember(state.value.uid) { PushWrapper() }
    // Only the user's own seat reacts to lifecycle events. Resuming re-applies the push status
    // from the current bean, and pausing stops pushing while the app is in the background.
    if (state.value.isMe()) {
        OnLifecycleEvent { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    println("App is in the foreground")
                    // Reads state.value when the event fires, not when the callback was built, so
                    // the latest mic status is applied.
                    pusherWrapper.pusher?.let { MicroPusherHelper.applyPushStatus(it, state.value) }

                }

                Lifecycle.Event.ON_PAUSE -> {
                    println("App is in the background")
                    pusherWrapper.pusher?.let { MicroPusherHelper.pausePushing(it) }
                }

                else -> { /* do nothing */
                }
            }
        }
    }
    if (state.value.hasVideo) {
        AndroidView(
            factory = { ctx ->
                Log.d("MICRO-PLAYER", "create")
                LivePlayerVideoView(ctx).apply {
                    if (state.value.isMe()) {
                        // The pusher renders into the view's renderView and starts right away. The
                        // restore event is posted only after the pusher exists, so stickers are
                        // reapplied to a live stream.
                        val w = MicroPusherHelper.createRtcPusher(ctx, renderView)
                        MicroPusherHelper.startPushing(w)
                        pusherWrapper.pusher = w
                        EventBus.getDefault().post(RestoreStickerEvent())
                    }
                    // Both the view and its pusher observe the lifecycle. onRelease removes them
                    // before releasing, so no lifecycle callback reaches a released object.
                    owner.lifecycle.addObserver(this)
                    pusherWrapper.pusher?.let {
                        owner.lifecycle.addObserver(it)
                    }
                    clickInterface = clickListener
                }
            },
            modifier = modifier.fillMaxHeight(),
            onRelease = {
                owner.lifecycle.removeObserver(it)
                it.release()
                if (state.value.isMe()) {
                    // The beauty renderer and stickers belong to the own seat only, so another
                    // user's view leaving composition does not touch them.
                    FaceUnityManager.releaseRenderer()
                    EventBus.getDefault().post(ClearStickerEvent())
                }
                pusherWrapper.pusher?.let {
                    owner.lifecycle.removeObserver(it)
                    it.release()
                    // Posted whenever a pusher existed, which in this branch means only for the
                    // own seat.
                    EventBus.getDefault().post(OnLiveFaceChangedEvent(false))
                }
                pusherWrapper.pusher = null
            },
            update = {
                Log.d("MICRO-PLAYER", "update " + state.value.displayName())

                Log.d("MicroList", "updated AndroidView: " + state.value.displayName())
                it.tag = "MICRO-" + state.value.displayName()
                it.userData = state.value
                it.refreshMicState()
                if (pusherWrapper.pusher == null || pusherWrapper.pusher?.isPushing() != 1) {
                    // Runs only when a pusher exists and isPushing() returns anything other than
                    // 1. For example, an own seat that is already pushing is left alone on update,
                    // while one whose pushing is paused gets its status re-applied. A null pusher
                    // skips the call.
                    pusherWrapper.pusher?.let { MicroPusherHelper.applyPushStatus(it, state.value) }
                }
            }
        )
    } else {
        // 没开视频使用音频播放视图
        AndroidView(
            factory = { ctx ->
                LivePlayerSoundView(ctx).apply {
                    // The audio-only seat still pushes, but custom video processing is off. Volume
                    // evaluation is enabled with a 300 ms interval. Unlike the video branch, the
                    // view itself is not added as a lifecycle observer; only the pusher is.
                    if (state.value.isMe()) {
                        val w = MicroPusherHelper.createRtcPusher(ctx, renderView)
                        MicroPusherHelper.startPushing(w)
                        w.enableCustomVideoProcess(
                            false,
                            V2TXLiveDef.V2TXLivePixelFormat.V2TXLivePixelFormatTexture2D,
                            V2TXLiveDef.V2TXLiveBufferType.V2TXLiveBufferTypeTexture
                        )
                        w.enableVolumeEvaluation(300)
                        pusherWrapper.pusher = w
                        pusherWrapper.pusher?.let { owner.lifecycle.addObserver(it) }
                    }
                    clickInterface = clickListener
                }
            },
            modifier = modifier.fillMaxHeight(),
            onRelease = {
                it.release()
                if (state.value.isMe()) {
                    FaceUnityManager.releaseRenderer()
                    EventBus.getDefault().post(ClearStickerEvent())
                }
                pusherWrapper.pusher?.let { owner.lifecycle.removeObserver(it); it.release() }
                pusherWrapper.pusher = null
            },
            update = {
                it.userData = state.value
                it.refreshMicState()
                it.tag = "MICRO-" + state.value.displayName()
                pusherWrapper.pusher?.let { MicroPusherHelper.applyPushStatus(it, state.value) }
            }
        )
    }
}

// 加入连线按钮
@Composable
fun joinLineButton(
    modifier: Modifier
) {
    // A 42dp rounded bar with an icon and a label. Click handling comes from the modifier the
    // caller passes in.
    Row(
        modifier = modifier
            .clip(shape = RoundedCornerShape(6.dp)) // 裁剪为圆角矩形
            .background(colorResource(microMicBgColor))
            .fillMaxWidth()
            .height(42.dp),
        horizontalArrangement = Arrangement.Center, // 水平居中排列子项
        verticalAlignment = Alignment.CenterVertically // 垂直居中对齐
    ) {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "加入连线",
            modifier = Modifier.size(12.dp),
            tint = colorResource(R.color.white)
        )
        Text(
            text = "加入连线",
            color = colorResource(R.color.white),
            fontSize = 12.sp // 文字大小
        )
    }
}

// 单个麦位渲染组件
@Composable
fun MicroMicItem(
    modifier: Modifier = Modifier,
    key: Any,
    micStatusBean: MicroMicStatusBean,
    clickListener: ItemClickListener? = null,
) {
    // The remembered state survives recompositions for the same key (the uid). It is passed down
    // as State, so the AndroidView update lambda always reads the newest bean.
    val state = remember(key) { mutableStateOf(micStatusBean) }
    // The bean is copied into state only when one of these five fields changes. For example, coin
    // going from 10 to 12 changes the key from "u1_true_true_10_0" to "u1_true_true_12_0", so the
    // effect reruns. A change to any other field leaves state.value stale.
    LaunchedEffect(
        micStatusBean.uid + "_" + micStatusBean.hasVideo + "_" + micStatusBean.hasAudio + "_" + micStatusBean.coin + "_" + micStatusBean.musicPkCoin
    ) {
        Log.d("MicroList", "update state value " + micStatusBean.displayName())
        state.value = micStatusBean
    }
    Box(
        modifier = modifier
            .clip(shape = RoundedCornerShape(6.dp)) // 裁剪为圆角矩形
            .fillMaxWidth()
            .height(83.dp)
            .background(colorResource(microMicBgColor)), // 背景色
        contentAlignment = Alignment.Center
    ) {
        microMicPlayer(
            modifier = Modifier.align(Alignment.Center),
            state = state,
            clickListener = clickListener
        )

        // 左下角麦克风状态
        Row(
            modifier = Modifier
                .padding(5.dp)
                .align(Alignment.BottomStart),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The mic icon reads state.value, while the name and coin texts below read the
            // micStatusBean parameter directly.
            Image(
                painter = painterResource(
                    if (state.value.hasAudio) {
                        R.drawable.sy_ic_mic_status_open
                    } else {
                        R.drawable.sy_ic_mic_status_mute
                    }
                ),
                contentDescription = "mic icon",
                modifier = Modifier.size(10.dp)
            )
            Text(
                text = "${micStatusBean.displayName() ?: ""}",
                modifier = Modifier.padding(start = 5.dp),
                color = colorResource(R.color.white),
                fontSize = 11.sp
            )
        }
        // 中心金币数赠送
        Row(
            modifier = Modifier
                .clickable {
                    // Tapping the coin row reports the seat's uid to the listener, with the
                    // constant 8293 and ITEM_TYPE_VIEW_AUD.
                    clickListener?.btItemClick(
                        null,
                        8293,
                        state.value.uid,
                        AdatpterItemType.ITEM_TYPE_VIEW_AUD
                    )
                }
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(5.dp),
            verticalAlignment = Alignment.CenterVertically // 垂直居中对齐
        ) {
            Image(
                painter = painterResource(R.drawable.sy_golden_diamond),
                contentDescription = "mic coin",
                modifier = Modifier.size(10.dp)
            )
            Text(
                text = NumberTool.formatCount(micStatusBean.coin),
                modifier = Modifier.padding(start = 5.dp),
                color = colorResource(R.color.white),
                fontSize = 11.sp
            )
        }
    }
}

/**
 * Draws the seats from MicroMicState in a spaced LazyColumn and decides whether to add the join
 * button at the end.
 */
@Composable
fun MicroMicList(
    state: MicroMicState,
    isAnchor: Boolean,
) {
    val list = state.micList
    val clickListener = state.callback
    // The join button shows only for a non-anchor viewer when exactly one seat is taken and it is
    // not theirs. For example, one seat held by someone else shows it; two seats, or the viewer's
    // own seat, hide it.
    val showJoinLine = list.size == 1 && list.none { it.isMe() } && !isAnchor
    Log.d("MicroList", "List updated: ${list.size} items")
    val hasMe = list.any { it.isMe() }
    // Keyed on hasMe, so it runs on first composition and every time the user gains or loses a
    // seat. When a non-anchor user has no seat, their stickers are cleared.
    LaunchedEffect(hasMe) {
        if (list.none { it.isMe() }) {
            if (!isAnchor) { // 自己不在麦上时重置贴纸
                EventBus.getDefault().post(ClearStickerEvent())
            }
        }
    }


    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(3.dp)
    ) {
        // The key joins uid and hasVideo, so turning video on (for example "u1_false" to
        // "u1_true") gives a new item. That new item gets a fresh MicroMicItem and a fresh pusher
        // holder. LazyColumn needs unique keys, so the list must not hold two entries with the
        // same uid and hasVideo.
        items(
            count = list.size,
            key = { index -> "${list[index].uid}_${list[index].hasVideo}" }
        ) { index ->
            val bean = list[index]
            Log.d("MicroList", "Item updated: ${bean.displayName()}")
            // The remember key passed here is the uid alone, not the LazyColumn item key.
            MicroMicItem(
                modifier = Modifier
                    .animateItem(),
                micStatusBean = bean,
                clickListener = clickListener,
                key = list[index].uid ?: ""
            )
        }

        // 在列表末尾显示加入连线按钮
        if (showJoinLine) {
            // A single extra lazy item after the seats. Its click reports ITEM_TYPE_OPT_MICRO_MIC
            // with code 0 and no uid.
            items(1) {
                joinLineButton(
                    modifier = Modifier.clickable {
                        clickListener?.btItemClick(
                            null,
                            0,
                            null,
                            AdatpterItemType.ITEM_TYPE_OPT_MICRO_MIC
                        )
                    }.animateItem()
                )
            }
        }

    }
}
