/*
 * Adapter for the privacy settings list, with no item click listener. Each row is a
 * PrivacySettingViewHolder; after the base class binds it, the adapter hands it the
 * onStatusChanged callback, which the holder calls with the setting's id when its toggle is
 * tapped.
 */
package app.brivodor.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.databinding.PrivacySettingsCellBinding
import com.lj250.zhaozhi.brivodor.model.PrivacySettingModel
import java.util.ArrayList

class PrivacySettingAdaptor(
    ctx: Context,
    private val dataList: ArrayList<PrivacySettingModel>,
    private val onStatusChanged: (type: String) -> Unit,
) : ClickableAdapter<PrivacySettingModel>(ctx, dataList, null) {

    private val context = ctx

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as PrivacySettingViewHolder).let {
            it.onStatusChanged = onStatusChanged
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflater.run {
            PrivacySettingViewHolder(PrivacySettingsCellBinding.inflate(this, parent, false).root)
        }
    }
}
