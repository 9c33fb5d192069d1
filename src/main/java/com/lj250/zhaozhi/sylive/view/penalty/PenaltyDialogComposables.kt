/*
 * Holds fixed Compose pieces for a close-confirmation prompt: a title, a message asking whether to
 * close directly or save first, and labels for a close button and a bold white confirm button.
 * Storing them as vals hands callers the same lambda instances on every read.
 */
package com.lj250.zhaozhi.sylive.view.penalty

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * 常量 Composable 片段。
 */
object PenaltyDialogComposables {

    val confirmMessage: @Composable () -> Unit = { ConfirmAgainMessage() }

    /**
     * Typed as RowScope extensions so they can fill button-row slots directly.
     */
    val confirmButton: @Composable RowScope.() -> Unit = { ConfirmButtonLabel() }

    val titleText: @Composable () -> Unit = { ConfirmAgainTitle() }

    val closeButton: @Composable RowScope.() -> Unit = { CloseButtonLabel() }

    @Composable
    private fun ConfirmAgainTitle() {
        Text("提示")
    }

    @Composable
    private fun ConfirmAgainMessage() {
        Text("是要直接关闭？还是要保存后关闭？")
    }

    @Composable
    private fun CloseButtonLabel() {
        Text("关闭")
    }

    @Composable
    private fun ConfirmButtonLabel() {
        Text("完成", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
    }
}
