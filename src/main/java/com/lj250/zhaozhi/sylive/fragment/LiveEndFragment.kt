/*
 * Shows the end-of-live numbers in a full-screen dialog and leaves the room from its button.
 * newInstance stores the EndLiveModel in the arguments under KEY_MODEL. initView copies it into
 * EndLiveViewModel's LiveData and observes that to fill the three text views. onBindView must run
 * before initView and addOnClick, because both use the binding it sets.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.SyActivityLiveEndBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sylive.model.EndLiveModel

/**
 * The end of a live (sy_activity_live_end): how long it ran, how many watched and the coins it
 * earned, as the server's end-of-live numbers say. Its button leaves the room.
 */
class LiveEndFragment : AbsDialogFragment() {
    /**
     * Set in onBindView; initView and addOnClick read it, so touching it before onBindView throws.
     */
    private lateinit var binding: SyActivityLiveEndBinding

    override fun getLayoutId() = R.layout.sy_activity_live_end

    override fun getDialogStyle() = R.style.dialogFullScreenBlur

    override fun canCancel() = false

    override fun onBindView(view: View) {
        binding = SyActivityLiveEndBinding.bind(view)
    }

    override fun initView(view: View) {
        val viewModel = ViewModelProvider(this)[EndLiveViewModel::class.java]
        (arguments?.getSerializable(KEY_MODEL) as? EndLiveModel)?.let { viewModel.endLiveData.value = it }
        viewModel.endLiveData.observe(this) { model ->
            binding.liveTimeTv.text = model?.liveTime.orEmpty()
            binding.audienceCountTv.text = model?.liveUserNum.orEmpty()
            binding.coinValueTv.text = model?.coin.orEmpty()
        }
    }

    override fun addOnClick() {
        binding.toMainPageBtn.setOnClickListener {
            // Dismisses even after the state was saved, then finishes the host activity.
            dismissAllowingStateLoss()
            activity?.finish()
        }
    }

    override fun setWindowAttributes(window: Window?) {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        private const val KEY_MODEL = "endLiveModel"

        @JvmStatic
        fun newInstance(model: EndLiveModel?) = LiveEndFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_MODEL, model) }
        }
    }
}
