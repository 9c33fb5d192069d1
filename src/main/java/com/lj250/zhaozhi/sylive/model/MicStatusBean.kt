/*
 * Maps one mic seat from JSON with Gson, extending the shared user bean with a seat position,
 * stream URLs, coin totals and PK state, which mostly arrives as numeric strings. The check
 * methods turn those flags into booleans. The change methods return the opposite value for a
 * toggle request without changing the bean. makeMicList builds a row of empty seats with ordered
 * positions.
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName
import com.lj250.zhaozhi.sybase.model.SyUserBean

/**
 * Description: 该user类 多批了一个主播片名对应一个麦位
 */
open class MicStatusBean(
        @SerializedName("coin")
        var coin: String? = "0",
        @SerializedName("position")
        var position: Int = MIC_EMPTY,
        @SerializedName("pullUrl")
        var pullUrl: String? = "",
        @SerializedName("pushUrl")
        var pushUrl: String? = "",
        @SerializedName("sendUser")
        var sendUser: List<SyUserBean> = emptyList(),
        @SerializedName(value = "status", alternate = ["voiceStatus"])
        var status: Int? = 1,
        @SerializedName("stream")
        var stream: String? = "",
        @SerializedName("musicPkStatus")
        var musicPkStatus: String? = "",
        @SerializedName("teamPkStatus")
        var musicTeamPkStatus: String? = "",  //组队pk开始
        @SerializedName("musicPkFirst")
        var musicPkFirst: String? = "",
        @SerializedName("musicPkDiff")
        var musicPkDiff: String? = "",
        @SerializedName("musicPkCoin")
        var musicPkCoin: String? = "",
        //组队pk麦位数据
        @SerializedName("teamPkCoin")
        var teamPkCoin: String? = "",
        //pk结果 0：默认 1：赢 2：输 3：平
        @SerializedName("win")
        var win: String = PK_DEFAULT,
        @SerializedName("team")
        var side: Int = 0,
        @SerializedName("voice")
        var voice: Int? = 0,
        var play: Boolean = true,
        @SerializedName("attention")
        var follow: Int = 0,
        @SerializedName("rhythmStatus")
        var rhythmStatus: Int = 0,
        @SerializedName("bgColorHex")
        var bgColorHex: String = "#BF5B2F8E",
        @SerializedName("alias")
        var alias: String? = "",
        @SerializedName("cameraStatus")
        var cameraStatus: Int? = 1
) : SyUserBean() {

    // A seat counts as empty when the inherited uid is null or "", whatever its position.
    fun checkEmpty(): Boolean {
        return uid.isNullOrEmpty()
    }

    fun checkPKON(): Boolean {
        // True if either the music PK or the team PK flag is on.
        return checkMusicPKON() || checkTeamPkOn()
    }

    fun checkTeamPkOn(): Boolean {
        // The string is parsed with toIntOrNull, so null, "" or text that is not a number gives
        // false, and only a value parsing to 1 means on.
        return musicTeamPkStatus?.toIntOrNull() == 1
    }


    fun checkMusicPKON(): Boolean {
        return musicPkStatus?.toIntOrNull() == 1
    }

    fun setRhythmOn(isOn: Boolean) {
        this.rhythmStatus = if (isOn) 1 else 0
    }

    fun isRhythmOn(): Boolean {
        return rhythmStatus == 1
    }

    // Computes the value to send rather than flipping the field. For example, a status of 0 gives
    // 1, while 1, null or any other value gives 0.
    fun changeMicStatus(): Int {
        return if (status == 0) 1 else 0
    }

    // Works the same way for voice: 0 gives 1, and anything else, including null, gives 0.
    fun changePKMicMuteStatus(): Int {
        return if (voice == 0) 1 else 0
    }

    fun getFollowed(): Boolean = follow == 1

    // cameraStatus defaults to 1, so a newly built seat reports video, while null or any other
    // code means no video.
    val hasVideo: Boolean get() = cameraStatus == 1

    companion object {
        /**
         * Default position, marking a seat that has not been given an index; makeMicList gives
         * each seat a real one.
         */
        const val MIC_EMPTY = -999

        const val PK_DEFAULT = "0"


        const val PK_WIN = "1"


        const val PK_DEFEAT = "2"

        const val PK_TIE = "3"

        /**
         * 生成指定排序的麦列
         */
        @JvmStatic
        fun makeMicList(micSize: Int): List<MicStatusBean> {
            // For example, a micSize of 3 gives seats at positions 0, 1 and 2 with all other
            // fields at their defaults, and 0 or a negative size gives an empty list.
            val list = (0 until micSize).map {
                MicStatusBean(position = it)
            }
            return list
        }

    }
}
