/*
 * Holds the data returned when a viewer enters a live room, as a mutable bean whose JSON keys
 * follow the Gson field names and which extends MicStatusBean. Several computed properties turn
 * string or integer flags into booleans by matching exactly "1" or 1, so null, empty or any other
 * value counts as off.
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName

/**
 * 直播间入场接口返回数据
 */
class CreateEnterRoomResp : MicStatusBean() {

    var resolution: LiveResolution? = null
    var resolution2: LiveResolution? = null
    var title: String = ""
    var onlineNum: String = ""
    var wishInfo: String = ""

    @SerializedName("wishStatus")
    var wishStatus: String = ""

    /**
     * “点歌控制” 礼物数据
     */
    var chooseSong: LiveGiftModel? = null

    @SerializedName("backgroundUrl")
    var backgroundUrl: String = ""
    var autoMicStatus: String = ""

    var pkInfo: InPkBean? = null

    /**
     * 小队pk信息
     */
    var teamPkInfo: InPkBean? = null
    /**
     * Defaults to -1 rather than 0 when no value is set.
     */
    var enlargeMic: Int = -1
    var category: String = ""
    /**
     * Defaults to "0" when no PK type is given.
     */
    var pkType: String = "0"
    var danmakuCoin: String = ""
    var nextUid: String = ""
    var previousUid: String = ""


    //相亲
    var blindDateMic: String? = null
    var blindDateAvatar: String? = null
    var blindDateNickName: String? = null
    var lover: String = ""//七夕

    var pkTimeConfig: List<Int>? = null

    var activeEntranceImg: String = ""
    var haveRedbag: String = ""
    var luckyGiftAmount: String = ""
    /**
     * True only for exactly "1"; "0", "" or any other text gives false.
     */
    val hasRedBag: Boolean get() = haveRedbag == "1"

    //房间类型
    var roomType = ""
    /**
     * Read by nineGroupPkOn, where only 1 means on and null means off.
     */
    var ninePkStatus: Int? = null

    //九宫格pk是否打开
    val nineGroupPkOn get() = ninePkStatus == 1


    @SerializedName("hasBonusCountdown")
    var hasBonusCountdown: Int? = null

    /**
     * A null value, such as when the key is absent, returns false, the same as 0.
     */
    fun shouldShowBonusCountdown(): Boolean {
        return hasBonusCountdown == 1
    }

    @SerializedName("bonusCountdownSeconds")
    var bonusCountdownSeconds: Long? = null


    var groupId: String = ""

    @SerializedName("closeLiveTimeMinutes")
    var closeLiveTimeMinutes: Int? = null
    var sysTips: String = ""

    @SerializedName("activityUrl")
    var activityUrl: String = ""

    //贴纸
    var stickerUrl: String? = ""
    var stickerTime: String? = ""

    @SerializedName("wheelStatus")
    var wheelStatus: String? = null

    /**
     * Null or any text other than "1" keeps the wheel off.
     */
    val isWheelStatusOn: Boolean get() = wheelStatus == "1"

    /**
     * Reads lover, so "1" there marks the festival state.
     */
    val isQIXIFest: Boolean get() = lover == "1"

    @SerializedName("penaltyList")
    var penaltyList: List<SinglePenaltyItem>? = null
    @SerializedName("penaltyTitle")
    var penaltyTitle: String? = ""
}
