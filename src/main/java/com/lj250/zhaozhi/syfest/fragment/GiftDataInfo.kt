/*
 * A serializable gift description; every field is a string that defaults to empty.
 */
package com.lj250.zhaozhi.syfest.fragment

import java.io.Serializable

data class GiftDataInfo(
     var id: String = "",
     var name: String = "",
     var thumb: String = "",
     var coin: String = "",
     var sendDay: String = ""
) : Serializable
