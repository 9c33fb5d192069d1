/*
 * initView wires every button. Each open request uses the current level and adds its count to a
 * counter kept in a ViewModel owned by this dialog; the TextView observes that counter. loadConfig
 * stores the config that showPrices and the pool button read, and it runs again after each open
 * and when the mystery box asks for it. Until a config with a numeric price arrives, the price
 * labels stay as the layout has them.
 */
package com.lj250.zhaozhi.sygame.qymb.fragment

import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import capsuletoy.CapsuleToyConfigModel
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.utils.WebUrls
import com.lj250.zhaozhi.sygame.model.PlayQYMBModel
import com.lj250.zhaozhi.sygame.model.ReQYMB
import com.lj250.zhaozhi.sywallet.fragment.WebViewDialog

/**
 * The treasure-box game (qymb_dialog_treasure_box), a room's game item: primary or advanced boxes by 1, 10 or
 * 100 (game/payCapsuleToy), the prize pool, the mystery box and the rule. The boxes opened this visit are
 * counted in QYMBCounterFragment.
 */
class QYMBDialog : AbsDialogFragment() {
    /**
     * Set by the primary and advanced buttons. It is read at tap time, both for the open request
     * and for the price that showPrices multiplies.
     */
    private var level = ReQYMB.LEVEL1
    /**
     * Null until the first successful fetch. A later null reply keeps the previous config.
     */
    private var config: CapsuleToyConfigModel? = null

    override fun getLayoutId(): Int = R.layout.qymb_dialog_treasure_box

    override fun getDialogStyle(): Int = R.style.dialogDimBg

    override fun onBindView(view: View) {}

    override fun initView(view: View) {
        // The ViewModel comes from this dialog's own ViewModelStore, so the count is not shared
        // with other screens.
        val counter = ViewModelProvider(this)[QYMBCounterFragment::class.java].counter
        counter.observe(this) { view.requireViewById<TextView>(R.id.my_box_name).text = "已开 $it 个" }
        loadConfig()
        view.requireViewById<View>(R.id.close_btn).setOnClickListener { dismiss() }
        view.requireViewById<View>(R.id.qymb_primary_btn).setOnClickListener { level = ReQYMB.LEVEL1; showPrices() }
        view.requireViewById<View>(R.id.qymb_advance_btn).setOnClickListener { level = ReQYMB.LEVEL2; showPrices() }
        // Each button captures its count n. For example, tapping the 10 button after advanced was
        // chosen sends ReQYMB("10", LEVEL2).
        mapOf(R.id.group_hunt_1 to 1, R.id.group_hunt_10 to 10, R.id.hint_100 to 100).forEach { (id, n) ->
            view.requireViewById<View>(id).setOnClickListener {
                mPresenter.fetchQymbList(ReQYMB(n.toString(), level), object : HttpCallback<List<PlayQYMBModel>>() {
                    override fun onSuccess(data: List<PlayQYMBModel>?, msg: String?, code: Int) {
                        // The count and the reload come before the isAdded check, so a reply that
                        // arrives after the dialog has closed is still counted.
                        counter.value = (counter.value ?: 0) + n
                        loadConfig()
                        // The result dialog goes on childFragmentManager, which this code uses
                        // only while the dialog is attached.
                        if (!isAdded) return
                        TreasureBoxResultDialog().also { it.dataList = data }.safeShow(childFragmentManager, "qymb-result")
                    }
                })
            }
        }
        view.requireViewById<View>(R.id.pool_btn).setOnClickListener {
            // Takes the prize list from the config at tap time. If no config has loaded yet, the
            // pool opens empty.
            TreasurePoolDialog().also { it.poolData = config?.prizes.orEmpty().toMutableList() }.safeShow(childFragmentManager, "qymb-pool")
        }
        view.requireViewById<View>(R.id.group_my_box).setOnClickListener {
            // The box dialog receives loadConfig as its onLoaded hook, which refetches the balance
            // and prices.
            QYMBMyBoxResultDialog(null).also { it.onLoaded = ::loadConfig }.safeShow(childFragmentManager, "qymb-my-box")
        }
        view.requireViewById<View>(R.id.rule_btn).setOnClickListener { WebViewDialog.forward(childFragmentManager, WebUrls.boxPage) }
    }

    /** The prices and prizes, and the coins left. */
    private fun loadConfig() {
        mPresenter.fetchSettingsModel(object : HttpCallback<CapsuleToyConfigModel>() {
            override fun onSuccess(data: CapsuleToyConfigModel?, msg: String?, code: Int) {
                config = data ?: return
                // mRootView is written only while the dialog is attached.
                if (!isAdded) return
                mRootView.requireViewById<TextView>(R.id.balance_txt).text = data.userCoin
                showPrices()
            }
        })
    }

    private fun showPrices() {
        // Returns when there is no config or the chosen price is not a whole number. For example,
        // a price of "20" writes 20, 200 and 2000.
        val each = (if (level == ReQYMB.LEVEL1) config?.coin else config?.advancedCoin)?.toLongOrNull() ?: return
        mapOf(R.id.cost_for_1 to 1, R.id.cost_for_10 to 10, R.id.cost_for_100 to 100).forEach { (id, n) ->
            mRootView.requireViewById<TextView>(id).text = "${each * n}"
        }
    }

    override fun setWindowAttributes(window: Window?) {
        setFullScreen(window)
    }
}
