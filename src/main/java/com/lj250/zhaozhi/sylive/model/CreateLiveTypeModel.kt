/*
 * Describes one selectable room type, which may hold nested child types, with its tips and
 * purchase options.
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName
import com.lj250.bt.base.BTBaseModel

data class CreateLiveTypeModel(

    @SerializedName("id")
    var id: String = "",

    @SerializedName("name")
    var name: String? = "",

    @SerializedName("roomType")
    var roomType: String? = "",

    var child: List<CreateLiveTypeModel> = emptyList(),

    @SerializedName("tips")
    var tips: String = "",

    @SerializedName("buy")
    var buyOptions: List<BuyOptionItem> = emptyList()
) : BTBaseModel() {

    /**
     * Declared in the body, so the data class equals, hashCode, toString and copy ignore it.
     */
    var selected = false
}
