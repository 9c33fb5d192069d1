/*
 * Gift model subclass that also carries room state alongside the gift: mic slots, online ranking
 * and count, red/blue coin totals and sticker data.
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName
import com.lj250.zhaozhi.sybase.model.LiveTopUserBean

class IMRecGiftBean : LiveGiftModel() {

    //麦位信息
    var micList:List<MicStatusBean>? = null
    // 在线用户榜单
    var onlineUser:List<LiveTopUserBean>? = null
    //在线用户人数
    var onlineNum:String = ""
    var wishInfo:String = ""
    //蓝方币数
    var blueCoin:String = "0"
    //红方币数
    var redCoin:String= "0"
    /**
     * Gson fills this from the JSON key "touids"; the empty-list default remains when the key is
     * absent.
     */
    @SerializedName("touids")
    var toUids:List<String> = emptyList()
    //贴纸地址
    var stickerUrl:String = ""
    //贴纸时间
    var stickerTime:String = "0"
}
