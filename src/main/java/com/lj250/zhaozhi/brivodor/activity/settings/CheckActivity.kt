/*
 * Runs a device self-check screen: a list of rows for version, camera, microphone and identity,
 * each marked passed or failed, with a score from the share that passed. loadData fetches auth
 * info, rebuilds every row from scratch, scores them, then asks for the latest version. The
 * version answer updates its row and rescores. Tapping a failed row starts its remedy, such as a
 * permission request or the auth screen. sysModels is shared by the adapter, calculate and the
 * click handler, so its contents and order must agree among all three.
 */
package com.lj250.zhaozhi.brivodor.activity.settings

import app.brivodor.adaptor.CheckSysAdaptor
import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.os.Build
import androidx.recyclerview.widget.LinearLayoutManager
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.SysCheckBinding
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.model.CheckVersionModel
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sybase.utils.VersionCheckHelper
import com.lj250.zhaozhi.sybase.utils.WeChatHelper2
import com.lj250.zhaozhi.brivodor.model.AuthInfo
import com.lj250.zhaozhi.brivodor.model.SyCheckSysModel
import com.tencent.qgame.playerproj.player.FileUtil
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import kotlin.math.roundToInt
import listener.ItemClickListener
import permission.PermissionListener

class CheckActivity : SyBaseActivity(), ItemClickListener {

    private lateinit var binding: SysCheckBinding

    // Tapping the page title sends the player log file
    private fun sendLog(cpActivity: CheckActivity, view: View) {
        // A null path means there is no log to send, so the user gets a failure toast instead of a
        // send call with no file.
        val logPath = FileUtil.logPath
        if (logPath == null) {
            ToastUtils.showShortFormattedMessage(cpActivity.mContext, "获取失败")
            return
        }
        FileUtil.sendLog(cpActivity.mContext, logPath)
    }

