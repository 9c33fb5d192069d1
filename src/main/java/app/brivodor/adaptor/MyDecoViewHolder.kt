/*
 * Shows one owned decoration with its icon, source, end date and name, plus a background that
 * marks whether it is in use.
 */
package app.brivodor.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.LayoutMyDecoBinding
import com.lj250.zhaozhi.glideutils.GlideUtils
import com.lj250.zhaozhi.brivodor.model.MyDecoModels
import com.dalmero.youxin.R

class MyDecoViewHolder(v: View): ClickableViewHolder<MyDecoModels>(v) {

    private val root = v
    val binding : LayoutMyDecoBinding = LayoutMyDecoBinding.bind(v)
    override fun bindData(models: MyDecoModels?) {
        // Runs even for a null model, in which case it passes a null icon.
        GlideUtils.loadImage(root.context,models?.icon,binding.iconIv)
        binding.apply {
            fromTv.text = models?.from
            endTv.text = models?.endDate
            decoNameTv.text = models?.name
            content.setBackgroundResource(
                if (models?.status == "1"){
                    R.drawable.sy_bg_deco_inuse
                }else{
                    R.drawable.sy_bg_deco_unused
                }
            )
        }
    }
}
