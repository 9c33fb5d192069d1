/*
 * Full-screen page that hosts a new HomeSearchFragment in frg_content, using the view binding
 * inflated in createView.
 */
package com.lj250.zhaozhi.syhome.activitys

import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.FragmentContainerBinding
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity

class SyHomeSearchActivity : SyBaseActivity() {

    lateinit var binding:FragmentContainerBinding

    override fun createView() {
        binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Uses replace, so running createView again swaps in a fresh search fragment instead of
        // stacking a second one.
        supportFragmentManager.beginTransaction().replace(R.id.frg_content,HomeSearchFragment()).commit()
    }

    override fun initView() {
        super.initView()
    }

    override fun initViewCompments() {
        super.initViewCompments()
    }
}
