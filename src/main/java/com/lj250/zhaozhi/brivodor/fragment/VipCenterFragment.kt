/*
 * Shows a full-screen VIP dialog with the user's status, membership rights, plans and payment
 * methods, and buys the chosen plan. onBindView binds the layout, then initView sets up the
 * horizontal payment list and calls getInfo, whose one fetch fills every section. The plan picked
 * in vipPurchase and the method selected in the payment adapter are kept until the pay button,
 * after the policy dialog, calls buyVip. A successful order goes to CoinPurchasePresenter.pay, and
 * the dialog closes when pay calls back.
 */
package com.lj250.zhaozhi.brivodor.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.VipCenterFragmentBinding
import com.lj250.zhaozhi.databinding.VipContentItemBinding
import com.lj250.zhaozhi.glideutils.GlideUtils
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.model.ReBuyVip
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sybase.model.VipCenterModel
import com.lj250.zhaozhi.sybase.model.VipModel
import com.lj250.zhaozhi.sybase.model.VipRightModel
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sybase.utils.VpnUtils
import com.lj250.zhaozhi.sywallet.adaptor.WithdrawMethodAdaptor
import com.lj250.zhaozhi.sywallet.fragment.PolicyDialogFragment
import com.lj250.zhaozhi.sywallet.model.BuyCoinModel
import com.lj250.zhaozhi.sywallet.model.SyWithdrawMethodModel
import com.lj250.zhaozhi.sywallet.presenter.CoinPurchasePresenter
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

class VipCenterFragment : AbsDialogFragment() {
    /**
     * Stays null until vipPurchase reports a selection through onSelect.
     */
    private var currentSelectedVipItem: VipModel? = null
    private lateinit var binding: VipCenterFragmentBinding
    /**
     * Owned here and shared with withdrawAdt; setPayments refills it in place so the adapter sees
     * new items.
     */
    private val payMethodList = ArrayList<SyWithdrawMethodModel>()
    private var withdrawAdt: WithdrawMethodAdaptor? = null

    private fun buyVip() {
        // A missing payment method or plan throws at a !! and runCatching swallows it, so no
        // request is sent and nothing is shown.
        runCatching {
            mPresenter?.buyVip(
                ReBuyVip(
                    withdrawAdt!!.getSelectedModel()!!.id!!,
                    currentSelectedVipItem!!.id
                ), object : HttpCallback<BuyCoinModel>() {
                    override fun onSuccess(model: BuyCoinModel?, message: String?, code: Int) {
                        CoinPurchasePresenter.pay(requireActivity(),model) {
                            this@VipCenterFragment.dismissAllowingStateLoss()
                        }
                    }
                })
        }
    }

    /**
     * Each call adds one row per right without removing earlier rows, so a second call shows them
     * twice.
     */
    private fun fillVipRights(list: List<VipRightModel>) {
        for (item in list) {
            val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.sy_item_vip_content, binding.vipRightGroup, false)
            val b = VipContentItemBinding.bind(view)
            b.name.text = item.name
            GlideUtils.loadImage(requireContext(), item.icon, b.icon)
            binding.vipRightGroup.addView(view)
        }
    }

    private fun getInfo() {
        mPresenter?.fetchVipCenter(object : HttpCallback<VipCenterModel>() {
            override fun onSuccess(model: VipCenterModel?, message: String?, code: Int) {
                // Each section is filled only when its part of the response is non-null; otherwise
                // it keeps its layout state.
                if (null == model) return
                model.vipPower?.let {
                    fillVipRights(it)
                }
                model.vipType?.let {
                    setPurchaseInfo(it)
                }
                model.payType?.let {
                    setPayments(it)
                }
                setUser(model.user)
            }
        })
        // The listener is set as soon as the request starts, so a tap before the data arrives
        // reaches buyVip, which then sends nothing.
        binding.payBtnOne.setOnClickListener {
            PolicyDialogFragment.newInstance {
                buyVip()
            }
                .show(childFragmentManager, "buyVip-${AppConf.uid}")
        }
    }

    private fun setPayments(list: List<SyWithdrawMethodModel>) {
        payMethodList.clear()
        payMethodList.addAll(list)
        runCatching {
            // Preselects the last method; an empty list makes this selectItem(-1), and any
            // exception is ignored.
            withdrawAdt?.selectItem(list.size - 1)
        }
        withdrawAdt?.notifyDataSetChanged()
    }

    private fun setPurchaseInfo(list: List<VipModel>){
        binding.vipPurchase.data = list
    }


    private fun setUser(bean: SyUserBean?) {
        if(null == bean) return
        binding.avatar.setUrls(
            bean.avatarUrl,
            bean.garlandUrl
        )
        binding.nickname.text = bean.displayName()
        // A null vip or a blank end time counts as no membership, and vipEndTime is left unset.
        if(bean.vip?.endTime.isNullOrBlank()) {
            binding.memberIcon.setImageResource(R.drawable.sy_vip_none)
            binding.vipBg.setBackgroundResource(R.color.white)
        }else{
            binding.vipEndTime.text = "到期时间:${bean.vip?.endTime}"
            binding.memberIcon.setImageResource(R.drawable.sy_vip_valid)
            binding.vipBg.setBackgroundResource(R.color.transparent)
        }
    }

    override fun getLayoutId() = R.layout.sy_fragment_vip_center

    override fun initView(view: View) {
        withdrawAdt =
            WithdrawMethodAdaptor(requireContext(), payMethodList, null)
        val rv = binding.payMethodList
        // binding is assigned in onBindView, which must run before this method.
        rv.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        rv.addItemDecoration(DefaultItemDecoration(0, 15, 10))
        rv.adapter = withdrawAdt
        getInfo()
        binding.vipPurchase.onSelect = {
            currentSelectedVipItem = it
            binding.totalFee.text = getString(R.string.price_in_currency,it.price)
            binding.feeInLength.text =  getString(R.string.price_in_currency_length,it.price,it.endTime)
        }
        // This only warns; the purchase flow still works while a VPN is active.
        if(VpnUtils.isVpnActive(mContext)){
            ToastUtils.showShortRes(mContext,R.string.stop_vpn)
        }

    }

    override fun onBindView(view: View) {
        binding = VipCenterFragmentBinding.bind(view)
        setTitle("会员中心")
    }

    override fun onResume() {
        super.onResume()
    }

    override fun setWindowAttributes(window: Window?) {
        setFullScreen(window)
    }
}
