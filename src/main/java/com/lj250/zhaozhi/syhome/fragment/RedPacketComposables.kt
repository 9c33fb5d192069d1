/*
 * Defines the red-packet screen's title, back icon and send-button label as private composables,
 * each wrapped in a public lambda that a caller passes into its own layout slots. The title and
 * the back icon both use amountTextColor, so changing that one value recolours both. The send
 * label is fixed white at 18sp and does not depend on that colour.
 */
package com.lj250.zhaozhi.syhome.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * 红包页面的Compose函数
 * 包含页面的各个UI组件
 */
internal object RedPacketComposables {

    /**
     * 标题
     */
    @Composable
    private fun RedPacketTitle() {
        // No font size is set here, so the size comes from the surrounding text style.
        Text(
            text = "发红包",
            color = amountTextColor
        )
    }

    /**
     * 发送按钮的内容
     */
    @Composable
    private fun RowScope.SendRedPacketButton() {
        Text(
            text = "发送红包",
            color = Color.White,
            fontSize = 18.sp
        )
    }

    /**
     * 返回按钮，注意这里返回按钮的颜色匹配的是文本颜色
     */
    @Composable
    private fun BackButton() {
        // This only draws the arrow; any back navigation has to be attached by the slot that hosts
        // returnLambda.
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "返回",
            tint = amountTextColor,
        )
    }

    /**
     * 标题的Compose lambda
     */
    val redPacketTitleLambda: @Composable () -> Unit = {
        RedPacketTitle()
    }

    /**
     * 返回按钮的Compose lambda
     */
    val returnLambda: @Composable () -> Unit = { BackButton() }

    /**
     * 发送红包按钮内容的Compose lambda
     */
    val sendButtonLambda: @Composable RowScope.() -> Unit = { SendRedPacketButton() }
}
