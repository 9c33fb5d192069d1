// Stand-in for Tencent TUIKit (tuichat) ChatProvider: stores a changed message (e.g. an opened red packet) through
// the IM SDK, for both sides of the chat.
package com.tencent.qcloud.tuikit.tuichat.model;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

public class ChatProvider {
    public void modifyMessage(TUIMessageBean message, IUIKitCallback<TUIMessageBean> callback) {
        if (message == null || message.getV2TIMMessage() == null) {
            if (callback != null) callback.onError("TUIChat", -1, "no message");
            return;
        }
        V2TIMManager.getMessageManager().modifyMessage(message.getV2TIMMessage(), (code, desc, modified) -> {
            if (callback == null) return;
            if (code == 0) callback.onSuccess(ChatMessageBuilder.parse(modified));
            else callback.onError("TUIChat", code, desc);
        });
    }
}
