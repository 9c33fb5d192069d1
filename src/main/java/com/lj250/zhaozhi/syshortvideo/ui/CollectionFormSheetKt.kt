/*
 * Renders a full-screen modal bottom sheet for entering a collection's name, brief and cover, and
 * hands those values to a suspend callback supplied by the caller. Local Compose state holds the
 * two text fields, the current error text and a submitting flag. The cover URL and the optional
 * price come from the caller, so picking a cover goes out through onPickCover and comes back as a
 * new coverUrl argument. Submission runs in a coroutine from the composition's scope: while it
 * runs, the button is disabled and dismissal is blocked. A non-null result or a thrown exception
 * shows text under the form, and a null result calls onDismiss.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage

import com.lj250.zhaozhi.syshortvideo.api.getErrorMessage
import com.lj250.zhaozhi.syshortvideo.drama.DramaStore

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * 合集创建/编辑表单底部面板。
 *
 * onSubmit 返回错误信息，返回 null 表示成功并关闭面板。
 */
@Composable
@Suppress("LongParameterList", "LongMethod")
fun CollectionFormSheet(
    title: String,
    coverUrl: String?,
    onPickCover: () -> Unit,
    onSubmit: suspend (name: String, brief: String, coverUrl: String) -> String?,
    onDismiss: () -> Unit,
    submitLabel: String = "创建",
    initialName: String = "",
    initialBrief: String = "",
    price: Long? = null,
) {
    // remember has no keys, so the fields take initialName and initialBrief only on first
    // composition. Later changes to those arguments do not reset text the user has already edited.
    var name by remember { mutableStateOf(initialName) }
    var brief by remember { mutableStateOf(initialBrief) }
    // Holds the red text shown under the form, and null hides that row. It is cleared when a
    // submit starts and whenever the name field changes.
    var error by remember { mutableStateOf<String?>(null) }
    // True while onSubmit is running. It gates both close paths (scrim and close icon) and
    // switches the button to its disabled "提交中…" state.
    var submitting by remember { mutableStateOf(false) }
    // The scope is tied to this composable. If the sheet leaves composition mid-submit, the
    // launched coroutine is cancelled, so neither the error assignment nor onDismiss is reached.
    val scope = rememberCoroutineScope()

    Box(modifier = Modifier.fillMaxSize()) {
        // 遮罩：提交中不响应关闭
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.45f))
                .clickable { if (!submitting) onDismiss() },
        )
        // 底部面板；吞掉点击，避免触发遮罩关闭
        val interactionSource = remember { MutableInteractionSource() }
        // Paired with a null indication on the panel's clickable, this empty handler consumes taps
        // on the panel without a ripple, so they never reach the scrim underneath and close the
        // sheet.
        val noop: () -> Unit = { }
        // Modifier order matters here. clickable comes before clip, so the whole rectangle absorbs
        // taps. windowInsetsPadding comes after background, so the white fill extends under the
        // navigation bar while the content sits above it.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .clickable(interactionSource = interactionSource, indication = null, onClick = noop)
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .background(Color.White)
                .windowInsetsPadding(WindowInsets.navigationBars),
        ) {
            // 标题栏 + 关闭按钮
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
            ) {
                Text(
                    text = title,
                    modifier = Modifier.align(Alignment.Center),
                    color = ColorPalette.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // A 28dp tap target around the 18dp icon, with the same submitting guard as the
                // scrim.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.dp)
                        .size(28.dp)
                        .clickable { if (!submitting) onDismiss() },
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "关闭",
                        modifier = Modifier.size(18.dp),
                        tint = ColorPalette.textSecondary,
                    )
                }
            }
            // verticalScroll is applied before padding, so the 16dp horizontal padding belongs to
            // the scrolled content and the form can still be scrolled when it is taller than the
            // space left.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
            ) {
                // 合集名称（最多 20 字符）+ 字符计数
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "合集名称",
                        color = ColorPalette.textPrimary,
                        fontSize = 14.sp,
                    )
                    Spacer(Modifier.weight(1f))
                    // Uses String.length, the same UTF-16 unit that take(20) counts, so the
                    // counter never shows more than 20/20.
                    Text(
                        text = "${name.length}/20",
                        color = ColorPalette.textSecondary,
                        fontSize = 12.sp,
                    )
                }
                Spacer(Modifier.height(8.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(ColorPalette.inputBackground)
                        .padding(12.dp),
                ) {
                    // take(20) truncates rather than rejects. Pasting 25 characters into an empty
                    // field keeps the first 20 and drops the last 5.
                    BasicTextField(
                        value = name,
                        onValueChange = {
                            name = it.take(20)
                            error = null
                        },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(
                            color = ColorPalette.textPrimary,
                            fontSize = 14.sp,
                        ),
                        singleLine = true,
                        decorationBox = { inner ->
                            Box {
                                // The placeholder is drawn in the same Box as the inner field, so
                                // it sits behind the cursor and disappears as soon as one
                                // character is typed.
                                if (name.isEmpty()) {
                                    Text(
                                        text = "请输入合集名称",
                                        color = ColorPalette.textSecondary,
                                        fontSize = 14.sp,
                                    )
                                }
                                inner()
                            }
                        },
                    )
                }
                Spacer(Modifier.height(16.dp))
                // 合集描述（最多 50 字符，多行）+ 字符计数
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "合集描述",
                        color = ColorPalette.textPrimary,
                        fontSize = 14.sp,
                    )
                    Spacer(Modifier.weight(1f))
                    Text(
                        text = "${brief.length}/50",
                        color = ColorPalette.textSecondary,
                        fontSize = 12.sp,
                    )
                }
                Spacer(Modifier.height(8.dp))
                // Fixed 96dp height. After 12dp padding on each side, about 72dp remain for text,
                // which at 20sp line height is room for three full lines at default font scale.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(96.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(ColorPalette.inputBackground)
                        .padding(12.dp),
                ) {
                    // Truncation works like the name field with a cap of 50. Unlike the name
                    // field, editing the brief does not clear a displayed error.
                    BasicTextField(
                        value = brief,
                        onValueChange = { brief = it.take(50) },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(
                            color = ColorPalette.textPrimary,
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                        ),
                        singleLine = false,
                        decorationBox = { inner ->
                            Box {
                                if (brief.isEmpty()) {
                                    Text(
                                        text = "填写合集描述，让用户知道这个合集讲什么",
                                        color = ColorPalette.textSecondary,
                                        fontSize = 14.sp,
                                    )
                                }
                                inner()
                            }
                        },
                    )
                }
                Spacer(Modifier.height(16.dp))
                // 合集封面：点击后由调用方选取
                Text(
                    text = "合集封面",
                    color = ColorPalette.textPrimary,
                    fontSize = 14.sp,
                )
                Spacer(Modifier.height(8.dp))
                // The whole row is the tap target. The sheet neither picks nor stores a cover
                // itself; it only redraws when the caller passes a different coverUrl.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onPickCover)
                        .padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .size(76.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(ColorPalette.inputBackground),
                        contentAlignment = Alignment.Center,
                    ) {
                        // A null, empty or whitespace-only coverUrl shows the add icon, and any
                        // other value goes through DramaStore.toCoverSource as the image model.
                        // Crop fills the 76dp square, so a 9:16 image loses its top and bottom.
                        if (!coverUrl.isNullOrBlank()) {
                            AsyncImage(
                                model = DramaStore.toCoverSource(coverUrl),
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop,
                            )
                        } else {
                            Icon(
                                imageVector = Icons.Filled.Add,
                                contentDescription = "选择封面",
                                modifier = Modifier.size(24.dp),
                                tint = ColorPalette.textSecondary,
                            )
                        }
                    }
                    Spacer(Modifier.width(12.dp))
                    // 封面提示
                    Column {
                        Text(
                            text = "点击选择封面",
                            color = ColorPalette.textPrimary,
                            fontSize = 14.sp,
                        )
                        Spacer(Modifier.height(4.dp))
                        Text(
                            text = "建议 9:16 竖版",
                            color = ColorPalette.textSecondary,
                            fontSize = 12.sp,
                        )
                    }
                }
                // Display only: price is never passed to onSubmit. For example, price = 30 renders
                // "30 钻石" next to "平台统一".
                if (price != null) {
                    // 传入价格时展示解锁价格
                    Spacer(Modifier.height(16.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = "解锁价格",
                            color = ColorPalette.textPrimary,
                            fontSize = 14.sp,
                        )
                        Spacer(Modifier.weight(1f))
                        Text(
                            text = "$price 钻石",
                            color = ColorPalette.highlight,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        Spacer(Modifier.width(6.dp))
                        Text(
                            text = "平台统一",
                            color = ColorPalette.textSecondary,
                            fontSize = 12.sp,
                        )
                    }
                }
                // 提交失败信息
                error?.let {
                    // The spacer sits inside the let, so when error is null the form has no empty
                    // 10dp gap above the button.
                    Spacer(Modifier.height(10.dp))
                    Text(
                        text = it,
                        color = ColorPalette.error,
                        fontSize = 12.sp,
                    )
                }
                Spacer(Modifier.height(20.dp))
                // 底部主按钮
                SubmitButton(
                    text = if (submitting) "提交中…" else submitLabel,
                    enabled = !submitting,
                    onClick = {
                        scope.launch {
                            // Set as the first step of the coroutine, before onSubmit suspends.
                            // The button and both close paths therefore stay locked for the whole
                            // duration of the call.
                            submitting = true
                            error = null
                            // runCatching turns a thrown exception other than cancellation into a
                            // message, so both failure
                            // paths end up in the same String? value. A returned null means
                            // success, and so does a completed call with no error. getErrorMessage
                            // supplies the fallback text when the exception gives nothing usable.
                            val resultError = runCatching {
                                // An unset cover is sent as an empty string, so onSubmit always
                                // receives a non-null cover value and must treat "" as no cover.
                                onSubmit(name, brief, coverUrl ?: "")
                            }.getOrElse { t ->
                                if (t is CancellationException) throw t
                                // The string passed in is the fallback text used when the
                                // exception offers nothing usable.
                                t.getErrorMessage("操作失败，请重试")
                            }
                            // Reset before branching, so on failure the button becomes enabled
                            // again with the error shown and the user can retry with the same
                            // field values.
                            submitting = false
                            if (resultError != null) {
                                error = resultError
                            } else {
                                // On success, onDismiss runs only after submitting is already
                                // false, so the form is never left in its locked state.
                                onDismiss()
                            }
                        }
                    },
                )
                Spacer(Modifier.height(12.dp))
            }
        }
    }
}

/** 提交按钮：禁用时半透明。 */
@Composable
private fun SubmitButton(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The 23dp corner radius is half of the 46dp height, which gives fully round ends. When
    // disabled, the primary colour is drawn at half alpha and clickable(enabled = false) ignores
    // taps, so the button is inert while a submit runs.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp)
            .clip(RoundedCornerShape(23.dp))
            .background(ColorPalette.primary.copy(alpha = if (enabled) 1f else 0.5f))
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Shows whatever label the caller computes; CollectionFormSheet passes "提交中…" while
        // submitting and submitLabel otherwise.
        Text(
            text = text,
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
