package com.lj250.zhaozhi.sylive.view.penalty

import java.util.UUID

/** 可编辑的惩罚项数据类。 */
data class EditablePenaltyItem(
    val id: String = UUID.randomUUID().toString(),
    val thumb: String = "",
    val penaltyContent: String = "",
    val giftId: String = "",
    val giftName: String = "未选"
) {
    /** 完整性校验：礼物和文案任一为空白则不完整 */
    val isIncomplete: Boolean get() = giftId.isBlank() || penaltyContent.isBlank()
}
