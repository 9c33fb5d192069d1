/*
 * Renders a wheel game panel for a live room in Jetpack Compose, plus a sheet for editing the
 * wheel's entries and price. TrickyContent reads seat users, wheel items and game info from a
 * LiveState. It draws the wheel through TrickyWheelControl and WheelSpinner, and lists eligible
 * seat users in a row where at most one can be picked. Tapping the centre pointer runs
 * startTrickyGame: it checks the state, sets trickyLoading, spins the shared Animatable to a
 * random entry with spinToTarget, then places the order through LiveState, whose callbacks reset
 * the wheel and clear the flag. The edit, history and rule labels only post TrickyEvent objects to
 * the default EventBus.
 */
package com.lj250.zhaozhi.sylive.fragment.tricky

import android.util.Log
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import com.google.android.material.snackbar.Snackbar
import com.lj250.bt.views.BoxWithLoading
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.sylive.fragment.ninepk.NinePkTimeSelector
import com.lj250.zhaozhi.sylive.model.MicStatusBean
import com.lj250.zhaozhi.sylive.model.ninepk.NinePkTimeModel
import com.lj250.zhaozhi.sylive.state.LiveState
import com.lj250.zhaozhi.sylive.view.Avatar
import kotlin.jvm.internal.Ref
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Shared label size; TrickyGameSwitch also derives its row height from it, 15 + 4 = 19.dp.
 */
val textSize = 15.sp

/**
 * Shows one seat user as a square avatar with the name label over its bottom edge. When selected,
 * the avatar gets a 3.dp primary-colour border and the label turns primary with white text.
 * Otherwise the border is transparent and the label white with dark grey text. The whole square is
 * the click target.
 */
