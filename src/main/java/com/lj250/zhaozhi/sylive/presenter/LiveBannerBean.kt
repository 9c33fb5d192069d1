/*
 * Carries data for one live-room banner and maps banner numbers 1 to 5 to video asset paths, from
 * which a random path can be drawn.
 */
package com.lj250.zhaozhi.sylive.presenter

import java.io.Serializable

/**
 * createTime defaults to the current clock in milliseconds, taken at construction.
 */
data class LiveBannerBean(
    val nickName: String?,
    val avatar: String?,
    val animationType: Any?,
    val liveUid: String?,
    val createTime: Long? = System.currentTimeMillis(),
) : Serializable {

    companion object {
        const val BANNER_1 = 1
        const val BANNER_2 = 2
        const val BANNER_3 = 3
        const val BANNER_4 = 4
        const val BANNER_5 = 5

        @JvmStatic
        val bannerMap: Map<Int, String> by lazy {
            mapOf(
                BANNER_1 to "live/banner/banner_1.mp4",
                BANNER_2 to "live/banner/banner_2.mp4",
                BANNER_3 to "live/banner/enter_3.mp4",
                BANNER_4 to "live/banner/enter_4.mp4",
                BANNER_5 to "live/banner/enter_5.mp4",
            )
        }

        /**
         * Each read yields a new value from 1 to the map size inclusive.
         */
        @JvmStatic
        val randomIndex: Int
            get() = (1..bannerMap.size).random()

        /**
         * Keys run 1 to size, so while they stay contiguous every draw finds a path; a gap would
         * yield null.
         */
        @JvmStatic
        val randomFile: String?
            get() = bannerMap[randomIndex]
    }
}
