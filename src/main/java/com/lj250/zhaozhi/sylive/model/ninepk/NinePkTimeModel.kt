/*
 * One selectable time option, made of an index, the display text, a numeric value and a selected
 * flag.
 */
package com.lj250.zhaozhi.sylive.model.ninepk

import java.io.Serializable

data class NinePkTimeModel(
    // 界面显示索引
    val timeId: Int = 0,
    // 界面显示内容
    val timeText: String,
    // 界面选中内容
    val value: Int,
    // 是否选中
    val selected: Boolean = false,
) : Serializable
