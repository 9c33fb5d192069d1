/*
 * Hosts a Compose editor for a titled list of penalty rows inside a dialog fragment that is shown
 * as a bottom sheet. The fragment keeps the title, the row list and two callbacks in plain fields,
 * then hands them to EditSheetContent when its view is bound. EditSheetContent edits the caller's
 * SnapshotStateList in place, so adding, deleting and typing are visible to whoever holds that
 * list even before saving. Saving passes the title and a copied list to onComplete and dismisses,
 * while tapping a gift name forwards that row to onRequestGiftPicker and leaves the sheet open.
 */
package com.lj250.zhaozhi.sylive.view.penalty

import android.view.View
import android.view.Window
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import app.res.resolveImageUrl
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.ComposeBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment

/**
 * Draws one 56dp row: its 1-based number, the gift thumbnail, an inline text field for the penalty
 * text, the gift name and a delete label. The row only reports events, and the caller changes the
 * list.
 */
@Composable
private fun PenaltyItemRow(
    modifier: Modifier = Modifier,
    index: Int,
    item: EditablePenaltyItem,
    selected: Boolean,
    accentColor: Color,
    lightAccentColor: Color,
    textColor: Color,
    selectedColor: Color,
    onValueChange: (String) -> Unit,
    onClick: () -> Unit,
    onGiftClick: () -> Unit,
    onDelete: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(if (selected) selectedColor else Color.Transparent)
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "${index + 1}",
            modifier = Modifier.width(18.dp),
            color = textColor,
            fontSize = 12.sp
        )

        // A blank thumb shows a plain grey circle of the same 36dp size, so the text field starts
        // at the same x position on every row.
        if (item.thumb.isBlank()) {
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFE5E5E5))
            )
        } else {
            AsyncImage(
                model = item.thumb.resolveImageUrl(),
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
        }

        BasicTextField(
            value = item.penaltyContent,
            onValueChange = onValueChange,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            textStyle = TextStyle(
                color = textColor,
                fontSize = 14.sp
            ),
            singleLine = true,
            cursorBrush = SolidColor(accentColor),
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterStart) {
                    // Placeholder while the content is empty
                    if (item.penaltyContent.isEmpty()) {
                        Text(
                            text = "编辑内容",
                            color = Color(0xFFCCCCCC),
                            fontSize = 14.sp
                        )
                    }
                    innerTextField()
                }
            }
        )

        // clickable comes before padding here, so the padding counts as part of the gift name's
        // touch area.
        Text(
            text = item.giftName,
            modifier = Modifier
                .clickable { onGiftClick() }
                .padding(horizontal = 6.dp, vertical = 4.dp),
            color = accentColor,
            fontSize = 13.sp
        )

        // padding comes before clickable here, so only the text itself, not its 4dp margins, takes
        // the delete tap.
        Text(
            text = "删除",
            modifier = Modifier
                .padding(start = 4.dp, end = 4.dp)
                .clickable { onDelete() },
            color = textColor,
            fontSize = 12.sp
        )
    }
}

