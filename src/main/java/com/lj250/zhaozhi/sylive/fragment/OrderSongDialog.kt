/*
 * Shows two song lists, the song now being sung and the queue, each backed by a
 * LiveOrderSongAdaptor over a list owned by this dialog. onBindView creates the adaptors and
 * obtains the activity-scoped LiveState. initView then observes liveState.orderSongs, copying song
 * into singingList and list into waitingList on each update. Because onBindView builds the
 * adaptors with clickInterface, that field must be assigned before the view is bound.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.OrderSongBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sylive.adaptor.LiveOrderSongAdaptor
import com.lj250.zhaozhi.sylive.model.OrderSongItemBean
import com.lj250.zhaozhi.sylive.state.LiveState
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import listener.ItemClickListener

class OrderSongDialog: AbsDialogFragment() {

    override fun getLayoutId() = R.layout.sy_live_dialog_order_song

    val singingList = ArrayList<OrderSongItemBean>()
    val waitingList = ArrayList<OrderSongItemBean>()

    lateinit var singingAdaptor: LiveOrderSongAdaptor
    lateinit var waitingAdaptor: LiveOrderSongAdaptor

    lateinit var binding: OrderSongBinding

    lateinit var liveState: LiveState

    var clickInterface:  ItemClickListener? = null


    override fun initView(view: View) {
        // The dialog itself is the lifecycle owner, and a null value leaves both lists untouched.
        // Each non-null update replaces the whole contents of both lists and refreshes both
        // adaptors.
        liveState.orderSongs.observe(this) {
            if(it == null) {
                return@observe
            }
            singingList.clear()
            singingList.addAll(it.song)
            singingAdaptor.notifyDataSetChanged()
            waitingList.clear()
            waitingList.addAll(it.list)
            waitingAdaptor.notifyDataSetChanged()
        }
        // Only for the anchor: an end button on the current song and a start button on queued
        // songs.
        if(liveState.isAnchor) {
            singingAdaptor.setShowEndButton(true)
            waitingAdaptor.setShowStartButton(true)
        }
    }

    override fun onBindView(view: View) {
        binding = OrderSongBinding.bind(view)
        singingAdaptor = LiveOrderSongAdaptor(mContext, singingList, clickInterface)
        waitingAdaptor =  LiveOrderSongAdaptor(mContext, waitingList, clickInterface)
        listOf(binding.singingList, binding.waitingList).forEach {
            it.layoutManager = LinearLayoutManager(mContext)
            it.addItemDecoration(DefaultItemDecoration(0, 1, 12))
        }
        binding.singingList.adapter = singingAdaptor
        binding.waitingList.adapter = waitingAdaptor
        // Scoped to requireActivity(), so the dialog shares one LiveState instance with anything
        // else that uses the activity's ViewModelProvider.
        liveState = ViewModelProvider(requireActivity()).get(LiveState::class.java)
    }
}
