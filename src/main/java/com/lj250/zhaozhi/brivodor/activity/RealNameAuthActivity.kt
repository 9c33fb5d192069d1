/*
 * Collects a real name and ID number, runs face verification on them, and reports a successful
 * verification's order number to the server through the presenter. The confirm button is gated by
 * the agreement checkbox, and the agreement sentence gets a tappable span that opens the signing
 * page in a web dialog. On load, the user's avatar, nickname and an auth tip are fetched and
 * shown. Both lateinit fields must be set before use: binding in createView and identUtil in
 * initViewCompments, ahead of any confirm click.
 */
package com.lj250.zhaozhi.brivodor.activity

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.ActivityRealNameAuthBinding
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.utils.WebUrls
import com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog
import com.lj250.zhaozhi.sylive.fragment.ToggleListener
import com.lj250.zhaozhi.brivodor.model.GetRealNameInfoModel
import com.lj250.zhaozhi.brivodor.model.ReFaceParam
import com.lj250.zhaozhi.brivodor.model.ReFaceSuc
import com.lj250.zhaozhi.brivodor.util.FaceVerifier
import com.lj250.zhaozhi.sywallet.fragment.WebViewDialog
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult

class RealNameAuthActivity : SyBaseActivity() {

    lateinit var binding: ActivityRealNameAuthBinding
    lateinit var identUtil: FaceVerifier

    private fun setAgreementLink() {
        val fullText = getString(R.string.anchor_signing)
        val spannable = SpannableStringBuilder(fullText)

        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewDialog.forward(this@RealNameAuthActivity, WebUrls.anchorSigningPage)
            }
        }

        // The clickable part is the title enclosed in 《》
        val startIndex = fullText.indexOf('《')
        // The +1 makes the span include the closing bracket; if 《 sits at index 4 and 》 at 9, the
        // span covers indices 4 through 9. If either bracket is missing the range is invalid,
        // setSpan throws, and the runCatching in initView leaves the text without a link.
        val endIndex = fullText.indexOf('》') + 1

        spannable.setSpan(clickSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.realNamePolicyText.text = spannable
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        binding.realNamePolicyText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun addOnClick() {
        super.addOnClick()
        binding.confirmBtn.setOnClickListener {
            // Verification does not start until the checkbox is ticked; until then each tap shakes
            // the policy text and shows a toast instead.
            if (!binding.policyCheckBox.isChecked) {
                binding.realNamePolicyText.startAnimation(shakeAnimation)
                ToastUtils.showShortFormattedMessage(this, "请阅读并勾选协议")
                return@setOnClickListener
            }
            // The name and ID number go to the verifier exactly as typed in the two edit fields,
            // and the lambda receives the SDK's verification result.
            identUtil.start(ReFaceParam(binding.realNameEdit.text.toString(), binding.idCardNoEdit.text.toString())) { wbFaceVerifyResult: WbFaceVerifyResult ->
                if (wbFaceVerifyResult.isSuccess) {
                    val orderNo: String? = wbFaceVerifyResult.orderNo
                    // The screen closes only after the server accepts the reported order number.
                    presenter.reportFaceSuccess(ReFaceSuc(orderNo!!), object : HttpCallback<Any>() {
                        override fun onSuccess(t: Any?, msg: String?, code: Int) {
                            ToastUtils.showShortFormattedMessage(this@RealNameAuthActivity, "认证成功")
                            finish()
                        }
                    })
                } else {
                    // The dialog title carries the SDK error code and the message carries its
                    // reason, or an empty string when there is no reason; the toggle listener does
                    // nothing.
                    val error = "认证失败(" + wbFaceVerifyResult.error?.code + ")"
                    LiveAlertDialog.show(supportFragmentManager, error, wbFaceVerifyResult.error?.reason ?: "", false, object : ToggleListener {
                        override fun onToggle(isChecked: Boolean) {
                        }
                    })
                }
            }
        }
    }

    override fun createView() {
        binding = ActivityRealNameAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getTitleId(): Int {
        return R.string.realname;
    }

    override fun initViewCompments() {
        super.initViewCompments()
        identUtil = FaceVerifier(this)
    }

    override fun initView() {
        super.initView()
        runCatching { setAgreementLink() }
    }

    override fun loadData() {
        super.loadData()
        presenter.fetchRealNameInfo(object : HttpCallback<GetRealNameInfoModel>() {
            override fun onSuccess(t: GetRealNameInfoModel?, msg: String?, code: Int) {
                // A null body leaves the header views as the layout set them.
                if (t == null) {
                    return
                }
                // 加载头像
                binding.avatarView.setData(t.avatar)
                binding.nickNameText.text = t.nickname
                binding.realNameTipsText.text = t.authTip
            }
        })
    }
}
