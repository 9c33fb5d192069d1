package capsuletoy

import com.lj250.bt.base.BTBaseModel
import com.lj250.zhaozhi.sygame.model.PlayQYMBModel

/**
 * The capsule-toy game's settings (game/capsuleToy/config): the price of one primary and one advanced box,
 * the prize pool and the user's coins.
 */
class CapsuleToyConfigModel : BTBaseModel() {
    var coin: String? = null
    var advancedCoin: String? = null
    var prizes: List<PlayQYMBModel> = emptyList()
    var userCoin: String? = null
}
