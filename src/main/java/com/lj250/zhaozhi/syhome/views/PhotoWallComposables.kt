/*
 * Holds the photo wall's add and delete buttons as composable lambdas, so other code can pass them
 * as UI slots without calling the private composables directly. Each lambda simply calls its
 * matching private function.
 */
package com.lj250.zhaozhi.syhome.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete

/**
 * 相片墙 Composable UI（选择图片 / 删除图片按钮）
 */
object PhotoWallComposables {

    /**
     * "选择图片"按钮
     */
    @Composable
    private fun SelectPhoto() {
        // The add icon is drawn as an Image, fixed at 50dp.
        Image(
            modifier = Modifier.size(50.dp),
            imageVector = Icons.Filled.Add,
            contentDescription = "选择照片"
        )
    }

    /**
     * "删除图片"按钮
     */
    @Composable
    private fun DeletePhoto() {
        // The delete icon uses Icon with no size modifier, so it takes Icon's default size and
        // tint.
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = "删除照片"
        )
    }

    /** 选择图片按钮 Lambda */
    val selectPhotoLambda: @Composable () -> Unit = { SelectPhoto() }

    /** 删除图片按钮 Lambda */
    val deletePhotoLambda: @Composable () -> Unit = { DeletePhoto() }
}