@Composable
private fun EditSheetContent(
    s: String,
    list: SnapshotStateList<EditablePenaltyItem>,
    onDismiss: () -> Unit,
    onSubmit: (String, List<EditablePenaltyItem>) -> Unit,
    onEdit: (EditablePenaltyItem) -> Unit
) {
    // Keyed on s, so a new initial title resets the header. A blank or whitespace-only title shows
    // the fallback label instead.
    var text by remember(s) { mutableStateOf(if (s.isBlank()) "玩法" else s) }
    var showConfirm by remember { mutableStateOf(false) }
    // Starts with the last row selected, for example 3 rows give 2. An empty list gives -1, which
    // is raised to 0 and matches no row until one is added. The index only drives the row
    // highlight.
    var index by remember { mutableStateOf((list.size - 1).coerceAtLeast(0)) }
    val accentColor = Color(0xFFFF5050)
    val lightAccentColor = Color(0xFFFFB0B0)
    val textColor = Color(0xFF999999)
    val selectedColor = Color(0xFFFFF0F0)
    // Back asks whether to save before leaving
    BackHandler(enabled = !showConfirm) {
        showConfirm = true
    }

    if (showConfirm) {
        // Both buttons hide the prompt first. "保存" submits the current rows, and "不保存" closes
        // without submitting, but the shared list keeps any edits already made.
        AlertDialog(
            onDismissRequest = { showConfirm = false },
            confirmButton = {
                TextButton(onClick = {
                    showConfirm = false
                    onSubmit(text, list.toList())
                }) {
                    Text(text = "保存", color = accentColor)
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    showConfirm = false
                    onDismiss()
                }) {
                    Text(text = "不保存")
                }
            },
            title = { Text(text = "提示") },
            text = { Text(text = "是否保存修改？") }
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Color.White, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .padding(horizontal = 14.dp, vertical = 16.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The close mark goes through the same save prompt as Back instead of dismissing
            // directly.
            Text(
                text = "✕",
                modifier = Modifier.clickable { showConfirm = true },
                color = Color(0xFF333333),
                fontSize = 18.sp
            )
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
            // Reserves space on the right to offset the close mark on the left, so the weighted,
            // centered title sits near the middle of the row.
            Spacer(modifier = Modifier.width(18.dp))
        }
        Divider(thickness = 0.5.dp, color = Color(0xFFEEEEEE))
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // Keying by item.id keeps each row's composition tied to its item across deletes and
            // inserts. Ids must be unique, because LazyColumn rejects duplicate keys.
            itemsIndexed(list, key = { _, item -> item.id }) { itemIndex, item ->
                PenaltyItemRow(
                    index = itemIndex,
                    item = item,
                    selected = itemIndex == index,
                    accentColor = accentColor,
                    lightAccentColor = lightAccentColor,
                    textColor = textColor,
                    selectedColor = selectedColor,
                    onValueChange = { list[itemIndex] = item.copy(penaltyContent = it) },
                    onClick = { index = itemIndex },
                    onGiftClick = { onEdit(item) },
                    onDelete = { list.removeAt(itemIndex) },
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            OutlinedButton(
                onClick = {
                    // At most 8 items
                    if (list.size < 8) {
                        // New rows use EditablePenaltyItem's defaults, and the new row becomes the
                        // highlighted one.
                        list.add(EditablePenaltyItem())
                        index = list.lastIndex
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .height(42.dp),
                shape = RoundedCornerShape(21.dp),
                border = ButtonDefaults.outlinedButtonBorder.copy(brush = SolidColor(accentColor))
            ) {
                Text(text = "+ 添加项目", color = accentColor, fontSize = 14.sp)
            }
            Button(
                onClick = { onSubmit(text, list.toList()) },
                modifier = Modifier
                    .weight(1f)
                    .height(42.dp),
                shape = RoundedCornerShape(21.dp),
                colors = ButtonDefaults.buttonColors(containerColor = accentColor)
            ) {
                Text(text = "保存", color = Color.White)
            }
        }
    }
}

/**
 * The anchor's penalty list editor, a sheet over the bottom of the screen: a title and up to 8
 * rows (gift and penalty text). Save hands the title and rows to onComplete; tapping a row's gift
 * asks for the gift picker through onRequestGiftPicker, which updates the shared rows in place.
 */
class SySinglePenaltyEditSheet : AbsDialogFragment() {

    /**
     * These fields are plain properties, not Compose state, so they are read when the content is
     * composed. Set them before the view is bound.
     */
    private var initialTitle = ""
    /**
     * Defaults to a private empty list. setItems replaces it with the caller's list, which the
     * editor then mutates directly.
     */
    private var items: SnapshotStateList<EditablePenaltyItem> = androidx.compose.runtime.mutableStateListOf()
    /**
     * Optional. When it is null, saving still dismisses the sheet but reports nothing.
     */
    private var onComplete: ((String, List<EditablePenaltyItem>) -> Unit)? = null
    private var onRequestGiftPicker: ((EditablePenaltyItem) -> Unit)? = null

    /**
     * A null title is stored as an empty string. EditSheetContent then shows its fallback header
     * for it.
     */
    fun setInitialTitle(title: String?) {
        initialTitle = title.orEmpty()
    }

    /**
     * Stores the caller's list by reference instead of copying it, which is what lets changes flow
     * both ways.
     */
    fun setItems(list: SnapshotStateList<EditablePenaltyItem>) {
        items = list
    }

    fun setOnComplete(callback: (String, List<EditablePenaltyItem>) -> Unit) {
        onComplete = callback
    }

    /**
     * Receives the row whose gift name was tapped. The sheet stays open, so any update the picker
     * makes to the shared list shows on screen when it happens.
     */
    fun setOnRequestGiftPicker(callback: (EditablePenaltyItem) -> Unit) {
        onRequestGiftPicker = callback
    }

    override fun getLayoutId(): Int = R.layout.layout_compose

    override fun onBindView(view: View) {
        // Sets the Compose content on the root of the generic layout_compose layout, passing the
        // stored fields and wiring dismissal and the callbacks.
        ComposeBinding.bind(view).root.setContent {
            EditSheetContent(
                s = initialTitle,
                list = items,
                onDismiss = { dismissAllowingStateLoss() },
                onSubmit = { title, list ->
                    onComplete?.invoke(title, list)
                    dismissAllowingStateLoss()
                },
                onEdit = { item -> onRequestGiftPicker?.invoke(item) }
            )
        }
    }

    override fun setWindowAttributes(window: Window?) {
        setBottomWindow(window)
        window?.attributes = window?.attributes?.apply {
            // The sheet is 60% of the screen height, for example 2400px gives 1440px, and the
            // content's fillMaxHeight fills that window.
            height = (resources.displayMetrics.heightPixels * 0.6f).toInt()
        }
        window?.setWindowAnimations(R.style.bottomToTopAnim)
    }
}
