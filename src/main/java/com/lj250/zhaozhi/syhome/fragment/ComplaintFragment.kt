package com.lj250.zhaozhi.syhome.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.lj250.zhaozhi.R

/**
 * Selected items use an sy_global fill with white text. Unselected items invert this to a white
 * fill with sy_global text.
 */
@Composable
fun ComplaintItem(data: ComplaintType, modifier: Modifier) {
    // The caller's modifier comes first, so its size and padding apply outside the clip. Clipping
    // before background rounds the fill.
    Box(
        modifier
            .clip(RoundedCornerShape(10.dp))
            .background(if (data.selected) colorResource(id = R.color.sy_global) else colorResource(id = R.color.white)),
        contentAlignment = Alignment.Center){
        Text(
            text = data.title,
            style = TextStyle(
                color = if (data.selected) Color.White else colorResource(id = R.color.sy_global)
            )
        )
    }
}
