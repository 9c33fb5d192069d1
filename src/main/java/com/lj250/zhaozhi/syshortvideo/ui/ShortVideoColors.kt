package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.ui.graphics.Color

/**
 * 短视频发布、评论等页面的配色：编号色与按用途命名的色。
 */
object ShortVideoColors {
    val color1 = Color(0xFF4A4DF5)
    val color2 = Color(0xFF3A3CC7)
    val color3 = Color(0xFF0A0A0A)
    val color4 = Color(0xFF17171B)
    val color5 = Color(0xFF26262C)
    val color6 = Color(0xFF2A2A30)
    val color7 = Color(0xFF1B1B20)
    val color8 = Color(0xFF2E2E34)
    val color9 = Color(0xFF26262C)
    val color10 = Color(0xFF3A3A42)
    val color11 = Color(0xFFB4B2B9)
    val color12 = Color(0xFF6A6A74)
    val color13 = Color(0xFF232329)
    val color14 = Color(0xFF26262C)
    val color15 = Color(0xFFF5F6FA)
    val color16 = Color(0xFFEAEEFB)
    val color17 = Color(0xFFFFFFFF)
    val color18 = Color(0xFFEDEEF2)
    val color19 = Color(0xFFD8DAE5)
    val color20 = Color(0xFF1A1A1A)
    val color21 = Color(0xFF5F5E5A)
    val color22 = Color(0xFF9A9A9A)
    val color23 = Color(0xFFFFFFFF)
    val color24 = Color(0xFF9DB1FF)
    val color25 = Color(0xB3FFFFFF)
    val color26 = Color(0xFFE24B4A)
    val color27 = Color(0xFFFE2C55)
    val color28 = Color(0xFFFFCC00)
    val color29 = Color(0xE6BA7517)
    val color30 = Color(0xE6E24B4A)
    val color31 = Color(0xB3000000)
    val color32 = Color(0xFFFF7A45)
    val color33 = Color(0xFFFFA940)
    val color34 = Color(0xFFF4C0D1)
    val color35 = Color(0xFF72243E)
    val color36 = Color(0xFFB5D4F4)
    val color37 = Color(0xFF0C447C)
    val color38 = Color(0xFFC0DD97)
    val color39 = Color(0xFF27500A)
    val color40 = Color(0xFFD8CCF5)
    val color41 = Color(0xFF4A2E7A)
    val color42 = Color(0xFFF5D0B5)
    val color43 = Color(0xFF7A3E1C)

    /** 页面底色 */
    val background = color3
    /** 面板 */
    val panelBackground = color4
    /** 输入框 */
    val inputBackground = color6
    /** 分隔线 */
    val divider = color8
    /** 拖动条 */
    val handle = color10
    /** 强调 */
    val accent = color1
    /** 主文字 */
    val textPrimary = color17
    /** 次要文字 */
    val textSecondary = color11
    /** 弱化文字 */
    val textMuted = color12
    /** 危险操作 */
    val danger = color26
    /** 未通过标签 */
    val dangerBadge = color30
    /** 审核中标签 */
    val pendingBadge = color29
    /** 私密标签 */
    val privateBadge = color31
    /** 头像底色 */
    val avatarBg1 = color34
    /** 头像文字 */
    val avatarText1 = color35
    val avatarBg2 = color36
    val avatarText2 = color37
    val avatarBg3 = color38
    val avatarText3 = color39
    val avatarBg4 = color40
    val avatarText4 = color41
    val avatarBg5 = color42
    val avatarText5 = color43
}
