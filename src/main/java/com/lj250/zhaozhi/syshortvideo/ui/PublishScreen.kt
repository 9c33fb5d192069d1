/*
 * Builds the publish form for a short video and keeps nearly all of its data in the UploadState
 * passed in. The top part scrolls and holds the preview box, a description field capped at 100
 * characters, the cover and visibility rows, and an optional duration hint; a fixed bottom bar
 * holds the progress bar, a duration warning, the publish button and the agreement link. Field
 * edits write straight into UploadState values, and video or cover picking goes out through
 * callbacks. The screen keeps only two remembered flags, which choose which ActionSheet is shown.
 * Publishing goes through state.startPublish, and only after the title check passes on tap.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lj250.zhaozhi.syshortvideo.model.VisibilityOption
import com.lj250.zhaozhi.syshortvideo.viewmodel.UploadState

/**
 * Every input except the two sheet flags comes from state or a callback, so the caller supplies
 * the picked video, thumbnail, cover bitmap, duration and progress by updating state, and this
 * function recomposes when they change.
 */
@Composable
fun PublishScreen(
    state: UploadState,
    onBack: () -> Unit,
    onPublished: () -> Unit,
    onPickVideo: () -> Unit,
    onClearVideo: () -> Unit,
    onOpenMine: () -> Unit,
    onPickCoverImage: () -> Unit,
    onPickCoverFrame: () -> Unit,
    onTitleRequired: () -> Unit,
    onOpenAgreement: () -> Unit,
) {
    // Plain local flags kept across recompositions; each one is set to true by its row's click and
    // set back to false only through the matching ActionSheet's onDismiss.
    var visMenu by remember { mutableStateOf(false) }
    var coverPicker by remember { mutableStateOf(false) }
    // Without a configured maximum this is the empty string, which makes the hint row below skip
    // rendering; with a maximum of 60 it reads "请发布60秒以内视频".
    val hint = state.maxDurationSec.value?.let { "请发布${it}秒以内视频" } ?: ""
    val agreement = state.agreementUrl.value
    // The duration is multiplied by 1000L before the check, so 15 becomes 15000L; durationOk is
    // computed even when no video is picked, but the two flags below ignore it in that case.
    val durationOk = state.isDurationValid(state.durationSec.value * 1000L)
    // canPublish and showTooLong share the same first two conditions and differ only in
    // durationOk, so the two are never both true; with no video picked, or while publishing, both
    // are false.
    val canPublish = state.path.value != null &&
            !state.publishing.value &&
            durationOk
    val showTooLong = state.path.value != null &&
            !state.publishing.value &&
            !durationOk
    // The scrolling column takes weight(1f), so it fills whatever height the top bar and the
    // bottom action column leave, and the publish button stays pinned at the bottom.
    Column(Modifier.fillMaxSize().background(ShortVideoColors.color15)) {
        AppTopBar(
            title = "发布视频",
            onBack = onBack,
            actionLabel = "我的作品",
            onAction = onOpenMine,
        )
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
        ) {

            // 视频预览区，点击选择或更换视频
            Box(
                modifier = Modifier.padding(top = 14.dp).align(Alignment.CenterHorizontally)
                    .width(150.dp).height(266.dp).clip(RoundedCornerShape(12.dp))
                    .background(ShortVideoColors.color6),
            ) {
                // Both branches open the picker on tap, so an empty box picks a video and a filled
                // one replaces it.
                val thumb = state.thumbnail.value
                if (thumb != null) {
                    // The clear button is a later sibling of this clickable box inside the same
                    // parent, so it draws on top and its taps go to onClearVideo rather than to
                    // onPickVideo.
                    Box(modifier = Modifier.fillMaxSize().clickable(onClick = onPickVideo)) {
                        Image(
                            bitmap = thumb.asImageBitmap(),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.fillMaxSize(),
                        )
                        // The duration badge and the "点击更换" label sit in opposite bottom corners
                        // over the cropped thumbnail, each on its own translucent rounded
                        // background.
                        Text(
                            formatDuration(state.durationSec.value), color = Color.White, fontSize = 11.sp,
                            modifier = Modifier.align(Alignment.BottomEnd).padding(6.dp)
                                .background(Color(0x8C000000), RoundedCornerShape(4.dp))
                                .padding(horizontal = 6.dp, vertical = 2.dp),
                        )
                        Text(
                            "点击更换", color = Color.White, fontSize = 11.sp,
                            modifier = Modifier.align(Alignment.BottomStart).padding(6.dp)
                                .background(Color(0x8C000000), RoundedCornerShape(4.dp))
                                .padding(horizontal = 6.dp, vertical = 2.dp),
                        )
                    }
                    // 右上角清除已选视频
                    Box(
                        modifier = Modifier.align(Alignment.TopEnd).padding(6.dp).size(22.dp)
                            .background(Color(0x73000000), CircleShape)
                            .clickable(onClick = onClearVideo),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            Icons.Outlined.Close, "删除", tint = Color.White,
                            modifier = Modifier.size(12.dp),
                        )
                    }
                } else {
                    Column(
                        modifier = Modifier.fillMaxSize().clickable(onClick = onPickVideo),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Icon(
                            Icons.Outlined.Videocam, null, tint = ShortVideoColors.color19,
                            modifier = Modifier.size(32.dp),
                        )
                        Spacer(Modifier.height(6.dp))
                        Text("选择视频", color = ShortVideoColors.color19, fontSize = 12.sp)
                    }
                }
            }

            // 描述输入框，右下角显示字数，限长100
            Column(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 14.dp, end = 16.dp),
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
                        .background(Color.White).padding(12.dp),
                ) {
                    // An edit that would push the text past 100 characters is dropped entirely,
                    // not truncated, so a long paste leaves the old text unchanged; the length
                    // counts UTF-16 chars.
                    BasicTextField(
                        value = state.title.value,
                        onValueChange = { if (it.length <= 100) state.title.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(color = ShortVideoColors.color20, fontSize = 13.sp, lineHeight = 20.sp),
                        decorationBox = { inner ->
                            Box {
                                // The placeholder is drawn before inner(), so the real text field
                                // sits above it, and it only shows while the title is empty.
                                if (state.title.value.isEmpty()) {
                                    Text("填写视频描述，分享你的精彩瞬间…", color = ShortVideoColors.color22, fontSize = 13.sp)
                                }
                                inner()
                            }
                        },
                    )
                    // The counter reads the same title value as the field, so it updates on every
                    // accepted edit.
                    Text(
                        "${state.title.value.length}/100", color = ShortVideoColors.color22, fontSize = 11.sp,
                        modifier = Modifier.align(Alignment.BottomEnd),
                    )
                }
            }

            // 封面
            CoverPickerRow(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                bitmap = state.coverBitmap.value,
                enabled = state.path.value != null,
                onClick = { coverPicker = true },
            )

            // 可见性
            VisibilityRow(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                option = state.visibility.value,
                onClick = { visMenu = true },
            )

            // The check is on blankness, so the row is skipped whenever hint is empty, that is,
            // whenever no maximum duration is configured.
            if (hint.isNotBlank()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    Text(
                        hint, color = ShortVideoColors.color25, fontSize = 12.sp, lineHeight = 18.sp,
                    )
                }
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                .windowInsetsPadding(WindowInsets.navigationBars),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The progress lambda reads uploadProgress at draw time, and this indicator expects a
            // fraction from 0f to 1f.
            if (state.publishing.value) {
                LinearProgressIndicator(
                    progress = { state.uploadProgress.value },
                    modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                    color = ShortVideoColors.color1, trackColor = ShortVideoColors.color18,
                )
            }
            // The message is picked only by whether a maximum is configured; the actual duration
            // is not compared here.
            if (showTooLong) {
                // 未配置最大时长时，不合格只可能是时长过短
                Text(
                    if (state.maxDurationSec.value != null) "视频时长不能超过 ${state.maxDurationSec.value} 秒"
                    else "视频时长不足 1 秒",
                    color = ShortVideoColors.color21, fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                )
            }
            // When canPublish is false the button is both faded to 40% alpha and made
            // non-clickable, so taps during publishing or with no valid video do nothing.
            Box(
                modifier = Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 22.dp).height(46.dp)
                    .clip(RoundedCornerShape(23.dp))
                    .background(if (canPublish) ShortVideoColors.color1 else ShortVideoColors.color1.copy(alpha = 0.4f))
                    .clickable(enabled = canPublish) {
                        // The title is checked only on tap, not in canPublish, so the button looks
                        // enabled with an empty description; a blank title calls onTitleRequired
                        // and does not start publishing.
                        if (state.title.value.isBlank()) onTitleRequired() else state.startPublish(onPublished)
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    if (state.publishing.value) "发布中…" else "发布",
                    color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                )
            }
            // The agreement URL is only tested for presence here; the link itself is opened by
            // onOpenAgreement, which both texts share.
            if (!agreement.isNullOrBlank()) {
                Row {
                    Text(
                        "发布即代表同意：", color = ShortVideoColors.color31, fontSize = 12.sp,
                        modifier = Modifier.padding(top = 10.dp).clickable(onClick = onOpenAgreement),
                    )
                    Text(
                        "作品发布协议", color = ShortVideoColors.color1, fontSize = 12.sp,
                        modifier = Modifier.padding(top = 10.dp).clickable(onClick = onOpenAgreement),
                    )
                }
                Spacer(Modifier.height(12.dp))
            }
        }
    }

    // One entry is made for each VisibilityOption in declaration order, and choosing one writes it
    // into state.visibility, which VisibilityRow then shows on recomposition.
    if (visMenu) {
        ActionSheet(
            entries = VisibilityOption.entries.map {
                MenuEntry(it.label, ShortVideoColors.color20) { state.visibility.value = it }
            },
            onDismiss = { visMenu = false },
            darkTheme = false,
        )
    }
    // These entries only call the caller's callbacks; the chosen cover comes back through
    // state.coverBitmap, which CoverPickerRow displays.
    if (coverPicker) {
        ActionSheet(
            entries = listOf(
                MenuEntry("上传图片", ShortVideoColors.color20) { onPickCoverImage() },
                MenuEntry("选择视频帧", ShortVideoColors.color20) { onPickCoverFrame() },
            ),
            onDismiss = { coverPicker = false },
            darkTheme = false,
        )
    }
}

