/*
 * Holds two prebuilt composable lambdas for lazy list items. Each one draws a blank 10dp wide, 1dp
 * high spacer through a private LazyItemScope extension. Because they are vals on an object, every
 * caller passing them gets the same lambda instance.
 */
package com.lj250.zhaozhi.sylive.fragment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 直播特效控制弹窗中复用的可组合内容。
 */
object LiveEffectControlSingletons {

    /**
     * 分割线构造器。
     */
    val topDividerContent: @Composable LazyItemScope.() -> Unit = {
        drawTopDivider()
    }

    /**
     * 分割线构造器。
     */
    val bottomDividerContent: @Composable LazyItemScope.() -> Unit = {
        drawBottomDivider()
    }

    /**
     * Draws only empty space, so the spacer's size is all it contributes to the row.
     */
    @Composable
    private fun LazyItemScope.drawTopDivider() {
        Spacer(
            modifier = Modifier
                .width(10.dp)
                .height(1.dp)
        )
    }

    /**
     * Draws exactly the same spacer as the top divider, so changing one size does not change the
     * other.
     */
    @Composable
    private fun LazyItemScope.drawBottomDivider() {
        Spacer(
            modifier = Modifier
                .width(10.dp)
                .height(1.dp)
        )
    }
}
