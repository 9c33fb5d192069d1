/*
 * Lets the user buy coin packages: it loads the balance, the packages and the payment methods,
 * shows them in two lists, and sends a purchase for the chosen pair. loadData refills coinList and
 * payTypeList and notifies both adapters; buyCoin reads each adapter's selection, posts the
 * request and hands a returned order to CoinPurchasePresenter, whose completion reloads the data.
 * The coin adapter is created only after the grid has been laid out, so until then it is null and
 * its selection counts as missing. Data is refetched on every onResume.
 */
package com.lj250.zhaozhi.sywallet.activity

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.ChargeCoinBinding
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sybase.utils.RouteUtils
import com.lj250.zhaozhi.sybase.utils.VpnUtils
import com.lj250.zhaozhi.sybase.utils.WebUrls
import com.lj250.zhaozhi.sywallet.adaptor.ExchangeCoinAdaptor
import com.lj250.zhaozhi.sywallet.adaptor.WithdrawMethodAdaptor
import com.lj250.zhaozhi.sywallet.fragment.WebViewDialog
import com.lj250.zhaozhi.sywallet.model.BuyCoinModel
import com.lj250.zhaozhi.sywallet.model.ReBuyCoin
import com.lj250.zhaozhi.sywallet.model.SyExchangeCoinModel
import com.lj250.zhaozhi.sywallet.model.SyRechargeModel
import com.lj250.zhaozhi.sywallet.model.SyWithdrawMethodModel
import com.lj250.zhaozhi.sywallet.presenter.CoinPurchasePresenter
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

class SyWalletChargeCoinActivity : SyBaseActivity() {

    /**
     * Assigned only in initViewCompments from rootView; the binding inflated in createView is not
     * kept, so any access before initViewCompments throws.
     */
    private lateinit var binding: ChargeCoinBinding

    /**
     * Null until the block posted in initViewCompments runs.
     */
    private var coinAdapter: ExchangeCoinAdaptor? = null
    /**
     * Shared with the coin adapter and refilled in place by loadData.
     */
    private val coinList = ArrayList<SyExchangeCoinModel>()
    private var payTypeAdapter: WithdrawMethodAdaptor? = null
    private val payTypeList = ArrayList<SyWithdrawMethodModel>()

    override fun addOnClick() {
        super.addOnClick()

        binding.rechargeBtn.setOnClickListener {
            buyCoin()
        }


        binding.transactionListBtn.setOnClickListener {
            // Index 1 selects the second tab, the top-up records.
            SyTransactionListActivity.start(this,1)
        }

        binding.exchangeBtn.setOnClickListener {
            RouteUtils.openExchangeCoin(this,0)
        }
    }

    override fun createView() {
        setContentView(ChargeCoinBinding.inflate(layoutInflater).root)
    }

    override fun getTitleId() = R.string.my_coin

    override fun initView() {
        super.initView()


        val charge = "充值即代表同意《" + AppConf.appName + "充值协议》"

        val builder1 = SpannableStringBuilder(charge)

        val clickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewDialog.forward(this@SyWalletChargeCoinActivity, WebUrls.userRechargePage)
            }
        }


        try {
            // The span runs from the opening bracket through the closing one: with a one-character
            // app name the opening bracket is at 7 and the closing one at 13, so the span is 7 to
            // 14, the end being exclusive.
            val startIndex = charge.indexOf('《')
            val endIndex = charge.indexOf('》')

            builder1.setSpan(clickSpan, startIndex, endIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        binding.chargePolicy.text = builder1
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        binding.chargePolicy.movementMethod = LinkMovementMethod.getInstance()
    }


    override fun initViewCompments() {
        super.initViewCompments()

        binding = ChargeCoinBinding.bind(rootView)

        payTypeAdapter = WithdrawMethodAdaptor(this, payTypeList)

        val rv = binding.exchangeList
        rv.layoutManager = GridLayoutManager(mContext, 2)
        val dividerDecoration = DefaultItemDecoration(
            getColor(R.color.transparent), 12, 1
        )
        rv.addItemDecoration(dividerDecoration)

        // the coin adapter needs the measured width of the list
        rv.post {
            // Until this runs, loadData's notify on the coin adapter is skipped and buyCoin
            // reports no coin chosen; the items already in coinList appear once the adapter is
            // attached.
            coinAdapter = ExchangeCoinAdaptor(
                mContext, coinList, rv.width, 2, 10, this
            )
            rv.adapter = coinAdapter
        }

        val payMethodRv = binding.payMethodList
        payMethodRv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        payMethodRv.addItemDecoration(DefaultItemDecoration(0, 15, 10))
        payMethodRv.adapter = payTypeAdapter

        // Only a warning toast; loading and buying carry on regardless.
        if (VpnUtils.isVpnActive(this)) {
            ToastUtils.showShortRes(mContext, R.string.stop_vpn)
        }
    }

    /**
     * The completion lambda refetches the recharge info, so the shown balance and lists are
     * reloaded once the presenter invokes it.
     */
    private fun pay(model: BuyCoinModel) {

        CoinPurchasePresenter.pay(this, model) {
            loadData()
        }

    }


    override fun loadData() {
        super.loadData()

        // presenter is nullable; if it is null nothing is fetched and the views keep their current
        // state.
        presenter?.fetchRechargeInfo(object : HttpCallback<SyRechargeModel>() {

            override fun onSuccess(model: SyRechargeModel?, responseTag: String?, requestTag: Int) {
                // A null model leaves the previous balance and lists on screen.
                if (model == null) {
                    return
                }

                binding.coinTv.text = model.coin

                // Cleared and refilled rather than replaced, because these same list instances
                // were given to the adapters' constructors.
                coinList.clear()
                coinList.addAll(model.list)

                payTypeList.clear()
                payTypeList.addAll(model.payType)

                binding.chargeTips.text = model.tips
                payTypeAdapter?.notifyDataSetChanged()
                coinAdapter?.notifyDataSetChanged()
            }
        })
    }

    fun buyCoin() {
        val selectedPayType = payTypeAdapter?.getSelectedModel()
        val selectedCoin = coinAdapter?.getSelectedCoin()
        // The payment method is checked before the coin, so with both missing only the
        // payment-method prompt appears.
        if (selectedPayType == null) {
            ToastUtils.showShortFormattedMessage(this, "请选择支付方式")
            return
        }
        if (selectedCoin == null) {
            ToastUtils.showShortFormattedMessage(this, "请选择购买钻石")
            return
        }

        val reBuyCoin = ReBuyCoin(selectedPayType.id,selectedCoin.id )
        // onFinish dismisses this dialog, so the early return in onSuccess leaves closing it to
        // onFinish.
        showDialog()
        presenter?.buyCoin(reBuyCoin, object : HttpCallback<BuyCoinModel>() {
            override fun onSuccess(model: BuyCoinModel?, responseTag: String?, requestTag: Int) {
                // A null model raises a toast only when requestTag is 200; with any other tag it
                // is ignored silently.
                if (model == null && requestTag == 200) {
                    ToastUtils.showShortFormattedMessage(mContext, "支付返回空对象")
                    return
                }
                if(model != null) {
                    pay(model)
                }

            }
            override fun onFinish() {
                super.onFinish()
                dismissDialog()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Refetches each time the screen returns to the foreground, e.g. after the transaction
        // list or the exchange screen is closed.
        loadData()
    }

}
