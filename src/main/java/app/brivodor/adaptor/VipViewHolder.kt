/*
 * Binds a VipModel into a purchase row by looking up views by id. Price and length are formatted
 * through string resources, and the background is chosen from selected.
 */
package app.brivodor.adaptor

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lj250.zhaozhi.sybase.model.VipModel
import com.dalmero.youxin.R

class VipViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val root = view

    fun bind(info: VipModel) {
        // findViewById can return null, and the safe call then skips that field.
        root.findViewById<TextView>(R.id.info_name)?.text = info.name
        root.findViewById<TextView>(R.id.info_price)?.text =
            root.context.getString(R.string.price_in_currency, info.price)
        // price_in_currency_length takes the price and then endTime as its format arguments.
        root.findViewById<TextView>(R.id.info_length)?.text =
            root.context.getString(R.string.price_in_currency_length, info.price, info.endTime)
        root.setBackgroundResource(if (info.selected) R.drawable.sy_exchange_bg_1 else R.drawable.sy_common_unselected_1)
    }
}
