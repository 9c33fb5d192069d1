/*
 * Draws a side column of mic-seat tiles for a live room with Jetpack Compose; each tile lays a
 * video surface under a mic-state icon, a name and a coin count. micList builds a LazyColumn keyed
 * by uid, and SideItem keeps each seat's bean in remembered state that it refreshes when key
 * fields change. SidePlayer keeps one PlayerPushWrapper per uid, and the AndroidView factory in
 * liveVideoView fills it with a pusher for the local user or a player for others. Effects keyed on
 * that pusher or player then start pushing with the camera or start pulling playback, and the
 * wrapper is released when it leaves composition.
 */
package com.lj250.zhaozhi.sylive.view

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sybase.utils.NumberTool
import com.lj250.zhaozhi.sylive.model.MicroMicStatusBean
import com.lj250.zhaozhi.sylive.state.LivePusher
import com.lj250.zhaozhi.sylive.state.MicroMicState
import com.lj250.zhaozhi.sylive.util.MicroPusherHelper
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.rtmp.ui.TXCloudVideoView
import listener.ItemClickListener

/**
 * Background color resource for every seat tile, resolved with colorResource inside SideItem.
 */
private val microMicBgColor = R.color.micro_mic_bg



@Composable
fun SideItem(
    modifier: Modifier = Modifier,
    key: Any,
    micStatusBean: MicroMicStatusBean,
    clickInterface: ItemClickListener? = null
){
    // Remembered per key, so a new key (a new uid from micList) starts from the new bean, while
    // the same key keeps the old state until the effect below replaces it.
    val stateView =
        remember(key) { mutableStateOf(micStatusBean) }

    // The effect key joins uid, hasVideo, hasAudio, coin and musicPkCoin, so a change in any of
    // them copies the new bean into stateView; for example, coin going from 10 to 12 turns
    // "u1_true_true_10_0" into "u1_true_true_12_0". Changes to other fields alone don't reach
    // stateView.
    LaunchedEffect("${micStatusBean.uid}_${micStatusBean.hasVideo}_${micStatusBean.hasAudio}_${micStatusBean.coin}_${micStatusBean.musicPkCoin}") {
        Log.d("MicroList", "update state value ${micStatusBean.displayName()}")
        stateView.value = micStatusBean
    }

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .fillMaxWidth()
            .height(83.dp)
            .background(colorResource(microMicBgColor)),

        contentAlignment = Alignment.TopStart
    ) {

        // The player reads stateView, but the name and coin texts below read micStatusBean
        // directly, so they follow every recomposition.
        SidePlayer(
            modifier = Modifier.align(Alignment.Center).fillMaxSize(),
            micStatusBean = stateView.value
        )

        Row(
            modifier = Modifier.padding(5.dp).align(Alignment.BottomStart),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shows the open or muted mic icon according to hasAudio in stateView.
            Image(
                painter = painterResource(id = if (stateView.value.hasAudio) R.drawable.sy_ic_mic_status_open else R.drawable.sy_ic_mic_status_mute),
                contentDescription = "mic icon",
                modifier = Modifier.size(10.dp),
            )
            Text(
                text = micStatusBean.displayName()?:"",
                modifier = Modifier.padding(start = 5.dp),
                color = colorResource(R.color.white),
                fontSize = 11.sp
            )
        }

        Row(
            modifier = Modifier
                .clickable {
                    // Reports a click on the top row with a null view, 8293 as the position, this
                    // seat's uid and ITEM_TYPE_VIEW_AUD.
                    clickInterface?.btItemClick(null, 8293, stateView.value.uid, AdatpterItemType.ITEM_TYPE_VIEW_AUD)
                }
                .align(Alignment.TopStart)
                .fillMaxWidth()
                .padding(5.dp),
            verticalAlignment = Alignment.CenterVertically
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



@Composable
fun SidePlayer(
    modifier: Modifier, micStatusBean: MicroMicStatusBean
) {
    // 按 uid 缓存播放/推流实例
    val playerMap = remember {
        // Keys are uids, and a null uid is a valid key here.
        mutableMapOf<String?, PlayerPushWrapper>()
    }

    // getOrPut returns the same wrapper on each recomposition for a uid, so its pusher and player
    // outlive recompositions; a wrapper is created the first time a uid is seen.
    val playerAndPushWrapperNotNull =
        playerMap.getOrPut(micStatusBean.uid) { PlayerPushWrapper() }

    observeLifecycleEvent { owner, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {}
            Lifecycle.Event.ON_RESUME -> {}
            else -> {}
        }
    }

    // Alpha 0 hides the surface when hasVideo is false but keeps the view composed, so its pusher
    // or player is not torn down.
    liveVideoView(
        modifier.alpha(if (micStatusBean.hasVideo) 1f else 0f),
        playerAndPushWrapperNotNull,
        micStatusBean.uid
    )
    liveVideoView(
        modifier.alpha(if (micStatusBean.hasVideo) 1f else 0f),
        playerAndPushWrapperNotNull,
        micStatusBean.uid
    )

    // This is keyed on the pusher instance, so push and camera start again whenever the wrapper
    // holds a different pusher. The whole wrapper, player included, is released when the wrapper
    // itself leaves.
    LaunchedEffect(playerAndPushWrapperNotNull.pusher) {
        // Acts only once a pusher exists, which liveVideoView creates only for the local user; it
        // pushes to pushUrl and then starts the camera.
        playerAndPushWrapperNotNull.pusher?.let {
            it.startPush(micStatusBean.pushUrl)
            it.startCamera(true)
        }
    }
    // Releases the wrapper when SidePlayer leaves composition or when the wrapper instance
    // changes.
    DisposableEffect(playerAndPushWrapperNotNull) {
        onDispose {
            playerAndPushWrapperNotNull.release()
        }
    }

    // Starts pulling from pullUrl once a player exists, but never for the local user's own seat.
    LaunchedEffect(playerAndPushWrapperNotNull.player) {
        if (!micStatusBean.isMe()) {
            playerAndPushWrapperNotNull.player?.startLivePlay(micStatusBean.pullUrl)
        }
    }
}



/**
 * Unless isMe is passed in, it is true when uid matches AppConf.uid.
 */
@Composable
fun liveVideoView(
    modifier: Modifier,
    playerAndPushWrapper: PlayerPushWrapper,
    uid: String?,
    isMe: Boolean = uid == AppConf.uid
) {
    // The factory runs when the view is created, and update is empty, so later changes to the
    // arguments don't reach the view; a player or pusher is set only if the wrapper lacks one.
    AndroidView(
        factory = { ctx ->
            val view = TXCloudVideoView(ctx)
            if (playerAndPushWrapper.player == null && !isMe) {
                playerAndPushWrapper.setPlayer(V2TXLivePlayerImpl(ctx))
            }
            if (playerAndPushWrapper.pusher == null && isMe) {
                // The pusher runs in RTC mode and renders into this new TXCloudVideoView;
                // initPusherParams is a MicroPusherHelper extension applied to it.
                val pusher = LivePusher(ctx, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC, view)
                with(MicroPusherHelper) { pusher.initPusherParams() }
                playerAndPushWrapper.setPusher(pusher)
            }
            view
        },
        modifier = modifier,
        update = {}
    )
}



/**
 * A full-size view whose click callback is set once in the factory; for the local user it also
 * creates a pusher and stores it in the wrapper.
 */
@Composable
fun livePlayerSoundView(
    modifier: Modifier,
    playerAndPushWrapper: PlayerPushWrapper,
    userBean: MicroMicStatusBean,
    clickInterface: ItemClickListener,
    isMe: Boolean = userBean.uid == AppConf.uid
) {
    // onRelease calls the view's release when the AndroidView leaves composition.
    AndroidView(
        factory = { ctx ->
            val view = LivePlayerSoundView(ctx)
            if (isMe) {
                // Built by MicroPusherHelper to render into the view's renderView.
                val pusher = MicroPusherHelper.createPusher(ctx, view.renderView)
                with(MicroPusherHelper) { pusher.initPusherParams() }
                // Custom video processing is turned off, using the Texture2D pixel format and
                // texture buffer type.
                pusher.enableCustomVideoProcess(
                    false,
                    V2TXLiveDef.V2TXLivePixelFormat.V2TXLivePixelFormatTexture2D,
                    V2TXLiveDef.V2TXLiveBufferType.V2TXLiveBufferTypeTexture
                )
                // Turns on volume callbacks at a 300 ms interval.
                pusher.enableVolumeEvaluation(300)
                playerAndPushWrapper.setPusher(pusher)
            }
            view.setClickInterface(clickInterface)
            view
        },
        modifier = modifier.fillMaxSize(),
        onRelease = { it.release() },
        update = {}
    )
}




@Composable
fun micList(
    state: MicroMicState, isInRoom: Boolean) {
    val micList = state.micList
    val clickInterface = state.callback

    // 只有一个麦位且不是自己、且不在房间内时，末尾追加上麦入口
    val showEmptyViewShow = micList.size == 1 && micList.none { it.isMe() } && !isInRoom
    Log.d("MicroList", "List updated: ${micList.size} items")
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),

        verticalArrangement = Arrangement.spacedBy(3.dp)
    ) {
        // Keys come from uid.toString(), so a null uid becomes "null", and uids must be distinct
        // because LazyColumn rejects duplicate keys.
        items(
            count = micList.size,
            key = { index ->
                micList[index].uid.toString()
            }
        ) { index ->
            val item = micList[index]
            Log.d("MicroList", "Item updated: ${item.displayName()}")
            // A null uid becomes "" as the key, which resets SideItem's remembered state whenever
            // the seat's uid changes.
            SideItem(
                modifier = Modifier.animateItem(),
                key = micList[index].uid ?: "",
                micStatusBean = item,
                clickInterface = clickInterface
            )
        }

        // For example, one seat held by another user while not in the room shows the join entry
        // after it; with two seats, or with the local user on the only seat, it is hidden.
        if (showEmptyViewShow) {
            items(1) {
                joinLineButton(
                    Modifier
                        .clickable {
                            // Reports the join entry with a null view, position 0, no uid and
                            // ITEM_TYPE_OPT_MICRO_MIC.
                            clickInterface?.btItemClick(null, 0, null, AdatpterItemType.ITEM_TYPE_OPT_MICRO_MIC)
                        }
                        .animateItem()
                )
            }
        }
    }
}

/** Hands each event of the composition's lifecycle owner to onEvent while this is composed. */
@Composable
fun observeLifecycleEvent(onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    val owner = LocalLifecycleOwner.current
    // Keyed on the owner, so a new owner gets a fresh observer and the old one is removed when the
    // effect is disposed.
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { source, event -> onEvent(source, event) }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
