// Stand-in for the Tencent IM SDK (imsdk-plus) V2TIMManager: init, login, groups, simple messages and profile,
// against the in-process ImHub. Several users may be logged in from one process (tests): the current user is the
// one that logged in last, and a listener hears the messages of the user that was current when it was added.
// Callbacks and listeners run on the main thread, as the SDK's do.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_GROUP_MEMBER = 10007;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    private volatile boolean initialized;
    /** Users logged in from this process, the current one last. */
    private final List<String> loggedIn = Collections.synchronizedList(new ArrayList<>());
    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final List<Bound<V2TIMSimpleMsgListener>> simpleListeners = new CopyOnWriteArrayList<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    /**
     * sdkAppID and config are ignored, and every listener hears onConnecting and then
     * onConnectSuccess at once. The SDK reports success only after it reaches the IM server, and
     * it can report onConnectFailed instead.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        initialized = true;
        for (V2TIMSDKListener l : sdkListeners) {
            runOnMain(() -> {
                l.onConnecting();
                l.onConnectSuccess();
            });
        }
        return true;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    /**
     * userSig is never checked, so any non-empty user id logs in. With the SDK the server verifies
     * the signature, and a wrong or expired one fails the login.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        if (userID == null || userID.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        synchronized (loggedIn) {
            loggedIn.remove(userID);
            loggedIn.add(userID);
        }
        succeed(callback);
    }

    /** Logs out the current user; the one logged in before it, if any, becomes current. */
    public void logout(V2TIMCallback callback) {
        String user = getLoginUser();
        if (user == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        loggedIn.remove(user);
        succeed(callback);
    }

    public String getLoginUser() {
        synchronized (loggedIn) {
            return loggedIn.isEmpty() ? null : loggedIn.get(loggedIn.size() - 1);
        }
    }

    public int getLoginStatus() {
        return getLoginUser() != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String user = getLoginUser();
        if (user == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        ImHub.setProfile(user, info);
        succeed(callback);
    }

    /**
     * Any group id can be joined here: the group is made on the first join, and the request
     * message is ignored. With the SDK, joining a group id that does not exist fails.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String user = getLoginUser();
        if (user == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (groupID == null || groupID.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
            return;
        }
        ImHub.join(user, groupID);
        succeed(callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        String user = getLoginUser();
        if (user == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (ImHub.quit(user, groupID)) {
            succeed(callback);
        } else {
            fail(callback, ERR_NOT_GROUP_MEMBER, "not a group member");
        }
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null) simpleListeners.add(new Bound<>(listener, getLoginUser()));
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleListeners.removeIf(b -> b.listener == listener);
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return getMessageManager().sendMessage(getMessageManager().createTextMessage(text), userID, null, 0, false, null, callback);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return getMessageManager().sendMessage(getMessageManager().createCustomMessage(customData), userID, null, 0, false, null, callback);
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return getMessageManager().sendMessage(getMessageManager().createTextMessage(text), null, groupID, priority, false, null, callback);
    }

    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return getMessageManager().sendMessage(getMessageManager().createCustomMessage(customData), null, groupID, priority, false, null, callback);
    }

    // ---- delivery from ImHub ----

    /** True when a listener added while {@code owner} was current (null: none was) hears messages for {@code user}. */
    boolean hears(String owner, String user) {
        if (!loggedIn.contains(user)) return false;
        return owner != null ? owner.equals(user) : user.equals(getLoginUser());
    }

    void deliver(String user, V2TIMMessage msg) {
        runOnMain(() -> {
            for (Bound<V2TIMSimpleMsgListener> b : simpleListeners) {
                if (!hears(b.owner, user)) continue;
                V2TIMSimpleMsgListener l = b.listener;
                boolean text = msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
                boolean custom = msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
                if (msg.getGroupID() != null) {
                    V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo();
                    fillSender(sender, msg);
                    if (text) l.onRecvGroupTextMessage(msg.getMsgID(), msg.getGroupID(), sender, msg.getTextElem().getText());
                    if (custom) l.onRecvGroupCustomMessage(msg.getMsgID(), msg.getGroupID(), sender, msg.getCustomElem().getData());
                } else {
                    V2TIMUserInfo sender = new V2TIMUserInfo();
                    fillSender(sender, msg);
                    if (text) l.onRecvC2CTextMessage(msg.getMsgID(), sender, msg.getTextElem().getText());
                    if (custom) l.onRecvC2CCustomMessage(msg.getMsgID(), sender, msg.getCustomElem().getData());
                }
            }
            MESSAGE_MANAGER.deliver(user, msg);
        });
    }

    void deliverModified(String user, V2TIMMessage msg) {
        runOnMain(() -> MESSAGE_MANAGER.deliverModified(user, msg));
    }

    void conversationChanged(String user, V2TIMConversation conversation, boolean isNew, long totalUnread) {
        runOnMain(() -> CONVERSATION_MANAGER.notifyChanged(user, conversation, isNew, totalUnread));
    }

    private static void fillSender(V2TIMUserInfo sender, V2TIMMessage msg) {
        sender.userID = msg.getSender();
        sender.nickName = msg.getNickName();
        sender.faceUrl = msg.getFaceUrl();
    }

    void runOnMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    void succeed(V2TIMCallback callback) {
        if (callback != null) runOnMain(callback::onSuccess);
    }

    void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) runOnMain(() -> callback.onError(code, desc));
    }

    <T> void succeed(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) runOnMain(() -> callback.onSuccess(value));
    }

    <T> void fail(V2TIMValueCallback<T> callback, int code, String desc) {
        if (callback != null) runOnMain(() -> callback.onError(code, desc));
    }

    /** A listener and the user that was current when it was added. */
    static final class Bound<L> {
        final L listener;
        final String owner;

        Bound(L listener, String owner) {
            this.listener = listener;
            this.owner = owner;
        }
    }
}
