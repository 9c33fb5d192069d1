/*
 * Describes one wheel segment whose id, content and giftId Gson reads by those JSON names.
 */
package com.lj250.zhaozhi.sylive.fragment.tricky

import androidx.compose.ui.graphics.Color

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Colors default to an unspecified background and a fixed ARGB text color.
 */
data class WheelItem(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("giftId")
    val giftId: String? = null,
    val backgroundColor: Color = Color.Unspecified,
    val textColor: Color = Color(0xFF6A1B9A)
): Serializable
