package com.lj250.zhaozhi.sylive.fragment.tricky

import com.lj250.zhaozhi.sylive.model.ninepk.NinePkTimeModel

/** The price picked in the tricky items sheet; null when none is marked selected. */
data class NinePkTimeHolder(val model: NinePkTimeModel?)
