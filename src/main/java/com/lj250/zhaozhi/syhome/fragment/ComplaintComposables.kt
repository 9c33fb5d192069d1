/*
 * Defines the complaint screen's title and submit-button label as private composables and exposes
 * each one through a public lambda, so a caller can drop them into its own layout slots without
 * reaching the private functions. headerLambda draws a centred bold title row. buttonLambda
 * supplies only the label text, so the button itself and its click handling belong to whoever
 * hosts the lambda.
 */
package com.lj250.zhaozhi.syhome.fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 投诉页面的Compose函数
 * 包含页面的各个UI组件
 */
internal object ComplaintComposables {

    /**
     * 页面顶部标题
     */
    @Composable
    private fun ComplaintHeader() {
        // WindowInsets(top = 50.dp) is a fixed 50dp inset rather than the system status-bar inset,
        // so the title always sits 50dp below the top on every device.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets(top = 50.dp)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "投诉反馈",
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * 提交按钮的内容
     */
    @Composable
    private fun RowScope.SubmitButton() {
        // As a RowScope extension, this can only be called inside a Row-scoped content slot, such
        // as a button's content, which is why buttonLambda is typed RowScope.() -> Unit.
        Text(
            text = "提交"
        )
    }

    /**
     * 标题的Compose lambda
     */
    val headerLambda: @Composable () -> Unit = {
        ComplaintHeader()
    }

    /**
     * 提交按钮内容的Compose lambda
     */
    val buttonLambda: @Composable RowScope.() -> Unit = { SubmitButton() }
}
