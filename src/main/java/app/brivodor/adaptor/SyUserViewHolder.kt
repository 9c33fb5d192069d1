/*
 * Shows one user: the avatar with its avatar and garland URLs, the name and the user code; a null
 * bean passes nulls to every view.
 */
package app.brivodor.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.SearchSendCellBinding
import com.lj250.zhaozhi.sybase.model.SyUserBean

class SyUserViewHolder(v: View) : ClickableViewHolder<SyUserBean>(v) {
    private val rootView = v
    val binding = SearchSendCellBinding.bind(v)

    override fun bindData(bean: SyUserBean?) {
        binding.apply {
            avatar.setUrls(bean?.avatarUrl, bean?.garlandUrl)
            nickNameTv.text = bean?.name
            userCodeTv.text = bean?.userCode
        }
    }
}
