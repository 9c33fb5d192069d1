/*
 * Shows a song-request dialog in which the viewer picks one or more users currently on mic and
 * sends them the gift passed in through newInstance. onBindView builds the binding, reads the
 * activity-scoped LiveState, fills a horizontal user list from its non-empty mics and restores the
 * gift from the arguments Bundle. initView then wires the two buttons and shows the gift's icon,
 * value and name. Both actions are reported to the host through clickInterface rather than handled
 * here.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.SongOrderDialogBinding
import com.lj250.zhaozhi.glideutils.GlideUtils
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sylive.adaptor.LiveSelectUserAdaptor
import com.lj250.zhaozhi.sylive.model.LiveGiftModel
import com.lj250.zhaozhi.sylive.state.LiveState
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import extensions.unwrap
import listener.ItemClickListener

class ClientOrderSongDialog : AbsDialogFragment() {

    lateinit var liveState: LiveState
    lateinit var binding: SongOrderDialogBinding
    /**
     * Passed to the adaptor in onBindView, so it must be set before the dialog binds its view, or
     * the adaptor keeps null.
     */
    var clickInterface: ItemClickListener? = null
    var songGift:LiveGiftModel? = null
    lateinit var adaptor:LiveSelectUserAdaptor

    override fun getLayoutId(): Int {
        return R.layout.sy_client_order_song_dialog
    }

    override fun onBindView(view: View) {
        binding = SongOrderDialogBinding.bind(view);
        liveState = ViewModelProvider(requireActivity())[LiveState::class.java]
        // Copied into a new list so the adaptor does not hold the collection that LiveState
        // returned.
        val users = ArrayList<SyUserBean>(liveState.nonEmptyMics())
        adaptor = LiveSelectUserAdaptor(mContext, users, clickInterface, true)
        songGift = arguments?.run {
            getSerializable(KEY_SONG_GIFT) as? LiveGiftModel
        }
        // Any failure while configuring the list is swallowed, leaving the dialog open with an
        // empty or unstyled list.
        runCatching {
            binding.orderSongList.run {
                adapter = adaptor
                layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(DefaultItemDecoration(0, 11, 1))
            }
        }
    }

    /**
     * Uses binding and adaptor, which are lateinit, so it depends on onBindView having run first.
     */
    override fun initView(view: View) {
        binding.orderListBtn.setOnClickListener {
            clickInterface?.btItemClick(mRootView, -1, null, AdatpterItemType.ITEM_TYPE_LV_GET_SONG);
            // The child dialog receives the same listener, so its clicks reach the same host as
            // this one's.
            OrderSongDialog().apply {
                this.clickInterface = this@ClientOrderSongDialog.clickInterface
            }.safeShow(childFragmentManager, "ClientOrderSongDialog-OrderSongDialog")
        }
        binding.orderSongBtn.setOnClickListener {
            if(adaptor.selectedUsers.isEmpty()) {
                ToastUtils.showShortFormattedMessage(mContext, "请选择给谁点歌")
                return@setOnClickListener
            }
            // If unwrap yields null the listener still fires, with a null payload.
            clickInterface?.btItemClick(mRootView, -1, liveState.operateLiveParam().unwrap()?.apply {
                // Recipients are joined with commas and a null uid becomes empty, e.g. uids "12"
                // and null give "12,".
                toUid = adaptor.selectedUsers.joinToString(",") { it.uid.orEmpty() }
            }, AdatpterItemType.ITEM_TYPE_LIVE_CHOOSE_SONG)
        }

        // With no gift in the arguments, the icon load gets a null url and both texts are set to
        // null.
        runCatching {
            GlideUtils.loadImage(mContext, songGift?.giftIcon, binding.giftIconIv)
            binding.giftValueTv.text = songGift?.giftValue
            binding.giftNameTv.text = songGift?.giftName
        }
    }

    companion object {
        private const val KEY_SONG_GIFT = "songGiftKey"
        @JvmStatic
        fun newInstance(songGift:LiveGiftModel?): ClientOrderSongDialog {
            return ClientOrderSongDialog().apply {
                arguments = Bundle().apply {
                    // A null gift is stored as is, and the Bundle lets it survive the fragment
                    // being recreated.
                    putSerializable(KEY_SONG_GIFT, songGift)
                }
            }
        }
    }

}
