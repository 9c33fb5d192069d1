/*
 * Shows a centered, cancelable dialog listing the prize pool in a three-column grid. Callers fill
 * poolData before the dialog starts. onStart posts to the list view so the adapter is built after
 * layout with the measured height and the span count. The window takes 90% of the screen width,
 * and its height keeps the design ratio.
 */
package com.lj250.zhaozhi.sygame.qymb.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.GridLayoutManager
import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.QymbTreasurePoolBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sygame.model.PlayQYMBModel
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import h6.TreasurePoolAdapter

class TreasurePoolDialog : AbsDialogFragment() {

    private val listSpanCount: Int = 3
    lateinit var binding: QymbTreasurePoolBinding

    private var poolAdaptor: TreasurePoolAdapter? = null

    /**
     * onStart hands this list object to the adapter. Assigning a different list after that does
     * not reach an adapter that is already built.
     */
    var poolData: MutableList<PlayQYMBModel> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.qymb_treasure_pool

    override fun getDialogStyle(): Int = R.style.dialog2

    override fun initView(view: View) {
    }

    override fun onBindView(view: View) {
    }

    override fun canCancel(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = QymbTreasurePoolBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The list height is only known after layout
        binding.giftList.post {
            // Rebuilt on every onStart, so a reopened dialog uses the current poolData and the
            // list's current height.
            poolAdaptor = TreasurePoolAdapter(
                poolData,
                binding.giftList.height,
                listSpanCount
            )
            binding.giftList.also {
                it.adapter = poolAdaptor
                it.layoutManager = GridLayoutManager(requireContext(), listSpanCount)

                // The guard keeps repeated onStart calls from stacking spacing decorations on the
                // same list.
                if (it.itemDecorationCount == 0) it.addItemDecoration(
                    DefaultItemDecoration(
                        0,
                        5,
                        5,
                    )
                )
                poolAdaptor?.notifyDataSetChanged()
            }
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    override fun setWindowAttributes(window: Window?) {
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        val lp = window.attributes
        // Example: a 720-pixel-wide screen gives a width of 648 and a height of 648 / 750 * 964 ≈
        // 832.
        lp.width = (DisplayUtils.screenWidth * 0.9f).toInt()
        // Height keeps the 750:964 design ratio
        lp.height = ((lp.width / 750f) * 964).toInt()
        lp.gravity = Gravity.CENTER
    }

}
