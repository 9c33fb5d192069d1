package focus

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.bgabanner.BGABanner
import com.lj250.zhaozhi.databinding.FocusBannerCellBinding
import com.lj250.zhaozhi.glideutils.GlideUtils
import com.lj250.zhaozhi.syhome.models.HomeAdModel
import com.lj250.zhaozhi.sywallet.fragment.WebViewDialog
import listener.ItemClickListener

/**
 * The ads row of the home square feed (HomeSquareAdapter's nested list): a banner of the ads' covers; tapping an ad
 * with a link opens the link in a web dialog.
 */
class FocusViewHolder(
    itemView: View,
    private val context: Context,
    private val clickListener: ItemClickListener?,
) : RecyclerView.ViewHolder(itemView) {
    private val binding = FocusBannerCellBinding.bind(itemView)

    fun bindList(list: List<*>?) {
        val ads = list.orEmpty().filterIsInstance<HomeAdModel>()
        binding.banner.setAdapter(BGABanner.Adapter<ImageView, HomeAdModel> { _, view, model, _ ->
            GlideUtils.loadImage(context, model?.coverImg, view)
        })
        binding.banner.setDelegate(BGABanner.Delegate<ImageView, HomeAdModel> { _, _, model, _ ->
            val url = model?.jumpUrl
            val activity = context as? FragmentActivity
            if (!url.isNullOrBlank() && activity != null) WebViewDialog.forward(activity, url)
        })
        binding.banner.setData(ads, null)
    }
}
