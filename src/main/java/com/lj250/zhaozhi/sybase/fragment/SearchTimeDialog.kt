/*
 * Bottom-sheet dialog for choosing a search year and month, with an optional text field.
 * onActivityCreated binds the views, limits the year wheel to 2025–2125 and shows or hides the
 * input group according to showInput. It wires two buttons that report through onSearch and then
 * dismiss, and preselects the current year and month. A search reports "year-MM" plus the input
 * text; clear reports two nulls.
 */
package com.lj250.zhaozhi.sybase.fragment

import android.os.Bundle
import android.view.View
import android.view.Window
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.SearchTimeDialogBinding
import org.joda.time.DateTime

/**
 * 检索时间选择弹窗
 */
class SearchTimeDialog : AbsDialogFragment() {
    private lateinit var binding: SearchTimeDialogBinding
    /**
     * Must be set before onActivityCreated runs; newInstance sets it.
     */
    var showInput = false
    /**
     * Receives (period, text) on search, or (null, null) on clear.
     */
    var onSearch: ((String?, String?) -> Unit)? = null

    companion object {
        fun newInstance(showInput: Boolean): SearchTimeDialog {
            val dialog = SearchTimeDialog()
            dialog.showInput = showInput
            return dialog
        }
    }

    override fun canCancel() = true

    override fun onBindView(view: View) {
    }

    override fun getDialogStyle() = R.style.dialogDimBg

    override fun getLayoutId() = R.layout.sy_dialog_search_time

    override fun initView(view: View) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding = SearchTimeDialogBinding.bind(mRootView)
        binding.year.setYearRange(2025, 2125)
        if (showInput) {
            binding.searchInfoGrp.visibility = View.VISIBLE
        } else {
            binding.searchInfoGrp.visibility = View.GONE
        }
        binding.searchButton.setOnClickListener {
            val year = binding.year.selectedItem
            val month = binding.month.selectedItem
            // Example: year 2025 and month 3 give "2025-03". The text is sent even while the input
            // group is hidden.
            onSearch?.invoke(
                "$year-${month.toString().padStart(2, '0')}",
                binding.searchTv.text.toString()
            )
            dismiss()
        }
        binding.clearBtn.setOnClickListener {
            onSearch?.invoke(null, null)
            dismiss()
        }

        // Runs after the listeners are wired, so each new dialog opens on the current month.
        binding.year.setSelectedYear(DateTime.now().year, true)
        binding.month.setSelectedMonth(DateTime.now().monthOfYear, true)
    }

    override fun setWindowAttributes(window: Window?) {
        AbsDialogFragment.setBottomWindow(window)
    }
}
