/*
 * A page of drama episodes alongside short-video items, where hasMore defaults to false.
 */
package com.lj250.zhaozhi.syshortvideo.api

import com.lj250.zhaozhi.syshortvideo.drama.DramaEpisode
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem

data class DramaEpisodePage(
    val episodes: List<DramaEpisode>,
    val items: List<ShortVideoItem>,
    val hasMore: Boolean = false
)
