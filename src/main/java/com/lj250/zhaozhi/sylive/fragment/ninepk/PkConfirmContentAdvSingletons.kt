/*
 * Provides one shared composable lambda for the content of the PK start button. The lambda calls
 * PKConfirmContent in the caller's RowScope, which draws a box across the full row width, fills it
 * with the red-to-blue side gradient and centres bold white text on it.
 */
package com.lj250.zhaozhi.sylive.fragment.ninepk

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.lj250.zhaozhi.R

// Shared content of the button that starts the PK.
internal object PkConfirmContentAdvSingletons {

    /**
     * Created once with the object, so every caller gets the same lambda instance, and it can only
     * run with a RowScope receiver.
     */
    val `contentLambda`: @Composable RowScope.() -> Unit = { PKConfirmContent() }

    @Composable
    fun RowScope.PKConfirmContent(){
        // With no offsets given, the gradient runs diagonally from the top-left corner to the
        // bottom-right corner.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.linearGradient(
                        listOf(
                            colorResource(R.color.pk_side_bg_red),
                            colorResource(R.color.pk_side_bg_blue)
                        )
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "开始PK",
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }

    }
}
