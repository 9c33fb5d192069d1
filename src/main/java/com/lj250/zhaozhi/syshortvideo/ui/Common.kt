/*
 * Shared Compose building blocks for screens: a screen wake flag, a top bar, icon-and-label
 * buttons, a tap layer with a double-tap heart, an overflow dropdown, a bottom action sheet, a
 * short video cover card and small refresh and more buttons. Most of them hold no state and just
 * pass taps to caller callbacks. KeepScreenOn, TapLayerWithHeart and OverflowMenu keep their own
 * remembered state or effects. OverflowMenu and ActionSheet both take MenuEntry lists and close
 * themselves before running the chosen entry's action. Colours come from AppColors, and some
 * blocks switch between a light and a dark variant.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.ArrowBack

/**
 * 通用紧凑 UI 组件。
 */

// ============== 屏幕常亮 ==============

/**
 * 屏幕常亮：用 DisposableEffect 订阅，keepOn 变化或离开组合时自动解绑。
 */
@Composable
fun KeepScreenOn(keepOn: Boolean) {
    // The host Android View. Setting its keepScreenOn flag keeps the display awake while that view
    // is on screen.
    val view = LocalView.current
    // Keyed on keepOn, so when the value flips, the previous run's onDispose clears the flag
    // before the new run sets it. Going from true to false clears it, then sets it false again.
    // Leaving composition clears it whatever keepOn was.
    DisposableEffect(keepOn) {
        view.keepScreenOn = keepOn
        onDispose { view.keepScreenOn = false }
    }
}

// ============== 顶部栏 ==============
@Composable
fun AppTopBar(
    title: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    actionLabel: String? = null,
    onAction: (() -> Unit)? = null,
    actionEnabled: Boolean = true,
    transparent: Boolean = false,
    actionHighlighted: Boolean = false
) {
    // Transparent mode inverts the scheme: dark text with no background, instead of white text on
    // the Primary colour.
    val bg = if (transparent) Color.Transparent else AppColors.Primary
    val fg = if (transparent) AppColors.TextDark else Color.White
    val iconTint = if (transparent) AppColors.TextDark else Color.White
    // actionHighlighted only matters in transparent mode; on the coloured bar the action stays
    // white.
    val actionColor = if (!transparent) {
        Color.White
    } else if (actionHighlighted) {
        AppColors.Primary
    } else {
        AppColors.TextDark
    }
    // The background is applied before the status bar inset padding, so the bar colour extends
    // under the status bar while the 44dp row sits below it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(bg)
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        // Back icon, title and action are overlaid in one Box with separate alignments, so the
        // title stays centred whether or not an action is shown.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
        ) {
            // clickable comes after padding and size, so the tap area is just the 22dp icon and
            // not the 8dp start gap.
            Icon(
                Icons.Filled.ArrowBack,
                contentDescription = "返回",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 8.dp)
                    .size(22.dp)
                    .clickable(onClick = onBack),
                tint = iconTint
            )
            Text(
                title,
                modifier = Modifier.align(Alignment.Center),
                color = fg,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            // The action appears only when both a label and a callback are supplied; a label
            // without a callback is not drawn.
            if (actionLabel != null && onAction != null) {
                // A disabled action stays visible at 40% alpha but ignores clicks.
                Text(
                    actionLabel,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 14.dp)
                        .alpha(if (actionEnabled) 1f else 0.4f)
                        .clickable(enabled = actionEnabled, onClick = onAction),
                    color = actionColor,
                    fontSize = 13.sp
                )
            }
        }
    }
}

// ============== 通用图标+文字按钮 ==============
@Composable
fun IconLabelButton(
    icon: ImageVector,
    label: String,
    tint: Color,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    // clickable is placed before padding, so the 2dp vertical padding is part of the tap area.
    Column(
        modifier = Modifier
            .clickable(enabled = enabled, onClick = onClick)
            .padding(vertical = 2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // No content description, because the label text below names the button.
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier.size(26.dp),
            tint = tint
        )
        Spacer(Modifier.height(1.dp))
        Text(label, color = Color.White, fontSize = 11.sp)
    }
}

// ============== 点击 + 双击 + 双击飞爱心的通用点赞容器 ==============
/**
 * 单击 / 双击手势容器，双击时在中央播放爱心动画。
 */
