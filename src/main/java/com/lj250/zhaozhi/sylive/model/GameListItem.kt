/*
 * Serializable game entry that turns itself into a FunctionFilter for the live room.
 */
package com.lj250.zhaozhi.sylive.model

import app.live.room.FunctionFilter
import java.io.Serializable

data class GameListItem(
    val id: String,
    val url: String? = null,
    val urlType: Int? = -1,
    val img: String? = null,
    val name: String? = null,
) : Serializable {

    /**
     * Builds a FunctionFilter from id with -1 for its other four arguments, then copies img, name
     * and url, mapping a null urlType to -1.
     */
    fun getToLiveFunctionModel(): FunctionFilter {
        return FunctionFilter(id, -1, -1, -1, -1).apply {
            this.img = this@GameListItem.img
            this.name = this@GameListItem.name
            this.urlType = this@GameListItem.urlType ?: -1
            this.url = this@GameListItem.url
        }
    }
}
