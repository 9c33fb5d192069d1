/*
 * Lets the user search for users by the text in the id field, shows the results in a list, and
 * hands a chosen user back through an activity-scoped WithdrawViewModel. Views and the adaptor are
 * built in bindViews, then wired up in initView and addOnClick.
 */
package com.lj250.zhaozhi.brivodor.fragment

import app.brivodor.adaptor.SyUserAdaptor
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.DecoDetailFrdBinding
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.brivodor.activity.WithdrawViewModel
import com.lj250.zhaozhi.sywallet.model.ReBuyItemSearchUser
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

class DecoDetailFragment : SyBaseFragment() {
    inner class UserListCallback : HttpCallback<List<SyUserBean>>() {
        override fun onSuccess(data: List<SyUserBean>?, msg: String?, code: Int) {
            // A null result leaves the current list on screen.
            data?.let {
                // The list is changed in place because the adaptor was built on this same list
                // object.
                dataList.clear()
                dataList.addAll(data)
                adaptor.notifyDataSetChanged()
            }
        }
    }

    override fun addOnClick() {
        super.addOnClick()
        binding.searchBtn.setOnClickListener {
            // The search key is whatever the id field holds, even empty text. With no presenter,
            // the click does nothing.
            presenter?.searchBuyItemUsers(ReBuyItemSearchUser(binding.idTv.text.toString()), UserListCallback())
        }
    }

    override fun btItemClick(view: View?, pos: Int, item: Any?, itemType: AdatpterItemType?) {

        when(itemType){
            AdatpterItemType.ITEM_TYPE_ITEM_SEND->{
                runCatching {
                    // An item that is not a SyUserBean stores null and still fires the listener.
                    // Exceptions are swallowed.
                    decoCenterState.userLiveData.value = item as? SyUserBean
                    onConfirmListener?.invoke()
                }
            }
            else->{}
        }
    }

    /**
     * This fires both when a user is picked and when the back button is pressed.
     */
    var onConfirmListener: (() -> Unit)? = null
    override fun initView(mRootView: View?) {
        super.initView(mRootView)
        binding.backToMainFrgBtn.setOnClickListener {
            onConfirmListener?.invoke()
        }
        binding.frdList.let {
            runCatching {
                it.adapter = adaptor
                it.layoutManager = LinearLayoutManager(hostActivity)
                it.addItemDecoration(DefaultItemDecoration(0, 1, 12))
            }
        }
    }

    override fun getLayoutId(): Int  = R.layout.sy_frg_deco_detail_frd
    lateinit var binding: DecoDetailFrdBinding
    lateinit var adaptor : SyUserAdaptor
    lateinit var decoCenterState: WithdrawViewModel
    override fun bindViews(tRootView: View) {
        super.bindViews(tRootView)
        binding = DecoDetailFrdBinding.bind(tRootView)
        adaptor = SyUserAdaptor(hostActivity, dataList as ArrayList<SyUserBean>, this)
        // Because the ViewModel is scoped to the activity, the picked user is shared with that
        // activity's other screens.
        decoCenterState = ViewModelProvider(requireActivity()).get(WithdrawViewModel::class.java)
    }
}
