/*
 * Draws a bottom sheet over a dimmed full-screen scrim that lets the user pick either a drama
 * collection or an insertion slot within one collection, depending on mode. The top-level
 * composable builds the scrim, header and divider, derives one height cap from the screen height,
 * and hands the scrollable body to CollectionList or PositionList. Both lists read DramaStore
 * while composing and pass a choice back only through callbacks. They never close the sheet
 * themselves; dismissal comes only from onDismiss, fired by the scrim or the close button.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.lj250.zhaozhi.syshortvideo.drama.DramaCollection
import com.lj250.zhaozhi.syshortvideo.drama.DramaStore

/**
 * 选集合 / 选位置，合并为同一个 sheet（mode 区分）。
 *
 * `COLLECTION`：合集列表（带封面 / 标题 / 集数 / ✓）+ 底部「添加合集」。
 * `POSITION`：只展示「插入到第 N 集」/「作为新的第 N 集」行，选完由调用方处理。
 *
 * onAddCollection 默认为空回调。
 */

private const val sheetHeightFraction = 0.6f

/**
 * currentCollectionId has two roles: in COLLECTION mode it marks the checked row, and in POSITION
 * mode it is the collection whose episodes are counted. currentIndex is read only in POSITION
 * mode. The height cap is computed from the configuration's screen height, so an 800dp-tall screen
 * gives a 480dp cap.
 */
@Composable
fun CollectionPickerSheet(
    mode: DramaPickerMode,
    currentCollectionId: String?,
    currentIndex: Int?,
    onPickCollection: (DramaCollection) -> Unit,
    onPickPosition: (Int) -> Unit,
    onGoCreate: () -> Unit,
    /** 添加合集回调，默认为空。 */
    onAddCollection: () -> Unit = {},
    onDismiss: () -> Unit,
) {
    // sheet 滚动区高度按屏高 60% 封顶。
    val sheetHeight =
        (LocalConfiguration.current.screenHeightDp * sheetHeightFraction).dp

    // The scrim is declared first so the sheet Column stacks above it. Taps on the sheet therefore
    // never reach the scrim's onDismiss.
    Box(Modifier.fillMaxSize()) {
        // 半透明遮罩（点击关闭）
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.45f))
                .clickable(onClick = onDismiss),
        )
        // sheet 主体（底部对齐）
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                // 拦截穿透点击：面板的空白处点了不重复触发 close
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {},
                )
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .background(Color.White)
                .windowInsetsPadding(WindowInsets.navigationBars),
        ) {
            // 标题 + 关闭（居中标题 + 右侧关闭）
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
            ) {
                // The mode alone picks the header text, so the header keeps the same layout in
                // both modes.
                Text(
                    text = if (mode == DramaPickerMode.COLLECTION) "选择合集" else "选择插入位置",
                    modifier = Modifier.align(Alignment.Center),
                    color = ColorPalette.color22,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
                // The 28dp clickable box around the 16dp icon gives a larger tap target than the
                // icon alone. It calls the same onDismiss as the scrim.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.dp)
                        .size(28.dp)
                        .clickable(onClick = onDismiss),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "关闭",
                        tint = ColorPalette.color24,
                        modifier = Modifier.size(16.dp),
                    )
                }
            }
            // 顶部分隔条
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(ColorPalette.color19),
            )

            // Both branches get the same sheetHeight, so the two lists are capped at the same
            // fraction of the screen.
            when (mode) {
                DramaPickerMode.COLLECTION -> CollectionList(
                    currentCollectionId = currentCollectionId,
                    sheetHeight = sheetHeight,
                    onPickCollection = onPickCollection,
                    onGoCreate = onGoCreate,
                    onAddCollection = onAddCollection,
                )
                DramaPickerMode.POSITION -> PositionList(
                    currentCollectionId = currentCollectionId,
                    currentIndex = currentIndex,
                    sheetHeight = sheetHeight,
                    onPickPosition = onPickPosition,
                )
            }
        }
    }
}

/**
 * With no collections it shows a create prompt that calls onGoCreate and returns early, so the
 * footer and its onAddCollection row appear only when at least one collection exists.
 */
