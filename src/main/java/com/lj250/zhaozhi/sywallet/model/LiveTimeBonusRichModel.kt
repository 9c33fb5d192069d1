/*
 * Live-time bonus entries plus an overall amount string, which starts null.
 */
package com.lj250.zhaozhi.sywallet.model

import com.lj250.bt.base.BTBaseModel

class LiveTimeBonusRichModel : BTBaseModel() {

    var list: List<LiveTimeBonusModel> = emptyList()

    var allAmount: String? = null

}
