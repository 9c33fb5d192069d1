/*
 * Song-order entry that extends SyUserBean with its own id and the recipient's nickname, avatar
 * and garland URL.
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName
import com.lj250.zhaozhi.sybase.model.SyUserBean

class OrderSongItemBean : SyUserBean() {
    var id: String = ""

    var toNickname: String = ""
    var toAvatar: String = ""

    var toGarlandUrl: String = ""

    /**
     * Gson fills this field from the JSON key name.
     */
    @SerializedName(value = "name")
    var singerSongName: String = ""
}
