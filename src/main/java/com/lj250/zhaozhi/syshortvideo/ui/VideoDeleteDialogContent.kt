/*
 * Provides the public composable lambdas for a video-deletion confirmation dialog: title, two-line
 * body text, and cancel and delete button labels. The two labels take a RowScope receiver, as
 * Material3 button content does.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object VideoDeleteDialogContent {
    val titleContent: @Composable () -> Unit = {
        Text(
            text = "删除视频",
            color = ShortVideoColors.color20,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }

    val textContent: @Composable () -> Unit = {
        Text(
            text = "确定删除该视频吗？\n删除后不可恢复",
            color = ShortVideoColors.color21,
            fontSize = 13.sp,
        )
    }

    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "取消",
            color = ShortVideoColors.color21,
        )
    }

    /**
     * Only this label uses color26 and SemiBold, which sets it apart from the cancel label; cancel
     * shares color21 with the body text.
     */
    val deleteButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "删除",
            color = ShortVideoColors.color26,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
