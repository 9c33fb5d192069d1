/*
 * Serializes short-video lists with one Gson instance, and turns a JSON array back into a
 * PlayPayload.
 */
package com.lj250.zhaozhi.syshortvideo.fragment

import com.google.gson.Gson
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem

/**
 * 短视频列表的 JSON 编解码。
 */
object ShortVideoJsonCodec {

    private val gson: Gson = Gson()

    fun serializeItems(items: List<ShortVideoItem>): String = gson.toJson(items)

    fun parsePlayPayload(json: String, startIndex: Int): PlayPayload? {
        val items = runCatching { gson.fromJson(json, Array<ShortVideoItem>::class.java)?.toList() }
            .getOrNull().orEmpty()
        if (items.isEmpty()) return null
        // Malformed or empty JSON gives null; with 3 items, startIndex 7 becomes 2 and -1 becomes
        // 0.
        return PlayPayload(items, startIndex.coerceIn(0, items.size - 1))
    }
}
