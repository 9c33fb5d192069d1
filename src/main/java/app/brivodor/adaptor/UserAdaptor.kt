/*
 * Lists SyUserBean users in BlockListItemBinding rows. Besides the base row handling, each bind
 * attaches a listener to the unblock text. That listener reports the row's position and user with
 * ITEM_TYPE_UNBLOCK.
 */
package app.brivodor.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import listener.ItemClickListener
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.BlockListItemBinding
import com.lj250.zhaozhi.sybase.model.SyUserBean

class UserAdaptor(context: Context, dataList: ArrayList<SyUserBean>, onClick: ItemClickListener) :
    ClickableAdapter<SyUserBean>(context, dataList, onClick) {

    /**
     * The same list reference given to the base adapter, indexed by position in the unblock
     * callback.
     */
    private val users = dataList

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        (holder as UserViewHolder).binding.unblockText.setOnClickListener {
            itemClickListener?.btItemClick(
                it,
                position,
                users[position],
                AdatpterItemType.ITEM_TYPE_UNBLOCK
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val b = BlockListItemBinding.inflate(inflater, parent, false)
        return UserViewHolder(b.root)
    }
}
