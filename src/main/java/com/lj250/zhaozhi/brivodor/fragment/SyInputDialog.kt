/*
 * Shows a centered dialog with a title and a text field, and reports the entered text or a cancel
 * through a ResultCallback. newInstance puts the title in the arguments and sets the callback
 * field. onBindView reads both when it wires the two buttons, and each button notifies the
 * callback before dismissing.
 */
package com.lj250.zhaozhi.brivodor.fragment

import android.os.Bundle
import android.view.View
import android.view.Window
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.InputDialogBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment

class SyInputDialog: AbsDialogFragment() {

    lateinit var binding: InputDialogBinding
    /**
     * When this is null, the buttons only dismiss, because the ?. call skips the notification.
     */
    var inputDialogInterface:ResultCallback? = null

    override fun getLayoutId(): Int {
        return R.layout.sy_dialog_input
    }

    override fun initView(view: View) {}

    override fun onBindView(view: View) {
        binding = InputDialogBinding.bind(view)
        // A missing arguments Bundle or title key passes null to setText.
        binding.titleTv.setText(arguments?.getString(KEY_INPUT_TITLE))
        binding.confirmBtn.setOnClickListener {
            // The text is read at click time, so it is whatever is in the field when confirm is
            // pressed.
            this.inputDialogInterface?.onResult(binding.contentTv.text.toString())
            dismiss()
        }
        binding.cancelBtn.setOnClickListener {
            this.inputDialogInterface?.onCancel()
            dismiss()
        }
    }

    override fun setWindowAttributes(window: Window?) {
        setCenterWindow(window)
    }

    companion object {
        private const val KEY_INPUT_TITLE = "inputTitle"
        /**
         * The title goes into the arguments Bundle, while the callback is only held in a field, so
         * the instance is retained across configuration changes.
         */
        fun newInstance(title:String, inputDialogInterface: ResultCallback) :SyInputDialog {
            val arg = Bundle()
            arg.putString(KEY_INPUT_TITLE, title)
            val syInputDialog = SyInputDialog()
            syInputDialog.inputDialogInterface = inputDialogInterface
            syInputDialog.setRetainInstance(true)
            syInputDialog.arguments = arg
            return syInputDialog
        }
    }
}
