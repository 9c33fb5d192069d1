/*
 * A serializable rank row: users plus received, sent and pool values and a unit, where each string
 * may be null and defaults to empty.
 */
package com.lj250.zhaozhi.syfest.fragment

import java.io.Serializable

data class QXRankListData(
    val users: List<QiQiaoRankUserModel> = emptyList(),
    val receiveValue: String? = "",
    val unit: String? = "",
    val sendValue: String? = "",
    val poolValue: String? = ""
) : Serializable