    override fun createView() {
        binding = SysCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getTitleId(): Int {
        return R.string.check_error
    }


    override fun initView() {
        super.initView()
        // The adapter is lateinit and is used by the callbacks in loadData and updateVersionItem,
        // so it must be assigned before they run or they throw
        // UninitializedPropertyAccessException.
        adapter = CheckSysAdaptor(mContext, sysModels, this)
        binding.list.layoutManager = LinearLayoutManager(mContext)
        binding.list.adapter = adapter
        binding.list.addItemDecoration(DefaultItemDecoration(0, 1, 12))
        adapter.notifyDataSetChanged()
        // The lookup is nullable: if the layout has no pageTitle view, no log shortcut is
        // attached.
        findViewById<View>(R.id.pageTitle)?.setOnClickListener { view ->
            sendLog(this, view)
        }
    }


    private fun updateVersionItem(activity: CheckActivity, versionInfo: CheckVersionModel) {
        // Example: local versionCode 10 and server 11 gives "有更新", a failed check; equal or
        // older gives "无更新", a passed one (enabled, as the other rows count a passed check).
        val newerVersionFound = AppConf.versionCode < versionInfo.versionCode
        // The row is found by id, not by index, so it does not depend on row order. If the rows
        // have not been built yet, nothing changes.
        val checkModel = sysModels.firstOrNull { it.id == "checkVersion" }
        checkModel?.apply {
            btnContent = if (newerVersionFound) "有更新" else "无更新"
            changeEnable(!newerVersionFound)
        }
        adapter.notifyDataSetChanged()
        // calculate divides by the row count, and finding the row proves the list is not empty; an
        // empty list would give 0/0 = NaN, which roundToInt rejects with an exception.
        if (checkModel != null) calculate()
    }

    override fun loadData() {
        super.loadData()
        mPresenter?.fetchAuthInfo(object : HttpCallback<AuthInfo>() {
            override fun onResult(result: AuthInfo?, url: String?, code: Int) {
                if (result == null) {
                    return
                }
                // Clearing first keeps repeated loads from duplicating rows. The final order is
                // version, camera, microphone, then identity, which is also the adapter's position
                // order.
                sysModels.clear()
                makeList()
                sysModels.add(SyCheckSysModel().apply {
                    // Only the exact string "1" counts as passed. Any other value, null included,
                    // leaves the row failed and tappable.
                    val checked = result.realNameAuth == "1"
                    title = "身份认证"
                    id = "checkID"
                    btnContent = if (checked) {
                        "已认证"
                    } else {
                        "立即认证"
                    }
                    iconId = R.drawable.sy_id_verification_ic
                    changeEnable(checked)
                })
                adapter.notifyDataSetChanged()
                // This first score counts the version row as passed, because makeList enabled it;
                // a later version answer showing an update lowers the score.
                calculate()
                // asked once the rows exist, so that the answer lands on the version row
                VersionCheckHelper.requestVersion(this@CheckActivity) { versionInfo ->
                    updateVersionItem(this@CheckActivity, versionInfo)
                }
            }
        })


    }

    fun makeList() {
        val brand = Build.BRAND
        val model = Build.MODEL
        val versionRelease = Build.VERSION.RELEASE
        // The device label is rewritten on every load from Build brand, model and Android release.
        binding.deviceName.text = "设备名称:$brand $model" + "\nAndroid版本：$versionRelease"
        //versionCompare

        sysModels.add(SyCheckSysModel().apply {
            title = "版本对比"
            id = "checkVersion"
            iconId = R.drawable.sy_version_compare_ic
            content = "当前版本:" + AppConf.versionName
            // The row starts passed and without button text until updateVersionItem sets both from
            // the server answer.
            changeEnable(true)
        })

        // Permission state is read only when the rows are built, so a grant made later shows only
        // after the next loadData.
        val isPermissionGranted =
            checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        sysModels.add(SyCheckSysModel().apply {
            title = "摄像头"
            id = "checkCamera"
            btnContent = if (isPermissionGranted) "已授权" else "未授权"
            iconId = R.drawable.sy_camera_ic
            changeEnable(isPermissionGranted)
        })
        val microphoneGranted =
            checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        sysModels.add(SyCheckSysModel().apply {
            title = "麦克风"
            id = "checkMicrophone"
            btnContent = if (microphoneGranted) "已授权" else "未授权"
            changeEnable(microphoneGranted)
            iconId = R.drawable.sy_microphone_ic
        })
    }

    fun calculate() {
        // Example: with 4 rows and 3 passed, 3 / 4 * 100 = 75. With all 4 passed the score is 100.
        // Below 67 rows, only a full pass reaches 99.
        val size = sysModels.filter { it.checkEnable() }.size
        val score = size / sysModels.size.toFloat() * 100
        val toInt = score.roundToInt()
        binding.score.text = "$toInt"
        // Only a score of 99 or more replaces the issue hint and hides the optimize hint. A lower
        // score leaves both views as they are.
        if (toInt >= 99) {
            binding.issueHint.text = "系统无异常"
            binding.optimizeHint.visibility = View.GONE
        }
    }

    /**
     * Holds the rows in adapter position order, and btItemClick indexes it directly by position.
     */
    private val sysModels = ArrayList<SyCheckSysModel>()

    private lateinit var adapter: CheckSysAdaptor

    override fun btItemClick(
        view: View?,
        pos: Int,
        item: Any?,
        viewType: AdatpterItemType?
    ) {
        // pos is used as a direct index, so it must be a current position in sysModels or this
        // throws IndexOutOfBoundsException.
        val syCheckSysModel = sysModels[pos]
        // Passed rows ignore taps, so only failed checks lead to a remedy.
        if (syCheckSysModel.checkEnable()) return
        when (syCheckSysModel.id) {
            "checkCamera" -> {
                // A denial shows a toast naming the permission. The row's text stays as makeList
                // built it until the next load.
                requestRuntimePermission(
                    arrayOf(Manifest.permission.CAMERA),
                    "摄像头权限申请", "${AppConf.appName}App需要获取到您的摄像头权限以展示直播画面",
                    object : PermissionListener {
                        override fun onGranted() {

                        }

                        override fun onDenied(deniedPermissions: List<String>) {
                            ToastUtils.showShortFormattedMessage(
                                mContext, getString(R.string.permission_refused, "摄像头权限")
                            )
                        }

                    })
            }
            "checkMicrophone" -> {
                requestRuntimePermission(
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    "麦克风权限申请", "${AppConf.appName}App需要获取到您的麦克风录音权限以录制直播声音",
                    object : PermissionListener {
                        override fun onGranted() {

                        }

                        override fun onDenied(deniedPermissions: List<String>) {
                            ToastUtils.showShortFormattedMessage(
                                mContext, getString(R.string.permission_refused, "麦克风权限")
                            )
                        }

                    })
            }
            "checkID" -> {
                // Identity is fixed on a separate screen, and the row's state is refreshed only
                // when loadData runs again.
                forward(AuthCenterActivity::class.java)
            }
            "checkWechat" -> {
                WeChatHelper2.sendBindRequest()
            }
            "checkVersion" -> {

            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
