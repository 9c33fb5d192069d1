/*
 * Shows one shop decoration item, previews it by its type, and lets the user pick a purchase
 * option from a horizontal list, then shows the price and member price for that option. The user
 * can buy the item or gift it to someone. State is shared through the activity-scoped
 * WithdrawViewModel: selectedType chooses the preview and the price formula, withdrawMethods feeds
 * the option list, and a non-null userLiveData turns the buy button into a gift to that user. The
 * caller sets itemData and the callbacks, and clicks from the option adaptor come back here to
 * recompute the price. Server results arrive through two nested HttpCallback classes that report
 * through onSuccessCallback.
 */
package com.lj250.zhaozhi.brivodor.fragment

import app.brivodor.adaptor.DecoBuyTimeAdaptor
import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.ShopDecoDetailMainBinding
import com.lj250.zhaozhi.glideutils.GlideUtils
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.sybase.http.DownloadCallback
import com.lj250.zhaozhi.sybase.http.FileCacheUtil
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.brivodor.activity.WithdrawViewModel
import com.lj250.zhaozhi.brivodor.model.ShopDecoModel
import com.lj250.zhaozhi.sywallet.model.SyReBuyItem
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType
import app.config.AppConstants
import java.io.File
import java.math.BigDecimal
import kotlin.math.ceil

class ShopDecoDetailFragment : SyBaseFragment(), IAnimListener {

    lateinit var binding: ShopDecoDetailMainBinding
    lateinit var adaptor: DecoBuyTimeAdaptor
    private lateinit var decoState: WithdrawViewModel
    /**
     * PurchaseCallback invokes this only after a successful purchase, while GiftCallback invokes
     * it after any gift response.
     */
    var onSuccessCallback: (() -> Unit)? = null
    var onCloseCallback: (() -> Unit)? = null
    /**
     * Building the view reads this with safe calls, so a null item leaves the preview and name
     * empty. The buy click dereferences it with !!.
     */
    var itemData: ShopDecoModel? = null

    override fun addOnClick() {
        super.addOnClick()
        // Only reports to onCloseCallback; this fragment does not remove itself.
        binding.selectSendFrdBtn.setOnClickListener {
            onCloseCallback?.invoke()
        }
        binding.buyBtn.setOnClickListener {
            // Any exception here, such as a null itemData, no selected option or an option without
            // an id, is caught and dropped, so the click does nothing.
            runCatching {
                // With no recipient in the shared view model this is a purchase for the current
                // user; otherwise the request also carries the recipient's uid and goes through
                // buyItem.
                if (decoState.userLiveData.value == null) {
                    presenter?.buyItemAction(
                        SyReBuyItem(
                            itemData!!.id,
                            adaptor.selectedMethod!!.id!!,
                            decoState.selectedType,
                        ), PurchaseCallback(this)
                    )
                } else {
                    presenter?.buyItem(
                        SyReBuyItem(
                            itemData!!.id,
                            adaptor.selectedMethod!!.id!!,
                            decoState.selectedType,
                            decoState.userLiveData.value!!.uid,
                        ), GiftCallback(this)
                    )
                }
            }
        }
    }

    override fun btItemClick(
        view: View?,
        position: Int,
        item: Any?,
        type: AdatpterItemType?
    ) {
        super.btItemClick(view, position, item, type)
        // The adaptor was given this fragment as its third argument; on a click event the price is
        // recomputed from the adaptor's current selectedMethod.
        if (type == AdatpterItemType.ITEM_TYPE_CLICK) {
            refreshPrice()
        }
    }

