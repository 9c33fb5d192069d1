/*
 * Draws a combo badge over a gift cell: a dark circle, a pink ring whose arc follows progress, the
 * count, and the whole seconds left, with the count scaling up briefly whenever hitToken changes.
 */
package com.lj250.zhaozhi.sylive.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The combo button over a gift cell: the combo count in a round badge, a ring that empties as the
 * combo window runs out, and the seconds left. Each new hitToken pops the count.
 */
@Composable
fun GiftComboOverlay(countText: String, progress: Float, remainingMs: Long, hitToken: Int) {
    val pop = remember { Animatable(1f) }
    // Keyed on hitToken, so each new value restarts the pop and cancels one still running; a token
    // of 0 leaves the count at its normal size.
    LaunchedEffect(hitToken) {
        if (hitToken > 0) {
            pop.snapTo(1.3f)
            pop.animateTo(1f, tween(150))
        }
    }
    Box(
        modifier = Modifier.fillMaxSize().background(Color(0x99000000), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            val width = 3.dp.toPx()
            // The arc starts at the top (-90°) and sweeps clockwise; progress is clamped, so 0.5
            // draws half a ring and 1.4 a full one.
            drawArc(
                color = Color(0xFFFF4F8B),
                startAngle = -90f,
                sweepAngle = 360f * progress.coerceIn(0f, 1f),
                useCenter = false,
                style = Stroke(width = width)
            )
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = "x$countText",
                modifier = Modifier.scale(pop.value),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            // Rounds up to whole seconds: 1500 ms shows 2s, 1 ms shows 1s, 0 shows 0s.
            Text(text = "${(remainingMs + 999) / 1000}s", color = Color.White, fontSize = 9.sp)
        }
    }
}
