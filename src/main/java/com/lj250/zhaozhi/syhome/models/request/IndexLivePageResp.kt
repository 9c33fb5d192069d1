/*
 * One page of home live items; the key current_page fills page, which stays 0 when absent.
 */
package com.lj250.zhaozhi.syhome.models.request

import com.google.gson.annotations.SerializedName
import com.lj250.zhaozhi.syhome.models.HomeSquareItemModel
import java.io.Serializable

class IndexLivePageResp : Serializable {


    @SerializedName("current_page")
    var page: Int = 0

    var data: List<HomeSquareItemModel> = listOf()
}
