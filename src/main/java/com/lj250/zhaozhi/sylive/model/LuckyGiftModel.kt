package com.lj250.zhaozhi.sylive.model

import java.io.Serializable

/**
 * 幸运礼物数据
 */

open class LuckyGiftModel : Serializable {

  /**
   * 礼物id
   */
  var id: String = ""

  /**
   * 礼物名称
   */
  var name: String = ""

  /**
   * 礼物图标
   */
  var thumb: String = ""

  /**
   * 礼物价格
   */
  var coin: Number = 0

  /**
   * 是否已选中
   */
  var isSelected: Boolean = false

  /**
   * 是否已经在兑换中
   */
  var isInExchange: Boolean = false

  /**
   * 赠送倍数表
   */
  var multiple: List<Int> = listOf<Int>()

  /**
   * 发送点击次数
   */
  var multipleTimes: Int = 0

  /**
   * 根据发送点击次数计算在倍数表中的索引
   */
  // Cycles through the multiple table, e.g. 4 clicks over 3 entries gives index 1; multiple must
  // not be empty, or the remainder throws ArithmeticException.
  val multipleIndex: Int
    get() = multipleTimes % multiple.size

  companion object {
    /**
     * 发送
     */
    const val LUCKY_TYPE_SEND = "send"

    /**
     * 兑换
     */
    const val LUCKY_TYPE_EXCHANGE = "exchange"
  }
}
