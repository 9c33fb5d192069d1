/*
 * Shows a horizontally scrolling strip of background thumbnails that fills the space it is given,
 * with four thumbnails across the visible width. LiveBgList turns the LiveData list into Compose
 * State and measures the available width. LiveBgRow works out each item's width from that
 * measurement. buildLiveBgItems adds one keyed item per model, and LiveBgItem draws the image,
 * reports taps to the listener and fades a check mark in or out from the model's isSelected flag.
 */
package com.lj250.zhaozhi.sylive.view

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import coil3.compose.AsyncImage
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.sylive.model.LiveBgModel
import com.orhanobut.logger.Logger
import listener.ItemClickListener
import app.res.resolveImageUrl

/**
 * Horizontal background picker; four thumbnails fit the available width.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun LiveBgList(
    data: LiveData<List<LiveBgModel>>,
    listener: ItemClickListener? = null,
) {
    // Before the LiveData emits, the row starts with an empty list, so no items are built; later
    // emissions recompose the row with the new list.
    val state = data.observeAsState(emptyList())

    // BoxWithConstraints is used only so the row can read maxWidth; its scope is passed down
    // instead of being used inside this block.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        LiveBgRow(state, listener, this)
    }
}

@Composable
private fun LiveBgRow(
    state: State<List<LiveBgModel>>,
    listener: ItemClickListener?,
    boxWithConstraintsScope: BoxWithConstraintsScope,
) {
    val horizontalGap = 5.dp
    // Four visible items have three spaces between them, so only three gaps are taken from the
    // width.
    val totalGap = horizontalGap * 3
    // For a maxWidth of 360dp this gives (360 - 15) / 4 = 86.25dp per thumbnail; any further items
    // scroll in from the side.
    val itemWidth = (boxWithConstraintsScope.maxWidth - totalGap) / 4
    LazyRow(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.spacedBy(horizontalGap),
    ) {
        buildLiveBgItems(state = state, itemWidth = itemWidth, listener = listener, this)
    }
}

private fun buildLiveBgItems(
    state: State<List<LiveBgModel>>,
    itemWidth: Dp,
    listener: ItemClickListener?,
    lazyListScope: LazyListScope,
) {
    // The item count and each key and content are all read from the same State, so the count and
    // the indexed lookups stay in step within one composition.
    lazyListScope.items(
        count = state.value.size,
        key = { index -> thumbKey(state, index) },
        itemContent = { index ->
            LiveBgItem(
                state = state,
                itemWidth = itemWidth,
                listener = listener,
                index = index,
            )
        },
    )
}

/**
 * LazyRow keys must be unique, so each thumb value may appear only once in the list. Because a
 * missing thumb maps to "", at most one item may lack a thumb.
 */
private fun thumbKey(state: State<List<LiveBgModel>>, index: Int): Any {
    return state.value[index].thumb ?: ""
}

@Composable
private fun LazyItemScope.LiveBgItem(
    state: State<List<LiveBgModel>>,
    itemWidth: Dp,
    listener: ItemClickListener?,
    index: Int,
) {
    // The model is captured here, so a click reports the item as it was at the last recomposition.
    val item = state.value[index]
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .width(itemWidth)
            .clip(RoundedCornerShape(6.dp))
            .clickable {
                // No View is passed because there is none in Compose; the listener gets the
                // position, the model and ITEM_TYPE_CLICK.
                listener?.btItemClick(
                    null,
                    index,
                    item,
                    AdatpterItemType.ITEM_TYPE_CLICK,
                )
            },
        contentAlignment = Alignment.Center,
    ) {
        // Crop fills the rounded box completely, trimming the image's overflow. Load failures are
        // only logged, which leaves the box empty.
        AsyncImage(
            model = item.thumb.resolveImageUrl(),
            contentDescription = "background",
            modifier = Modifier.fillMaxSize(),
            onError = { error -> Logger.d(error.result.throwable) },
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
        // This list does not change selection on a tap; the mark follows isSelected, so the
        // listener's side must update the models and emit a new list.
        AnimatedVisibility(
            visible = item.isSelected,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(4.dp),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Image(
                painter = painterResource(R.mipmap.sy_ic_checked),
                contentDescription = "",
                modifier = Modifier.size(12.dp),
            )
        }
    }
}
