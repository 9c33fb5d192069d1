/*
 * Dialog that lists bank cards and lets the user add one or tap one to send it again. initView
 * builds the adapter over cardList and loads the list. The add button takes a card number from an
 * XPopup input box. Both the add button and an item tap send the card through the presenter with
 * status 1 and then reload the list. Every reload replaces the contents of cardList in place, so
 * the adapter sees new data through the same list it was given.
 */
package com.lj250.zhaozhi.sywallet.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.SyDialogSelectBankCardBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sywallet.adaptor.BankCardAdaptor
import com.lj250.zhaozhi.sywallet.model.BankCardModel
import com.lxj.xpopup.XPopup
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import listener.ItemClickListener

class SelectBankCardDialog : AbsDialogFragment(), ItemClickListener {
    private var adaptor: BankCardAdaptor? = null
    /**
     * onBindView has to run before addOnClick or initView, because both of them read this binding.
     */
    lateinit var binding: SyDialogSelectBankCardBinding
    private val cardList = ArrayList<BankCardModel>()
    override fun getLayoutId(): Int = R.layout.sy_dialog_select_bank_card

    override fun onBindView(view: View) {
        binding = SyDialogSelectBankCardBinding.bind(view)
    }

    override fun addOnClick() {
        super.addOnClick()
        binding.confirmBtn.setOnClickListener {
            // The confirm button only closes the dialog; dismissAllowingStateLoss does not fail if
            // the state has already been saved.
            dismissAllowingStateLoss()
        }
        binding.addBankBtn.setOnClickListener {
            val dialog = XPopup.Builder(mContext)
            dialog.asInputConfirm("输入银行卡号", "") { s1: String ->
                addBankCard(BankCardModel(s1, status = 1)) {
                    getBankCardList {

                    }
                }
            }.show()
        }
    }

    override fun initView(view: View) {
        adaptor = BankCardAdaptor(mContext, cardList, this)
        binding.list.apply {
            try {
                adapter = adaptor
                layoutManager = LinearLayoutManager(mContext)
                addItemDecoration(
                    DefaultItemDecoration(
                        0,
                        1,
                        DisplayUtils.dipToPx(12)
                    )
                )
            } catch (throwable: Throwable) {
            }
        }
        getBankCardList {

        }
    }

    /**
     * Wraps a no-argument callback as an HTTP callback and runs it on any result, ignoring the
     * returned list.
     */
    private class CardListCallback(private val callback: () -> Unit) :
        HttpCallback<List<Any>>() {
        override fun onResult(t: List<Any>?, what: String?, requestCode: Int) {
            callback.invoke()
        }
    }

    private fun addBankCard(bankCardModel: BankCardModel, callback: () -> Unit) {
        // With no presenter nothing is sent and the callback never runs.
        mPresenter?.fetchBankCardItems(bankCardModel, CardListCallback(callback))
    }

    private fun getBankCardList(callback: () -> Unit) {
        mPresenter?.fetchBankCardList(object : HttpCallback<List<BankCardModel>>() {
            override fun onResult(data: List<BankCardModel>?, code: String?, codeStr: Int) {
                // A null response leaves the current cards shown and skips the callback.
                data ?: return
                cardList.clear()
                cardList.addAll(data)
                adaptor?.notifyDataSetChanged()
                callback.invoke()
            }
        })
    }

    override fun btItemClick(
        view: View?,
        pos: Int,
        data: Any?,
        type: AdatpterItemType?
    ) {
        when (type) {
            AdatpterItemType.ITEM_TYPE_CLICK -> {
                (data as? BankCardModel)?.let {
                    // The tapped model itself is changed, so its status is already 1 in cardList
                    // before the reload replaces the list contents.
                    it.status = 1
                    addBankCard(it) {
                        getBankCardList {

                        }
                    }
                }
            }
            else -> {

            }
        }
    }
}
