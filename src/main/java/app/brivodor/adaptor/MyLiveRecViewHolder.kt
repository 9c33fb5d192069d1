/*
 * Holder for one MyLiveRecModel row, exposing the row's views through a MyLiveItemBinding built on
 * the given view.
 */
package app.brivodor.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.MyLiveItemBinding
import com.lj250.zhaozhi.brivodor.model.MyLiveRecModel

class MyLiveRecViewHolder(v: View) : ClickableViewHolder<MyLiveRecModel>(v) {
    val binding = MyLiveItemBinding.bind(v)

    override fun bindData(model: MyLiveRecModel?) {
    }

}
