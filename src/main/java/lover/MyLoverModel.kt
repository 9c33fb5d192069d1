package lover

import com.lj250.bt.base.BTBaseModel

/**
 * The CP page: the two partners, the rule page and what cancelling the CP costs.
 */
class MyLoverModel : BTBaseModel() {
    var leftName: String? = null
    var leftAvatar: String? = null
    var rightName: String? = null
    var rightAvatar: String? = null
    var ruleUrl: String? = null
    var cancelCoin: String? = null
}
