/*
 * Lets the user withdraw from one of two balances, chosen by an intent extra. It loads withdrawal
 * info from the presenter into a horizontal list of payout methods and a three-column grid of
 * amounts, then submits the chosen pair. loadData refills both lists in place and clears the
 * selections. submitWithdraw checks the selection, the policy checkbox and the balance before
 * sending the request, and reloads everything when the request completes. Server result codes
 * decide whether to show the bank card picker, open the auth center, hand off to WeChatHelper for
 * a merchant transfer, or show the message in a popup.
 */
package com.lj250.zhaozhi.sywallet.activity

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lj250.bt.http.ApiResponseTag
import com.lj250.bt.syutil.AppConstants
import com.lj250.bt.utilcode.util.GsonUtils
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.WithdrawActivityBinding
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.utils.DelayedActionUtils
import com.lj250.zhaozhi.sybase.utils.WeChatHelper
import com.lj250.zhaozhi.sybase.utils.WebUrls
import com.lj250.zhaozhi.brivodor.activity.settings.AuthCenterActivity
import com.lj250.zhaozhi.sywallet.adaptor.WithdrawAmountAdaptor
import com.lj250.zhaozhi.sywallet.adaptor.WithdrawMethodAdaptor
import com.lj250.zhaozhi.sywallet.fragment.SelectBankCardDialog
import com.lj250.zhaozhi.sywallet.fragment.WebViewDialog
import com.lj250.zhaozhi.sywallet.model.ReQueryWalletInfo
import com.lj250.zhaozhi.sywallet.model.SyReWithdraw
import com.lj250.zhaozhi.sywallet.model.SyWithdrawAmountModel
import com.lj250.zhaozhi.sywallet.model.SyWithdrawInfoModel
import com.lj250.zhaozhi.sywallet.model.SyWithdrawMethodModel
import com.lxj.xpopup.XPopup
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import app.model.wx.WxWithdrawModel

class SyWalletWithdrawActivity : SyBaseActivity(), ApiResponseTag {
    companion object {
        const val WALLET_TYPE_WALLET = 0
        const val WALLET_TYPE_BONUS = 1

        /**
         * Intent extra key for the wallet type. When the extra is absent, walletType falls back to
         * WALLET_TYPE_WALLET.
         */
        const val WALLET_TYPE_KEY = "WALLET_TYpe"
    }

    //用于跳过首次 onResume 时的刷新
    private var hasResumed = false

    private val walletType: Int by lazy {
        intent.getIntExtra(WALLET_TYPE_KEY, WALLET_TYPE_WALLET)
    }

    /**
     * True only for type 0, so any other value, not just WALLET_TYPE_BONUS, gets the bonus title.
     */
    private val walletModeFlag: Boolean by lazy {
        walletType == WALLET_TYPE_WALLET
    }

    //视图绑定
    private lateinit var binding: WithdrawActivityBinding

    /**
     * loadData clears and refills these same list objects instead of replacing them, then calls
     * notifyDataSetChanged on both adapters.
     */
    private val withdrawMethods = ArrayList<SyWithdrawMethodModel>()
    private val withdrawAmounts = ArrayList<SyWithdrawAmountModel>()
    private lateinit var withdrawAdt: WithdrawMethodAdaptor
    private lateinit var amountAdt: WithdrawAmountAdaptor

    override fun initViewCompments() {
        super.initViewCompments()
        // Rebinds to rootView, replacing the binding inflated in createView. The adapters are
        // created here, so initView must run after this or it reads uninitialized lateinit fields.
        binding = WithdrawActivityBinding.bind(rootView)

        // Passing this as the third argument lets method clicks reach btItemClick, which opens the
        // bank card picker.
        withdrawAdt = WithdrawMethodAdaptor(this, withdrawMethods, this)
        amountAdt = WithdrawAmountAdaptor(mContext, withdrawAmounts)
    }

