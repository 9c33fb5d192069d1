/*
 * Draws a horizontally scrollable row of circular avatars whose size follows the container height,
 * and slides them over one another when they are too wide to fit. The overlap comes from the width
 * and height measured by BoxWithConstraints, and it is applied per item as a draw-time horizontal
 * translation. A list extension pads a list up to a target length by repeating its last element.
 */
package com.lj250.zhaozhi.syhome.views

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import coil3.compose.AsyncImage
import com.google.gson.reflect.TypeToken
import com.lj250.zhaozhi.sybase.model.SyUserBean
import app.res.resolveImageUrl
import androidx.compose.ui.tooling.preview.Preview

/**
 * Each avatar is a square whose side equals the constraint height, so callers must give this a
 * bounded height.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun AvatarList(
    tag : String,
    dataList: List<SyUserBean>,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start
) {

    val scrollState = rememberScrollState()
    // Works on a copy, so the size and the items stay consistent for this composition even if the
    // caller's list is changed.
    val list: List<SyUserBean> = dataList.toList()

    BoxWithConstraints(Modifier.fillMaxWidth()) {
        val boxWidth = maxWidth
        val boxHeight = maxHeight

        // The width and height are turned into pixels because the overlap is applied through
        // graphicsLayer translation, which is in pixels.
        val containerWidthPx = with(LocalDensity.current) { boxWidth.toPx() }
        val itemSizePx = with(LocalDensity.current) { boxHeight.toPx() }

        val itemSize = boxHeight
        val dataSize = list.size
        val allItemSizePx = itemSizePx * dataSize
        val remainingSpacePx = containerWidthPx - allItemSizePx

        // A negative gap is shared across the dataSize - 1 gaps between avatars; for example, with
        // width 100px, height 40px and 3 items: 120 total, -20 left over, so the offset is -10.
        val overlapOffsetPx = remainingSpacePx / (dataSize - 1)

        // Only overlap the avatars when they don't fit into the container
        val finalOverlapOffsetPx = if(allItemSizePx > containerWidthPx){
            overlapOffsetPx
        }else{
            0f
        }
        Log.d("AvatarList-" + tag, "overlapOffsetPx: $finalOverlapOffsetPx")
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(scrollState),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically
        ) {
            list.forEachIndexed { index, avatarData ->
                Log.d("AvatarList-" + tag, "index: $index , name: ${avatarData.name}")

                val url = avatarData.avatarUrl.resolveImageUrl()

                AsyncImage(
                    model = url,
                    contentDescription = "avatar",
                    modifier = Modifier
                        .size(itemSize)
                        .aspectRatio(1f)
                        .graphicsLayer {
                            // The avatar at index i moves by i times the offset: 0, -10 and -20 in
                            // the example, so the last one ends at 100px. Translation only shifts
                            // drawing, so the Row still measures and scrolls over the untranslated
                            // width.
                            translationX = index * finalOverlapOffsetPx
                        }
                        .clip(CircleShape),
                    onError = {
                    },
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}

@Preview
@Composable
fun AvatarListPreview() {
    val dataList = (object : TypeToken<List<SyUserBean>>() {}).type
}
/**
 * If the list already has targetSize or more items, or is empty, the receiver is returned
 * unchanged; otherwise it is a new list, for example [a, b] padded to 4 gives [a, b, b, b].
 */
fun <T> List<T>.padList(targetSize: Int): List<T> {
    if (this.size >= targetSize) return this
    if (this.isEmpty()) return this

    val lastElement = this.last()
    val paddingSize = targetSize - this.size
    // Every padding slot holds the same lastElement reference.
    val padding = MutableList(paddingSize) { lastElement }

    return this + padding
}
