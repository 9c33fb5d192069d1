/*
 * Shows a centered dialog with three duration options, keeps exactly one highlighted, and on
 * confirm passes the picked value in seconds to onSelectedTime before closing. initView and
 * optionList both read binding, so onBindView has to assign it first. Each click goes through
 * select, which stores the view and restyles the whole list.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.SyDialogSelectPkTimeBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment

class SelectPKTimeDialog: AbsDialogFragment() {

    lateinit var binding: SyDialogSelectPkTimeBinding

    var onSelectedTime: ((Int) -> Unit)? = null

    private var selected: View? = null

    override fun getLayoutId(): Int {
        return R.layout.sy_dialog_select_pk_time
    }

    override fun initView(view: View) {
        // optTime3 starts selected, so confirm has a value even if the user never taps an option.
        select(binding.optTime3)

        optionList.forEach { btn ->
            btn.setOnClickListener {
                select(it)
            }
        }

        binding.cancelBtn.setOnClickListener {
            dismiss()
        }

        binding.confirmBtn.setOnClickListener {
            // The selected option's tag holds the duration in minutes
            runCatching {
                // The tag is minutes, so a tag of "5" yields 300; a null selection or non-numeric
                // tag throws instead, which shows the toast and skips the callback and dismiss.
                selected!!.tag.toString().toInt() * 60
            }.onFailure {
                ToastUtils.showShortFormattedMessage(mContext, "请选择时间")
            }.getOrNull()?.also {
                onSelectedTime?.invoke(it)
                // Dismissal comes after the callback, so a failed parse leaves the dialog open for
                // another choice.
                dismiss()
            }
        }
    }

    override fun onBindView(view: View) {
        binding = SyDialogSelectPkTimeBinding.bind(view)
    }

    fun select(v: View) {
        selected = v

        optionList.forEach { view ->
            if (selected?.let { view.id == it.id } == true) {
                view.setBackgroundResource(R.drawable.sy_bg_select_pk_time_1)
                view.setTextColor(Color.parseColor("#1B6EF4"))
            } else {
                view.setBackgroundResource(R.drawable.sy_bg_select_pk_time)
                view.setTextColor(Color.parseColor("#666666"))
            }
        }
    }

    /**
     * A getter, so the list is rebuilt from binding on every access and must not be read before
     * onBindView.
     */
    private val optionList: List<TextView> get() = listOf(
        binding.optTime3,
        binding.optTime5,
        binding.optTime10,
    )

    companion object {

        @JvmStatic
        fun newInstance(cb: (Int) -> Unit): SelectPKTimeDialog {
            val bundle = Bundle()

            return SelectPKTimeDialog().also {
                it.onSelectedTime = cb

                it.arguments = bundle
            }
        }
    }

    override fun setWindowAttributes(window: Window?) {
        super.setWindowAttributes(window)
        setCenterWindow(window)
    }
}
