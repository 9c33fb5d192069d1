/*
 * Holds a user profile that Gson fills from the JSON keys given in @SerializedName, mostly as
 * nullable strings whose flags use "1" for true. The check methods turn those flags into booleans.
 * The display helpers build gender, age and city text, a colour int and full image URLs. URL
 * building, isMe and localData read shared values from AppConf, so their results depend on what
 * AppConf holds when they are called.
 */
package com.lj250.zhaozhi.sybase.model

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.lj250.bt.base.BTBaseModel
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sybase.utils.OptionalUtils
import com.lj250.zhaozhi.sylive.model.LiveUserCar

open class SyUserBean: BTBaseModel() {
    /** 用户年龄 */
    @SerializedName("age")
    var age: String? = null

    /** 用户头像 */
    @SerializedName("avatar")
    var avatarUrl: String? = null

    /** 是否支持添加自己为好友 */
    @SerializedName("canAddFriends")
    var canAddFriends: String? = null

    /** 用户所在城市 */
    @SerializedName("city")
    var city: String? = null

    /** 学历 */
    @SerializedName("education")
    var degree: String? = null

    /** 花环URL */
    @SerializedName("garlandUrl")
    var garlandUrl: String? = null

    /** 籍贯 */
    @SerializedName("area")
    var hometown: String? = null

    /** 月收入 */
    @SerializedName("income")
    var incomeMM: String? = null

    /** 实名认证状态（1已认证） */
    @SerializedName("isAuth")
    var authStatus: String? = null

    var isSelected = false

    /** 等级颜色 */
    @SerializedName("levelColor")
    var levelColor: String? = null

    /** 等级URL */
    @SerializedName("levelUrl")
    var levelUrl: String? = null

    /** 直播ID，非空时表示在直播 */
    @SerializedName("liveUid")
    var liveUid: String? = null

    /** 期望结婚年龄 */
    @SerializedName("marriageAge")
    var marriageAge: String? = null

    /** 期望结婚城市 */
    @SerializedName("marriageCity")
    var marriageCity: String? = null

    /** 期望结婚学历 */
    @SerializedName("marriageEducation")
    var marriageEducation: String? = null

    /** 期望结婚身高 */
    @SerializedName("marriageHeight")
    var marriageHeight: String? = null

    /** 期望结婚收入 */
    @SerializedName("marriageIncome")
    var marriageIncome: String? = null

    /** 婚姻状况 */
    @SerializedName("marry")
    var marry: String? = null

    /** 用户名 */
    @SerializedName("nickname")
    var name: String? = null

    /** 在线状态（1在线）  */
    @SerializedName("online")
    var online: String? = null

    /** 照片墙 */
    @SerializedName("photo")
    var photo: List<String>? = null

    /** 省份 */
    @SerializedName("province")
    var province: String? = null

    /** 用户性别 */
    @SerializedName("sex")
    var sex: String? = null

    /** 一句话宣言 */
    @SerializedName("signature")
    var slogan: String? = null

    /** 身高 */
    @SerializedName("height")
    var tall: String? = null

    /** 应用令牌 */
    @SerializedName("token")
    var token: String? = null

    /** 用户ID */
    @SerializedName("uid")
    var uid: String? = null

    /** 座驾 */
    @SerializedName("userCar")
    var userCar: LiveUserCar? = null

    /** 用户账号 */
    @SerializedName("userCode")
    var userCode: String? = null

    /** 用户签名 */
    @SerializedName("userSign")
    var userSign: String? = null

    /** VIP信息 */
    @SerializedName("vip")
    var vip: VipModel? = null

    /** 职业 */
    @SerializedName("work")
    var work: String? = null

    /** 微信标识 */
    @SerializedName("wxOpenId")
    var wxOpenId: String? = null

    @SerializedName("loverColor")
    var loverColor: String? = ""  // 亲密度颜色


    @SerializedName("loverIcon")
    var loverIcon: String? = ""  // 亲密度图标


    @SerializedName("loverUser")
    var loverUser: String? = ""  // 情侣名字


