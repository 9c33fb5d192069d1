/*
 * Shows a centered, non-cancelable dialog with one gift's image and name. onCreateView inflates
 * the binding first, and onStart relies on it: onStart asks the presenter for the gift and fills
 * the views when the callback returns a model. The close button dismisses the dialog. The window
 * is 90% of the screen width, and its height follows a fixed aspect ratio.
 */
package com.lj250.zhaozhi.sygame.qymb.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.QymbSurpriseBoxResultBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.utils.loadUrl
import com.lj250.zhaozhi.sygame.model.PlayQYMBModel

class QYMBMyBoxResultDialog(private val giftId: String? = null) : AbsDialogFragment() {

    lateinit var binding: QymbSurpriseBoxResultBinding

    /**
     * Runs only after the image and name have been set; a null model in the callback skips it.
     */
    var onLoaded: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.qymb_surprise_box_result
    }

    override fun initView(view: View) {}

    override fun onBindView(view: View) {}

    override fun canCancel(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = QymbSurpriseBoxResultBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        mPresenter?.fetchPlayQymb(object : HttpCallback<PlayQYMBModel>() {
            override fun onSuccess(model: PlayQYMBModel?, msg: String?, code: Int) {
                if (model == null) return
                binding.giftImg.loadUrl(model.thumb)
                binding.giftName.text = model.name
                onLoaded?.invoke()
            }
        })

        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    override fun getDialogStyle(): Int = R.style.dialogDimBg

    override fun setWindowAttributes(window: Window?) {
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        val lp = window.attributes
        // Example: a 1080-pixel-wide screen gives a width of 972 and a height of 972 / 750 * 964 ≈
        // 1249.
        lp.width = (DisplayUtils.screenWidth * 0.9f).toInt()
        // Height keeps the 750:964 design ratio
        lp.height = ((lp.width / 750f) * 964).toInt()
        lp.gravity = Gravity.CENTER
    }
}
