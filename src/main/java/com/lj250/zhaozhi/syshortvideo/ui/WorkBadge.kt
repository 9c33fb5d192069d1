package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.ui.graphics.Color

/** 作品徽章：文案与背景色。 */
data class WorkBadge(val text: String, val bg: Color)