@Composable
fun TapLayerWithHeart(
    modifier: Modifier = Modifier,
    key: Any? = Unit,
    onSingleTap: () -> Unit,
    onDoubleTap: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // A counter rather than a flag: each double tap increments it, which restarts the keyed effect
    // even when a heart animation is still running.
    var heartTrigger by remember { mutableIntStateOf(0) }
    val heartAlpha = remember { Animatable(0f) }
    val heartScale = remember { Animatable(0f) }
    LaunchedEffect(heartTrigger) {
        // The effect also runs on first composition with 0; returning early keeps a heart from
        // showing before any double tap.
        if (heartTrigger <= 0) return@LaunchedEffect
        // Sequence: show at once at 0.2 scale, pop to 1.15 over 250ms, settle to 1 over 350ms,
        // then fade over 350ms, about 950ms in all. Afterward scale rests at 1 and alpha at 0.
        heartAlpha.snapTo(1f)
        heartScale.snapTo(0.2f)
        heartScale.animateTo(1.15f, animationSpec = tween(250))
        heartScale.animateTo(1f, animationSpec = tween(350))
        heartAlpha.animateTo(0f, animationSpec = tween(350))
    }
    Box(
        modifier = modifier.pointerInput(key) {
            // Because onDoubleTap is set, a single tap is reported only after the double-tap
            // timeout passes without a second tap.
            detectTapGestures(
                onTap = { onSingleTap() },
                onDoubleTap = {
                    onDoubleTap()
                    heartTrigger++
                }
            )
        }
    ) {
        // Content is drawn first, so the heart appears on top of it.
        content()
        // The icon is composed only once scale is above 0. Before the first double tap it is
        // absent; after an animation it stays composed at alpha 0.
        if (heartScale.value > 0f) {
            Icon(
                Icons.Filled.Favorite,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(110.dp)
                    .graphicsLayer {
                        // Scale and alpha are applied in the graphics layer, so they change how
                        // the icon is drawn without changing its 110dp layout size.
                        scaleX = heartScale.value
                        scaleY = heartScale.value
                        alpha = heartAlpha.value
                    },
                tint = AppColors.Heart
            )
        }
    }
}

// ============== "更多"下拉菜单按钮 ==============
/**
 * 点击省略号图标弹出 DropdownMenu，选择菜单项后自动收起。
 */
@Composable
fun OverflowMenu(
    entries: List<MenuEntry>
) {
    // Each OverflowMenu instance owns its own open state.
    var showMenu by remember { mutableStateOf(false) }
    Box {
        Icon(
            Icons.Filled.MoreVert,
            contentDescription = "更多",
            modifier = Modifier
                .size(18.dp)
                .clickable { showMenu = true },
            tint = AppColors.Gray
        )
        // The dropdown is anchored to the enclosing Box, so it opens at the icon's position.
        DropdownMenu(
            expanded = showMenu,
            onDismissRequest = { showMenu = false }
        ) {
            // On click the menu state is closed first and then the entry's action runs.
            entries.forEach { entry ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = entry.label,
                            color = entry.tint,
                            fontSize = 13.sp
                        )
                    },
                    onClick = {
                        showMenu = false
                        entry.action()
                    }
                )
            }
        }
    }
}

// 图标+标签按钮（Painter 图标 + 可选 tint，图标按高度与宽高比定尺寸）。
@Composable
fun ImageTextButton(
    painter: Painter,
    label: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    iconHeight: Dp = 26.dp,
    iconAspectRatio: Float = 1f,
    iconTint: Color? = null
) {
    // Same layout and tap area as IconLabelButton, but it draws a Painter.
    Column(
        modifier = Modifier
            .clickable(enabled = enabled, onClick = onClick)
            .padding(vertical = 2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Height is fixed and width comes from the ratio; for example, 26dp high with a ratio of
        // 1.5 gives 39dp wide.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .height(iconHeight)
                .aspectRatio(iconAspectRatio),
            colorFilter = iconTint?.let {
                ColorFilter.tint(it)
            }
        )
        Spacer(Modifier.height(1.dp))
        Text(label, color = Color.White, fontSize = 11.sp)
    }
}

