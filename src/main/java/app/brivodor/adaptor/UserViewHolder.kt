/*
 * Binds a SyUserBean to a block-list row, showing its display name and passing its avatar and
 * garland URLs to avatarView.
 */
package app.brivodor.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.BlockListItemBinding
import com.lj250.zhaozhi.sybase.model.SyUserBean

class UserViewHolder(v: View) : ClickableViewHolder<SyUserBean>(v) {

    val binding = BlockListItemBinding.bind(v)

    override fun bindData(bean: SyUserBean?) {
        binding.apply {
            nameText.text = bean?.displayName()
            // A null bean passes two null URLs.
            avatarView.setUrls(bean?.avatarUrl, bean?.garlandUrl)
        }
    }
}
