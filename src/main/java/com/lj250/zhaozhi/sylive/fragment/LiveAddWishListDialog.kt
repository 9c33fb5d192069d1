/*
 * Shows a dialog with a four-column grid of wish items. onBindView binds the layout and fills
 * dataList with fixed sample entries. It delays building the adapter until the list view can
 * report its width, so the adapter gets the full list and that width together.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.WishlistDialogBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sylive.adaptor.WishListAdapter
import com.lj250.zhaozhi.sylive.model.WishListBean
import listener.ItemClickListener

class LiveAddWishListDialog: AbsDialogFragment(),ItemClickListener {
    lateinit var binding:WishlistDialogBinding
    val dataList = ArrayList<WishListBean>()
    override fun getLayoutId() = R.layout.sy_dialog_select_wishlist


    lateinit var adaptor:WishListAdapter

    override fun onBindView(view: View) {
        binding = WishlistDialogBinding.bind(view)
        // The posted block runs later on the UI thread, after the loop below has filled dataList,
        // so the adapter starts with every entry; itemList.width is read at that later point, not
        // now.
        binding.itemList.post {
            adaptor = WishListAdapter(requireContext(),dataList,binding.itemList.width,4,19,this)
            binding.itemList.adapter = adaptor
            binding.itemList.layoutManager = GridLayoutManager(mContext,4)
        }
        // Fills the list with placeholder wishes
        for (index in 0..100){
            // 0..100 is inclusive, so 101 identical entries are added.
            dataList.add(WishListBean().apply {
                itemName = "女神的证明"
                itemValue = "123"
            })
        }
    }


    override fun initView(view: View) {

    }

    override fun btItemClick(
        view: View?,
        position: Int,
        item: Any?,
        adapterItemType: AdatpterItemType?
    ) {
    }
}
