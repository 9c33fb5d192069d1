package com.lj250.zhaozhi.sybase.fragment

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private const val RATIO_LARGE = 0.9205F
private const val RATIO_SMALL = 0.3907F
/**
 * Derived tints keep the base colour and replace only alpha; 0.6 means 60% opacity.
 */
val overlayColor = Color.Black.copy(alpha = 0.6F)
val size18 = 18.dp
/**
 * These are ARGB literals, and the leading FF makes them fully opaque.
 */
val coralColor = Color(0xFFFF696B)
val orangeColor = Color(0xFFFF8F4C)
val size50 = 50.dp
val size3_44 = 3.44.dp
val size1_45 = 1.45.dp
val lightOverlayColor = Color.White.copy(alpha = 0.25F)
val size2 = 2.dp
val size5 = 5.dp
val size12 = 12.dp
val size40 = 40.dp
val shadeColor = Color.Black.copy(alpha = 0.3F)
val size19_1 = 19.1.dp
val size9_6 = 9.6.dp
val plainColor = Color.White
val size13_5 = 13.5.dp
val size2_5 = 2.5.dp
