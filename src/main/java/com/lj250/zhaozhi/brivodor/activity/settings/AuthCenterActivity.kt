/*
 * Shows the account verification screen with four rows: ID card, Alipay, phone and WeChat.
 * loadData fetches AuthInfo through mPresenter and stores it in the view model. The observer
 * registered in initView then resets every row to its unbound state, marks the rows whose flag is
 * "1", and registers WeChat with the returned app id. Row button taps lead to camera permission
 * and then the web verification page, to an Alipay input dialog that refetches on success, or to
 * WeChat login. Every resume after the first one fetches again, so changes made on other screens
 * show up here.
 */
package com.lj250.zhaozhi.brivodor.activity.settings

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import com.lj250.bt.syutil.AppConstants
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.AuthCenterBinding
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sybase.utils.WeChatHelper
import com.lj250.zhaozhi.sybase.utils.WebUrls
import com.lj250.zhaozhi.brivodor.fragment.ResultCallback
import com.lj250.zhaozhi.brivodor.fragment.SyInputDialog
import com.lj250.zhaozhi.brivodor.model.AuthInfo
import com.lj250.zhaozhi.brivodor.model.ReBindAliWx
import com.lj250.zhaozhi.brivodor.model.SySafeModel
import com.lj250.zhaozhi.sywallet.fragment.WebViewDialog
import listener.ItemClickListener
import permission.PermissionListener

class AuthCenterActivity : SyBaseActivity(), ItemClickListener {

    /**
     * Holds authInfo, the only state the observer and openWechatBinding read.
     */
    private val viewModel: AuthInfoViewModel by viewModels()
    private lateinit var binding: AuthCenterBinding

    /**
     * Stays false until the first onResume finishes, so that first resume does not trigger a
     * reload.
     */
    private var hasResumed = false

    /**
     * The web verification page opens only after the camera permission is granted; a denial just
     * shows a toast.
     */
    private fun requestCameraPermission(activity: AuthCenterActivity, view: View) {
        activity.requestRuntimePermission(
            arrayOf(Manifest.permission.CAMERA),
            "摄像头权限申请",
            "${AppConf.appName}App需要获取到您的摄像头权限以完成实名认证",
            object : PermissionListener {
                override fun onDenied(deniedPermissions: List<String>) {
                    ToastUtils.showShortFormattedMessage(activity.mContext, activity.getString(R.string.permission_refused, "摄像头或录音权限"))
                }

                override fun onGranted() {
                    val fm = activity.supportFragmentManager
                    WebViewDialog.forward(fm, WebUrls.userWebAuthPage, "实名认证")
                }
            })
    }

    /**
     * The text typed in the dialog is sent as a ReBindAliWx; cancelling sends nothing.
     */
    private fun showBindAlipayDialog(activity: AuthCenterActivity, view: View) {
        SyInputDialog.newInstance("绑定支付宝", object : ResultCallback {
            override fun onCancel() {

            }

            override fun onResult(inputContent: String) {
                // If mPresenter is null or is not this repository, the safe call drops the input
                // without a request.
                val presenter = activity.mPresenter as ApiRequestRepository?
                presenter?.bindAliWxAccount(ReBindAliWx(inputContent), object : HttpCallback<Any>() {
                    override fun onSuccess(response: Any?, msg: String?, state: Int) {
                        // Refetches so the Alipay row shows the newly bound account.
                        activity.loadData()
                    }
                })
            }
        }).safeShow(activity.supportFragmentManager, "AuthCenterActivity-InputDialog")
    }

    private fun openWechatBinding(activity: AuthCenterActivity, view: View) {
        val authInfo = activity.viewModel.authInfo.value
        // The value is null until a fetch succeeds, so a tap before then does nothing.
        if (authInfo != null) {
            WeChatHelper.loginWeChat(authInfo.wxAppId, authInfo.wxAppSecret)
        }
    }

    /**
     * These listeners are set only once here; the initView observer later clears them on rows that
     * are already verified.
     */
    override fun addOnClick() {
        super.addOnClick()
        val that = this
        binding.idCard.stsSwitch.setOnClickListener { view -> that.requestCameraPermission(that, view) }
        binding.aliAuth.stsSwitch.setOnClickListener { view -> that.showBindAlipayDialog(that, view) }
        binding.wechatAuth.stsSwitch.setOnClickListener { view -> that.openWechatBinding(that, view) }
    }

