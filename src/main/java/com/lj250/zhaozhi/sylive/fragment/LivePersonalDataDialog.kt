/*
 * Lists personal live room data rows in a vertical RecyclerView inside a centred dialog.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.view.View
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.LivePersonalDataDialogBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sylive.adaptor.LivePersonalDataAdaptor
import com.lj250.zhaozhi.sylive.model.LivePersonalDataBean

/**
 * 直播间个人数据
 */
class LivePersonalDataDialog : AbsDialogFragment() {

    lateinit var binding : LivePersonalDataDialogBinding
    private lateinit var adaptor: LivePersonalDataAdaptor
    private val dataList = ArrayList<LivePersonalDataBean>()

    override fun getLayoutId(): Int {
        return R.layout.sy_live_dialog_personal_data
    }

    override fun initView(view: View) {
        adaptor = LivePersonalDataAdaptor(mContext, dataList)
        binding.list.apply {
            adapter = adaptor
            layoutManager = LinearLayoutManager(mContext)
        }

        // The range 0..200 is inclusive, so it gives 201 rows that share the same name and first
        // value. The second value is i times 5, so row 3 shows "15".
        for (i in 0..200) {
            dataList.add(LivePersonalDataBean().apply {
                this.itemName = "收入"
                this.itemValue1 = "111"
                this.itemValue2 = (i * 5).toString()
            })
        }

        // Rows are appended after the adapter is set, so the list is told to redraw all of them at
        // once.
        adaptor.notifyDataSetChanged()
    }

    override fun onBindView(view: View) {
        binding = LivePersonalDataDialogBinding.bind(view)
    }

    override fun setWindowAttributes(window: Window?) {
        setCenterWindow(window)
    }
}
