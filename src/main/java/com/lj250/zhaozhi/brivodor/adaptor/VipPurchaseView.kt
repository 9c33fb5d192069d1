/*
 * A two-column grid RecyclerView of VipModel items; the data setter posts the adaptor setup, so
 * the setup runs later on the view's message queue rather than during the assignment.
 */
package com.lj250.zhaozhi.brivodor.adaptor

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brivodor.adaptor.VipPurchaseAdaptor
import com.lj250.zhaozhi.sybase.model.VipModel

class VipPurchaseView(
  context: Context,
  attrs: AttributeSet?) : RecyclerView(context, attrs) {

    var onSelect: ((VipModel) -> Unit)? = null
    var data : List<VipModel> = listOf()
        set(value) {
            field = value
            post {
                setupAdaptor(value)
            }
        }

    var adaptor : VipPurchaseAdaptor? = null
    private fun setupAdaptor(data: List<VipModel>) {
        adaptor = adaptor ?: VipPurchaseAdaptor(data)
        // onSelect is copied at setup time, so it must be set before the posted setup runs.
        adaptor?.selectListener = onSelect
        setAdapter(adaptor)
        setLayoutManager(GridLayoutManager(context, 2))

        adaptor?.selectFirstModel()
    }

}
