// Stand-in for the Tencent IM SDK (imsdk-plus) V2TIMConversationManager: the current user's C2C conversations
// (last message, unread count) kept by ImHub; listeners hear the changes of the user current when they were added.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    private final List<V2TIMManager.Bound<V2TIMConversationListener>> listeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null) listeners.add(new V2TIMManager.Bound<>(listener, V2TIMManager.getInstance().getLoginUser()));
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.removeIf(b -> b.listener == listener);
    }

    /** A page of conversations, latest first: {@code nextSeq} is the index to start from. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String user = manager.getLoginUser();
        if (user == null) {
            manager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        // Only C2C conversations exist here, so group conversations never appear in a page, unlike
        // the IM SDK's list.
        List<V2TIMConversation> all = ImHub.list(user);
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = (int) Math.min((long) from + Math.max(count, 0), all.size());
        List<V2TIMConversation> page = new ArrayList<>(all.subList(from, to));
        manager.succeed(callback, new V2TIMConversationResult(page, to, to >= all.size()));
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String user = manager.getLoginUser();
        if (user == null) {
            manager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        manager.succeed(callback, ImHub.totalUnread(user));
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String user = manager.getLoginUser();
        if (user == null) {
            manager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (ImHub.delete(user, conversationID)) {
            long total = ImHub.totalUnread(user);
            manager.runOnMain(() -> {
                for (V2TIMManager.Bound<V2TIMConversationListener> b : listeners) {
                    if (manager.hears(b.owner, user)) b.listener.onTotalUnreadMessageCountChanged(total);
                }
            });
            manager.succeed(callback);
        } else {
            manager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no such conversation");
        }
    }

    void notifyChanged(String user, V2TIMConversation conversation, boolean isNew, long totalUnread) {
        V2TIMManager manager = V2TIMManager.getInstance();
        List<V2TIMConversation> changed = Collections.singletonList(conversation);
        for (V2TIMManager.Bound<V2TIMConversationListener> b : listeners) {
            if (!manager.hears(b.owner, user)) continue;
            if (isNew) b.listener.onNewConversation(changed);
            else b.listener.onConversationChanged(changed);
            b.listener.onTotalUnreadMessageCountChanged(totalUnread);
        }
    }
}
