/*
 * Shows the FaceUnity beauty panel as a dialog fragment pinned to the bottom of the screen. Once
 * the activity exists, it binds the layout, hands the panel to FaceUnityManager so the panel edits
 * the shared beauty data factory, and wires the close button to dismiss. When the fragment is
 * destroyed, the current beauty settings are saved to disk through the same helper.
 */
package com.dalmero.beauty.fu

import android.content.Context
import android.hardware.SensorManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.lj250.zhaozhi.databinding.FuBeautyDialogBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.dalmero.youxin.R

class FUDialog : AbsDialogFragment() {
    private var mSensorManager: SensorManager? = null
    private var binding: FuBeautyDialogBinding? = null

    override fun canCancel(): Boolean {
        return true
    }

    override fun getDialogStyle(): Int {
        return R.style.dialog2
    }

    override fun getLayoutId(): Int {
        return R.layout.sy_fu_beauty_dialog
    }

    override fun initView(view: View) {}
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // binding stays null until this runs, so nothing may use it before onActivityCreated.
        binding = FuBeautyDialogBinding.bind(mRootView)
        mSensorManager = mContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val fuView = binding!!.fuView
        // If initFaceUnity has not created a data factory yet, bindView does nothing and the panel
        // stays unbound.
        FaceUnityManager.FaceUnityHelper.bindView(fuView)
        mRootView.findViewById<View>(R.id.close_btn)?.setOnClickListener { dismiss() }
    }

    override fun onBindView(view: View) {}
    override fun onDestroy() {
        super.onDestroy()
        // This runs however the dialog was closed: by the close button or, since canCancel is
        // true, by cancelling.
        FaceUnityManager.FaceUnityHelper.saveBeautyData()
    }

    override fun setWindowAttributes(window: Window?) {
        // The dialog fills the full width, takes its content height and sits at the bottom of the
        // window.
        val p = window!!.attributes
        p.width = ViewGroup.LayoutParams.MATCH_PARENT
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT
        p.gravity = Gravity.BOTTOM
        window.attributes = p
    }


}
