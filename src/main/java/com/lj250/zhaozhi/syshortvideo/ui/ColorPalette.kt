/*
 * Holds the short-video palette as numbered Compose colors, each written as 0xAARRGGBB, with role
 * names such as background or primary set from those numbers. Some numbered entries repeat the
 * same value, and several role names share one entry. Screens read either the role names or,
 * through AppColors, further aliases.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.ui.graphics.Color

/**
 * 短视频页面的配色（深色为主，弹层另有浅色）：编号色与按用途命名的色。
 */
object ColorPalette {
    /**
     * The role names lower in this object read these numbered entries. They must stay below them,
     * because an object's properties are initialized in declaration order.
     */
    val color1 = Color(0xFF4A4DF5)
    val color2 = Color(0xFF3A3CC7)
    val color3 = Color(0xFFFF2442)
    val color4 = Color(0xFF0A0A0A)
    val color5 = Color(0xFF17171B)
    val color6 = Color(0xFF26262C)
    val color7 = Color(0xFF2A2A30)
    val color8 = Color(0xFF1B1B20)
    val color9 = Color(0xFF2E2E34)
    /**
     * color6, color10 and color15 hold the same value, so changing one of them leaves the other
     * two as they were.
     */
    val color10 = Color(0xFF26262C)
    val color11 = Color(0xFF3A3A42)
    val color12 = Color(0xFFB4B2B9)
    val color13 = Color(0xFF6A6A74)
    val color14 = Color(0xFF232329)
    val color15 = Color(0xFF26262C)
    val color16 = Color(0xFFF5F6FA)
    val color17 = Color(0xFFEAEEFB)
    /**
     * color18 and color25 are both opaque white; textPrimary uses color18.
     */
    val color18 = Color(0xFFFFFFFF)
    val color19 = Color(0xFFEDEEF2)
    val color20 = Color(0xFFD8DAE5)
    val color21 = Color(0xFFF0F1F6)
    val color22 = Color(0xFF1A1A1A)
    val color23 = Color(0xFF5F5E5A)
    val color24 = Color(0xFF9A9A9A)
    val color25 = Color(0xFFFFFFFF)
    val color26 = Color(0xFF9DB1FF)
    /**
     * Alpha 0xB3 is 179 of 255, about 70% opaque white. color37 is the same alpha on black.
     */
    val color27 = Color(0xB3FFFFFF)
    val color28 = Color(0xFF7B5CFF)
    val color29 = Color(0xFFF5A623)
    val color30 = Color(0xFFFFD479)
    val color31 = Color(0xFF0FBF8F)
    val color32 = Color(0xFFE24B4A)
    val color33 = Color(0xFFFE2C55)
    val color34 = Color(0xFFFFCC00)
    /**
     * color35 and color36 use alpha 0xE6, which is 230 of 255, about 90% opaque.
     */
    val color35 = Color(0xE6BA7517)
    val color36 = Color(0xE6E24B4A)
    val color37 = Color(0xB3000000)
    val color38 = Color(0xFF8E8D92)
    val color39 = Color(0xFF4A4CEC)
    val color40 = Color(0xFFEBB65A)
    val color41 = Color(0xFFFF7A45)
    val color42 = Color(0xFFFFA940)
    val color43 = Color(0xFFF4C0D1)
    val color44 = Color(0xFF72243E)
    val color45 = Color(0xFFB5D4F4)
    val color46 = Color(0xFF0C447C)
    val color47 = Color(0xFFC0DD97)
    val color48 = Color(0xFF27500A)
    val color49 = Color(0xFFD8CCF5)
    val color50 = Color(0xFF4A2E7A)
    val color51 = Color(0xFFF5D0B5)
    val color52 = Color(0xFF7A3E1C)

    /** 页面底色 */
    val background = color4
    /** 面板 */
    val panelBackground = color5
    /** 卡片 */
    val cardBackground = color6
    /** 输入框 */
    val inputBackground = color7
    /** 分隔线 */
    val divider = color9
    /** 封面占位 */
    val coverPlaceholder = color14
    /** 主按钮 */
    val primary = color1
    /** 强调 */
    val accent = color1
    /** 强调（渐变第二色） */
    val accentSecondary = color2
    /** 高亮文字 */
    val highlight = color26
    /** 错误 */
    val error = color32
    /** 主文字 */
    val textPrimary = color18
    /** 次要文字 */
    val textSecondary = color12
    /** 提示文字 */
    val textHint = color13
    /** 提示文字 */
    val hint = color13
}
