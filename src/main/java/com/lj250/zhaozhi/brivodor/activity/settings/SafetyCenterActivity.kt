/*
 * Shows a scrollable list of safety items, and clicking an item opens its url in a web view
 * dialog. The items are built locally by makeList during initView, with no network call, after the
 * adapter is attached to the RecyclerView. A single redraw follows.
 */
package com.lj250.zhaozhi.brivodor.activity.settings

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.brivodor.adaptor.SafeItemAdaptor
import listener.ItemClickListener
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.SafetyCenterBinding
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.brivodor.model.SySafeModel
import com.lj250.zhaozhi.sywallet.fragment.WebViewDialog
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

class SafetyCenterActivity : SyBaseActivity(), ItemClickListener {

    private lateinit var binding: SafetyCenterBinding
    private lateinit var adapter: SafeItemAdaptor
    private val safetyList: ArrayList<SySafeModel> = ArrayList()

    override fun btItemClick(
        view: View?,
        id: Int,
        position: Any?,
        adatpterItemType: AdatpterItemType?
    ) {
        // The clicked model arrives in the position argument. Any other type gives a null link,
        // which is still passed to WebViewDialog.forward.
        val link = (position as? SySafeModel)?.url
        WebViewDialog.forward(this@SafetyCenterActivity, link)
    }

    override fun createView() {
        binding = SafetyCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        super.initView()
        adapter = SafeItemAdaptor(
            context = mContext,
            dataList = safetyList,
            itemClickListener3 = this
        )

        binding.safeList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SafetyCenterActivity.adapter
            addItemDecoration(DefaultItemDecoration(0, 1, 12))
        }
        makeList()


        // This redraw is needed because makeList fills the list after the adapter was already
        // attached.
        adapter.notifyDataSetChanged()
    }

    fun makeList() {
        // The inclusive range 0..100 makes 101 identical rows. addAll appends to the list, so a
        // second call would double it.
        val list = (0..100).map {
            SySafeModel().apply {
                name = "保护你的好吗"
                url = "https://www.baidu.com"
            }
        }
        safetyList.addAll(list)
    }

}