// ============== 底部上拉菜单 ==============
// 视觉：黑色 45% 全屏遮罩（点击关闭）；底部容器（顶部圆角）；每项 52dp，项间 0.5dp 分隔线，末项"取消"；
//      底部适配 navigationBars。
@Composable
fun ActionSheet(
    entries: List<MenuEntry>,
    onDismiss: () -> Unit,
    darkTheme: Boolean = true
) {
    // darkTheme switches the sheet background, divider and cancel text colours together.
    val sheetBackground = if (darkTheme) AppColors.SheetDark else Color.White
    val dividerColor = if (darkTheme) AppColors.DividerDark else AppColors.DividerLight
    val cancelColor = if (darkTheme) AppColors.Gray else AppColors.DarkGray
    Box(modifier = Modifier.fillMaxSize()) {
        // The full-screen scrim is the first child, so the sheet column draws above it. A tap on
        // the scrim calls onDismiss.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.45f))
                .clickable(onClick = onDismiss)
        )
        // The rounded background comes before the navigation bar inset padding, so the sheet
        // colour extends under the navigation bar.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(
                    sheetBackground,
                    RoundedCornerShape(
                        topStart = 20.dp, topEnd = 20.dp
                    )
                )
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(top = 8.dp, bottom = 12.dp)
        ) {
            // Dividers go only between entries (index above 0), with none before the first entry.
            entries.forEachIndexed { index, entry ->
                if (index > 0) {
                    // A 0.5dp line inset 16dp from each side.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .height(0.5.dp)
                            .background(dividerColor)
                    )
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(52.dp)
                        .clickable {
                            // The sheet is dismissed before the entry's action runs.
                            onDismiss()
                            entry.action()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = entry.label,
                        color = entry.tint,
                        fontSize = 15.sp
                    )
                }
            }
            // 取消按钮
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .height(52.dp)
                    .clickable(onClick = onDismiss),
                contentAlignment = Alignment.Center
            ) {
                // The cancel row is set off by 8dp of padding rather than a divider, and it only
                // dismisses.
                Text(
                    text = "取消",
                    color = cancelColor,
                    fontSize = 15.sp
                )
            }
        }
    }
}

// ============== 短视频卡片 ==============
@Composable
fun ShortVideoCard(
    item: ShortVideoItem,
    modifier: Modifier = Modifier,
    badge: WorkBadge? = null,
    isEnabled: Boolean = true,
    onParityClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // Clipping comes first, so the placeholder background, the image and the ripple all follow the
    // 8dp corners. The card is clickable only when onClick is given.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(AppColors.CardPlaceholder)
            .clickable(enabled = onClick != null) { onClick?.invoke() }
    ) {
        // A cover URL that is empty or all whitespace shows a centred placeholder icon on the
        // placeholder background.
        if (item.coverUrl.isNotBlank()) {
            // Crop fills the whole card and trims whatever part of the cover overflows.
            AsyncImage(
                model = item.coverUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            // 无封面时居中显示占位图标
            Icon(
                Icons.Filled.Image,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(22.dp),
                tint = AppColors.Gray
            )
        }
        // 角标（左上角）
        if (badge != null) {
            // The badge is a single line at the top left. Its padding is applied before its
            // background, leaving a 4dp margin outside the pill.
            Text(
                text = badge.text,
                color = Color.White,
                fontSize = 10.sp,
                maxLines = 1,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(4.dp)
                    .background(
                        badge.bg,
                        RoundedCornerShape(3.dp)
                    )
                    .padding(horizontal = 4.dp, vertical = 1.dp)
            )
        }
        // 时长（右下角）
        val durStr = formatDuration(item.durationSec)
        // The duration label is shown unconditionally at the bottom right, with whatever
        // formatDuration returns.
        Text(
            text = durStr,
            color = Color.White,
            fontSize = 10.sp,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(4.dp)
                .background(
                    Color(0x8C000000),
                    RoundedCornerShape(3.dp)
                )
                .padding(horizontal = 4.dp, vertical = 1.dp)
        )
        // 卡片右上角 ⋮
        if (isEnabled) {
            // The ⋮ button is shown only when isEnabled is true. It handles its own clicks, and a
            // tap on it with a null onParityClick does nothing.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(3.dp)
                    .size(18.dp)
                    .background(Color(0x73000000), shape = CircleShape)
                    .clickable { onParityClick?.invoke() },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    Icons.Filled.MoreVert,
                    contentDescription = "更多",
                    tint = Color.White,
                    modifier = Modifier.size(12.dp)
                )
            }
        }
    }
}

// ============== 刷新按钮 / 更多按钮 ==============
/** 空列表下的「刷新」按钮。 */
@Composable
fun RefreshButton(onClick: () -> Unit) {
    // Clipping comes before clickable, so the ripple is rounded. Padding comes after it, so the
    // padded area is also tappable.
    Text(
        "刷新",
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White.copy(alpha = 0.1f))
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 7.dp),
        color = Color.White,
        fontSize = 13.sp
    )
}

/** 卡片右侧的 ⋮ 按钮。 */
@Composable
fun MoreButton(onClick: () -> Unit, contentDescription: String = "更多") {
    // The 8dp start padding is applied before size and clickable, so that gap is spacing outside
    // the 20dp tap target.
    Icon(
        Icons.Filled.MoreVert,
        contentDescription = contentDescription,
        modifier = Modifier
            .padding(start = 8.dp)
            .size(20.dp)
            .clickable(onClick = onClick),
        tint = AppColors.Gray
    )
}

