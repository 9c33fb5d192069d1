/*
 * Shows a full-screen, non-cancelable dialog listing several gifts in a three-column grid. Callers
 * set dataList before the dialog starts. onStart posts to the list view so the adapter is built
 * after layout with the measured width and the span count; it then copies dataList into the
 * adapter and refreshes the grid. The close button dismisses the dialog.
 */
package com.lj250.zhaozhi.sygame.qymb.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.GridLayoutManager
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.TreasureBoxResultBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sygame.model.PlayQYMBModel
import h6.TreasureAdapter
import z5.SpaceItemDecoration

class TreasureBoxResultDialog : AbsDialogFragment() {

    private val listSpan = 3

    lateinit var binding: TreasureBoxResultBinding

    /**
     * Assigning null is ignored, so a list set earlier stays in place.
     */
    var dataList: List<PlayQYMBModel>? = null
        set(value) {
            if (value == null) return
            field = value
        }

    var adaptor: TreasureAdapter? = null

    override fun getLayoutId(): Int = R.layout.qymb_treasure_box_result

    override fun getDialogStyle(): Int = R.style.dialogDimBg

    override fun initView(view: View) {
    }

    override fun onBindView(view: View) {
    }

    override fun canCancel(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TreasureBoxResultBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // The list width is only known after layout
        binding.giftList.post {
            binding.giftList.also {
                // A new adapter is created each time onStart runs, so a dialog that starts again
                // rebuilds the grid from the current dataList.
                adaptor = TreasureAdapter(
                    mutableListOf(),
                    binding.giftList.width,
                    listSpan,
                )
                it.adapter = adaptor
                it.layoutManager = GridLayoutManager(requireContext(), listSpan)
                // The decoration is added only once, because onStart can run again on the same
                // view and the spacing decorations would otherwise stack.
                if (it.itemDecorationCount == 0) {
                    it.addItemDecoration(
                        SpaceItemDecoration(
                            5
                        )
                    )
                }

                adaptor?.data?.clear()
                // A null dataList leaves the grid empty instead of failing.
                adaptor?.data?.addAll(dataList ?: listOf())
                adaptor?.notifyDataSetChanged()
            }
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    override fun setWindowAttributes(window: Window?) {
        setFullScreen(window)
    }

}
