/*
 * Option lists for profile info fields, one string list per category, mapped by Gson. Each list
 * defaults to empty but becomes null if the JSON sends null.
 */
package com.lj250.zhaozhi.brivodor.model

import com.google.gson.annotations.SerializedName
import com.lj250.bt.base.BTBaseModel

data class InfoConfigModel(
    @SerializedName("age")
    var age: List<String>? = listOf(),
    @SerializedName("education")
    var education: List<String>? = listOf(),
    @SerializedName("height")
    var height: List<String>? = listOf(),
    @SerializedName("income")
    var income: List<String>? = listOf(),
    @SerializedName("marry")
    var marry: List<String>? = listOf(),
    @SerializedName("province")
    var province: List<String>? = listOf()
) : BTBaseModel()
