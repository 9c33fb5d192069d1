/*
 * Extends LiveTopUserBean with crownedId and title; checkCrown returns true unless crownedId is
 * exactly "0".
 */
package com.lj250.zhaozhi.sybase.model

import com.google.gson.annotations.SerializedName

class CoronaUserBean : LiveTopUserBean() {
    @SerializedName("crownedId")
    var crownedId: String = ""

    @SerializedName("title")
    var title: String = ""

    fun checkCrown(): Boolean {
        return crownedId != "0"
    }
}
