/*
 * Full-screen dialog that hosts a chat with the user from its arguments. ChatWithUtils builds the
 * chat into the child fragment manager, and this fragment keeps that chat's presenter. Between
 * onBindView and onDestroy it subscribes to EventBus. An OnClickImPropMsgEvent opens
 * IMShowRedPackDialog, and a matching OnSendRedPackEvent is serialized to JSON and sent through
 * the presenter as a custom message. Create it with newInstance so the user argument is present.
 */
package com.lj250.zhaozhi.sybase.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.google.gson.Gson
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.sybase.eventbus.OnClickImPropMsgEvent
import com.lj250.zhaozhi.sybase.eventbus.OnSendRedPackEvent
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sybase.utils.ChatWithUtils
import com.lj250.zhaozhi.sybase.utils.UserManager
import com.lj250.zhaozhi.syhome.fragment.IMShowRedPackDialog
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatWithFragment : AbsDialogFragment() {
    private var mToUser: SyUserBean? = null
    private var presenter: C2CChatPresenter? = null
    override fun initView(view: View) {
    }

    override fun onBindView(view: View) {
        val chatId = arguments?.getString("chatId")
        val user = arguments?.getSerializable("userbean") as? SyUserBean
        // Without a user bean no chat is created and presenter stays null, so later send events
        // are dropped silently.
        user?.let {
            mToUser = it
            presenter = ChatWithUtils.createChatFragment(childFragmentManager, it).presenter
        }

        // This is paired with unregister in onDestroy, and registering the same instance twice
        // makes EventBus throw.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickImPropMsgEvent(event: OnClickImPropMsgEvent) {
        mShowRedPackDialog = IMShowRedPackDialog.newInstance(event.msg)
        mShowRedPackDialog?.show(parentFragmentManager, "IMShowRedPackDialog")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendRedPackMsgEvent(event: OnSendRedPackEvent) {
        // runCatching swallows any exception from building or sending, and the early return inside
        // it exits the whole handler.
        runCatching {
            val msg = event.msg
            val userId = mToUser?.uid

            // 仅处理发给当前聊天对象或 toUid 为 TOOK_RED_PACK 的消息
            val setSendMsg = msg.toUid == userId || msg.toUid == "TOOK_RED_PACK"
            if (!setSendMsg) return
            val currentUser = UserManager.currentUser()
            // This writes the sender's display name into the shared event payload before
            // serializing, so the JSON carries it.
            msg.redSendUser = currentUser?.displayName()

            val msgStr = Gson().toJson(msg)
            val v2TIMMessage = ChatMessageBuilder.buildCustomMessage(msgStr, msg.text, msg.text?.toByteArray())

            presenter?.sendMessage(
                v2TIMMessage, true, false,
                ChatWithFragmentCallback(msgStr)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Pans the window instead of resizing it when the keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun setWindowAttributes(window: Window?) {
        setFullScreen(window)
    }


    private var mShowRedPackDialog: IMShowRedPackDialog? = null
    override fun getLayoutId(): Int {
        return R.layout.sy_bottom_sheet_base
    }

    /** The result of sending a red packet or gift message built from [msgStr]. */
    private class ChatWithFragmentCallback(private val msgStr: String) : IUIKitCallback<TUIMessageBean>() {
        /**
         * Only failure is handled, by logging the error with the full JSON payload, and success is
         * ignored.
         */
        override fun onError(module: String?, errCode: Int, errMsg: String?) {
            Log.w("ChatWithFragment", "send failed ($errCode $errMsg): $msgStr")
        }
    }

    companion object {
        const val USER = "userbean"
        const val HEIGHT = "height"

        @JvmStatic
        fun newInstance(user: SyUserBean?, height: Int): ChatWithFragment {
            val args = Bundle().apply {
                putInt(HEIGHT, height)
                putSerializable(USER, user)
            }
            return ChatWithFragment().apply {
                arguments = args
            }
        }
    }
}
