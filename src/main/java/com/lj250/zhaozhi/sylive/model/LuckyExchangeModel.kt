package com.lj250.zhaozhi.sylive.model

import java.io.Serializable

/**
 * 幸运礼物兑换数据
 */

class LuckyExchangeModel : Serializable {

  /**
   * 幸运道具
   */
  var propInfo: List<PropModel> = listOf<PropModel>()

  /**
   * 幸运礼物
   */
  var giftInfo: List<LuckyGiftModel> = listOf<LuckyGiftModel>()

}
