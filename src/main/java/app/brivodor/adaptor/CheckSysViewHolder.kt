/*
 * Fills one check row from a SyCheckSysModel with its icon, title, content and button text, and
 * picks the button background by whether checkEnable() is true.
 */
package app.brivodor.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.CheckSysCellBinding
import com.lj250.zhaozhi.glideutils.GlideUtils
import com.lj250.zhaozhi.brivodor.model.SyCheckSysModel
import com.dalmero.youxin.R

class CheckSysViewHolder(v: View) : ClickableViewHolder<SyCheckSysModel>(v) {
    private val root = v
    val binding = CheckSysCellBinding.bind(v)

    override fun bindData(model: SyCheckSysModel?) {
        // Each icon source writes to the same ImageView, so when both icon and iconId are set,
        // both are applied.
        model?.icon?.let { icon ->
            GlideUtils.loadImage(root.context, icon, binding.icon)

        }
        model?.iconId?.let { iconId ->
            binding.icon.setImageResource(iconId)
        }
        with(binding) {
            // A null model gives null here, so it takes the same _1 background as checkEnable()
            // returning false.
            if (model?.checkEnable() == true){
                binding.stsSwitch.setBackgroundResource(R.drawable.sy_shape_checksys_0)
            }else{
                binding.stsSwitch.setBackgroundResource(R.drawable.sy_shape_checksys_1)
            }
            // When the model is null, all three texts are set to null and the row is cleared.
            binding.stsName.text = model?.title
            binding.stsContent.text = model?.content
            binding.stsSwitch.text = model?.btnContent
        }
    }

}
