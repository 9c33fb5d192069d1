// Stand-in for the Tencent IM SDK (imsdk-plus) V2TIMMessageManager: create, send, modify and read back messages
// through the in-process ImHub; advanced listeners hear the messages of the user current when they were added.
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMManager.Bound<V2TIMAdvancedMsgListener>> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null) listeners.add(new V2TIMManager.Bound<>(listener, V2TIMManager.getInstance().getLoginUser()));
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.removeIf(b -> b.listener == listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return ImHub.textMessage(null, text);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return ImHub.customMessage(null, data);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage m = ImHub.customMessage(null, data);
        m.customElem.setDescription(description);
        m.customElem.setExtension(extension);
        return m;
    }

    /** Sends to user {@code receiver} (C2C) or to group {@code groupID}; the sender must be in the group. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMValueCallback<V2TIMMessage> callback) {
        // Nothing here reads priority, onlineUserOnly or offlinePushInfo, so an online-only
        // message is posted like any other. The SDK instead delivers such a message only to
        // receivers who are online and keeps it out of history and unread counts. The SDK's
        // sendMessage also takes a V2TIMSendCallback and reports upload progress through
        // onProgress, which this stub never calls.
        V2TIMManager manager = V2TIMManager.getInstance();
        String user = manager.getLoginUser();
        if (user == null) {
            fail(message, callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        boolean toGroup = groupID != null && !groupID.isEmpty();
        if (!toGroup && (receiver == null || receiver.isEmpty())) {
            fail(message, callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no receiver");
            return null;
        }
        if (toGroup && !ImHub.isMember(user, groupID)) {
            fail(message, callback, V2TIMManager.ERR_NOT_GROUP_MEMBER, "not a group member");
            return null;
        }
        message.sender = user;
        V2TIMMessage sent = toGroup ? ImHub.postGroup(message, groupID, true) : ImHub.postC2C(message, receiver);
        message.msgID = sent.msgID;
        message.seq = sent.seq;
        message.timestamp = sent.timestamp;
        message.status = sent.status;
        message.self = true;
        message.userID = sent.userID;
        message.groupID = sent.groupID;
        manager.succeed(callback, sent);
        return sent.getMsgID();
    }

    private void fail(V2TIMMessage message, V2TIMValueCallback<V2TIMMessage> callback, int code, String desc) {
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
        V2TIMManager.getInstance().fail(callback, code, desc);
    }

    /** Stores the message's new custom data (and cloud data) for both sides of the conversation. */
    public void modifyMessage(V2TIMMessage msg, V2TIMCompleteCallback<V2TIMMessage> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String user = manager.getLoginUser();
        V2TIMMessage modified = user == null || msg == null || msg.getMsgID() == null ? null : ImHub.modify(user, msg);
        if (callback == null) return;
        if (modified == null) {
            manager.runOnMain(() -> callback.onComplete(V2TIMManager.ERR_INVALID_PARAMETERS, "message not found", msg));
        } else {
            manager.runOnMain(() -> callback.onComplete(0, "", modified));
        }
    }

    /** Up to {@code count} messages with {@code userID}, newest first, older than {@code lastMsg} when given. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String user = manager.getLoginUser();
        if (user == null) {
            manager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        manager.succeed(callback, ImHub.history(user, userID, count, lastMsg));
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String user = manager.getLoginUser();
        V2TIMConversation changed = user == null ? null : ImHub.markRead(user, userID);
        if (changed == null) {
            manager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no such conversation");
            return;
        }
        manager.conversationChanged(user, changed, false, ImHub.totalUnread(user));
        manager.succeed(callback);
    }

    void deliver(String user, V2TIMMessage msg) {
        V2TIMManager manager = V2TIMManager.getInstance();
        for (V2TIMManager.Bound<V2TIMAdvancedMsgListener> b : listeners) {
            if (manager.hears(b.owner, user)) b.listener.onRecvNewMessage(msg);
        }
    }

    void deliverModified(String user, V2TIMMessage msg) {
        V2TIMManager manager = V2TIMManager.getInstance();
        for (V2TIMManager.Bound<V2TIMAdvancedMsgListener> b : listeners) {
            if (manager.hears(b.owner, user)) b.listener.onRecvMessageModified(msg);
        }
    }
}
