/*
 * Holds coin and tips text, exchange options and payType methods, all defaulting empty.
 */
package com.lj250.zhaozhi.sywallet.model

import com.lj250.bt.base.BTBaseModel

class SyRechargeModel:BTBaseModel(){
    var coin:String = ""
    var tips:String = ""
    var list: List<SyExchangeCoinModel> = emptyList()
    var payType: List<SyWithdrawMethodModel> = emptyList()
}
