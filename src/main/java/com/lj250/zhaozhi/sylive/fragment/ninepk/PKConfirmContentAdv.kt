/*
 * Builds a bottom-sheet panel for setting up a nine-seat PK. The user taps seats to switch their
 * side, picks a duration and confirms. ConfirmContent keeps its own snapshot-state copies of the
 * seat list and the duration list. Seat 0 is drawn by MicStatusCard, the other seats by
 * MicSeatItem in a grid, and the durations by NinePkTimeSelector. Every tap writes back into those
 * lists, which triggers recomposition. ConfirmButton finally routes through onConfirmClick, which
 * hands the chosen seats and duration to the caller's onConfirm.
 */
package com.lj250.zhaozhi.sylive.fragment.ninepk

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.lj250.bt.utilcode.util.GsonUtils
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sylive.model.MicStatusBean
import com.lj250.zhaozhi.sylive.model.ninepk.NinePkTimeModel
import com.lj250.zhaozhi.sylive.state.LiveState
import app.live.room.getSideButtonColor
import app.live.room.updateFrom
import app.live.room.rotateSide

/**
 * ARGB colours: the 0x1A and 0x33 alpha bytes give white at about 10% and 20% opacity. The first
 * is used for the drag handle, the second for every border in this panel.
 */
val HandleColor = Color(0x1AFFFFFF)
val BorderColor = Color(0x33FFFFFF)
val PurpleColor = Color(0xFF8B5CF6)
val BlueColor = Color(0xFF3B82F6)

/**
 * Does nothing while liveState.pkInfo already holds a value. Otherwise it passes a fresh List of
 * the current seat order, plus the first selected duration, to onConfirm. If no duration is
 * selected, it shows a toast instead.
 */
private fun onConfirmClick(liveState: LiveState, timeList: SnapshotStateList<NinePkTimeModel>, onConfirm: (ConfirmNinePkModel) -> Unit, micList: SnapshotStateList<MicStatusBean>) {
    if (liveState.pkInfo.value != null) return
    if (timeList.any { it.selected }) {
        onConfirm(ConfirmNinePkModel(micList.toList(), timeList.first { it.selected }))
    } else ToastUtils.showShortMessage(AppConf.rootApp, "请选择时间")
}

/**
 * Draws the whole panel from liveState. All seat and duration edits stay in the remembered local
 * lists until the confirm button reads them.
 */
@Composable
fun ConfirmContent(liveState: LiveState, onConfirm: (ConfirmNinePkModel) -> Unit) {
    val data by liveState.micList.observeAsState()
    // Each bean is deep-copied through a Gson round trip, so rotating sides here never changes the
    // beans held by liveState. remember builds this list once seat data is present, and later live
    // data is merged in through updateFrom.
    val micList = remember(data.isNullOrEmpty()) { liveState.micList.value?.map { GsonUtils.fromJsonStringWithDefault(GsonUtils.toJson(it), MicStatusBean::class.java) }?.toMutableStateList() ?: mutableStateListOf<MicStatusBean>() }
    // Built once, because remember has no key here, so later roomResp changes are ignored.
    // Non-empty pkTimeConfig entries map to minute labels, with null entries becoming 1; for
    // example [3, null] gives "3分钟"/3 and "1分钟"/1. Without a config the list is 5, 10 and 15
    // minutes. The first entry always starts selected.
    val timeList = remember {
        (liveState.roomResp.value?.pkTimeConfig?.takeIf { it.isNotEmpty() }?.map { time -> NinePkTimeModel(timeText = "${time ?: 1}分钟", value = time ?: 1) }?.toMutableStateList() ?: mutableStateListOf(
            NinePkTimeModel(timeText = "5分钟", value = 5), NinePkTimeModel(timeText = "10分钟", value = 10), NinePkTimeModel(timeText = "15分钟", value = 15)
        )).apply { this[0] = this[0].copy(selected = true) }
    }

    // Nothing is drawn until seat data exists. Because micList is keyed on emptiness, it is
    // rebuilt and the panel appears once data arrives.
    if (micList.isEmpty()) return
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp))
            .background(Color.Black)
            .border(1.dp, BorderColor, RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp))
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .width(40.dp)
                .height(4.dp)
                .clip(CircleShape)
                .background(HandleColor)
        )

        Spacer(modifier = Modifier.height(10.dp))

        Text("选择阵营", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(10.dp))

        // Each recomposition merges the latest live data for seat 0 into the local copy. On tap,
        // rotateSide changes the bean in place, which is not a list change. Removing the same bean
        // and reinserting it at index 0 records a change in the SnapshotStateList, so its readers
        // recompose.
        MicStatusCard(micList[0].apply { updateFrom(data?.get(0)) }) {
            val bean = micList[0]
            micList.remove(bean)
            bean.rotateSide()
            micList.add(0, bean)
        }
        Spacer(modifier = Modifier.height(10.dp))

        // Remaining seats are split into two rows. With 9 seats, 8 are left, giving (9 - 1) / 2 =
        // 4 columns.
        LazyVerticalGrid(
            columns = GridCells.Fixed((micList.size - 1) / 2),
            modifier = Modifier
                .fillMaxWidth()
                .height(225.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Grid position it maps to seat it + 1. The key holds the side, so a rotated seat gets
            // a new key and is laid out as a new item.
            items(micList.size - 1, key = { "${it}_${micList[it].uid}_${micList[it].side}" }) {
                val index = it + 1
                // Merges live data for the same seat index before drawing. A tap reinserts the
                // bean at its own index, so seat order never changes.
                val bean = micList[index].apply { updateFrom(data?.get(index)) }
                MicSeatItem(index, bean) {
                    micList.remove(bean)
                    bean.rotateSide()
                    micList.add(index, bean)
                }
            }
        }

        // Every entry is cleared, then only the tapped one is set. Elements are replaced with
        // copies rather than changed in place, so the list records each write and exactly one
        // entry ends up selected.
        NinePkTimeSelector(timeList) { index ->
            val selected = timeList[index]
            timeList.forEachIndexed { i, time -> timeList[i] = time.copy(selected = false) }
            timeList[index] = selected.copy(selected = true)
        }

        Spacer(modifier = Modifier.height(20.dp))
        // Reads both local lists only at click time, so it sends whatever sides and duration are
        // shown then.
        ConfirmButton { onConfirmClick(liveState, timeList, onConfirm, micList) }
    }
}

