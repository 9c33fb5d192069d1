/*
 * Nearby search request built on SyReBaseModel; the coordinates are strings sent as longitude and
 * latitude, with fixed defaults when none are given.
 */
package com.lj250.zhaozhi.syhome.models.request

import com.google.gson.annotations.SerializedName
import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

data class ReNearbySearch(
    @SerializedName("longitude")
    var lng: String? = "104.06",
    @SerializedName("latitude")
    var lat: String? = "30.68",
    @SerializedName("searchKey")
    var searchKey: String? = null,
    @SerializedName("address")
    var address: String? = null,
) : SyReBaseModel()