    /**
     * No adapter is supplied here; the option list gets its DecoBuyTimeAdaptor directly in
     * bindViews.
     */
    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.sy_frg_shop_deco_detail_main
    }

    override fun bindViews(tRootView: View) {
        // Scoped to the activity, so the state is shared with anything else using that activity's
        // ViewModelProvider. It is assigned first because reading the lateinit field before
        // assignment throws.
        decoState = ViewModelProvider(requireActivity()).get(WithdrawViewModel::class.java)
        super.bindViews(tRootView)
        binding = ShopDecoDetailMainBinding.bind(tRootView)
        adaptor = DecoBuyTimeAdaptor(
            requireContext(),
            decoState.withdrawMethods,
            this
        )
        binding.timeList.apply {
            // Setup errors on the list are caught and ignored.
            runCatching {
                adapter = this@ShopDecoDetailFragment.adaptor
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                addItemDecoration(
                    com.yanzhenjie.recyclerview.widget.DefaultItemDecoration(
                        0,
                        5,
                        1
                    )
                )
            }
        }
        // Posted so it runs after the list is attached. The first option is preselected and its
        // price shown, so a buy click works before the user chooses anything.
        binding.timeList.post {
            adaptor.selectAt(0)
            refreshPrice()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View?) {
        super.initView(view)
        // Type "1" downloads and loops an animation, "2" hands the current user's avatar and the
        // item's swf to the avatar view, and "3" and "4" load the icon into the same image view.
        // Other types show no preview.
        when (decoState.selectedType) {
            "1" -> {
                val swf = itemData?.swf ?: ""
                FileCacheUtil.downloadToCache(swf, object : DownloadCallback {
                    override fun onStart() {
                    }

                    override fun onSuccess(file: File) {
                        runCatching {
                            binding.vapPlayer.enableVersion1(true)
                            binding.vapPlayer.setScaleType(ScaleType.FIT_CENTER)
                            binding.vapPlayer.setLoop(Int.MAX_VALUE)
                            binding.vapPlayer.startPlay(file)
                            // The listener is attached after startPlay; any failure in these calls
                            // is caught and dropped.
                            binding.vapPlayer.setAnimListener(this@ShopDecoDetailFragment)
                        }
                    }

                    override fun progress(progress: Int) {
                    }

                    override fun onFinish() {
                    }

                });
            }

            "2" -> {
                binding.avatar.setUrls(AppConf.currentUser?.avatarUrl,itemData?.swf)
            }

            "3" -> {
                GlideUtils.loadImage(
                    requireContext(),
                    itemData?.icon,
                    binding.liangImg
                )
            }

            "4" -> {
                GlideUtils.loadImage(
                    requireContext(),
                    itemData?.icon,
                    binding.liangImg
                )
            }
        }
        binding.itemName.text = itemData?.name
        // When no option is selected yet, the price is computed as if one unit were chosen.
        refreshPrice()
        decoState.userLiveData.observe(viewLifecycleOwner) {
            // Null values, including the reset in onDestroy, are skipped, so the label keeps its
            // last text.
            if(null!=it){
                binding.sendToTv.text = "赠送给" + it.displayName() + "(ID:" + it.displayId() + ")"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared recipient so a later detail screen in the same activity starts as a
        // purchase rather than a gift to this user.
        decoState.userLiveData.value = null
    }

    /**
     * These player hooks only log; playback does not affect buying.
     */
    override fun onFailed(errorCode: Int, msg: String?) {
        Log.d(
            ShopDecoDetailFragment::class.java.simpleName,
            "onFailed $errorCode, msg: $msg"
        );
    }

    override fun onVideoComplete() {
        Log.d(
            ShopDecoDetailFragment::class.java.simpleName,
            "onVideoComplete"
        );
    }

    override fun onVideoDestroy() {
        Log.d(
            ShopDecoDetailFragment::class.java.simpleName,
            "onVideoDestroy"
        );
    }

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
    }

    override fun onVideoStart() {
        Log.d(
            ShopDecoDetailFragment::class.java.simpleName,
            "onVideoStart"
        );
    }

    override fun onVideoConfigReady(config: AnimConfig): Boolean {
        return super.onVideoConfigReady(config)
    }

    /**
     * Shows a toast and calls onSuccessCallback only when the code equals SUCCESS_CODE; other
     * results are ignored.
     */
    class PurchaseCallback(private val fragment: ShopDecoDetailFragment) :
        HttpCallback<Any>() {
        override fun onResult(data: Any?, message: String?, code: Int) {
            if (code == AppConstants.SUCCESS_CODE) {
                ToastUtils.showShortFormattedMessage(fragment.hostActivity, "购买成功")
                fragment.onSuccessCallback?.invoke()
            }
        }
    }

    class GiftCallback(private val fragment: ShopDecoDetailFragment) :
        HttpCallback<Any>() {
        override fun onResult(data: Any?, message: String?, code: Int) {
            if (code == AppConstants.SUCCESS_CODE) {
                ToastUtils.showShortFormattedMessage(fragment.hostActivity, "赠送成功")
            }
            // Runs for every response, whatever its code, while the toast above appears only on
            // success.
            fragment.onSuccessCallback?.invoke()
        }
    }

    // Member price comes from the item's discountCoin
    private fun updatePriceByCount() {
        // The option name is read as a quantity; a non-integer name or no selection counts as 1.
        val baseNum = adaptor.selectedMethod?.name?.toIntOrNull() ?: 1
        val num = baseNum.toBigDecimal()
        // Missing or non-numeric prices count as 1. The Float goes back through a string so
        // BigDecimal gets its short decimal form rather than the binary expansion.
        val priceStr = (itemData?.price?.toFloatOrNull() ?: 1F).toString()
        val vipPriceStr = (itemData?.discountCoin?.toFloatOrNull() ?: 1F).toString()
        val price = ceil(
            num.multiply(
                BigDecimal(priceStr)
            ).toDouble()
        ).toInt().toString()
        val vipPrice = ceil(
            num.multiply(
                BigDecimal(vipPriceStr)
            ).toDouble()
        ).toInt().toString()
        // Both totals round up to whole numbers: name "3", price "9.9" and discountCoin "8.5" give
        // 29.7 and 25.5, shown as "30(会员价:26)".
        binding.buyPrice.text = "$price(会员价:$vipPrice)"
    }

    // Member price is the price scaled by the selected option's discount
    private fun updatePriceByDiscount() {
        val baseNum = adaptor.selectedMethod?.name?.toLongOrNull() ?: 1
        // A missing discount counts as 1, making the member price equal the normal price.
        val discount = adaptor.selectedMethod?.discount ?: 1.toFloat()
        val discountStr = discount.toString()
        val num = discountStr.toBigDecimal()
        val enumPrice = baseNum.toBigDecimal()
        val priceStr = (itemData?.price?.toDoubleOrNull() ?: 1.0).toBigDecimal()
        val price = ceil(
            enumPrice.multiply(priceStr).toDouble()
        ).toInt().toString()
        val vipPriceStr = itemData?.price?.toDoubleOrNull() ?: 1.0
        val vipPrice = ceil(
            enumPrice.multiply(
                BigDecimal(vipPriceStr.toString())
            ).multiply(
                num
            ).toDouble()
        ).toInt().toString()
        // With name "7", price "10" and discount 0.8 the totals are 70 and 56, shown as
        // "70(会员价:56)"; fractions round up.
        binding.buyPrice.text = "$price(会员价:$vipPrice)"
    }

    private fun refreshPrice() {
        // Type "4" prices by discountCoin; every other type, including unknown ones, uses the
        // option's discount.
        if (decoState.selectedType == "4") {
            updatePriceByCount();
        } else {
            updatePriceByDiscount();
        }
    }
}
