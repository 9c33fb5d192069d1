package v6

import com.lj250.zhaozhi.brivodor.model.ShopDecoModel
import com.lj250.zhaozhi.sylive.model.LiveGiftModel

/** Shows shop decorations (cars, garlands) in the gift panel as gifts. */
object GiftConverter {
    @JvmStatic
    fun convert(list: List<ShopDecoModel>): List<LiveGiftModel> = list.map { it.toGiftModel() }
}
