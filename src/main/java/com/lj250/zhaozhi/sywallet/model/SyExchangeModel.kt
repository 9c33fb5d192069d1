/*
 * Holds coin and account text plus exchangeRule options, all defaulting empty.
 */
package com.lj250.zhaozhi.sywallet.model

import com.lj250.bt.base.BTBaseModel

class SyExchangeModel:BTBaseModel() {
    var coin:String = ""
    var account:String = ""
    var exchangeRule:List<SyExchangeCoinModel> = emptyList()
}