@Composable
fun MicStatusAvatar(
    micStatusBean: MicStatusBean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    selected : Boolean) {

    // fillMaxHeight plus aspectRatio(1f) makes the cell as wide as it is tall, so inside the 40.dp
    // LazyRow each avatar is 40 by 40.
    Box(modifier = modifier
        .fillMaxHeight()
        .aspectRatio(1f)
        .clickable (
            onClick = { onClick() }
        ),
       ){

        // RoundedCornerShape(100) is a percent shape, so the border follows a full circle.
        Avatar(
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f)
                .border(
                    3.dp,
                    if (selected) colorResource(R.color.colorPrimary) else Color.Transparent,
                    RoundedCornerShape(100)
                )
                .align(Alignment.TopCenter),
            avatarUrl = micStatusBean.avatarUrl,
            garlandUrl = micStatusBean.garlandUrl,

        )
        // A null display name shows as an empty label; long names are cut to one ellipsized line.
        Text(
            text = micStatusBean.displayName()?:"",
            modifier = Modifier
                .background(if (selected) colorResource(R.color.colorPrimary) else Color.White, CircleShape)
                .fillMaxWidth()
                .padding(horizontal = 2.dp, vertical = 2.dp)
                .align(Alignment.BottomCenter),
            color = if (selected) Color.White else Color.DarkGray,
            fontSize = 9.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * The default LiveState argument lets the preview render without a real room.
 */
@Preview
@Composable
fun TrickyContent(state: LiveState = LiveState()) {
    // Spin and reset animations run in this composition-bound scope, so they are cancelled if the
    // panel leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val eventBus = remember(state) { EventBus.getDefault() }
    // Observing as state recomposes the user row whenever the LiveData posts a new seat list.
    val micList by state.micList.observeAsState()
    val wheelList = state.wheelItems
    // Only its coin value is read, when it is passed to the wheel control.
    val trickyInfo = state.trickyInfo.observeAsState()
    // 旋转角度，初始为 0 度
    val rotationAngle = remember { Animatable(0f) }
    // 请求整蛊转盘信息列表
    LaunchedEffect("TrickyContent") {
        // The constant key runs the fetch once each time the panel enters composition, not on
        // every recomposition.
        state.fetchTrickyInfo()

    }

    BoxWithLoading(
        modifier = Modifier.fillMaxWidth()
            .fillMaxHeight(),
        alignment = Alignment.Center
    ) {
        Image(
            modifier =  Modifier.fillMaxSize(),
            painter = painterResource(R.drawable.turable_bg_img),
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
        )
        Box(
            modifier = Modifier.padding(12.dp)
        ){
            Column(
                modifier = Modifier.align(Alignment.TopStart),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ){
                // Editing is offered only when the room response says isMe and the game is off, so
                // entries cannot be edited while the game runs.
                if (state.roomResp.value?.isMe() == true && !state.trickyGameOn.value){
                    Text(
                        modifier = Modifier.clickable {
                            postEditItemsEvent(eventBus)
                        },
                        text = "编辑",
                        color = Color.White,
                        fontSize = textSize,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
                Text(
                    text = "整蛊单",
                    fontSize = textSize,
                    modifier = Modifier.clickable {
                        postHistoryEvent(eventBus)
                    },
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
            Column (
                modifier = Modifier.align(Alignment.TopEnd),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.End
            ){
                if (state.roomResp.value?.isMe() == true) {
                    TrickyGameSwitch(isTrickyGameOn = state.trickyGameOn) {
                        onSwitchTrickyGame(state, it)
                    }
                }
                Text(
                    text = "说明",
                    fontSize = textSize,
                    modifier = Modifier.clickable {
                        postRuleEvent(eventBus)
                    },
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }

            Column (
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                Row(
                    modifier = Modifier.height(50.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(R.drawable.turable_title_img),
                        contentDescription = "整蛊转盘",
                        modifier = Modifier
                            .padding(start = 5.dp)
                            .fillMaxHeight(),
                        contentScale = ContentScale.FillHeight
                    )
                }
                Spacer(Modifier.height(10.dp))
                // 记录被选中的麦位信息
                val selectedList = remember { mutableStateListOf<MicStatusBean>() }
                // The View anchors the Snackbar notices in startTrickyGame. selectedList above is
                // shared by the row's taps and the start action, and populateUserRow overwrites it
                // when only one candidate exists.
                val view = LocalView.current
                // Reading rotationAngle.value here recomposes the panel on every animation frame,
                // which is how the wheel's rotate modifier receives the moving angle.
                TrickyWheelControl(
                    items = wheelList ?: listOf(),
                    // 转盘当前角度
                    rotation = rotationAngle.value,
                    // 转盘是否开启了整蛊游戏
                    isTrickyGameOn = state.trickyGameOn,
                    wheelSize = 180.dp,
                    // 点击后转盘是否在转
                    spinning = state.trickyLoading,
                    // 点击后消费的金币数
                    coin = trickyInfo.value?.coin,
                ){
                    startTrickyGame(view, coroutineScope, state, selectedList, rotationAngle)
                }
                Spacer(Modifier.height(5.dp))
                LazyRow(
                     modifier = Modifier.height(40.dp),
                     horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                     populateUserRow(state, selectedList, micList, this)
                 }
            }
        }
    }
}

/**
 * Handles a tap on the start pointer. Checks run in a fixed order. If the game is off, it shows a
 * notice and stops. If a spin is active, it returns silently. The selection must hold exactly one
 * user. An empty wheel triggers a refetch and asks for another tap. Only then is trickyLoading
 * set, a random entry chosen, the wheel spun to it and the order placed with that entry's id and
 * the user's uid.
 */
fun startTrickyGame(
    view: View,
    scope: CoroutineScope,
    liveState: LiveState,
    selectedList: SnapshotStateList<MicStatusBean>,
    rotationAngle: Animatable<Float, AnimationVector1D>
) {
    // One copy serves the random pick, the sector lookup and the sector count, so all three use
    // the same entries even if the live list changes during the spin.
    val wheelList = liveState.wheelItems.toList()
    if (!liveState.trickyGameOn.value) {
        Snackbar.make(view, "主播未开启整蛊游戏", 500).show()
        return
    }
    // trickyLoading is the lock against a second spin; it is cleared only in the final callback
    // passed to addTrickyOrder.
    if (liveState.trickyLoading.value == true) return

    if (selectedList.isEmpty()) {
        Snackbar.make(view, "请选择整蛊对象", 500).show()
    } else if (selectedList.size > 1) {
        Snackbar.make(view, "只能选择一个整蛊对象", 500).show()
    } else {
        // This path leaves trickyLoading untouched, so the user can retry once the refetch fills
        // the wheel.
        if (wheelList.isNullOrEmpty()) {
            liveState.fetchTrickyInfo()
            Snackbar.make(view, "加载中，请重试", 500).show()
        } else {
            liveState.trickyLoading.value = true
            wheelList.randomOrNull()?.let { item ->
                val targetId = item.id
                // The user is captured now, so changing the selection during the three-second spin
                // does not change who the order targets.
                val selectedUser = selectedList[0]
                scope.launch {
                    targetId?.let { tId ->
                        // 计算新的目标角度并转动
                        spinToTarget(rotationAngle, wheelList ?: listOf(), tId)
                        // spinToTarget suspends until the animation ends, so the order is placed
                        // only after the wheel stops. The first lambda launches resetWellAnimation
                        // to return the wheel to 0. The trailing lambda clears trickyLoading,
                        // which re-enables the pointer.
                        liveState.addTrickyOrder(
                            tId, selectedUser.uid, null , {
                                scope.launch { resetWellAnimation(rotationAngle) }
                            }
                        ) {
                            liveState.trickyLoading.value = false
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds the row of targetable users. Where isMicroMicRoom is true, only the first seat is a
 * candidate, and none until the room response has loaded; otherwise every seat is. Empty seats and
 * the current user are then dropped. For example, seats [empty, me, A] give [A], and with exactly
 * one candidate selectedList becomes [A], so start works without a tap. With two or more
 * candidates the existing selection is kept.
 */
private fun LazyListScope.populateUserRow(
    state: LiveState,
    selectedList: SnapshotStateList<MicStatusBean>,
    micList: List<MicStatusBean>?,
    scope: LazyListScope,
) {
    val list = if (state.isMicroMicRoom()) {
            if (state.roomResp.value == null) {
                mutableStateListOf<MicStatusBean>()
            } else {
                micList?.take(1) ?: mutableStateListOf<MicStatusBean>()
            }
    } else {
        micList
    }?.filter {
        !it.checkEmpty() && !it.isMe()
    } ?: listOf()
    Log.d("TRICKY_TARGET_UPUSER", list.joinToString(",") { it.uid ?: "" })
    if (list.size == 1) {
        selectedList.clear()
        selectedList.addAll(list)
    }
    // Each key joins the row's uid with the uid at the same index in selectedList, or null past
    // its end. Rows [A, B] with selection [B] give "A_B" and "B_null". Selecting someone changes
    // the keys, so the row treats those items as new. Lazy keys must be distinct, so repeated uids
    // cannot share a key.
    scope.items(list.size, key = { "${list[it].uid}_${kotlin.runCatching { selectedList[it].uid }.getOrNull()}" }) {
        val localRoomUserInfo = list[it]
        // Selection is compared by uid, not by object identity.
        MicStatusAvatar(
            localRoomUserInfo,
            modifier = Modifier.animateItem(),
            onClick = {
                toggleSelectedUser(selectedList, localRoomUserInfo)
            }, selected = selectedList.any { user -> user.uid == localRoomUserInfo.uid }
        )
    }
}

/**
 * Keeps at most one user selected. Tapping a user whose uid is selected removes that bean; tapping
 * anyone else replaces the list. With [A], tapping B gives [B], and tapping B again gives [].
 */
private fun toggleSelectedUser(
    selectedList: SnapshotStateList<MicStatusBean>,
    localRoomUserInfo: MicStatusBean
) {
    if (selectedList.any { it.uid == localRoomUserInfo.uid }) {
        selectedList.remove(localRoomUserInfo)
    } else {
        selectedList.clear()
        selectedList.add(localRoomUserInfo)
    }
}

/**
 * Only posts the event; any handling is done by subscribers of the bus. The history and rule
 * helpers below work the same way.
 */
private fun postEditItemsEvent(bus: EventBus) {
    bus.post(TrickyEvent.OnEditTrickyItemsEvent())
}

private fun postHistoryEvent(bus: EventBus) {
    bus.post(TrickyEvent.OnCLickTrickyHistoryEvent())
}

/**
 * Only forwards the requested value; the switch follows trickyGameOn, so it moves only when
 * LiveState updates that state.
 */
private fun onSwitchTrickyGame(it : LiveState, e : Boolean) {
    it.setTrickySwitch(e)
}

private fun postRuleEvent(bus: EventBus) {
    bus.post(TrickyEvent.OnClickTrickyRuleEvent())
}

/**
 * A controlled switch: it never writes isTrickyGameOn itself and only reports the requested value.
 * The haptic call sits in runCatching, so a failure there cannot affect the toggle already
 * reported. Scaling to 0.8 fits the switch into the 19.dp row.
 */
@Composable
fun TrickyGameSwitch(
    isTrickyGameOn: MutableState<Boolean>,
    onSwitchTrickyGame: (Boolean) -> Unit
) {
    val haptic = LocalHapticFeedback.current
    Row(
        modifier = Modifier.height((textSize.value + 4).dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Switch(
            isTrickyGameOn.value,
            onCheckedChange = {
                onSwitchTrickyGame(it)
                runCatching {
                    haptic.performHapticFeedback(
                        HapticFeedbackType.LongPress
                    )
                }
            },
            modifier = Modifier
                .wrapContentSize(Alignment.Center)
                .scale(0.8f),
        )
        Text(
            text = if (isTrickyGameOn.value) "开启" else "关闭",
            color = Color.White,
            fontSize = textSize,
            fontWeight = FontWeight.Bold,
        )
    }
}


/**
 * Draws one equal sector per item, sector 0 starting at twelve o'clock and the rest following
 * clockwise, then turns the disc by rotation degrees. With six items each spans 60 degrees, and
 * sector 0 covers canvas angles -90 to -30. With an empty list sectorAngle is Infinity, but both
 * loops draw nothing.
 */
@Preview
@Composable
private fun WheelSpinner(
    list : List<WheelItem> = listOf(),
    rotation : Float = 0f,
    modifier : Modifier = Modifier.size(200.dp),
) {
    // 扇区数量
    val sectorCount = list.size
    // 每个扇区的角度
    val sectorAngle = 360f / sectorCount

    // rotate comes before clip and background, so sectors and labels turn together as one disc.
    Box(
        modifier = modifier
            .rotate(rotation)
            .clip(CircleShape)
            .background(Color.White)
    ) {
        // 绘制扇区
        Canvas(modifier = Modifier.fillMaxSize()) {
            list.forEachIndexed { index, item ->
                drawArc(
                    color = item.backgroundColor,
                    startAngle = (index * sectorAngle) - 90f,
                    sweepAngle = sectorAngle,
                    useCenter = true,
                )
            }
        }

        // 绘制扇区文字
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize()
        ) {
            // The radius is a plain dp number; a 180.dp wheel gives 90.
            val radius = maxWidth.value / 2
            list.forEachIndexed { index, item ->
                // 计算文字位置
                val angle = index * sectorAngle
                // Labels sit at 80 percent of the radius, 72 for a 90 radius.
                val textOffset = radius * 0.8f // 文字离中心的距离
                val sectorCenterAngle = angle + sectorAngle / 2
                // Subtracting 90 puts zero degrees at the top, as in drawArc. With six items,
                // index 0 centres at 30 degrees, so textAngle is -60 degrees. That gives textX =
                // 90 + 72·cos(-60°) = 126 and textY = 90 + 72·sin(-60°) ≈ 27.6.
                val textAngle = Math.toRadians((angle - 90 + sectorAngle / 2).toDouble()) // 转换为弧度

                val textX = radius + (textOffset * cos(textAngle)).toFloat()
                val textY = radius + (textOffset * sin(textAngle)).toFloat()

                // Shifting by half the 60.dp width and 10.dp up centres the label near that point.
                // Rotating by the sector's centre angle makes the text's top face outward.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .offset(x = (textX - 30).dp, y = (textY - 10).dp) // 动态偏移
                        .width(60.dp)
                        .rotate(sectorCenterAngle), // 使扇区内的文本与扇区方向一致
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = item.content ?: "无",
                        color = item.textColor,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        )
                }

            }
        }

    }
}

/**
 * Spins so the target sector's centre stops under the top pointer. The wheel turns clockwise, so a
 * sector centred targetAngle degrees from the top lands there when total rotation mod 360 equals
 * 360 − targetAngle. The added gap is that difference from the current angle, kept positive by
 * +360 and reduced mod 360, plus three to six full turns. Example: six items, index 2, targetAngle
 * 150, current 0, four turns give 0 + 1440 + 210 = 1650, and 150 + 1650 = 1800, a multiple of 360.
 */
suspend fun spinToTarget(rotationAngle: Animatable<Float, AnimationVector1D>, wheelList: List<WheelItem>, targetId: String) {
    // 获取目标索引
    val targetIndex = wheelList.indexOfFirst { it.id == targetId }.coerceAtLeast(0)
    // An unknown id gives index -1, coerced to 0, so the wheel lands on the first sector.
    val sectorAngle = 360f / wheelList.size
    // 计算目标角度
    val targetAngle = targetIndex * sectorAngle + (sectorAngle / 2)
    // The value may exceed 360 from earlier spins; only its remainder enters the gap, while the
    // target builds on the full value, so the wheel keeps turning forward.
    val currentAngle = rotationAngle.value
    rotationAngle.animateTo(
        targetValue = currentAngle + ((3..6).random() * 360f) +
                ((360f - targetAngle - (currentAngle % 360) + 360) % 360),
        animationSpec = tween(durationMillis = 3000, easing = FastOutSlowInEasing),
    )
}


/**
 * Snapping to the remainder mod 360 does not move the wheel visibly, so the one-second return to 0
 * covers at most one turn instead of unwinding every earlier turn. Example: 1650 snaps to 210,
 * then eases back to 0.
 */
suspend fun resetWellAnimation(animatable: Animatable<Float, AnimationVector1D>) {
    val currentVisualAngle = animatable.value % 360f
    animatable.snapTo(currentVisualAngle) // 归一化旋转角度
    animatable.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 1000, easing = EaseInOut), // 复位动画
    )
}
/**
 * Both lists are copied into state lists once, by remember without keys, so later caller changes
 * to wheelItems or priceOptions are not picked up while the sheet stays composed. Tapping an entry
 * hands it to onSelectTime; saving hands the selected price to onSelectPrice.
 */
@Composable
fun EditItemsSheet(
    wheelItems: List<WheelItem>? = null,
    priceOptions: List<NinePkTimeModel>,
    onSelectTime: ((WheelItem) -> Unit)? = null,
    onSelectPrice: ((NinePkTimeHolder) -> Unit)? = null
) {
    // If no price is marked, the first option is copied with selected = true, so [a, b, c] becomes
    // [a selected, b, c]. Any exception while building gives an empty list, which hides the price
    // section.
    val priceList = remember {
        runCatching {
            if (priceOptions.any { it.selected }) {
                priceOptions
            } else {
                priceOptions.map { if (priceOptions.indexOf(it) == 0) it.copy(selected = true) else it }
            }
        }.getOrElse { emptyList() }.toMutableStateList()
    }
    val timeList = remember { wheelItems?.toMutableStateList() ?: mutableStateListOf() }
    // A plain IntRef created on each recomposition; tapping an entry writes its index into it.
    val editingIndex = Ref.IntRef()
    BoxWithLoading(
        modifier = Modifier
            .height(520.dp)
            .clip(RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp))
            .background(
                Brush.linearGradient(
                    listOf(
                        Color(0xFF2A0845),
                        Color(0xFF6441A5)
                    )
                )
            )
            .border(
                1.dp, Brush.linearGradient(
                    listOf(Color(0xFF764DC0), Color(0x00FFFFFF)),
                    start = Offset(50f, 0f),
                    end = Offset(50f, 100f),
                ), RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp)
            ),
    ) {
        val view = LocalView.current
        val coroutineScope = rememberCoroutineScope()
        Column(
            Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val focusManager = LocalFocusManager.current
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "编辑整蛊项", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }

            // weight(1f) gives the list the height left in the 520.dp sheet, keeping the save
            // button visible below.
            LazyColumn(
                Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                // The ColumnScope is passed so the price header can use weight; the LazyListScope
                // is passed as the target for the items.
                populateEditItems(
                    timeList,
                    priceList,
                    view,
                    focusManager,
                    editingIndex,
                    onSelectTime,
                    this@Column,
                    this
                )
            }

            // Not remembered, so it restarts at false whenever this Column recomposes.
            val clicked = Ref.BooleanRef()
            Box(
                Modifier
                    .fillMaxWidth(0.9f)
                    .height(40.dp)
                    .clickable {
                        onSelectPriceClick(clicked, coroutineScope, onSelectPrice, priceList)
                    }
                    .background(
                        Brush.linearGradient(listOf(Color(0xFF3B82F6), Color(0xFFEC4899))),
                        CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "保存",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Adds one row per wheel entry, then a header and a NinePkTimeSelector when price options exist.
 * Tapping an entry clears keyboard focus, records its index and passes the item to onSelectTime.
 */
private fun LazyListScope.populateEditItems(
    timeList: SnapshotStateList<WheelItem>,
    priceList: SnapshotStateList<NinePkTimeModel>,
    view: View,
    focusManager: FocusManager,
    editingIndex: Ref.IntRef,
    onSelectTime: ((WheelItem) -> Unit)?,
    columnScope: ColumnScope,
    scope: LazyListScope
) {
    // Without a key each row is tied to its position, so the recorded index is the position at the
    // last composition.
    scope.itemsIndexed(timeList) { index, item ->
        Text(
            text = item.content ?: "无",
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    focusManager.clearFocus()
                    editingIndex.element = index
                    onSelectTime?.invoke(item)
                },
            color = Color.White,
            fontSize = 16.sp,
        )
    }
    if (priceList.isNotEmpty()) {
        scope.item {
            Text(
                text = "价格",
                modifier = with(columnScope) { Modifier.weight(2f) },
                fontSize = 16.sp,
                color = Color.White,
            )
        }
        scope.item {
            NinePkTimeSelector(priceList) { i -> selectOnlyIndex(priceList, i) }
        }
    }
}

/**
 * Replacing each element with a copy lets the state list notify readers. Index 1 of three gives
 * false, true, false; an index outside the list clears every flag.
 */
private fun selectOnlyIndex(
    list: SnapshotStateList<NinePkTimeModel>,
    index: Int
) {
    list.forEachIndexed { i, _ ->
        list[i] = list[i].copy(selected = index == i)
    }
}


@Preview
@Composable
fun TrickyPreview() {
    // 用于预览 Box 组件
    BoxWithLoading(
        modifier = Modifier
            .height(450.dp) // 设定预览尺寸
            .width(600.dp)
            .clip(RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp))
            .background(
                Brush.linearGradient(
                    listOf(
                        Color(0xFF2A0845),
                        Color(0xFF6441A5)
                    )
                )
            )
            .border(
                1.dp, Brush.linearGradient(
                    listOf(Color(0xFF764DC0), Color(0)),
                    start = Offset(50f, 0f),
                    end = Offset(50f, 100f),
                ), RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp)
            ),
    ) {
    }
}

/**
 * The caller supplies the click handling through the modifier.
 */
@Composable
private fun StartPointerIcon(
    modifier: Modifier,
    isTrickyGameOn: MutableState<Boolean>,
) {
    Image(
        painter = painterResource(
            if (isTrickyGameOn.value) R.drawable.turntable_start_icon else R.drawable.turntable_end_icon
        ),
        contentDescription = "转盘中间的开始指针",
        modifier = modifier,
    )
}

/**
 * Turns the image once every 3000 ms at constant speed; restarting at 0 after 360 shows no jump,
 * since both angles look the same.
 */
@Composable
private fun TurntableBackground(modifier: Modifier) {
    // 动画控制
    val infiniteTransition = rememberInfiniteTransition()
    // 定义旋转角度的动画状态
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 3000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )
    Image(
        painter = painterResource(R.drawable.turable_bg),
        contentDescription = "turntable",
        modifier = modifier.graphicsLayer { rotationZ = rotation },
        contentScale = ContentScale.FillBounds
    )
}

/**
 * Stacks the rotating background, the wheel, and a centre column holding the start pointer. The
 * background is 40.dp larger than the wheel, showing as a 20.dp ring; the column is a third of the
 * wheel's width. A 180.dp wheel gives a 220.dp box and a 60.dp column. Taps are disabled while
 * spinning is true; null counts as not spinning.
 */
@Composable
fun TrickyWheelControl(
    items: List<WheelItem>,
    rotation: Float,
    isTrickyGameOn: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    wheelSize: Dp = 300.dp,
    spinning: MutableLiveData<Boolean>,
    coin: String? = null,
    onClickStart: () -> Unit,
) {
    val isSpinning by spinning.observeAsState()
    val haptic = LocalHapticFeedback.current

    Box(
        modifier = modifier.size(40.dp + wheelSize),
        contentAlignment = Alignment.Center
    ) {
        TurntableBackground(Modifier.fillMaxSize())
        WheelSpinner(
            list = items,
            rotation = rotation,
            modifier = Modifier.size(wheelSize),
        )
        Column(
            Modifier.width(wheelSize / 3),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val coinFontSize = remember { 11.sp }
            val coinColor = remember { Color.Gray }
            // An empty text of the same style above the pointer balances the price line below,
            // keeping the pointer at the column's vertical centre.
            val showCoin = coin != null && isTrickyGameOn.value
            if (showCoin) {
                Text(
                    text = "",
                    color = coinColor,
                    fontSize = coinFontSize
                )
            }
            StartPointerIcon(
                Modifier
                    .fillMaxWidth()
                    .clickable(enabled = isSpinning != true) {
                        onClickStart()
                        // A haptic failure is swallowed and cannot undo the start already
                        // triggered.
                        runCatching {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        }
                    },
                isTrickyGameOn
            )
            if (showCoin) {
                // A coin value of "10" shows as 10钻/次.
                Text(text = "${coin}钻/次", color = coinColor, fontSize = coinFontSize)
            }
        }
    }
}

/**
 * Guards the save button with an alternating flag. When the flag is false, a tap sets it and
 * passes the selected option, or null if none, in a NinePkTimeHolder. When the flag is true, a tap
 * launches a coroutine that clears it and returns without a callback. Taps one and three call
 * onSelectPrice; taps two and four only reset, as long as the flag object survives.
 */
private fun onSelectPriceClick(
    clicked: Ref.BooleanRef,
    coroutineScope: CoroutineScope,
    onSelectPrice: ((NinePkTimeHolder) -> Unit)?,
    priceList: List<NinePkTimeModel>
) {
    if (clicked.element) {
        coroutineScope.launch {
            clicked.element = false
        }
        return
    }
    clicked.element = true
    onSelectPrice?.invoke(NinePkTimeHolder(priceList.find { it.selected }))
}
