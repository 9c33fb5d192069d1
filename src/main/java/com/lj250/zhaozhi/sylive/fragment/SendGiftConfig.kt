/*
 * Holds the tab titles and the isMessageSend flag for a gift panel as a Serializable value. The
 * primary constructor defaults to four tabs: gift, backpack, car and garland. The secondary
 * constructor builds five tabs, adding a sticker tab second, filters it by showSticker, and always
 * sets isMessageSend to false.
 */
package com.lj250.zhaozhi.sylive.fragment

import com.lj250.bt.model.NavTabTitleModel
import java.io.Serializable

data class SendGiftConfig(
    val titles: List<NavTabTitleModel> = listOf(
        NavTabTitleModel().apply {
            name = "礼物"
            /**
             * The gift tab id comes from GiftListFragment.GIFT_TYPE, while the other tabs use
             * string literals.
             */
            navTabTitleId = GiftListFragment.GIFT_TYPE
        },
        NavTabTitleModel().apply {
            name = "背包"
            navTabTitleId = "backpack"
        },
        NavTabTitleModel().apply {
            name = "座驾"
            navTabTitleId = "car"
        },
        NavTabTitleModel().apply {
            name = "花环"
            navTabTitleId = "garland"
        },
    ),
    val isMessageSend: Boolean = false,
) : Serializable {
    // The sticker tab is only kept when showSticker is true
    constructor(showSticker: Boolean): this(
        titles = listOf(
            NavTabTitleModel().apply {
                name = "礼物"
                navTabTitleId = GiftListFragment.GIFT_TYPE
            },
            NavTabTitleModel().apply {
                // When showSticker is false, the filter drops only this entry, leaving the same
                // four tabs in the same order as the default titles.
                name = "贴脸"
                navTabTitleId = "sticker"
            },
            NavTabTitleModel().apply {
                name = "背包"
                navTabTitleId = "backpack"
            },
            NavTabTitleModel().apply {
                name = "座驾"
                navTabTitleId = "car"
            },
            NavTabTitleModel().apply {
                name = "花环"
                navTabTitleId = "garland"
            },
        ).filter {showSticker != false || it.navTabTitleId != "sticker" },
        isMessageSend = false
    )
}
