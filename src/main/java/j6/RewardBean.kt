package j6

import com.lj250.bt.base.BTBaseModel

/** A reward entry of the wallet overview (HomeWalletModel.liveTimeReward, incomeReward); no screen reads its fields. */
class RewardBean : BTBaseModel()
