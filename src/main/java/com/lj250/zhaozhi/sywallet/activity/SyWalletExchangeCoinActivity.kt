/*
 * Shows the coin exchange rules for one wallet type and submits an exchange of the chosen rule.
 * The wallet type from the intent sets the title and goes into both the rules query and the
 * exchange request. The grid is built only after the list has been laid out, and that setup
 * triggers the first load. A successful exchange shows the server message and reloads the balance
 * texts and rules. The progress dialog opened on click is closed in the callback's onComplete.
 */
package com.lj250.zhaozhi.sywallet.activity

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import com.lj250.bt.http.ApiResponseTag
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.ExchangeCoinBinding
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sywallet.adaptor.ExchangeCoinAdaptor
import com.lj250.zhaozhi.sywallet.model.ReExchange
import com.lj250.zhaozhi.sywallet.model.ReQueryWalletInfo
import com.lj250.zhaozhi.sywallet.model.SyExchangeCoinModel
import com.lj250.zhaozhi.sywallet.model.SyExchangeModel
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

@StabilityInferred(parameters = 0)
class SyWalletExchangeCoinActivity : SyBaseActivity(), ApiResponseTag {

    /**
     * Bound from rootView in initViewCompments, then read by setupRecyclerView and the load
     * callback.
     */
    private lateinit var binding: ExchangeCoinBinding

    /**
     * Refilled in place rather than replaced on every successful load, followed by
     * notifyDataSetChanged on the adapter built over it.
     */
    private val coinList: ArrayList<SyExchangeCoinModel> = ArrayList()
    /**
     * Created only once the list has a measured width; loadData checks isInitialized before using
     * it.
     */
    private lateinit var exchangeAdapter: ExchangeCoinAdaptor;

    /**
     * Read once on first use. A missing extra gives 0, which counts as the wallet exchange.
     */
    private val walletType: Int by lazy { readWalletType() }
    private val walletExchange: Boolean by lazy { isWalletTypeZero() }

    /**
     * Shows the dialog before the request so onComplete can dismiss it. If no coin is selected,
     * the id sent is null.
     */
    private fun onExchangeClicked(v: View) {
        showDialog()
        presenter?.exchange(
            ReExchange(exchangeAdapter.getSelectedCoin()?.id, walletType),
            ExchangeCoinCallback(this)
        )
    }

    /**
     * Runs from a post on the list, so binding.exchangeList.width is already measured when it
     * reaches the adapter.
     */
    private fun setupRecyclerView() {
        exchangeAdapter = ExchangeCoinAdaptor(
            this, coinList, binding.exchangeList.width,
            2, 10, this
        )
        with(binding.exchangeList) {
            // Two columns in the grid.
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(
                DefaultItemDecoration(
                    getColor(R.color.transparent),
                    12, 1
                )
            );
            adapter = exchangeAdapter
        }
        // Earlier loadData calls returned without loading, so this is where the first rules
        // request is made.
        loadData()
    }

    // Type 0 is the wallet exchange, anything else the bonus exchange
    private fun isWalletTypeZero() = walletType == 0

    private fun readWalletType() = intent.getIntExtra("WALLET_TYpe", 0)


    override fun addOnClick() {
        super.addOnClick()
        binding.exchangeButton.setOnClickListener(this::onExchangeClicked)
    }

    override fun getTitleId(): Int {
        return if (walletExchange) R.string.sy_wallet_exchange else R.string.sy_bonus_exchange
    }

    override fun initView() {
        super.initView()
    }

    override fun initViewCompments() {
        super.initViewCompments()
        binding = ExchangeCoinBinding.bind(rootView)

        // The adapter needs the measured width of the list
        binding.exchangeList.post(this::setupRecyclerView)
    }

    override fun loadData() {
        // onCreate calls this before the adapter exists; setupRecyclerView loads the rules once it does.
        if (!::exchangeAdapter.isInitialized) return
        super.loadData()
        // The request carries the same walletType as the exchange. A null body leaves the texts
        // and list unchanged.
        presenter?.exchangeCoins(
            ReQueryWalletInfo(walletType),
            object : HttpCallback<SyExchangeModel>() {
                override fun onSuccess(t: SyExchangeModel?, message: String?, code: Int) {
                    if (t == null) return
                    binding.let {
                        it.diamondText.text = t.coin
                        it.accountText.text = t.account
                        coinList.clear()
                        coinList.addAll(t.exchangeRule)
                        exchangeAdapter.notifyDataSetChanged()
                    }
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getLayoutId(): Int = R.layout.sy_activity_exchange_coin

    /**
     * Holds the activity in an explicit field because it is a nested class, not an inner one.
     */
    private class ExchangeCoinCallback(private val activity: SyWalletExchangeCoinActivity) :
        HttpCallback<List<Any>>() {
        override fun onComplete() {
            super.onComplete()
            activity.dismissDialog()
        }

        override fun onSuccess(t: List<Any>?, message: String?, code: Int) {
            ToastUtils.showShortFormattedMessage(activity.mContext, message)
            // Reloads so the shown balance and rules reflect the completed exchange.
            activity.loadData()
        }
    }
}
