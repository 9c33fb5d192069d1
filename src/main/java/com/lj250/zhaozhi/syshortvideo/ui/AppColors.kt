/*
 * Gives these screens role names over ColorPalette, and each value here is the palette's own
 * entry. CardPlaceholder and coverPlaceholder name the same color, and Primary and accent both end
 * at color1.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.ui.graphics.Color

/**
 * 通用组件（顶栏、操作面板、卡片）与合集详情页的配色。
 */
object AppColors {
    val Primary = ColorPalette.primary
    val TextDark = ColorPalette.color22
    val Gray = ColorPalette.color24
    val DarkGray = ColorPalette.color23
    val Heart = ColorPalette.color33
    val SheetDark = ColorPalette.panelBackground
    val DividerDark = ColorPalette.divider
    val DividerLight = ColorPalette.color19
    val CardPlaceholder = ColorPalette.coverPlaceholder

    val screenBackground = ColorPalette.background
    val cardBackground = ColorPalette.cardBackground
    val coverPlaceholder = ColorPalette.coverPlaceholder
    val textPrimary = ColorPalette.textPrimary
    val textSecondary = ColorPalette.textSecondary
    val accent = ColorPalette.accent
    val danger = ColorPalette.error
    /**
     * The three tag colors are separate palette entries, so a tag can be recolored here without
     * touching the palette.
     */
    val tagFree = ColorPalette.color31
    val tagPaid = ColorPalette.color29
    val tagReviewing = ColorPalette.color38
}