@Composable
private fun CollectionList(
    currentCollectionId: String?,
    sheetHeight: Dp,
    onPickCollection: (DramaCollection) -> Unit,
    onGoCreate: () -> Unit,
    onAddCollection: () -> Unit,
) {
    // The store is read directly on each composition rather than passed in. What is shown depends
    // on DramaStore's state at that moment.
    val collections = DramaStore.collections
    if (collections.isEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 36.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("还没有合集", color = ColorPalette.color22, fontSize = 14.sp)
            Spacer(Modifier.height(6.dp))
            Text(
                "先创建一个合集，再把视频挂进去",
                color = ColorPalette.color24,
                fontSize = 12.sp,
            )
            Spacer(Modifier.height(18.dp))
            Box(
                modifier = Modifier
                    .height(40.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(ColorPalette.color1)
                    .clickable(onClick = onGoCreate)
                    .padding(horizontal = 26.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    "去创建合集",
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
        // Returning here skips both the LazyColumn and the divider-plus-footer below it.
        return
    }

    // heightIn only sets a maximum, so a short list wraps its rows. With a 480dp cap and 6dp
    // padding top and bottom, about six 76dp rows fit before the list scrolls.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            // 列表高度上限为屏高 60%
            .heightIn(max = sheetHeight),
        contentPadding = PaddingValues(vertical = 6.dp),
    ) {
        // Keying by collectionId keeps each row's identity when the list reorders, and LazyColumn
        // requires every key to be unique. contentType null puts all rows in one reuse pool.
        items(collections, key = { it.collectionId }, contentType = { null }) { c ->
            // 点击只回调给调用方，本身不做副作用。
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(76.dp)
                    .clickable { onPickCollection(c) }
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // 封面 36×64
                Box(
                    modifier = Modifier
                        .size(36.dp, 64.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(ColorPalette.color7),
                ) {
                    // A blank coverUrl loads no image, so the 36×64 box shows only its color7
                    // background as a placeholder.
                    if (c.coverUrl.isNotBlank()) {
                        AsyncImage(
                            model = DramaStore.toCoverSource(c.coverUrl),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    Text(
                        text = c.title,
                        color = ColorPalette.color22,
                        fontSize = 15.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    Spacer(Modifier.height(4.dp))
                    // The episode count is looked up in DramaStore separately for each row, using
                    // that row's collectionId.
                    Text(
                        text = "${DramaStore.countEpisodes(c.collectionId)} 集",
                        color = ColorPalette.color24,
                        fontSize = 12.sp,
                    )
                }
                // The check badge appears on a row only when its id equals currentCollectionId. A
                // stale or unknown id checks no row.
                if (c.collectionId == currentCollectionId) {
                    Box(
                        modifier = Modifier
                            .size(20.dp)
                            .background(ColorPalette.color1, CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = "已选择",
                            tint = Color.White,
                            modifier = Modifier.size(12.dp),
                        )
                    }
                }
            }
        }
    }

    // 顶部分隔
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .background(ColorPalette.color19),
    )
    // 底部「添加合集」
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .clickable(onClick = onAddCollection)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This footer sits in the sheet Column after the LazyColumn, not inside it, so it stays
        // pinned below the list and never scrolls.
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = null,
            tint = ColorPalette.color1,
            modifier = Modifier.size(18.dp),
        )
        Spacer(Modifier.width(8.dp))
        Text(
            "添加合集",
            color = ColorPalette.color1,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * It lists every slot where an episode can go in the current collection: one before each existing
 * episode, plus one at the end.
 */
@Composable
private fun PositionList(
    currentCollectionId: String?,
    currentIndex: Int?,
    sheetHeight: Dp,
    onPickPosition: (Int) -> Unit,
) {
    // A null collection id gives count 0, so the list has a single row, "作为新的第 1 集".
    val count = currentCollectionId?.let { DramaStore.getEpisodes(it).size } ?: 0
    // The range includes count, giving count + 1 positions. For example, count 3 gives [0, 1, 2,
    // 3], shown as insert at episodes 1–3 plus "作为新的第 4 集".
    val positions = (0..count).toList() // 插入到第 i 集之前（i 集移到 i+1）；i == count 为追加到末尾
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            // 列表高度上限为屏高 60%
            .heightIn(max = sheetHeight),
        contentPadding = PaddingValues(vertical = 6.dp),
    ) {
        // No key is given, so rows are identified by index. Because positions is exactly 0..count,
        // idx and i always hold the same value.
        items(positions.size) { idx ->
            val i = positions[idx]
            // Only the last position, i == count, is the append row. Every other i means insert
            // before the existing episode i.
            val isAppend = i >= count
            val title = if (isAppend) "作为新的第 ${count + 1} 集" else "插入到第 ${i + 1} 集"
            // currentIndex is zero-based like i. So currentIndex 2 checks "插入到第 3 集", currentIndex
            // == count checks the append row, and null checks nothing.
            val isSelected = currentIndex == i
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .clickable { onPickPosition(i) }
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The append row is always drawn in the accent colour and medium weight, even when
                // not selected, so it stands apart from the insert rows.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = if (isAppend || isSelected) ColorPalette.color1 else ColorPalette.color22,
                    fontSize = 15.sp,
                    fontWeight = if (isAppend || isSelected) FontWeight.Medium else FontWeight.Normal,
                )
                // Only the selected row gets the check icon. On the append row, colour alone
                // therefore cannot show that it is selected.
                if (isSelected) {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = "已选择",
                        tint = ColorPalette.color1,
                        modifier = Modifier.size(16.dp),
                    )
                }
            }
        }
    }
}
