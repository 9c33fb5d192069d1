/*
 * Lets the user pick a video cover frame. On entry it extracts between 1 and 30 evenly spaced
 * thumbnails off the main thread and shows them in a horizontal pager. Once the current page has
 * stayed put for 120 ms, a frame at that page's time offset is fetched and shown as the large
 * preview. Done hands that preview bitmap to onDone. The thumbnail times, the preview fetch and
 * the time label all use the same value: page index times intervalMs.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lj250.zhaozhi.syshortvideo.upload.ShortVideoUploadHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 选封面：从视频中抽取缩略帧，滑动选帧条选择当前帧作为封面预览。
 */
@Composable
fun CoverFramePickerScreen(
    context: Context,
    videoPath: String,
    durationSec: Long,
    onBack: () -> Unit,
    onDone: (Bitmap) -> Unit,
) {
    // Holds only the thumbnails that extracted successfully. The pager's page count reads this
    // size, so the strip has no pages until extraction finishes.
    var thumbs by remember { mutableStateOf<List<Bitmap>>(emptyList()) }
    var preview by remember { mutableStateOf<Bitmap?>(null) }

    // 初始 page 0
    val pager = rememberPagerState(initialPage = 0, pageCount = { thumbs.size })

    // One frame per second of duration, clamped to 1..30. A 12 s video gives 12 frames, a 90 s
    // video gives 30, and a zero or negative duration gives 1.
    val frameCount = remember(durationSec) {
        durationSec.coerceIn(1, 30).toInt()
    }
    // Spacing between sampled frames. For 90 s it is 90000 / 30 = 3000 ms, and for 12 s it is 1000
    // ms. A negative duration clamps to 0.
    val intervalMs = remember(durationSec) {
        (durationSec * 1000 / frameCount).coerceAtLeast(0L)
    }

    // 抽取缩略帧
    LaunchedEffect(videoPath, durationSec) {
        val list = withContext(Dispatchers.IO) {
            ShortVideoUploadHelper.extractThumbnails(
                context,
                videoPath,
                durationSec * 1000,
                frameCount,
            )
        }
        // Failed extractions are dropped rather than kept as empty slots.
        thumbs = list.filterNotNull()
    }

    // 滚停防抖 · 120ms · 抽当前 page 帧
    LaunchedEffect(pager.currentPage, thumbs) {
        // The effect is keyed on thumbs, so it runs again once extraction fills the list.
        if (thumbs.isEmpty()) return@LaunchedEffect
        // Changing either key cancels this coroutine. During fast scrolling, only a page that
        // stays current for 120 ms triggers a fetch.
        delay(120) // 防抖
        // Clamped in case the page index is outside the current list bounds.
        val idx = pager.currentPage.coerceIn(0, thumbs.size - 1)
        val frame = withContext(Dispatchers.IO) {
            // For example, page 4 with a 3000 ms interval requests the frame at offset 12000.
            ShortVideoUploadHelper.getFrameAtTime(context, videoPath, idx * intervalMs)
        }
        // A null result clears the preview, which disables Done and shows the loading text again.
        preview = frame
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .windowInsetsPadding(WindowInsets.statusBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Done stays disabled until a preview exists, so onDone only ever receives a real bitmap.
        AppTopBar(
            title = "选择封面",
            onBack = onBack,
            actionLabel = "完成",
            onAction = { preview?.let(onDone) },
            actionEnabled = preview != null,
        )

        // 预览区
        Box(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Copied into a local val because the delegated state property cannot be smart-cast.
            val current = preview
            if (current != null) {
                androidx.compose.foundation.Image(
                    bitmap = current.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color.Black),
                    contentScale = ContentScale.Crop,
                )
            } else if (thumbs.isEmpty()) {
                // Shown while thumbs is empty, whether extraction is still running or produced
                // nothing.
                Text("正在分析视频帧", color = ColorPalette.color23, fontSize = 13.sp)
            } else {
                Text("加载中…", color = ColorPalette.color23, fontSize = 13.sp)
            }
        }

        // 滚动选帧条
        BoxWithConstraints(Modifier.fillMaxWidth()) {
            // 左右留白，使当前帧居中
            val pad = PaddingValues(horizontal = ((maxWidth - 42.dp) / 2).coerceAtLeast(0.dp))
            // The side padding centres one 42 dp page. On a 360 dp wide screen each side gets (360
            // − 42) / 2 = 159 dp.
            HorizontalPager(
                state = pager,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(72.dp),
                contentPadding = pad,
                pageSpacing = 6.dp,
            ) { page ->
                CoverThumbnail(
                    bitmap = thumbs.getOrNull(page),
                    selected = page == pager.currentPage,
                )
            }
        }

        // 时间码
        val secs = ((pager.currentPage * intervalMs) / 1000).toInt()
        // Whole seconds shown as m:ss. Page 25 at a 3000 ms interval is 75000 ms, which displays
        // as "1:15".
        Text(
            "%d:%02d".format(secs / 60, secs % 60),
            color = ColorPalette.color23,
            fontSize = 12.sp,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 12.dp),
        )
    }
}

/**
 * The cell is 42 dp wide, and this must match the 42 dp used in the pager padding for the current
 * page to stay centred.
 */
@Composable
private fun CoverThumbnail(bitmap: Bitmap?, selected: Boolean) {
    Box(
        Modifier
            .size(width = 42.dp, height = 56.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(ColorPalette.color7)
            .then(
                if (selected)
                    Modifier.border(1.5.dp, ColorPalette.color1, RoundedCornerShape(4.dp))
                else Modifier
            ),
        contentAlignment = Alignment.Center,
    ) {
        // With no bitmap, only the grey rounded placeholder is drawn.
        if (bitmap != null) {
            androidx.compose.foundation.Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
