package com.lj250.zhaozhi.sylive.fragment.tricky

import java.io.Serializable

/**
 * Serializable so these options can travel inside TrickyInfo, which holds a list of them.
 */
data class TrickyOption(
    val giftId:  String? = null,// will be null at first
    val giftCoin: String? = null // will be null at first
): Serializable
