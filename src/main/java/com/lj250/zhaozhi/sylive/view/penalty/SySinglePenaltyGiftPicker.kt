/*
 * Shows a centered dialog that lists gifts in a horizontal row so the caller can pick one for a
 * penalty item. The caller fills the public fields, then onBindView passes them to
 * GiftPickerContent. GiftPickerContent filters out excluded gifts and renders each remaining one
 * through GiftItem. Tapping an unselected gift reports that gift, tapping the selected one reports
 * null, and in both cases the dialog then dismisses itself.
 */
package com.lj250.zhaozhi.sylive.view.penalty

import android.view.View
import android.view.Window
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.resolveImageUrl
import coil3.compose.AsyncImage
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.ComposeBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sylive.model.LiveGiftModel

/**
 * 惩罚礼物选择弹窗（Compose 实现）。
 * 选中礼物后回调 onGiftSelected 并关闭弹窗。
 */
class SySinglePenaltyGiftPicker : AbsDialogFragment() {

    /**
     * Receives the chosen gift, or null; when unset, a tap still dismisses the dialog without
     * reporting anything.
     */
    var onGiftSelected: ((LiveGiftModel?) -> Unit)? = null
    /**
     * Compared against each gift's id to mark one as selected; null is read as an empty string
     * before the comparison.
     */
    var selectedGiftId: String? = null
    /**
     * Like the fields around it, this is a plain property, not Compose state, so assigning it
     * after the content has composed does not by itself trigger a redraw.
     */
    var gifts: List<LiveGiftModel> = emptyList()
    /**
     * Gifts whose id is in this set are removed from the row before it is displayed, so they
     * cannot be tapped.
     */
    var excludedGiftIds: Set<String> = emptySet()

    override fun getLayoutId(): Int = R.layout.layout_compose
    override fun getDialogStyle(): Int = R.style.dialogDimBg

    override fun initView(view: View) {
        // no-op，Compose 在 onBindView 中统一处理
    }

    override fun onBindView(view: View) {
        ComposeBinding.bind(view).root.setContent {
            // The callback runs before the dialog dismisses itself. A null gift clears the
            // selection.
            GiftPickerContent(
                gifts = gifts,
                selectedGiftId = selectedGiftId.orEmpty(),
                excludedGiftIds = excludedGiftIds,
                onGiftSelected = { gift ->
                    onGiftSelected?.invoke(gift)
                    dismissAllowingStateLoss()
                }
            )
        }
    }

    /**
     * Centers the dialog and uses a fade animation when it appears and disappears.
     */
    override fun setWindowAttributes(window: Window) {
        setCenterWindow(window)
        window.setWindowAnimations(R.style.fadeInOutAnim)
    }
}

@Composable
private fun GiftPickerContent(
    gifts: List<LiveGiftModel>,
    selectedGiftId: String,
    excludedGiftIds: Set<String>,
    onGiftSelected: (LiveGiftModel?) -> Unit,
) {
    // The colours are fixed here; the title colour and the gift-name colour hold the same grey but
    // are passed separately.
    val brandColor = Color(0xFFFF5050)
    val TextPrimary = Color(0xFF333333)
    val giftNameColor = Color(0xFF333333)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(bottom = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            "选择礼物",
            color = TextPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp)
        )
        // 使用LazyRow并且提供key
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
                // 过滤掉已排除的礼物
                items(
                    items = gifts.filter { it.id !in excludedGiftIds },
                    key = { gift -> gift.id ?: "" }
                ) { item ->
                    val giftID = item.id.orEmpty()
                    val isDisabled = giftID in excludedGiftIds
                    // A gift counts as selected when its id, with null read as empty, equals
                    // selectedGiftId.
                    val isSelected = giftID == selectedGiftId
                    GiftItem(
                        item = item,
                        isSelected = isSelected,
                        isDisabled = isDisabled,
                        onClick = {
                            if (!isDisabled) {
                                // Acts as a toggle: with selectedGiftId "7", tapping gift 7 sends
                                // null and tapping gift 9 sends gift 9.
                                onGiftSelected(if (isSelected) null else item)
                            }
                        },
                        brandColor = brandColor,
                        textPrimary = giftNameColor
                    )
                }
        }
        Spacer(modifier = Modifier.height(12.dp))
    }
}

@Composable
private fun GiftItem(
    item: LiveGiftModel,
    isSelected: Boolean,
    isDisabled: Boolean,
    brandColor: Color,
    textPrimary: Color,
    onClick: () -> Unit
) {
    // The selected gift gets a 1.5dp brand-coloured border and a pale red fill, while the others
    // get a 0.5dp light grey border on white.
    val borderColor = if (isSelected) brandColor else Color(0xFFE5E5E5)
    val borderWidth = if (isSelected) 1.5.dp else 0.5.dp
    val backgroundColor = Color(if (isSelected) 0xFFFFF0F0 else 0xFFFFFFFF)

    // Clicking is switched off for disabled items, so in that state a tap never reaches onClick.
    Column(
        modifier = Modifier
            .width(64.dp)
            .clickable(enabled = !isDisabled, onClick = { onClick() }),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Modifier order matters here: the border is drawn first, then clip keeps the background
        // inside the 6dp rounded corners, and the final padding insets the icon 6dp inside its
        // 64dp box.
        AsyncImage(
            model = item.giftIcon.resolveImageUrl(),
            contentDescription = item.giftName,
            modifier = Modifier
                .size(64.dp)
                // 直接在图片上绘制边框、裁剪和背景
                .border(
                    width = borderWidth,
                    color = borderColor,
                    shape = RoundedCornerShape(6.dp)
                )
                .clip(RoundedCornerShape(6.dp))
                .background(backgroundColor)
                .padding(6.dp),
            contentScale = ContentScale.Fit
        )

        // Long names are cut to a single line with an ellipsis, so every column stays one line
        // tall within its 64dp width.
        Text(
            text = item.giftName,
            color = textPrimary,
            fontSize = 11.sp,
            modifier = Modifier.padding(top = 4.dp),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
