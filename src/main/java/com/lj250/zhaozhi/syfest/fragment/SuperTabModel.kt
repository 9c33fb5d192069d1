/*
 * One tab, with an id, a label and drawable ids for its enabled and disabled images.
 */
package com.lj250.zhaozhi.syfest.fragment

import androidx.annotation.DrawableRes

data class SuperTabModel(
    val id: Int,
    val name: String,
    @DrawableRes val enableId: Int,
    @DrawableRes val disableId: Int
)
