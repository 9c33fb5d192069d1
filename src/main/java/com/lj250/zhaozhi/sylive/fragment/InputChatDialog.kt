/*
 * Shows a bottom popup where the user types a chat line and optionally sends it as a danmaku. The
 * caller sets defaultContent, danmakuHint and danmakuOn before showing, and onCreate copies them
 * into the views. Both the send button and the keyboard's send or done action go through
 * sendMessage, which reports the text to clickInterface and closes the popup.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.LiveChatDialogBinding
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import listener.ItemClickListener

class InputChatDialog(private val context: Context) : BottomPopupView(context) {
    var defaultContent = ""
    var danmakuHint = ""
    var clickInterface: ItemClickListener? = null
    lateinit var binding: LiveChatDialogBinding
    var danmakuOn = false

    /**
     * The danmaku choice travels in the listener's position argument, 1 for danmaku and 0 for
     * plain chat, and the text is passed as the payload.
     */
    private fun sendMessage(message: String, isDanmaku: Boolean) {
        clickInterface?.btItemClick(
            this, if (isDanmaku) {
                1
            } else {
                0
            }, message, AdatpterItemType.ITEM_TYPE_CLICK
        )
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.sy_dialog_live_chat
    }

    override fun getMaxHeight(): Int {
        // Capped at 85% of the app height, truncated to an Int.
        return (XPopupUtils.getAppHeight(context) * .85).toInt()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Resets the toggle on each detach, so the next showing starts with danmaku off unless the
        // caller sets it again.
        danmakuOn = false
    }

    override fun onCreate() {
        super.onCreate()
        // The !! throws if the layout has no view with id chat_content.
        binding = LiveChatDialogBinding.bind(findViewById<View>(R.id.chat_content)!!)

        binding.danmakuHint.text = danmakuHint
        binding.chatInput.setText(defaultContent)
        binding.chatInput.requestFocus()
        binding.sendButton.setOnClickListener {
            sendMessage(binding.chatInput.text.toString(), binding.danmakuSwitch.isChecked)
        }
        binding.chatInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                sendMessage(binding.chatInput.text.toString(), binding.danmakuSwitch.isChecked)
                // Returning true consumes the action so the keyboard does not handle it further.
                true
            } else {
                false
            }
        }

        // Set before the listener is attached, so the listener does not fire for this initial
        // state, which is why the hint visibility is set by hand below.
        binding.danmakuSwitch.isChecked = danmakuOn
        binding.danmakuSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.danmakuHint.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        binding.danmakuHint.visibility = if (danmakuOn) View.VISIBLE else View.GONE

    }

    override fun onShow() {
        super.onShow()
    }
}
