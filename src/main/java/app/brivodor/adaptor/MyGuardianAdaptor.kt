/*
 * Guardian list adapter with no click listener: each bind numbers the GuardianViewHolder before
 * the base class binds it, and every row is created as one.
 */
package app.brivodor.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.databinding.GuardianItemBinding
import com.lj250.zhaozhi.brivodor.model.GuardianModel
import java.util.ArrayList

/**
 * @Description 我的守护列表adapter
 * */
class MyGuardianAdaptor(mContext: Context, dataList: ArrayList<GuardianModel>) :
    ClickableAdapter<GuardianModel>(mContext, dataList, null) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? GuardianViewHolder)?.number = position + 4
        super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflater.run {
            GuardianViewHolder(GuardianItemBinding.inflate(this, parent, false).root)
        }
    }
}
