package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.ui.graphics.Color

// 头像配色：背景色与文字色。
data class AvatarPalette(val bg: Color, val text: Color)
