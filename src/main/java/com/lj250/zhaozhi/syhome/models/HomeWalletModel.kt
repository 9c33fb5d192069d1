/*
 * Holds home wallet figures as strings that default to empty, plus a recommending user and two
 * LiveTimeBonusModel rewards.
 */
package com.lj250.zhaozhi.syhome.models

import com.google.gson.annotations.SerializedName
import com.lj250.bt.base.BTBaseModel
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sywallet.model.LiveTimeBonusModel

class HomeWalletModel : BTBaseModel() {


    var account = ""
    var incomeTotal = ""
    var monthTotal = ""
    var monthAward = ""
    var inviteTotal = ""
    var inviteNum = ""
    /**
     * team, teamIncome and teamUserNum are val, so Kotlin code cannot set them; only reflection
     * such as Gson's can fill them.
     */
    val team: String = ""
    val teamIncome = ""
    val teamUserNum = ""
    @SerializedName("monthAwardAccount")
    var monthAwardAccount: String? = null
        private set

    /**
     * The JSON key reward_account fills rewardAccount; the private setters leave the rewards
     * read-only outside this class.
     */
    @SerializedName("reward_account")
    var rewardAccount: String? = null
        private set


    @SerializedName("rewardAccountTotal")
    var rewardAccountTotal: String? = null
        private set

    var myRecommend: SyUserBean? = null
    var liveTimeReward: LiveTimeBonusModel? = null
        private set
    var incomeReward: LiveTimeBonusModel? = null
        private set

}
