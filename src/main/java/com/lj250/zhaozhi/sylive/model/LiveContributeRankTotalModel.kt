/*
 * Extends BTBaseModel with a coin total kept as a string and a list of rank entries, both starting
 * empty.
 */
package com.lj250.zhaozhi.sylive.model

import com.lj250.bt.base.BTBaseModel

class LiveContributeRankTotalModel: BTBaseModel() {

    var totalCoin: String = ""
    var list: List<LiveContributionRankModel> = listOf()

}
