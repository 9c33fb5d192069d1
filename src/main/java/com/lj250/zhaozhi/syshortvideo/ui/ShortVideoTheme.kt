/*
 * Draws a circular avatar showing the first character of a text and formats counts and durations
 * for display. When no palette is passed, InitialAvatar uses pickPalette(text), so the same text
 * always gets the same color pair from the five-entry pool.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/** 首字头像配色池（5 组配色）。 */
private val palettes = listOf(
    AvatarPalette(ShortVideoColors.avatarBg1, ShortVideoColors.avatarText1),
    AvatarPalette(ShortVideoColors.avatarBg2, ShortVideoColors.avatarText2),
    AvatarPalette(ShortVideoColors.avatarBg3, ShortVideoColors.avatarText3),
    AvatarPalette(ShortVideoColors.avatarBg4, ShortVideoColors.avatarText4),
    AvatarPalette(ShortVideoColors.avatarBg5, ShortVideoColors.avatarText5),
)

/** 圆形首字母头像。 */
@Composable
fun InitialAvatar(
    text: String,
    size: Dp,
    modifier: Modifier = Modifier,
    palette: AvatarPalette = pickPalette(text),
    fontSize: Int = 13,
) {
    Box(
        modifier = modifier
            .size(size)
            .background(palette.bg, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text.firstOrNull()?.toString().orEmpty(),
            color = palette.text,
            fontSize = fontSize.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * 简单哈希挑配色：空串取第一组，否则按 `hash * 31 + ch` 累加后取模。
 */
fun pickPalette(text: String): AvatarPalette {
    if (text.isEmpty()) return palettes.first()
    var hash = 0
    // The sum can overflow Int and wrap to a negative number, which the next line corrects for.
    for (ch in text) hash = hash * 31 + ch.code
    // The double modulo keeps idx in 0..4 even for a negative hash. For example, -8 % 5 = -3, and
    // (-3 + 5) % 5 = 2.
    val idx = ((hash % palettes.size) + palettes.size) % palettes.size
    return palettes[idx]
}

/**
 * 数据格式化：
 * - [formatCount]：≥10000 显示为「X.Xw」/「Xw」，≥100 万不带小数（".0" 后缀会剥掉）。
 * - [formatDuration]：秒 → `m:ss`。
 */
fun formatCount(count: Long): String {
    if (count < 10000) return count.toString()
    val wan = count / 10000.0
    // Values of 100w or more drop the decimal. For example, 1234567 gives 123.4567 and then
    // "123w", while 15000 gives "1.5w".
    val str = if (wan >= 100) "%.0f".format(wan) else "%.1f".format(wan)
    // The ".0" is stripped even after rounding: 20000 gives "2w", and 99999 rounds to "10.0" and
    // gives "10w".
    return (if (str.endsWith(".0")) str.dropLast(2) else str) + "w"
}

fun formatDuration(duration: Long): String {
    // Negative input shows "0:00". Minutes never roll into hours, so 3725 gives "62:05".
    val safe = duration.coerceAtLeast(0)
    val minutes = safe / 60
    val seconds = safe % 60
    return "%d:%02d".format(minutes, seconds)
}
