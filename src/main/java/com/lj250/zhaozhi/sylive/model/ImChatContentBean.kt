/*
 * Holds one chat-room message together with the sender's profile and badge details. Gson fills it
 * from the JSON keys named in the @SerializedName annotations. Its companion adds integer type
 * constants, a lazily built table from bubble keys to drawable resources, and a factory that
 * copies a SyUserBean into a new instance through JSON.
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName
import com.lj250.bt.utilcode.util.GsonUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.sybase.model.SyUserBean
import java.io.Serializable

class ImChatContentBean : Serializable {

    @SerializedName("uid")
    var uid: String? = null

    @SerializedName("userCode")
    var userCode: String? = null

    @SerializedName("avatar")
    var avatarUrl: String? = null

    @SerializedName("contentChat")
    var contentChat: String? = null

    @SerializedName("nickname")
    var name: String? = null

    @SerializedName("type")
    var msgType: Int? = null

    @SerializedName("levelColor")
    var titleColor: String? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("levelContentColor")
    var contentColor: String? = null

    @SerializedName("age")
    var age: String? = null

    /**
     * There is no annotation here, so Gson uses the key "sex"; garlandUrl below likewise uses its
     * own name.
     */
    var sex: String? = null

    var garlandUrl: String? = null

    @SerializedName("levelUrl")
    var levelUrl: String? = null

    /**
     * These badge fields start as empty strings instead of null. With the no-argument constructor,
     * a key missing from the JSON keeps the empty string, but an explicit JSON null overwrites it.
     */
    @SerializedName("loverColor")
    var loverColor: String? = ""

    @SerializedName("loverIcon")
    var loverIcon: String? = ""

    @SerializedName("loverUser")  // 相惜称
    var loverUser: String? = ""

    @SerializedName("guardColor")
    var guardColor: String? = ""

    @SerializedName("guardUrl")
    var guardUrl: String? = ""

    @SerializedName("guardUser")  // 守护
    var guardUser: String? = ""

    @SerializedName("broUser")  // 铁哥们
    var broUser: String? = ""

    @SerializedName("broColor")
    var broColor: String? = ""

    @SerializedName("broUrl")
    var broUrl: String? = ""

    @SerializedName("sisterUser")  // 贴闺蜜
    var sisterUser: String? = ""

    @SerializedName("sisterColor")
    var sisterColor: String? = ""

    @SerializedName("sisterUrl")
    var sisterUrl: String? = ""

    @SerializedName("vipUrl")  // 尊贵
    var vipUrl: String? = ""

    @SerializedName("liangUrl")  // 靓
    var liangUrl: String? = ""

    @SerializedName("liangAdvanceUrl")  // 进阶靓
    var liangAdvanceUrl: String? = ""

    @SerializedName("bubble")
    var bubbleLevel: String? = ""

    @SerializedName("isRedBag")
    var isRedBag:Int? = 0



    companion object {
        @JvmField
        val SYSTEM = 84821

        @JvmField
        val CHAT = 84822

        /**
         * Derived from CHAT, so 84822 + 1 gives 84823 and it always stays one above CHAT.
         */
        @JvmStatic
        val RED_PACK = CHAT + 1

        /**
         * Built on first access. Keys run from "bubble1" to "bubble12", so looking up any other
         * string, such as an empty bubbleLevel, returns null.
         */
        val bubbleLevelMap: Map<String, Int> by lazy {
            mapOf(
                "bubble1" to R.drawable.sy_chat_bubble_1,
                "bubble2" to R.drawable.sy_chat_bubble_2,
                "bubble3" to R.drawable.sy_chat_bubble_3,
                "bubble4" to R.drawable.sy_chat_bubble_4,
                "bubble5" to R.drawable.sy_chat_bubble_5,
                "bubble6" to R.drawable.sy_chat_bubble_6,
                "bubble7" to R.drawable.sy_chat_bubble_7,
                "bubble8" to R.drawable.sy_chat_bubble_8,
                "bubble9" to R.drawable.sy_chat_bubble_9,
                "bubble10" to R.drawable.sy_chat_bubble_10,
                "bubble11" to R.drawable.sy_chat_bubble_11,
                "bubble12" to R.drawable.sy_chat_bubble_12
                )
        }

        // Converts the user bean by a JSON round trip
        @JvmStatic
        fun fromUserBean(bean: SyUserBean?): ImChatContentBean {
            // Only values whose JSON keys match this class's serialized names carry over; for
            // example, a "nickname" key in the user JSON fills name.
            return GsonUtils.fromJsonStringWithDefault(GsonUtils.toJson(bean),ImChatContentBean::class.java)
        }
    }
}
