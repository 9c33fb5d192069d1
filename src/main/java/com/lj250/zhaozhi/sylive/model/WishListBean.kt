/*
 * Holds one wish-list gift entry read from JSON, with the counts kept as strings and the users
 * linked to that gift.
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName
import com.lj250.bt.base.BTBaseModel
import com.lj250.zhaozhi.sybase.model.SyUserBean

class WishListBean : BTBaseModel() {
    
    // 礼物ICON
    @SerializedName("thumb")
    var itemIcon = ""
    
    // 礼物名称
    @SerializedName("name")
    var itemName = ""
    
    // 礼物价格
    @SerializedName("coin")
    var itemValue = ""
    
    // 礼物需要
    @SerializedName("configNum")
    var configNum = ""
    
    // 礼物已满足
    @SerializedName("completeNum")
    var completeNum = ""
    
    var userList = arrayListOf<SyUserBean>()
}
