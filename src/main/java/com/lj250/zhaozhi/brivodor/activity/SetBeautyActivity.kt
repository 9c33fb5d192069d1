/*
 * Shows a live camera preview through a Tencent live pusher so the user can tune FaceUnity beauty
 * settings, and saves them when asked. initViewCompments creates and configures the pusher,
 * initView binds the FaceUnity panel and starts the camera once camera permission is granted, and
 * onDestroy releases both the pusher and the renderer. In teen mode the FaceUnity panel is never
 * bound or shown. A switch controls unlocking of all beauty features, and each change to it is
 * confirmed through a dialog before it takes effect.
 */
package com.lj250.zhaozhi.brivodor.activity

import android.Manifest
import android.util.Log
import android.view.View
import com.faceunity.nama.FUConfig
import com.faceunity.nama.data.disksource.facebeauty.FUDiskFaceBeautyUtils
import com.faceunity.nama.utils.FuDeviceUtils
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.SetBeautyBinding
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sylive.fragment.ConfirmDialogListener
import com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog
import com.lj250.zhaozhi.sylive.state.LivePusher
import com.lj250.zhaozhi.brivodor.model.SySafeModel
import com.dalmero.beauty.fu.FaceUnityManager
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePusher
import listener.ItemClickListener
import permission.PermissionListener

class SetBeautyActivity : SyBaseActivity(), ItemClickListener {

    private var beautyEnabled = false

    private lateinit var binding: SetBeautyBinding

    private lateinit var pusher: V2TXLivePusher

    override fun addOnClick() {
        super.addOnClick()
        binding.saveBtn.setOnClickListener {
            FaceUnityManager.saveBeautyData()
            ToastUtils.showShortFormattedMessage(this, "保存成功")
            finish()
        }
        // The switch starts from the stored unlock flag.
        binding.unlockSwitch.isChecked = FuDeviceUtils.isUnlockAllFeatures()
        binding.unlockSwitch.setOnClickListener {
            // The click has already toggled the switch; revert it until the dialog is answered
            val oldState = binding.unlockSwitch.isChecked
            // Here oldState holds the state the user just asked for and newState the one shown
            // before the tap. For example, tapping an off switch gives oldState true and newState
            // false, so the switch shows off again while the dialog is open.
            val newState = !oldState
            binding.unlockSwitch.isChecked = newState
            // A true oldState means the user is turning unlock on. Confirming stores the flag
            // outside teen mode, rebinds the panel and shows the switch on, while cancelling puts
            // back the earlier state.
            if (oldState) {
                LiveAlertDialog.show(supportFragmentManager, "提示", "该操作可以解锁所有美颜功能，同时可能导致手机发热卡顿或直播画面异常，是否继续？", object : ConfirmDialogListener {
                    override fun onConfirm() {
                        if (!AppConf.isTeenMode) {
                            FuDeviceUtils.setUnlockAllFeatures(oldState)
                            Log.d("BEAUTY", "设备等级变为：${FUConfig.DEVICE_LEVEL}")
                            FaceUnityManager.bindView(binding.fuView)
                        }
                        binding.unlockSwitch.isChecked = oldState
                    }

                    override fun onCancel() {
                        binding.unlockSwitch.isChecked = newState
                    }
                })
            } else {
                // Turning unlock off asks whether to restore beauty parameters. Confirming clears
                // the flag, overwrites the saved beauty data with null, resets FaceUnity's data
                // and rebinds the panel, all outside teen mode.
                LiveAlertDialog.show(supportFragmentManager, "提示", "该操作会还原美颜参数，是否继续？", object : ConfirmDialogListener {
                    override fun onConfirm() {
                        binding.unlockSwitch.isChecked = oldState
                        Log.d("BEAUTY", "设备等级变为：${FUConfig.DEVICE_LEVEL}")
                        if (!AppConf.isTeenMode) {
                            FuDeviceUtils.setUnlockAllFeatures(oldState)
                            FUDiskFaceBeautyUtils.saveFaceBeautyData2File(null)
                            FaceUnityManager.resetDataFactory()
                            FaceUnityManager.bindView(binding.fuView)
                        }
                    }

                    override fun onCancel() {
                        binding.unlockSwitch.isChecked = newState
                    }

                })
            }
            // This rebind runs on every tap, whatever the dialog's answer turns out to be.
            if (!AppConf.isTeenMode) {
                FaceUnityManager.bindView(binding.fuView)
            }
        }
    }


    override fun btItemClick(view: View?, position: Int, data: Any?, adapterItemType: AdatpterItemType?) {
        if (data is SySafeModel) {
        }
    }

    override fun createView() {
        binding = SetBeautyBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getTitleId(): Int {
        return R.string.set_bueaty;
    }

    override fun initView() {
        super.initView();
        if (!AppConf.isTeenMode) {
            // Outside teen mode the panel is bound and made visible; in teen mode it keeps the
            // visibility set by the layout.
            FaceUnityManager.bindView(binding.fuView)
            binding.fuView.visibility = View.VISIBLE
        }
        this.requestRuntimePermission(arrayOf(Manifest.permission.CAMERA), "照相机权限", "获取照相机权限以调整美颜", object : PermissionListener {
            override fun onGranted() {
                // Opens the front camera. This relies on pusher having been assigned in
                // initViewCompments, because reading an unassigned lateinit throws.
                pusher.startCamera(true)
            }

            override fun onDenied(deniedPermissions: MutableList<String>?) {
            }
        })
    }

    override fun initViewCompments() {
        super.initViewCompments()
        val mode = V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC
        pusher = LivePusher(this, mode, binding.textureView);
        //设置分辨率
        val videoEncoderParam = V2TXLiveDef.V2TXLiveVideoEncoderParam(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x360)
        // Portrait mode makes the 640x360 resolution encode as 360 wide by 640 tall. Together with
        // 60 fps and a mirrored encoder, this sets the quality of the preview that LivePusher
        // draws into textureView.
        videoEncoderParam.videoResolutionMode = V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait
        videoEncoderParam.videoFps = 60
        pusher.setVideoQuality(videoEncoderParam)
        pusher.setEncoderMirror(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pusher and the FaceUnity renderer are both released here, whether or not camera
        // permission was ever granted.
        pusher.release()
        FaceUnityManager.releaseRenderer()
    }
}
