// Stand-in for Tencent TUIKit (timcommon) TUIMessageBean: a chat message as the chat page shows it, over its
// V2TIMMessage. Subclasses read their own content in onProcessMessage.
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

public class TUIMessageBean implements Serializable {
    private transient V2TIMMessage v2TIMMessage;
    private String id;
    private String userId;
    private boolean self;
    private long messageTime;

    public void setCommonAttribute(V2TIMMessage message) {
        v2TIMMessage = message;
        id = message.getMsgID();
        userId = message.getSender();
        self = message.isSelf();
        messageTime = message.getTimestamp();
    }

    public void onProcessMessage(V2TIMMessage message) {
    }

    /** The text the chat page shows for a message it has no view for. */
    public String onGetDisplayString() {
        return "[消息]";
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isSelf() {
        return self;
    }

    public long getMessageTime() {
        return messageTime;
    }
}
