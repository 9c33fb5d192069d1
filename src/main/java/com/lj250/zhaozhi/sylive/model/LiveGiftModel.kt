/*
 * Holds one live-room gift as read from JSON by Gson: its picture, name, coin value, sender and
 * receiver, big-effect and runway display fields, and view-only flags such as selection and
 * backpack state. Several fields accept an alternate JSON key. Two gifts are equal when their id,
 * swf, sender and receiver all match, and the hash is built from a subset of those fields so equal
 * gifts still hash alike.
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName
import com.lj250.bt.base.BTBaseModel

open class LiveGiftModel : BTBaseModel() {
    /**
     * Gson fills this from either "thumb" or "giftImg", so both payload shapes give an icon; when
     * written back out, the key is "thumb".
     */
    @SerializedName(value = "thumb", alternate = ["giftImg"])
    var giftIcon: String = ""

    /**
     * Filled from "giftName" or from "name", whichever key the payload carries.
     */
    @SerializedName(value = "giftName", alternate = ["name"])
    var giftName: String = ""

    @SerializedName("coin")
    var giftValue: String = ""

    @SerializedName("giftContent")
    var giftContent: String = ""

    @SerializedName("sendUid")
    var sendUid: String = ""

    @SerializedName("sendNickname")
    var sendNickname: String = ""

    @SerializedName("sendAvatar")
    var sendAvatar: String = ""

    /**
     * 送礼物者头像挂件
     */
    @SerializedName("sendGarlandUrl")
    var sendGarlandUrl: String = ""

    @SerializedName("gaveUid")
    var givenUid: String = ""

    @SerializedName("gaveNickname")
    var givenNickname: String = ""

    /**
     * 连击提示
     */
    @SerializedName("comboTips")
    var comboTips: String = ""

    /**
     * 连击折扣
     */
    @SerializedName("discount")
    var discount: String? = ""

    @SerializedName("id")
    var id: String? = ""

    /**
     * swf ：swf加载的地址(大礼物使用)
     */
    @SerializedName("swf")
    var swf: String? = ""

    /**
     * swfTime ：swf加载的时间(大礼物使用)
     */
    @SerializedName("swfTime")
    var swfTime: String? = ""

    /**
     * type ：礼物类型(跑道礼物时使用) 2  落叶  3  恭喜发财  999  星星
     */
    @SerializedName("type")
    var type: String? = ""

    /**
     * giftType ：赠送的礼物类型 1代表普通礼物 2代表幸运礼物 3VIP专属 9997为热气球
     */
    @SerializedName("giftType")
    var giftType: String? = ""

    /**
     * typeColor ：礼物图标左边背景底色（跑道礼物时使用）
     */
    @SerializedName("typeColor")
    var typeColor: String? = ""

    /**
     * typeBack ： 礼物文本框左边背景底色（跑道礼物时使用）
     */
    @SerializedName("typeBack")
    var typeBack: String? = ""

    /**
     * 礼物条目的复数(大于1且不为null 的值显示 连击入口)
     */
    var multiple: List<Int> = emptyList()

    /**
     * 礼物的倍数(大于1表示礼物含有跑道，且跑道数量为multiple)
     * 此值只表示当前礼物属于multiple中部分个数连击的礼物
     */
    var multipleTimes: Int = 1

    /**
     * Declared as Number so Gson accepts integer or decimal JSON; it stays null when the payload
     * has no "num".
     */
    @SerializedName("num")
    var num: Number? = null

    @SerializedName("songInfo")
    var songInfo: String? = null

    /**
     * 礼物是否支持满屏
     */
    @SerializedName("isMax")
    var isMax: Number? = 1

    var isSelected: Boolean? = null

    /**
     * 礼物是否是平台礼物
     */
    @SerializedName("isPlat")
    var isPlat: Number? = 1

    /**
     * 是否为背包礼物,仅用在礼物展示页面
     */
    var isBackpack: Boolean = false

    @SerializedName("mark")
    var mark: String = ""

    /**
     * 没有目前不确定是干嘛的
     */
    @SerializedName("bigRewardSound")
    var bigRewardSound: Boolean = false

    /**
     * The classes must match exactly, so a subclass instance never equals a plain LiveGiftModel; a
     * nullable id or swf counts as matching when both sides are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        val that = other as LiveGiftModel
        if (this.id != that.id) return false
        if (swf != that.swf) return false
        if (this.sendUid != that.sendUid) return false
        if (this.givenUid != that.givenUid) return false
        return true
    }

    /**
     * Uses only swf and sendUid, which equals also compares, so any two equal gifts hash alike;
     * gifts that differ only in id or receiver share a bucket.
     */
    override fun hashCode(): Int {
        var result: Int = swf?.hashCode() ?: 0
        result = 31 * result + sendUid.hashCode()
        return result
    }
}
