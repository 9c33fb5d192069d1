/*
 * Converts short-video item lists to and from JSON with one shared Gson; malformed or empty input
 * parses to null.
 */
package com.lj250.zhaozhi.syshortvideo.fragment

import com.google.gson.Gson
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem

object ShortVideoJson {
    private val gson = Gson()

    fun parsePlayPayload(json: String, startIndex: Int): PlayPayload? {
        val list = runCatching {
            gson.fromJson(json, Array<ShortVideoItem>::class.java)?.toList().orEmpty()
        }.getOrElse { emptyList() }
        if (list.isEmpty()) return null
        // Clamps the start index to a valid position, e.g. five items and index 9 give 4.
        val safeIndex = startIndex.coerceIn(0, list.lastIndex)
        return PlayPayload(list, safeIndex)
    }

    fun toJson(items: List<ShortVideoItem>): String = gson.toJson(items)
}