/**
 * Segmented duration picker with a highlight that slides under the selected label. With no
 * selected entry, indexOfFirst returns -1, which is coerced to 0, so the highlight sits on the
 * first slot.
 */
@Composable
fun NinePkTimeSelector(timeList: List<NinePkTimeModel>, onSelect: ((index: Int) -> Unit)? = null) {
    val selectedIndex = timeList.indexOfFirst { it.selected }.coerceAtLeast(0)
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(Color(0x33000000), CircleShape)
            .border(width = 2.dp, color = Color(0x33FFFFFF), shape = CircleShape)
            .padding(4.dp)
    ) {
        // Each slot is maxWidth / size wide, measured inside the 4dp padding. For example, 300dp
        // with 3 entries gives 100dp slots, and selecting index 2 moves the highlight to 200dp.
        // The spring then animates toward that offset.
        val targetOffset = (maxWidth / timeList.size) * selectedIndex
        val animatedOffset by animateDpAsState(targetOffset, spring(dampingRatio = 0.75f, stiffness = 400f), label = "indicator_offset")

        // 2. 动态选中高亮块
        Box(
            modifier = Modifier
                .offset(x = animatedOffset)
                .width(maxWidth / timeList.size)
                .fillMaxHeight()
                .background(Color(0x66FFFFFF), CircleShape)
        )

        // 3. 刻度标签层
        Row(modifier = Modifier.fillMaxSize()) {
            // Label colour fades between white and gray over 200ms. A null indication means taps
            // show no ripple, and clipping keeps the touch area inside the rounded slot.
            timeList.forEachIndexed { index, time ->
                val textColor by animateColorAsState(targetValue = if (time.selected) Color.White else Color.Gray, tween(200), label = "text_color")
                val interactionSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clip(CircleShape)
                        .clickable(interactionSource, null) { onSelect?.invoke(index) },
                    contentAlignment = Alignment.Center
                ) {
                    Text(time.timeText, color = textColor, fontSize = 14.sp, fontWeight = if (time.selected) FontWeight.Bold else FontWeight.Normal)
                }
            }
        }
    }
}

/**
 * One grid seat, tinted by its side colour. Empty seats show a mic icon scaled to 45%, and
 * occupied seats show the avatar scaled to 60% and clipped round. Defaults let the preview render
 * an empty bean.
 */
@Preview
@Composable
fun MicSeatItem(index: Int = 0, bean: MicStatusBean = MicStatusBean(), onClick: (() -> Unit)? = null) {
    val isEmpty = bean.checkEmpty()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick?.invoke() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            Modifier
                .background(bean.getSideButtonColor(), RoundedCornerShape(30))
                .border(1.dp, BorderColor, RoundedCornerShape(30)),
            contentAlignment = Alignment.TopCenter
        ) {
            val imageModifier = remember { Modifier.fillMaxWidth().aspectRatio(1f) }
            if (isEmpty) {
                Image(painter = painterResource(R.drawable.sy_icon_sound_mic), contentDescription = "empty", modifier = imageModifier.scale(0.45f))
            } else {
                AsyncImage(model = bean.getFullAvatarUrl(), contentDescription = bean.displayName(), modifier = imageModifier.scale(0.6f).clip(RoundedCornerShape(100)))
            }
        }
        Text("${index}麦", modifier = Modifier.padding(top = 4.dp), color = Color.Gray, fontSize = 10.sp)
        // Elvis applies only in the else branch: empty seats read "无人", and occupied seats use
        // displayName or an empty string.
        Text(if (isEmpty) "无人" else bean.displayName() ?: "", modifier = Modifier.padding(top = 4.dp), color = Color.Gray, fontSize = 10.sp)
    }
}

/**
 * Full-width card for seat 0, tinted by its side colour. The second line always reads "主播", and
 * that same text stands in when displayName is null.
 */
@Preview
@Composable
fun MicStatusCard(bean: MicStatusBean = MicStatusBean(), onClick: (() -> Unit)? = null) {
    Row(modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick?.invoke() }
            .background(bean.getSideButtonColor(), RoundedCornerShape(16.dp))
            .border(1.5.dp, BorderColor, RoundedCornerShape(16.dp))
            .padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(
            model = bean.getFullAvatarUrl(),
            contentDescription = bean.name,
            modifier = Modifier
                .size(50.dp)
                .clip(RoundedCornerShape(100))
                .background(Color.Gray)
        )

        Column(Modifier.padding(start = 12.dp).weight(1f), verticalArrangement = Arrangement.Center) {
            Text(bean.displayName() ?: "主播", color = Color.White, fontWeight = FontWeight.Bold)
            Text("主播", color = Color.LightGray, fontSize = 12.sp)
        }
    }
}

/**
 * Full-width confirm button with a transparent container and no content padding. A null onClick
 * makes taps do nothing.
 */
@Composable
fun ConfirmButton(onClick: (() -> Unit)?) {
    Button(
        onClick = { onClick?.invoke() },
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent
        ),
        contentPadding = PaddingValues()
    ) {
        Text("确定")
    }
}
