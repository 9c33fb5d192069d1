/*
 * Request payload for re-sending a lucky gift; its secondary constructor fills the gift id, chosen
 * multiple and thumbnail from a LuckyGiftModel.
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.Expose
import java.io.Serializable

/**
 * [multiple]为从[LuckyGiftModel]的倍率列表中按当前选中索引取出的倍率值。
 * */
data class ReSendLuckyGift(
    val liveUid: String,
    val gaveUid: String,
    val luckyGiftId: String,
    val multiple: String,
    @Expose var thumb: String? = null
): Serializable {
    /**
     * The selected multiple is converted to an integer and back to text, and an out-of-range
     * multipleIndex makes the lookup throw.
     */
    constructor(liveUid: String, gaveUid: String, luckyGift: LuckyGiftModel): this(
        liveUid, gaveUid, luckyGift.id,
        luckyGift.multiple[luckyGift.multipleIndex].toInt().toString(), luckyGift.thumb)
}
