/*
 * Renders a one-line, clickable label naming the collection a short video belongs to, looking it
 * up through DramaStore.findCollectionForItem on each composition. When the lookup returns null
 * nothing is emitted, so callers can place the row unconditionally; otherwise an icon, a 7dp gap
 * and a single ellipsized line of text share a row that forwards taps to onClick.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistPlay
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lj250.zhaozhi.syshortvideo.drama.DramaStore
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem

/**
 * 短视频所属合集行：[DramaStore] 中能查到合集时才展示，否则不显示。
 */
@Composable
fun DramaCollectionRow(
    item: ShortVideoItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Returning before Row is called means a video without a collection leaves no empty padding or
    // tap area in the layout.
    val collection = DramaStore.findCollectionForItem(item) ?: return

    // clickable comes before padding in the modifier chain, so the 4dp vertical padding is also
    // part of the tappable area.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.PlaylistPlay,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = Color.White.copy(alpha = 0.92f)
        )
        Spacer(modifier = Modifier.width(7.dp))
        Text(
            text = "合集 · ${collection.title}",
            color = Color.White.copy(alpha = 0.92f),
            fontSize = 12.5.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
