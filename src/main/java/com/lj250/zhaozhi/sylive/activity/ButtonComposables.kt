/*
 * Compose pieces for buying live time. A shared button label reads 立即购买 in small white text, and a
 * row lists each buy option as a text line with that button beneath it.
 */
package com.lj250.zhaozhi.sylive.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

object ButtonComposables {
    /**
     * 按钮内容：渲染“立即购买”文字
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "立即购买",
            color = Color.White,
            fontSize = 9.sp
        )
    }
}

/**
 * The buy options of a room type (days for coins); a tap on one asks to buy it.
 */
@androidx.compose.runtime.Composable
fun LiveBuyOptionList(
    list: List<com.lj250.zhaozhi.sylive.model.BuyOptionItem>,
    onItemClick: (com.lj250.zhaozhi.sylive.model.BuyOptionItem) -> Unit,
) {
    androidx.compose.foundation.layout.Row {
        list.forEach { item ->
            androidx.compose.foundation.layout.Column {
                // Null fields print as empty text, so an option with name n, day 7 and coin 100
                // reads "n 7天 100金币".
                Text(text = "${item.name.orEmpty()} ${item.day.orEmpty()}天 ${item.coin.orEmpty()}金币", fontSize = 11.sp)
                // The tap hands back the tapped item itself, leaving the caller to decide how to
                // buy it.
                androidx.compose.material3.Button(onClick = { onItemClick(item) }, content = ButtonComposables.buttonContent)
            }
        }
    }
}
