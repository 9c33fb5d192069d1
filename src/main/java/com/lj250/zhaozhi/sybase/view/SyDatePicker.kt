/*
 * A dialog fragment that lets the user pick a year, month and day and returns them through
 * onResult as a zero-padded date string. show creates the dialog, attaches the callback and
 * displays it.
 */
package com.lj250.zhaozhi.sybase.view

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.DatePickerBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment

@StabilityInferred(parameters = 0)
class SyDatePicker : AbsDialogFragment() {

    /**
     * lateinit, so onBindView must assign it before addOnClick or initView use it, or access
     * throws.
     */
    lateinit var binding: DatePickerBinding
    var onResult: ((String) -> Unit)? = null

    override fun getLayoutId() = R.layout.sy_date_picker

    override fun addOnClick() {
        super.addOnClick()
        binding.confirmButton.setOnClickListener {
            val year = binding.yearView.selectedItem
            val month = binding.monthView.selectedItem
            val day = binding.dayView.selectedItem
            // Month and day are padded to two digits, so 2025, 3, 7 becomes "2025-03-07"; the year
            // is not padded.
            onResult?.invoke("$year-${(month).toString().padStart(2, '0')}-${day.toString().padStart(2, '0')}")
            dismissAllowingStateLoss()
        }
    }

    override fun onBindView(view: View) {
        binding = DatePickerBinding.bind(view)
    }

    override fun initView(view: View) {
        binding.yearView.setRange(2025, 2202)
    }

    companion object {

        fun show(manager: FragmentManager, onResult: (String) -> Unit) {
            val imageViewer = SyDatePicker()
            imageViewer.onResult = onResult
            imageViewer.safeShow(manager, "SyDatePicker")
        }
    }

}
