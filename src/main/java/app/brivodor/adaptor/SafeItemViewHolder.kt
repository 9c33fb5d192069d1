/*
 * Shows a security setting's name, and shows the status switch only when the model's type is
 * "switch"; a null model clears the name and hides the switch.
 */
package app.brivodor.adaptor

import android.view.View
import androidx.core.view.isVisible
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.SafeItemBinding
import com.lj250.zhaozhi.brivodor.model.SySafeModel

class SafeItemViewHolder(v: View) : ClickableViewHolder<SySafeModel>(v) {
    val binding = SafeItemBinding.bind(v)

    override fun bindData(model: SySafeModel?) {
        binding.safeName.text = model?.name
        binding.statusSwitch.isVisible = model?.type == "switch"
    }
}
