/*
 * One page of drama collections, plus whether more pages follow.
 */
package com.lj250.zhaozhi.syshortvideo.api

import com.lj250.zhaozhi.syshortvideo.drama.DramaCollection

data class DramaCollectionPage(
    val list: List<DramaCollection>,
    val hasMore: Boolean
)
