/*
 * Fetches and shows the outcome of one red pack, given by id in the arguments. initView scopes a
 * RedPackViewModel2 to this dialog, sets the room uid from the activity's LiveState and calls
 * robRedPack with the id. show() fills the header from result.info and the list from result.list.
 * Without an id nothing is fetched and the dialog stays empty.
 */
package com.lj250.zhaozhi.sylive.fragment.redpack

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.sylive.adaptor.redpack.RedPackResultAdapter
import com.lj250.zhaozhi.databinding.DialogLiveRedPackResultBinding
import com.lj250.zhaozhi.glideutils.GlideUtils
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sylive.state.LiveState
import com.lj250.zhaozhi.sylive.state.RedPackViewModel2
import com.lj250.zhaozhi.sylive.state.RobRedPackResult

/**
 * Who got how much of one red pack: the sender, how many of the packs and coins are taken, the
 * current user's share (or that they got none), and the list of takers.
 */
class LiveRedPackResultDialog : AbsDialogFragment() {
    private lateinit var binding: DialogLiveRedPackResultBinding
    private lateinit var state: RedPackViewModel2

    override fun getLayoutId(): Int = R.layout.dialog_live_red_pack_result

    override fun onBindView(view: View) {
        binding = DialogLiveRedPackResultBinding.bind(view)
    }

    override fun initView(view: View) {
        state = ViewModelProvider(this)[RedPackViewModel2::class.java]
        state.setLiveUid(ViewModelProvider(requireActivity())[LiveState::class.java].roomUid().orEmpty())
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.coinNameTv.text = "金币"
        // With no id argument this returns before any request, leaving the list without an
        // adapter.
        val id = arguments?.getString(KEY_ID) ?: return
        state.robRedPack(id, object : HttpCallback<RobRedPackResult>() {
            override fun onSuccess(data: RobRedPackResult?, message: String?, code: Int) {
                // A reply that comes after the dialog is removed, or one with no data, is dropped.
                if (isAdded && data != null) show(data)
            }
        })
    }

    private fun show(result: RobRedPackResult) {
        result.info?.let { info ->
            GlideUtils.loadImage(mContext, info.avatar, binding.avatar)
            binding.nameTv.text = info.userNiceName
            // Missing taken counts print as 0; for example grabNum "3", count 10, robCoin null and
            // coin 500 read 已领取3/10个，共0/500金币.
            binding.numTv.text = "已领取${info.grabNum ?: "0"}/${info.count}个，共${info.robCoin ?: "0"}/${info.coin}金币"
            // own is a string, and a null or non-numeric value parses to 0, so "12" shows the win
            // group and "abc" shows the not-won text.
            val own = info.own?.toLongOrNull() ?: 0L
            binding.winGroup.visibility = if (own > 0) View.VISIBLE else View.GONE
            binding.notWinTv.visibility = if (own > 0) View.GONE else View.VISIBLE
            binding.winCoinTv.text = info.own.orEmpty()
        }
        // Set even when info is null, so the takers list still shows.
        binding.recyclerView.adapter = RedPackResultAdapter(mContext, result.list)
    }

    override fun setWindowAttributes(window: Window?) {
        setBottomWindow(window)
        window?.setWindowAnimations(R.style.bottomToTopAnim)
    }

    companion object {
        private const val KEY_ID = "redPackId"

        @JvmStatic
        fun newInstance(redPackId: String) = LiveRedPackResultDialog().apply {
            arguments = Bundle().apply { putString(KEY_ID, redPackId) }
        }
    }
}
