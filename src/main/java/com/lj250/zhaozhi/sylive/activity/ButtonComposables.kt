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