    /**
     * Only SySafeModel items supply a code; the code picks privacy settings or the block list, and
     * any other code does nothing.
     */
    override fun btItemClick(view: View?, position: Int, data: Any?, adapterItemType: AdatpterItemType?) {
        var code: String? = null
        if (data is SySafeModel) {
            code = data.id
        }
        if (code == AppConstants.CODE_60001) {//隐私设置
            forward(PrivacySettingsActivity::class.java)
        } else if (code == AppConstants.CODE_60003) {//黑名单
            forward(BlockListActivity::class.java)
        }
    }

    /**
     * binding is lateinit, so using it before this runs throws.
     */
    override fun createView() {
        binding = AuthCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getTitleId(): Int {
        return R.string.sy_auth_center
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        binding.authTitle.text = AppConf.appName + "直播保护您的隐私安全"
        val that = this
        // Rows must be reset before applying the flags, or a row could keep text from an earlier
        // value. Of the verified rows, Alipay keeps its click listener so the account can still be
        // changed, while WeChat, ID card and phone lose theirs.
        viewModel.authInfo.observe(this) { data ->
            that.refreshBindingItems()
            // 已绑定微信
            if (data.wxAuth == "1") {
                binding.wechatAuth.let { item ->
                    item.stsContent.text = ""
                    item.stsSwitch.text = "已认证"
                    item.stsSwitch.setOnClickListener(null)
                    item.stsSwitch.setBackgroundResource(R.drawable.sy_shape_checksys_0)
                }
            }
            // 已绑定支付宝
            if (data.aliAuth == "1") {
                binding.aliAuth.let { item ->
                    item.stsContent.text = data.aliAccount
                    item.stsSwitch.text = "去修改"
                    item.stsSwitch.setBackgroundResource(R.drawable.sy_shape_checksys_0)
                }
            }
            // 已实名认证
            if (data.realNameAuth == "1") {
                binding.idCard.let { item ->
                    item.stsSwitch.text = "已认证"
                    item.stsSwitch.setOnClickListener(null)
                    item.stsSwitch.setBackgroundResource(R.drawable.sy_shape_checksys_0)
                }
            }
            // 已绑定手机号
            if (data.mobileAuth == "1") {
                binding.phoneAuth.let { item ->
                    item.stsContent.text = data.mobile
                    item.stsSwitch.text = "已认证"
                    item.stsSwitch.setOnClickListener(null) // 不能改绑
                    item.stsSwitch.setBackgroundResource(R.drawable.sy_shape_checksys_0)
                }
            }
            // 注册微信
            WeChatHelper.register(AppConf.rootApp, data.wxAppId)
        }
    }

    override fun loadData() {
        super.loadData()
        mPresenter?.fetchAuthInfo(object : HttpCallback<AuthInfo>() {
            override fun onSuccess(response: AuthInfo?, msg: String?, code: Int) {
                // A null response leaves the previous AuthInfo and the rows unchanged.
                if (response == null) return
                viewModel.authInfo.value = response
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // For example, the first resume only sets the flag; coming back from the web page or from
        // WeChat finds it true and refetches.
        if (hasResumed) {
            loadData()
        }
        hasResumed = true
    }

    /**
     * Restores icon, name, hint, grey hint colour and button label for all four rows. Click
     * listeners the observer cleared are not reattached here.
     */
    private fun refreshBindingItems() {
        binding.aliAuth.let {
            it.icon.setImageResource(R.drawable.sy_alipay_binding_ic)
            it.stsName.setText(R.string.bind_ali)
            it.stsContent.setText("完成支付宝绑定可进行提现")
            it.stsContent.setTextColor(Color.parseColor("#666666"))
            it.stsSwitch.setText("去绑定")
        }
        binding.idCard.let {
            it.icon.setImageResource(R.drawable.sy_id_verification_ic)
            it.stsName.setText("身份证认证")
            it.stsContent.setText("填写你的身份证信息")
            it.stsContent.setTextColor(Color.parseColor("#666666"))
            it.stsSwitch.setText("去绑定")
        }
        binding.phoneAuth.let {
            it.icon.setImageResource(R.drawable.sy_phone_verification_ic)
            it.stsName.setText("手机认证")
            it.stsContent.setText("完成您的手机认证")
            it.stsContent.setTextColor(Color.parseColor("#666666"))
            it.stsSwitch.setText("去绑定")
        }
        binding.wechatAuth.let {
            it.icon.setImageResource(R.drawable.sy_wechat_binding_ic)
            it.stsName.setText("绑定微信")
            it.stsContent.setText("完成您的微信绑定")
            it.stsContent.setTextColor(Color.parseColor("#666666"))
            it.stsSwitch.setText("去绑定")
        }
    }
    
}