/**
 * heightIn comes before verticalScroll, so the card grows with its text up to 200dp and then
 * scrolls inside that height; the inner 14dp padding belongs to the scrolled content.
 */
@Composable
private fun HintCard(text: String) {
    Box(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)
            .heightIn(max = 200.dp).clip(RoundedCornerShape(12.dp)).background(Color.White)
            .verticalScroll(rememberScrollState()).padding(14.dp),
    ) {
        Text(text, color = ShortVideoColors.color25, fontSize = 12.sp, lineHeight = 18.sp)
    }
}

/**
 * enabled controls two things: whether the row accepts clicks, and whether the right-hand content
 * is faded to 40% alpha. The "封面" label always stays at full opacity.
 */
@Composable
private fun CoverPickerRow(
    modifier: Modifier = Modifier,
    bitmap: Bitmap?,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(Color.White)
            .clickable(enabled = enabled, onClick = onClick).padding(horizontal = 14.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("封面", color = ShortVideoColors.color20, fontSize = 13.sp)
        // The weighted spacer pushes the cover thumbnail or placeholder and the chevron to the
        // row's end.
        Spacer(Modifier.weight(1f))
        Row(
            modifier = Modifier.alpha(if (enabled) 1f else 0.4f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A picked cover shows as a 40 by 56 dp cropped thumbnail; with no bitmap, the "选择封面"
            // text shows instead.
            if (bitmap != null) {
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(40.dp, 56.dp).clip(RoundedCornerShape(4.dp)),
                )
            } else {
                Text("选择封面", color = ShortVideoColors.color22, fontSize = 13.sp)
            }
            Icon(
                Icons.Outlined.ChevronRight, null,
                tint = ShortVideoColors.color22,
                modifier = Modifier.size(16.dp),
            )
        }
    }
}

/**
 * Unlike the cover row, this row is always clickable and always shows the label of the current
 * option.
 */
@Composable
private fun VisibilityRow(
    modifier: Modifier = Modifier, option: VisibilityOption, onClick: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(Color.White)
            .clickable(onClick = onClick).padding(horizontal = 14.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("谁可以看", color = ShortVideoColors.color20, fontSize = 13.sp)
        Spacer(Modifier.weight(1f))
        Text(option.label, color = ShortVideoColors.color21, fontSize = 13.sp)
        Icon(
            Icons.Outlined.ChevronRight, null,
            tint = ShortVideoColors.color22,
            modifier = Modifier.size(16.dp),
        )
    }
}