    @SerializedName("broUser")
    var broUser: String? = ""  // 兄弟名字


    @SerializedName("sisterUser")
    var sisterUser: String? = ""  // 闺蜜名字

    @SerializedName("guardColor")
    var guardColor: String? = "" // 守护颜色

    @SerializedName("guardUrl")
    var guardUrl: String? = "" // 守护图标

    @SerializedName("guardUser")
    var guardUser: String? = "" // 守护用户

    /**
     * Declared as Number and converted with toInt in reachedMinLevel, so a value like 2.9 is
     * treated as level 2.
     */
    @SerializedName("level")
    var level: Number = 1 // 等级

    @SerializedName("levelUp")
    var levelUp: String = "" // 还差多少升级

    @SerializedName("anchorLevelUrl")
    var anchorLevelUrl: String = "" // 主播等级图标

    @SerializedName("anchorLevel")
    var anchorLevelName: String = "" // 主播等级名

    @SerializedName("teamName")
    var teamName: String = "" // 厅名

    @SerializedName("anchorLevelColor")
    var anchorLevelColor: String = ""

    fun checkCanAddFriends(): Boolean = "1" == canAddFriends

    fun checkOnLive(): Boolean = OptionalUtils.isNotEmpty(liveUid)

    fun checkOnline(): Boolean = "1" == online

    fun checkRealName(): Boolean = authStatus == "1"

    fun displayId(): String? = userCode?.toString()

    fun displayName(): String? = name

    /**
     * Only "1" gives the male label; "2", null or any other value gives the female label.
     */
    fun genderName(): String = if (sex == "1") "男" else "女"

    /**
     * Color.parseColor throws on an empty or malformed string, such as the default "", and
     * runCatching turns that into Color.BLACK; "#FF0000" parses to opaque red.
     */
    fun getAnchorLevelColour(): Int = runCatching {
        Color.parseColor(anchorLevelColor)
    }.getOrNull() ?: Color.BLACK

    /**
     * avatarUrl is appended directly after the prefix from AppConf.fileHost, with no
     * separator added.
     */
    fun getFullAvatarUrl(): String {
        return AppConf.fileHost + avatarUrl
    }

    /**
     * Built the same way as getFullAvatarUrl, with AppConf.fileHost followed directly by
     * garlandUrl.
     */
    fun getFullGarlandUrl(): String {
        return AppConf.fileHost + garlandUrl
    }

    fun isMe(): Boolean {
        return AppConf.uid == uid
    }

    /**
     * A null or empty city is replaced by "未知城市" before joining, then empty parts are dropped. Age
     * "25" with city "" gives "25 | 未知城市", and age null with city "Shanghai" gives "Shanghai".
     */
    fun joinToAge(): String {
        return listOfNotNull(
            age,
            city.takeIf { it?.isNotEmpty() == true } ?: "未知城市"
        ).filter { it.isNotEmpty() }.joinToString(" | ")
    }

    /**
     * Unlike joinToAge, a missing city is simply left out: sex "1", age "25" and city null give "男
     * | 25". The gender part is never empty because genderName always returns a label.
     */
    fun joinToAgeGender(): String {
        return listOfNotNull(
            genderName(),
            age,
            city
        ).filter { it.isNotEmpty() }.joinToString(" | ")
    }

    /**
     * True only above level 2, so 3 passes and 2 fails; any exception from the conversion yields
     * false.
     */
    fun reachedMinLevel(): Boolean = runCatching {
        level.toInt() > 2
    }.getOrNull() ?: false

    /**
     * Writes "1" or "0", the form that checkCanAddFriends reads, where only "1" counts as allowed.
     */
    fun setCanAddFriend(canAddFriend: Boolean) {
        this.canAddFriends = if (canAddFriend) "1" else "0"
    }

    companion object {

        /**
         * GENDER_MALE matches the "1" that genderName tests; genderName never compares against
         * GENDER_FEMALE.
         */
        const val GENDER_FEMALE = "2"

        const val GENDER_MALE = "1"

        @JvmStatic
        fun localData(): SyUserBean? = AppConf.currentUser
    }
}
