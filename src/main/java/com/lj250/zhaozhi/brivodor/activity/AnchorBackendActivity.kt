/*
 * Screen that inflates a view binding as its content and pairs itself with an
 * AnchorBackendPresenter built from this activity; it adds no behaviour beyond the base-class
 * setup.
 */
package com.lj250.zhaozhi.brivodor.activity

import com.lj250.bt.base.BTBaseFragmentActivity
import com.lj250.bt.http.ApiResponseTag
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.HnBackendBinding
import app.manager.AnchorBackendPresenter

class AnchorBackendActivity : BTBaseFragmentActivity<AnchorBackendPresenter>(), ApiResponseTag {
    private lateinit var binding: HnBackendBinding
    override fun getLayoutId(): Int {
        return R.layout.sy_activity_hn_backend
    }

    override fun createPresenter(): AnchorBackendPresenter {
        return AnchorBackendPresenter(this)
    }

    override fun createView() {
        // binding is lateinit, so any code that reads it before createView runs would throw.
        binding = HnBackendBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        super.initView()
    }
}
