/*
 * One menu row: a label, a tint that defaults to ShortVideoColors.color23, and its click action.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.ui.graphics.Color

data class MenuEntry(
    val label: String,
    val tint: Color = ShortVideoColors.color23,
    val action: () -> Unit,
)
