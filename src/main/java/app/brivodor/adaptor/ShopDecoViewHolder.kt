/*
 * Shows one decoration item: its icon through GlideUtils, its name, its price struck through, and
 * a member line with the discount price.
 */
package app.brivodor.adaptor

import android.graphics.Paint
import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.ShopDecoItemBinding
import com.lj250.zhaozhi.glideutils.GlideUtils
import com.lj250.zhaozhi.brivodor.model.ShopDecoModel

class ShopDecoVH(v: View) : ClickableViewHolder<ShopDecoModel>(v) {
    private val rootView = v
    val binding = ShopDecoItemBinding.bind(v)

    override fun bindData(model: ShopDecoModel?) {
        val ctx = rootView.context
        GlideUtils.loadImage(ctx, model?.icon, binding.iconIv)
        binding.decoValue.text = model?.price
        // OR adds the strike-through flag and keeps the other paint flags.
        binding.decoValue.paintFlags =
            binding.decoValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // With discountCoin 80 this reads 会员价:80; with no model or no discountCoin it falls back
        // to the price.
        binding.decoValueVip.text =
            if (model == null || model.discountCoin == null) model?.price else "会员价:${model.discountCoin}"
        binding.decoNameTv.text = model?.name
    }
}
