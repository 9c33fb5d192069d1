/*
 * Holds the fixed title, question and two button labels for a comment-deletion dialog, each as a
 * composable lambda ready to pass as a dialog slot. The button lambdas take a RowScope receiver,
 * as Material3 button content does.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object CommentDeleteDialogContent {
    val titleContent: @Composable () -> Unit = {
        Text(
            text = "删除评论",
            color = ShortVideoColors.color20,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }

    val textContent: @Composable () -> Unit = {
        Text(
            text = "确定删除该评论吗？",
            color = ShortVideoColors.color21,
            fontSize = 13.sp,
        )
    }

    /**
     * Only the confirm label uses color26 and SemiBold; the dismiss label shares color21 with the
     * body text.
     */
    val confirmButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "删除",
            color = ShortVideoColors.color26,
            fontWeight = FontWeight.SemiBold,
        )
    }

    val dismissButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "取消",
            color = ShortVideoColors.color21,
        )
    }
}
