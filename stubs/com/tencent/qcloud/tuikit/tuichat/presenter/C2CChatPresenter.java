// Stand-in for Tencent TUIKit (tuichat) C2CChatPresenter: one C2C chat's messages. It loads the history, keeps the
// list as messages come and go through the IM SDK, marks the chat read while it is shown, and sends messages.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class C2CChatPresenter {
    public interface MessageListChangeListener {
        void onMessagesChanged(List<TUIMessageBean> messages);
    }

    private static final int PAGE = 20;

    private final List<TUIMessageBean> messages = new ArrayList<>();
    private C2CChatInfo chatInfo;
    private MessageListChangeListener changeListener;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (!isOfThisChat(msg)) return;
            messages.add(ChatMessageBuilder.parse(msg));
            markRead();
            changed();
        }

        @Override
        public void onRecvMessageModified(V2TIMMessage msg) {
            if (!isOfThisChat(msg)) return;
            replace(ChatMessageBuilder.parse(msg));
        }
    };

    public void setChatInfo(C2CChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public C2CChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setMessageListChangeListener(MessageListChangeListener listener) {
        this.changeListener = listener;
    }

    public List<TUIMessageBean> getMessages() {
        return Collections.unmodifiableList(messages);
    }

    /** Starts listening and loads the latest page of the history; the chat is marked read. */
    public void start() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        if (chatInfo == null) return;
        // Only the latest 20 messages are loaded, and only once. Unlike TUIKit's presenter, no
        // older page is fetched when the list is scrolled up.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), PAGE, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> history) {
                messages.clear();
                for (int i = history.size() - 1; i >= 0; i--) messages.add(ChatMessageBuilder.parse(history.get(i)));
                markRead();
                changed();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    public void stop() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
    }

    /** Sends the message to this chat's user; it joins the list once the IM SDK took it. */
    public void sendMessage(TUIMessageBean message, boolean showInList, boolean onlineUserOnly, IUIKitCallback<TUIMessageBean> callback) {
        if (chatInfo == null || message == null || message.getV2TIMMessage() == null) {
            if (callback != null) callback.onError("TUIChat", -1, "no chat or message");
            return;
        }
        V2TIMManager.getMessageManager().sendMessage(message.getV2TIMMessage(), chatInfo.getId(), null, 0, onlineUserOnly, null,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        TUIMessageBean bean = ChatMessageBuilder.parse(sent);
                        // A sent message joins the list only after the IM SDK reports success, and
                        // a failed send never shows. TUIKit's presenter instead lists the message
                        // at once with a sending state.
                        if (showInList) {
                            messages.add(bean);
                            changed();
                        }
                        if (callback != null) callback.onSuccess(bean);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) callback.onError("TUIChat", code, desc);
                    }
                });
    }

    private boolean isOfThisChat(V2TIMMessage msg) {
        return chatInfo != null && msg.getGroupID() == null && chatInfo.getId() != null && chatInfo.getId().equals(msg.getUserID());
    }

    private void replace(TUIMessageBean bean) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getId() != null && messages.get(i).getId().equals(bean.getId())) {
                messages.set(i, bean);
                changed();
                return;
            }
        }
    }

    private void markRead() {
        if (chatInfo != null) V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
    }

    private void changed() {
        if (changeListener != null) changeListener.onMessagesChanged(getMessages());
    }
}
