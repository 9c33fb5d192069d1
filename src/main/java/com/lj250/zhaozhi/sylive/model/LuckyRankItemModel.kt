/*
 * A rank row that adds a total string to the shared user bean; its data-class equality compares
 * only total.
 */
package com.lj250.zhaozhi.sylive.model

import com.lj250.zhaozhi.sybase.model.SyUserBean

data class LuckyRankItemModel(
    val total: String
) : SyUserBean()
