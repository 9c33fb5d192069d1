/*
 * Shows a RecyclerView of question entries and opens the tapped entry's url in WebViewDialog. The
 * entries are built locally by makeList, not loaded. The adapter reads the same models list it was
 * given, so entries appended after it is built appear only once it is notified.
 */
package com.lj250.zhaozhi.brivodor.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.CommonProblemBinding
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.brivodor.model.SySafeModel
import com.lj250.zhaozhi.sywallet.fragment.WebViewDialog
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import app.brivodor.adaptor.SafeItemAdaptor
import listener.ItemClickListener

/**
 * 常用问题
 */
class CommonProblemActivity : SyBaseActivity(), ItemClickListener {
    private lateinit var binding: CommonProblemBinding
    private lateinit var adpt: SafeItemAdaptor
    private val models = arrayListOf<SySafeModel>()
    override fun createView() {
        binding = CommonProblemBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        super.initView()
        // The adapter gets this activity's models list itself, plus this activity as its click
        // listener, so taps arrive in btItemClick.
        adpt = SafeItemAdaptor(mContext, models, this)
        binding.list.apply {
            layoutManager = LinearLayoutManager(this@CommonProblemActivity.mContext)
            adapter = adpt
            addItemDecoration(DefaultItemDecoration(0, 1, 12))
        }
        makeList()
        adpt.notifyDataSetChanged()
    }

    override fun btItemClick(view: View?, position: Int, data: Any?, type: AdatpterItemType?) {
        // If data is of another type, model is null here, and a null url is passed to forward.
        val model = data as? SySafeModel
        WebViewDialog.forward(this, model?.url)
    }

    fun makeList() {
        // The range is inclusive, so 101 identical entries are appended; a second call would add
        // another 101 without clearing.
        for (i in 0..100) {
            models.add(SySafeModel().apply {
                this.name = "保护你的好吗"
                this.url = "https://www.baidu.com"
            })
        }
    }
}
