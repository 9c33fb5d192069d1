/*
 * Wraps an optional NinePkTimeModel; leaving priceData out makes it null.
 */
package com.lj250.zhaozhi.sylive.fragment.tricky

import com.lj250.zhaozhi.sylive.model.ninepk.NinePkTimeModel

data class OnCloseSheetCBData(
    val priceData: NinePkTimeModel? = null,
    ) {
}
