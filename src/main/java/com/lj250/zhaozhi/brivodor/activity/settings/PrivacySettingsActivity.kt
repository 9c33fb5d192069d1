/*
 * Shows a list of privacy switches loaded from the server through the presenter and lets the user
 * toggle them. makeList fetches the current UserPrivacyModel, and handleResponse rebuilds
 * settingList in place before redrawing the adapter. A click goes through onSettingItemClick to
 * handleSettingToggle, which sends an update and refetches the list once the update finishes. The
 * teen-mode row is the exception: its status comes from the local AppConf.isTeenMode flag rather
 * than the response. initView must create the adapter before the first fetch, because
 * handleResponse redraws through it.
 */
package com.lj250.zhaozhi.brivodor.activity.settings

import androidx.recyclerview.widget.LinearLayoutManager

import app.brivodor.adaptor.PrivacySettingAdaptor

import com.lj250.bt.http.ApiResponseTag
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.PrivacySettingsBinding
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.brivodor.fragment.TeenModeFragment
import com.lj250.zhaozhi.brivodor.model.PrivacySettingModel
import com.lj250.zhaozhi.brivodor.model.UserPrivacyModel
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

class PrivacySettingsActivity : SyBaseActivity(),ApiResponseTag {

    private lateinit var binding: PrivacySettingsBinding
    private lateinit var adapter: PrivacySettingAdaptor
    /**
     * The adapter holds this same list, so it is only ever changed in place (cleared and refilled)
     * and then redrawn with notifyDataSetChanged.
     */
    private val settingList: ArrayList<PrivacySettingModel> = ArrayList()

    private fun makeList() {
        presenter?.fetchPrivacySettings(object : HttpCallback<UserPrivacyModel>() {
            override fun onSuccess(result: UserPrivacyModel?, bm: String?, tag: Int) {
                // A null result leaves the current rows unchanged, but onFinish still closes the
                // loading dialog.
                result ?: return
                this@PrivacySettingsActivity.handleResponse(result)
            }

            override fun onFinish() {
                super.onFinish()
                dismissDialog()
            }
        })
    }

    private fun showTeenModeDialog(): Unit {
        val fragment = TeenModeFragment()
        // On confirm, the row is set from the current AppConf.isTeenMode value rather than
        // flipped, so it shows whatever the flag holds at that point.
        fragment.onConfirm = {
            updateTeenModeStatus(this)
        }
        fragment.safeShow(
            supportFragmentManager,
            PrivacySettingsActivity::class.java.simpleName + "-TeenModeFragment"
        )
    }

    private fun updateTeenModeStatus(ctx: PrivacySettingsActivity) {
        // Before the first fetch the list has no teens row, so this does nothing and only the
        // redraw runs.
        ctx.settingList.find { "teens" == it.id }?.let {
            it.openStatus = if (AppConf.isTeenMode) "1" else "0"
        }
        ctx.adapter.notifyDataSetChanged()
    }

    private fun onSettingItemClick(
        ctx: PrivacySettingsActivity,
        id: String
    ) {
        ctx.handleSettingToggle(id)
    }

    private fun handleSettingToggle(id: String): Unit {
        // All three server-backed statuses are read so the update carries the full state and not
        // just the clicked switch; a missing row gives null.
        val lover = settingList.find { "cp" == it.id }?.openStatus
        val guard = settingList.find { "guard" == it.id }?.openStatus
        val onlineNotify = settingList.find { "online" == it.id }?.openStatus
        val model = UserPrivacyModel(guard, lover, onlineNotify)
        // For the clicked id the matching field is read again from the list. Every branch,
        // including "teens" and any unmatched id, then goes on to the update request below.
        when (id) {
            "cp" -> {
                showDialog()
                model.loverStatus = settingList.find { id == it.id }?.openStatus
            }

            "guard" -> {
                showDialog()
                model.guardStatus = settingList.find { id == it.id }?.openStatus
            }

            "online" -> {
                showDialog()
                model.notifyOnlineStatus = settingList.find { id == it.id }?.openStatus
            }

            "teens" -> {
                showTeenModeDialog()
            }
        }
        // The response body is ignored. Whether the update succeeds or fails, onFinish closes the
        // dialog and refetches, so the rows show the server's state.
        presenter?.fetchPrivacyList(model, object : HttpCallback<List<Any>>() {
            override fun onSuccess(result: List<Any>?, bm: String?, tag: Int) {
            }

            override fun onFinish() {
                super.onFinish()
                dismissDialog()
                makeList()
            }
        })
    }
    override fun createView() {
        binding = PrivacySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getTitleId() = R.string.privacy_settings

    override fun initView() {
        super.initView()
        // This must run before makeList, because handleResponse calls notifyDataSetChanged on this
        // lateinit field.
        adapter = PrivacySettingAdaptor(mContext, settingList) { id ->
            onSettingItemClick(this, id)
        }
        binding.settingsList.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DefaultItemDecoration(0, 1, 12))
            this.adapter = this@PrivacySettingsActivity.adapter
        }

        makeList()
    }

    override fun getLayoutId() = R.layout.sy_activity_privacy_settings

    fun handleResponse(result: UserPrivacyModel) {
        // Rows are rebuilt in the fixed order cp, guard, teens, online, and clearing first keeps
        // repeated fetches from duplicating them.
        settingList.clear()
        settingList.add(
            PrivacySettingModel().apply {
                id = "cp"
                settingsName = "CP开关"
                settingsContent = "开启后你将不能展示CP界面"
                openStatus = result.loverStatus
            }
        )

        settingList.add(
            PrivacySettingModel().apply {
                id = "guard"
                settingsName = "守护榜开关"
                settingsContent = "开启后你将不能展示守护榜界面"
                openStatus = result.guardStatus
            }
        )

        settingList.add(
            PrivacySettingModel().apply {
                id = "teens"
                settingsName = "青少年模式"
                settingsContent = "打开后，视频直播功能将不可用"
                // Teen mode gives "1" when the local flag is on and "0" when it is off, whatever
                // the server returned.
                openStatus = if (AppConf.isTeenMode) "1" else "0"
            }
        )
        settingList.add(
            PrivacySettingModel().apply {
                id = "online"
                settingsName = "等级特权上线通知"
                settingsContent = "开启后，其他人将不再展示你的上线通知"
                openStatus = result.notifyOnlineStatus
            }
        )

        adapter.notifyDataSetChanged()
    }
}
