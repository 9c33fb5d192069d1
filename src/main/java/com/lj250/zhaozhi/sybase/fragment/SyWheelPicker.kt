/*
 * Single-choice wheel dialog for any item type. newInstance stores a copy of the list and the
 * title in arguments and keeps the callback on the instance. onBindView binds the layout, then
 * initView loads the list into the wheel and sets the title. Confirm passes the selected item,
 * cast to T, to onConfirm and dismisses. Each creation posts a WheelPickerEvent on the default
 * EventBus.
 */
package com.lj250.zhaozhi.sybase.fragment

import android.os.Bundle
import android.view.View
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.WheelPickerBinding
import event.WheelPickerEvent
import org.greenrobot.eventbus.EventBus

class SyWheelPicker<T> : AbsDialogFragment() {
    lateinit var binding: WheelPickerBinding
    var onConfirm: ((T) -> Unit)? = null

    companion object {
        private const val KEY_DATA = "dataKey"

        private const val KEY_TITLE = "titleKey"

        fun <T : Any> newInstance(
            title: String,
            data: List<T>,
            onConfirm: (T) -> Unit
        ): SyWheelPicker<T> {
            val bundle = Bundle().apply {
                // The list goes in as an ArrayList. Its elements must be Serializable once the
                // arguments are saved or parceled.
                putSerializable(KEY_DATA, ArrayList(data))
                putString(KEY_TITLE, title)
            }
            return SyWheelPicker<T>().apply {
                arguments = bundle
                // Held only on the instance, so a recreated picker has no callback.
                this.onConfirm = onConfirm
            }
        }
    }

    override fun onBindView(view: View) {
        binding = WheelPickerBinding.bind(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.sy_dialog_wheel_picker
    }

    override fun initView(view: View) {
        // The cast throws if arguments or the list are missing, so the picker must be created
        // through newInstance.
        val data = arguments?.get(KEY_DATA) as ArrayList<*>

        binding.wheelView.apply {
            setShowDivider(true)
            setCurtainColor(mContext.getColor(R.color.half_transparent))
            setSoundEffect(true)
            setData(data)
        }
        binding.confirmButton.setOnClickListener {
            // An unchecked cast; the selected item is one of the elements passed to newInstance.
            onConfirm?.invoke(binding.wheelView.selectedItem as T)
            dismiss()
        }
        binding.titleText.text = arguments?.getString(KEY_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Posted on every onCreate, including when the fragment is recreated.
        EventBus.getDefault().post(WheelPickerEvent())
    }
}
