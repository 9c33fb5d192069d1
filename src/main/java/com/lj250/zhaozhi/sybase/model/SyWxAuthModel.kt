/*
 * Maps the JSON keys access_token and openid onto two non-null strings that stay empty until set.
 */
package com.lj250.zhaozhi.sybase.model

import com.google.gson.annotations.SerializedName
import com.lj250.bt.base.BTBaseModel

class SyWxAuthModel: BTBaseModel() {
    /** 令牌 */
    @SerializedName("access_token")
    var accessToken: String = ""

    /** OpenID */
    @SerializedName("openid")
    var openId: String = ""
}
