/*
 * Binds a GuardianModel into a ranked row that shows number as the index, then the model's display
 * name and amount.
 */
package app.brivodor.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.GuardianItemBinding
import com.lj250.zhaozhi.brivodor.model.GuardianModel

class GuardianViewHolder(v: View): ClickableViewHolder<GuardianModel>(v){

    val binding = GuardianItemBinding.bind(v)
    /**
     * Shown as the rank, and it stays 1 unless the caller sets it before bindData.
     */
    var number = 1
    override fun bindData(model: GuardianModel?) {
        binding.apply {
            indexTv.text = number.toString()
            textView3.text = model?.displayName()
            diamondTv.text = model?.amount
        }
    }
}
