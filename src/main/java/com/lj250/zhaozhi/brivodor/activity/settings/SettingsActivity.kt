/*
 * Shows settings rows from a fixed list of SySafeModel in a RecyclerView and routes each tap by
 * the row's id and url. initView uses the binding set in createView, so createView must run first;
 * initView then fills the list and refreshes the adaptor. The exit group logs the user out and
 * restarts at the login home screen.
 */
package com.lj250.zhaozhi.brivodor.activity.settings

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lj250.bt.syutil.AppConstants
import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.SettingsBinding
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sybase.utils.WebUrls
import com.lj250.zhaozhi.sylogin.activities.SyLoginHomeActivity
import com.lj250.zhaozhi.brivodor.fragment.settings.SignOutDialog
import com.lj250.zhaozhi.brivodor.model.SySafeModel
import com.lj250.zhaozhi.sywallet.fragment.WebViewDialog
import com.lxj.xpopup.XPopup
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import app.brivodor.adaptor.SafeItemAdaptor
import listener.ItemClickListener

class SettingsActivity : SyBaseActivity(), ItemClickListener {

    private lateinit var binding : SettingsBinding
    private lateinit var adpt : SafeItemAdaptor
    private val models = ArrayList<SySafeModel>()

    override fun getTitleId(): Int = R.string.settings

    override fun createView() {
        binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        super.initView()
        adpt = SafeItemAdaptor(mContext, models, this)
        binding.safeList.layoutManager = LinearLayoutManager(mContext)
        binding.safeList.adapter = adpt
        val spacing = DisplayUtils.dipToPx(12)
        binding.safeList.addItemDecoration(DefaultItemDecoration(0, 1, spacing))
        makeList()
        // makeList runs after the adaptor was built with the list, so the adaptor is then told
        // that the data changed.
        adpt.notifyDataSetChanged()
    }

    override fun addOnClick() {
        super.addOnClick()
        binding.exitGrp.setOnClickListener {
            AppConf.logoutUser()
            // NEW_TASK with CLEAR_TASK clears the task's back stack, so Back from the login screen
            // cannot return to this settings page.
            forward(SyLoginHomeActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    override fun btItemClick(view: View?, position: Int, item: Any?, type: AdatpterItemType?) {
        // A null item or one that is not a SySafeModel gives a null model, id and url, so nothing
        // below opens.
        val model = item as? SySafeModel
        val modelId = model?.id

        // The id checks and the url check are separate steps, so a row that matched an id and also
        // had a url would trigger both; makeList gives the three id-routed rows no url.
        if (modelId == AppConstants.CODE_60001) {
            forward(PrivacySettingsActivity::class.java)
        } else if (modelId == AppConstants.CODE_60003) {
            forward(BlockListActivity::class.java)
        } else if (modelId == AppConstants.CODE_60004) {
            XPopup.Builder(this).asBottomList(
                "账号安全",
                arrayOf("安全指南", "注销账号"),
                IntArray(0),
                false
            ) { index, text ->
                onAccountSecurityChoice(index, text)
            }.show()
        }

        // 处理网页跳转
        val url = model?.url
        // Example: the fourth row, built with WebUrls.userServicesPage, opens that page in a
        // WebViewDialog; a null or blank url is skipped.
        if (!url.isNullOrBlank()) {
            WebViewDialog.forward(this, url)
        }
    }

    /**
     * Builds the nine rows in display order; the first three carry only an id for btItemClick, and
     * the other six also carry the url that btItemClick opens.
     */
    fun makeList() {
        var model = SySafeModel()
        model.name = "隐私设置"
        model.id = AppConstants.CODE_60001
        models.add(model)

        model = SySafeModel()
        model.name = "账号安全"
        model.id = AppConstants.CODE_60004
        models.add(model)

        model = SySafeModel()
        model.name = "黑名单"
        model.id = AppConstants.CODE_60003
        models.add(model)

        model = SySafeModel()
        model.name = "服务协议"
        model.id = AppConstants.INSTANCE.serviceKey
        model.url = WebUrls.userServicesPage
        models.add(model)

        model = SySafeModel()
        model.name = "隐私协议"
        model.id = AppConstants.INSTANCE.privacyKey
        model.url = WebUrls.privacyPage
        models.add(model)

        model = SySafeModel()
        model.name = "平台规范"
        model.id = AppConstants.INSTANCE.platformRuleKey
        model.url = WebUrls.userBehaviorNormsPage
        models.add(model)

        model = SySafeModel()
        model.name = "意见反馈"
        model.id = AppConstants.LEVEL_12
        model.url = WebUrls.buildComplaintUrlWithId("")
        models.add(model)

        model = SySafeModel()
        model.id = AppConstants.LEVEL_11
        model.name = "常见问题"
        model.url = WebUrls.questionsPage
        models.add(model)

        model = SySafeModel()
        model.name = "关于我们"
        model.id = AppConstants.INSTANCE.aboutUsKey
        model.url = WebUrls.aboutUsPage
        models.add(model)
    }

    /**
     * The index follows the order of the bottom list items: 0 opens the safety instructions page,
     * and 1 shows SignOutDialog tagged "signout-" plus AppConf.uid; any other index does nothing.
     */
    private fun onAccountSecurityChoice(index: Int, text: String?) {
        when(index) {
            0 -> WebViewDialog.forward(supportFragmentManager,
                WebUrls.safetyInstructionsPage
            )
            1 -> {
                SignOutDialog().safeShow(supportFragmentManager, "signout-" + AppConf.uid)
            }
        }
    }
}
