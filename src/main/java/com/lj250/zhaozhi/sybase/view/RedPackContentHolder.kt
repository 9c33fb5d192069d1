/*
 * Shows red-pack chat messages. layoutVariableViews acts only on CustomPropMessage instances and
 * hands them to bindPropMessage, which sets the text, the opacity, the tint and the status label
 * from redStatus. A tap on the red-pack area goes to DelayedActionUtils.post under the key
 * "openRedpack", and its callback posts OnClickImPropMsgEvent on the default EventBus. Subclasses
 * can override bindPropMessage and reach the icon and status views through the protected getters.
 */
package com.lj250.zhaozhi.sybase.view

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.sybase.eventbus.OnClickImPropMsgEvent
import com.lj250.zhaozhi.sybase.utils.DelayedActionUtils
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomPropMessage
import org.greenrobot.eventbus.EventBus

open class RedPackContentHolder(private val rootView: View) :
    MessageContentHolder<TUIMessageBean>(rootView) {
    /**
     * Found with findViewById, so this can be null when the layout lacks the id; every later use
     * goes through a safe call.
     */
    private val contentText = rootView.findViewById<TextView>(R.id.contentTv)
    private val statusText = rootView.requireViewById<TextView>(R.id.statusTv)
    private val redPackContent = rootView.findViewById<View>(R.id.redPackContent)
    private val msgArea = rootView.requireViewById<View>(R.id.msg_area)
    private val propIcon = rootView.requireViewById<ImageView>(R.id.propIv)

    private fun onRedPackClick(customPropMessage: CustomPropMessage, view: View) {
        DelayedActionUtils.post("openRedpack") {
            postOpenRedPackEvent(customPropMessage)
        }
    }

    private fun postOpenRedPackEvent(customPropMessage: CustomPropMessage) {
        EventBus.getDefault().post(OnClickImPropMsgEvent(customPropMessage))
    }

    override fun getVariableLayout(): Int {
        return R.layout.message_adapter_content_red_pack
    }


    /**
     * Any other message type leaves all views unchanged.
     */
    override fun layoutVariableViews(message: TUIMessageBean?, position: Int) {
        (message as? CustomPropMessage)?.let { customPropMessage ->
            bindPropMessage(customPropMessage)
        }
    }

    /**
     * Lets subclasses restyle the icon after calling or replacing bindPropMessage.
     */
    protected fun getPropIcon(): ImageView {
        return propIcon!!
    }

    protected fun getStatusText(): TextView {
        return statusText!!
    }

    open fun bindPropMessage(customPropMessage: CustomPropMessage) {
        // With null content the method returns before any view is touched, so no click listener is
        // set either.
        val model = customPropMessage.content ?: return;
        contentText?.text = model.text
        msgArea?.setBackgroundResource(R.color.transparent)
        statusText?.visibility = View.VISIBLE
        // Status 0 maps to the not-opened string and 1 to the opened string; any other value, for
        // example 2, falls to red_pack_not_expired.
        val text = when (model.redStatus) {
            0 -> R.string.red_pack_not_opended
            1 -> R.string.red_pack_opened
            else -> R.string.red_pack_not_expired
        }
        // Only status 0 is shown at full opacity with the available tint; status 1 gets alpha 0.7
        // and the unavailable tint.
        if (model.redStatus == 0) {
            redPackContent?.alpha = 1f;
        } else {
            redPackContent?.alpha = 0.7f;
        }
        // If the tint fails, the error is ignored, so the status text, icon and listener below are
        // still set.
        try {
            redPackContent?.backgroundTintList = ColorStateList.valueOf(
                if (model.redStatus == 0)
                    rootView.context.getColor(R.color.im_red_pack_available)
                else
                    rootView.context.getColor(R.color.im_red_pack_unavailable)
            );
        } catch (ignored: Throwable) {

        }
        statusText?.setText(text)
        propIcon?.setImageResource(R.drawable.icon_red_pack_4)
        // The listener is replaced on every bind and captures the message that was just bound.
        redPackContent?.setOnClickListener { view -> onRedPackClick(customPropMessage, view) }
    }
}