    override fun createView() {
        binding = WithdrawActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getTitleId(): Int {
        return if (walletModeFlag) {
            R.string.sy_wallet_withdraw
        } else {
            R.string.sy_bonus_withdraw
        }
    }

    override fun initView() {
        super.initView()

        binding.withdrawMethodList.layoutManager = LinearLayoutManager(mContext,
            LinearLayoutManager.HORIZONTAL, false)
        binding.withdrawMethodList.addItemDecoration(
            DefaultItemDecoration(
                0, 15, 10
            )
        )
        binding.withdrawMethodList.adapter = withdrawAdt

        binding.withdrawAmountList.layoutManager = GridLayoutManager(mContext, 3)
        binding.withdrawAmountList.addItemDecoration(
            DefaultItemDecoration(
                0, 10, 10
            )
        )
        binding.withdrawAmountList.adapter = amountAdt

        val viewClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewDialog.forward(
                    supportFragmentManager, WebUrls.withdrawalPage
                )
            }
        }

        val necessary = getString(R.string.withdraw_policy)
        //应用OnTextClick事件处理器
        val spanText: SpannableStringBuilder = SpannableStringBuilder(necessary).apply {
            // Indices 7 to 17 are character offsets into the withdraw_policy resource. setSpan
            // throws IndexOutOfBoundsException if the localized string is shorter than 17
            // characters.
            setSpan(
                viewClick,
                7,
                17,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.agreePolicyTv.setText(spanText)
        binding.agreePolicyTv.movementMethod = LinkMovementMethod.getInstance()

        val necessary2 = getString(R.string.withdraw_tips)
        //应用OnTextClick事件处理器
        val spanText2: SpannableStringBuilder = SpannableStringBuilder(necessary2).apply {
            // Offsets 11 to 15 of withdraw_tips become a link to AuthCenterActivity. The string
            // must be at least 15 characters long.
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        forward(AuthCenterActivity::class.java)
                    }
                },
                11,
                15,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.authCenterBtn.setText(spanText2)
        binding.authCenterBtn.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onResume() {
        super.onResume()
        // The first onResume only sets the flag. Every later resume, such as returning from the
        // auth center or the WeChat transfer, reloads balance and options.
        if (hasResumed) {
            loadData()
        }
        hasResumed = true
    }

    override fun loadData() {
        super.loadData()
        presenter?.fetchWithdrawInfo(
            ReQueryWalletInfo(walletType),
            object : HttpCallback<SyWithdrawInfoModel>() {
                override fun onSuccess(response: SyWithdrawInfoModel?, msg: String?, code: Int) {
                    // A null body leaves the screen as it was.
                    val model = response ?: return
                    binding.run {
                        balanceTv.text = model.account
                        dayCountTv.text = getString(
                            R.string.withdraw_daycount, model.dayCashNum, model.canCashNum
                        )
                        withdrawMethods.clear()
                        withdrawMethods.addAll(model.cashType)
                        // userAuth may be null, in which case the format argument is null.
                        realNameTv.text = getString(R.string.realname_value, model.userAuth?.realName)
                        idCardTv.text = getString(R.string.id_card_value, model.userAuth?.idCard)
                        withdrawAmounts.clear()
                        withdrawAmounts.addAll(model.cashRule)
                        withdrawTipsTv.text = model.cashTip
                        //重置已选状态
                        withdrawAdt.setSelectedModel(null)
                        amountAdt.setSelectedModel(null)

                        withdrawAdt.notifyDataSetChanged()
                        amountAdt.notifyDataSetChanged()
                    }
                }
            }
        )
    }

    fun showBankCardList() {
        // Opens the picker through DelayedActionUtils under the key "showBankCardList".
        DelayedActionUtils.post("showBankCardList") {
            //显示银行卡列表
            SelectBankCardDialog().safeShow(supportFragmentManager, "showBankCardList")
        }
    }

    //提现中标志，防止重复提交
    private var withdrawing = false

    private fun submitWithdraw() {
        // Blank or missing ids on either side stop the submission.
        if (withdrawAdt.getSelectedModel()?.id.isNullOrBlank() || amountAdt.getSelectedModel()?.id.isNullOrBlank()) {
            //请选择提现方式和金额
            ToastUtils.showShortFormattedMessage(mContext, "请选择提现方式和金额")
            return
        }
        if (!binding.agreePolicyBtn.isChecked) {
            binding.agreePolicyTv.startAnimation(shakeAnimation)
            //请阅读并勾选协议
            ToastUtils.showShortFormattedMessage(mContext, "请阅读并勾选协议")
            return
        }

        // The amount comes from the selected rule and the balance from the displayed text, both as
        // Float. An unparsable value becomes 0: a bad balance text blocks any positive amount,
        // while a bad amount always passes. For example, amount "100" against balance "50.00"
        // gives 100 > 50, so the popup appears.
        val amount =
            amountAdt.getSelectedModel()?.amount?.toFloatOrNull() ?: 0f
        val balance =
            binding.balanceTv.text.toString().toFloatOrNull() ?: 0f
        if (amount > balance) {
            //余额不足
            showTips("余额不足")
            return
        }

        // This check runs after validation, so a second submit while one is pending is silently
        // ignored. onComplete clears the flag.
        if (withdrawing) {
            return
        }
        showDialog()
        withdrawing = true
        val withdrawReq = SyReWithdraw(
            amountAdt.getSelectedModel()?.id,
            withdrawAdt.getSelectedModel()?.id,
            walletType
        )
        presenter?.withdraw(withdrawReq, object : HttpCallback<Any>() {
            override fun onSuccess(response: Any?, msg: String?, code: Int) {
                // Code 310 opens the bank card picker. Because 310 is not 200, control also falls
                // through to showTips(msg) below.
                if (code == 310) {
                    showBankCardList()
                }
                if (withdrawReq.cashTypeId == "5" && code == 200) {
                    // The untyped response is serialized back to JSON and parsed as
                    // WxWithdrawModel.
                    val wxWithdrawModel = GsonUtils.fromJsonStringWithDefault(
                        GsonUtils.toJson(response), WxWithdrawModel::class.java
                    )

                    // If any of appId, mchId or packageInfo is null or empty, only the message is
                    // shown.
                    if (wxWithdrawModel?.appId
                            .isNullOrEmpty() || wxWithdrawModel?.mchId
                            .isNullOrEmpty() || wxWithdrawModel?.packageInfo
                            .isNullOrEmpty()
                    ) {
                        showTips(msg)
                    } else {
                        //开启提现结果页面
                        dismissDialog()
                        startResultPage(
                            wxWithdrawModel?.mchId,
                            wxWithdrawModel?.appId,
                            wxWithdrawModel?.packageInfo
                        )
                    }
                    // Skips the generic showTips so a successful hand-off does not also open a
                    // popup.
                    return
                }

                showTips(msg)
            }

            override fun onError(response: Any?, msg: String?, code: Int) {
                super.onError(response, msg, code)
                // Codes 311 and 312 go straight to the auth center without a message.
                if (code == 311 || code == 312) {
                    //转跳到认证中心
                    forward(AuthCenterActivity::class.java)
                } else {
                    showTips(msg)
                }
            }

            // Runs after both success and error. It hides the loading dialog, unlocks resubmission
            // and reloads, which refreshes the balance and clears both selections.
            override fun onComplete() {
                super.onComplete()
                dismissDialog()
                withdrawing = false
                loadData()
            }
        })
    }

    /**
     * 开启提现结果页面
     */
    private fun startResultPage(wxMchId: String?, wxAppId: String?, JSApiData: String? = null) {
        // All three values are passed through unchanged, and the call makes no null check here.
        WeChatHelper.openMerchantTransfer(wxMchId, wxAppId, JSApiData)
    }

    private fun showTips(msg: String?) {
        DelayedActionUtils.post("showtips") {
            // Neither the back button nor an outside touch closes the popup.
            XPopup.Builder(mContext).dismissOnBackPressed(false).dismissOnTouchOutside(false).asConfirm(
                "提示",
                msg,
                "",
                null,
                null,
                null,
                true
            ).show()
            // Showing a tip also hides the loading dialog, so callers need not do it themselves.
            dismissDialog()
        }
    }

    override fun btItemClick(view: View?, position: Int, item: Any?, type: AdatpterItemType?) {
        super.btItemClick(view, position, item, type)
        if (type == AdatpterItemType.ITEM_TYPE_CLICK) {
            (item as? SyWithdrawMethodModel)?.run {
                // Only a method whose type equals AppConstants bankKey opens the picker; other
                // method clicks do nothing extra here.
                if (this.type == AppConstants.INSTANCE.bankKey) {
                    //是银行卡
                    showBankCardList()
                }
            }
        }
    }

    override fun addOnClick() {
        super.addOnClick()
        binding.confirm.setOnClickListener {
            //提交
            DelayedActionUtils.postDelayed("withdraw", 2000) {
                submitWithdraw()
            }
        }
        binding.withdrawRecordBtn.setOnClickListener {
            //提现记录
            SyTransactionListActivity.start(this, 3)
        }
    }
}
