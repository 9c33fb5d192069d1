/*
 * Describes one shop decoration item, with Gson filling icon, price and discountCoin from the JSON
 * keys thumb, coin and discountCoin; toGiftModel copies the item into a new LiveGiftModel.
 */
package com.lj250.zhaozhi.brivodor.model

import com.google.gson.annotations.SerializedName
import com.lj250.bt.base.BTBaseModel
import com.lj250.zhaozhi.sylive.model.LiveGiftModel

open class ShopDecoModel : BTBaseModel() {

    // 商品id
    var id: String = ""

    // 商品名称
    var name: String = ""

    // 商品封面
    @SerializedName("thumb")
    var icon: String? = null

    // 商品价格，表达的是需支付的钻石数
    @SerializedName("coin")
    var price: String = ""

    // 折扣金额，表达的是已购买用户看到的钻石数
    @SerializedName("discountCoin")
    var discountCoin: String? = null

    // 商品的素材文件
    var swf: String = ""

    /**
     * The full price, not discountCoin, becomes giftValue, and a null icon becomes an empty
     * string, so the gift's icon is never null.
     */
    fun toGiftModel(): LiveGiftModel {
        return LiveGiftModel().apply {
            id = this@ShopDecoModel.id
            giftValue = this@ShopDecoModel.price
            giftIcon = this@ShopDecoModel.icon ?: ""
            giftName = this@ShopDecoModel.name
            swf = this@ShopDecoModel.swf
        }
    }
}
