/*
 * Shows one privacy setting: its name, its description and an on or off toggle icon picked from
 * checkOpen(). Tapping the icon flips the model's checked state, then reports the model's id
 * through onStatusChanged, or an empty string when the id is null.
 */
package app.brivodor.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.PrivacySettingsCellBinding
import com.lj250.zhaozhi.brivodor.model.PrivacySettingModel
import com.dalmero.youxin.R

class PrivacySettingViewHolder(v: View) : ClickableViewHolder<PrivacySettingModel>(v) {
    val binding = PrivacySettingsCellBinding.bind(v)
    var onStatusChanged: ((type: String) -> Unit)? = null

    override fun bindData(model: PrivacySettingModel?) {
        // A null model leaves the row showing whatever it last bound.
        model ?: return
        binding.apply {
            nameText.text = model.settingsName
            contentText.text=model.settingsContent
            switchImage.setImageResource(
                if (model.checkOpen()) {
                    R.drawable.sy_privacy_ic_toggle_on
                } else {
                    R.drawable.sy_privacy_ic_toggle_off
                }
            )
            switchImage.setOnClickListener {
                model.setChecked(!model.checkOpen())
                onStatusChanged?.invoke(model.id ?: "")
            }
        }

    }
}
