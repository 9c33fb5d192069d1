/*
 * Holds the order, merchant and notification parameters needed to start a cashier payment, with
 * each property mapped by Gson to its JSON key; being Serializable, the whole object can be handed
 * on as one value.
 */
package com.lj250.zhaozhi.sywallet.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and keys missing
 * from the JSON keep those defaults. The keys mix camelCase and snake_case, hence an explicit name
 * on each field.
 */
data class FyPayObj(
    @SerializedName("and_fuyou_pay_type") var andFuyouPayType: Int? = 0,//安卓支付方式
    @SerializedName("appScheme") var appScheme: String? = "",//自定义scheme
    @SerializedName("backNotifyUrl") var backNotifyUrl: String? = "",//后台异步通知地址
    @SerializedName("fuyou_pay_type") var fuyouPayType: Int? = 0,//富友收银台支付方式
    @SerializedName("goodsName") var goodsName: String? = "",//商品名称
    @SerializedName("mchntCd") var mchntCd: String? = "",//商户编号
    @SerializedName("orderAmt") var orderAmt: Int? = 0,//交易金额
    @SerializedName("orderDate") var orderDate: String? = "",//订单日期
    @SerializedName("orderId") var orderId: String? = "",//商户订单号
    @SerializedName("orderTmEnd") var orderTmEnd: String? = "",//订单结束时间
    @SerializedName("orderTmStart") var orderTmStart: String? = "",//订单开始时间
    @SerializedName("order_token") var orderToken: String? = "",
    @SerializedName("pageNotifyUrl") var pageNotifyUrl: String? = "",//页面通知地址
    @SerializedName("userId") var userId: Int? = 0//用户id
) : Serializable
