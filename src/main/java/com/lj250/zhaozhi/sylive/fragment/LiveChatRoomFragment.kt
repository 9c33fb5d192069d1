/*
 * Hosts the chat-room layout and exposes its nine microphone sound views in a fixed order.
 * onRootViewCreated binds the layout first and only then calls chatRoomHelper, so the listener can
 * already reach binding and getSoundViews. initView afterwards tags each sound view with its
 * position.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.os.Bundle
import android.view.View
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.ChatRoomContainerBinding
import com.lj250.zhaozhi.sybase.fragment.ListRefreshFragment
import com.lj250.zhaozhi.sylive.view.LivePlayerSoundView
import listener.ItemClickListener

class LiveChatRoomFragment : ListRefreshFragment() {


    lateinit var binding: ChatRoomContainerBinding

    var chatRoomHelper: ActionListener? = null

    private var clickInterface: ItemClickListener? = null

    companion object {

        @JvmStatic
        fun newInstance(clickInterface: ItemClickListener): LiveChatRoomFragment {
            val args = Bundle()
            val fragment = LiveChatRoomFragment().apply {
                this.clickInterface = clickInterface
            }
            fragment.arguments = args
            return fragment
        }
    }


    override fun initView(view: View?) {
        super.initView(view)


        // 设置每个 view 的 tag
        getSoundViews().forEach { view ->
            view.tag = getSoundViews().indexOf(view)
        }

    }

    /**
     * Builds a new list on every call, and this order defines the indexes used as tags.
     */
    fun getSoundViews(): List<LivePlayerSoundView> {
        return listOf(
            binding.micSoundView0,
            binding.micSoundView1,
            binding.micSoundView2,
            binding.micSoundView3,
            binding.micSoundView4,
            binding.micSoundView5,
            binding.micSoundView6,
            binding.micSoundView7,
            binding.micSoundView8
        )
    }


    override fun getLayoutId(): Int {
        return R.layout.sy_layout_chat_room_container1
    }


    override fun onRootViewCreated(tRootView: View) {
        super.onRootViewCreated(tRootView)

        binding = ChatRoomContainerBinding.bind(tRootView)
        chatRoomHelper?.onAction()

    }


}
