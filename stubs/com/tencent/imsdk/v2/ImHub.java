// Stand-in for the Tencent IM server behind the IM SDK (imsdk-plus): an in-process hub that keeps the groups,
// each user's conversations (messages, unread counts) and profiles, and hands every message to the users it
// addresses through V2TIMManager. The public methods are the backend's way to post messages as the server would.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ImHub {
    private static final Object LOCK = new Object();
    /** user id -> conversation id -> conversation */
    private static final Map<String, Map<String, Conv>> conversations = new HashMap<>();
    private static final Map<String, Set<String>> groups = new HashMap<>();
    private static final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private static long lastSeq;

    private ImHub() {
    }

    /** Forgets every conversation, group and profile (the backend stand-in's reset: its users are gone). */
    public static void reset() {
        synchronized (LOCK) {
            conversations.clear();
            groups.clear();
            profiles.clear();
        }
    }

    /** A group custom message from the server, in the name of {@code fromUserId}, to every member of the group. */
    public static void sendGroupCustom(String fromUserId, String groupId, byte[] data) {
        postGroup(customMessage(fromUserId, data), groupId, false);
    }

    /** A custom C2C message from the server, in the name of {@code fromUserId}. */
    public static void sendC2CCustom(String fromUserId, String toUserId, byte[] data) {
        postC2C(customMessage(fromUserId, data), toUserId);
    }

    /** A text C2C message from the server, in the name of {@code fromUserId}. */
    public static void sendC2CText(String fromUserId, String toUserId, String text) {
        postC2C(textMessage(fromUserId, text), toUserId);
    }

    static V2TIMMessage textMessage(String sender, String text) {
        V2TIMMessage m = new V2TIMMessage();
        m.sender = sender;
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        m.textElem = new V2TIMTextElem();
        m.textElem.setText(text);
        return m;
    }

    static V2TIMMessage customMessage(String sender, byte[] data) {
        V2TIMMessage m = new V2TIMMessage();
        m.sender = sender;
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        m.customElem = new V2TIMCustomElem();
        m.customElem.setData(data == null ? new byte[0] : data);
        return m;
    }

    // ---- groups ----

    static void join(String userId, String groupId) {
        synchronized (LOCK) {
            groups.computeIfAbsent(groupId, g -> new LinkedHashSet<>()).add(userId);
        }
    }

    static boolean quit(String userId, String groupId) {
        synchronized (LOCK) {
            Set<String> members = groups.get(groupId);
            return members != null && members.remove(userId);
        }
    }

    static boolean isMember(String userId, String groupId) {
        synchronized (LOCK) {
            Set<String> members = groups.get(groupId);
            return members != null && members.contains(userId);
        }
    }

    // ---- messages ----

    /** Stamps the message and hands a copy to each member; the sender's own client gets none when it sent it. */
    static V2TIMMessage postGroup(V2TIMMessage m, String groupId, boolean fromSenderClient) {
        // Group messages are only handed out and never stored, so no group conversation, history
        // or unread count comes of them here, unlike the IM service, which keeps conversations for
        // most group types.
        List<String> members;
        synchronized (LOCK) {
            stamp(m);
            m.groupID = groupId;
            members = new ArrayList<>(groups.getOrDefault(groupId, Collections.emptySet()));
        }
        for (String user : members) {
            if (fromSenderClient && user.equals(m.sender)) continue;
            V2TIMManager.getInstance().deliver(user, m.copyFor(user, null));
        }
        return m.copyFor(m.sender, null);
    }

    /** Stamps the message, stores it in both users' conversations and hands it to the receiver. */
    static V2TIMMessage postC2C(V2TIMMessage m, String toUserId) {
        V2TIMConversation senderConv;
        V2TIMConversation receiverConv;
        boolean senderNew;
        boolean receiverNew;
        long senderUnread;
        long receiverUnread;
        V2TIMMessage received;
        synchronized (LOCK) {
            stamp(m);
            String from = m.sender;
            senderNew = conv(from, toUserId) == null;
            Conv sc = conv(from, toUserId, true);
            sc.messages.add(m.copyFor(from, toUserId));
            senderConv = snapshot(from, sc);
            senderUnread = totalUnread(from);
            received = m.copyFor(toUserId, from);
            receiverNew = conv(toUserId, from) == null;
            Conv rc = conv(toUserId, from, true);
            rc.messages.add(received);
            if (!from.equals(toUserId)) rc.unread++;
            receiverConv = snapshot(toUserId, rc);
            receiverUnread = totalUnread(toUserId);
        }
        V2TIMManager manager = V2TIMManager.getInstance();
        manager.deliver(toUserId, received.copyFor(toUserId, m.sender));
        manager.conversationChanged(m.sender, senderConv, senderNew, senderUnread);
        manager.conversationChanged(toUserId, receiverConv, receiverNew, receiverUnread);
        return m.copyFor(m.sender, toUserId);
    }

    private static void stamp(V2TIMMessage m) {
        lastSeq++;
        m.seq = lastSeq;
        m.msgID = String.valueOf(lastSeq);
        m.timestamp = System.currentTimeMillis() / 1000;
        m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        V2TIMUserFullInfo profile = profiles.get(m.sender);
        if (profile != null) {
            m.nickName = profile.getNickName();
            m.faceUrl = profile.getFaceUrl();
        }
    }

    /** Replaces the custom data and cloud data of a stored C2C message, in both users' copies. */
    static V2TIMMessage modify(String userId, V2TIMMessage message) {
        // Only the custom data and the cloud data are replaced, and only in stored C2C copies,
        // whereas the IM SDK's modifyMessage can also change a text element and works on group
        // messages.
        List<Object[]> others = new ArrayList<>();
        V2TIMMessage mine = null;
        synchronized (LOCK) {
            for (Map.Entry<String, Map<String, Conv>> byUser : conversations.entrySet()) {
                for (Conv c : byUser.getValue().values()) {
                    for (V2TIMMessage stored : c.messages) {
                        if (!stored.msgID.equals(message.getMsgID())) continue;
                        if (message.customElem != null && stored.customElem != null) {
                            stored.customElem.setData(message.customElem.getData());
                        }
                        stored.cloudCustomData = message.cloudCustomData;
                        if (byUser.getKey().equals(userId)) {
                            mine = stored.copyFor(userId, stored.userID);
                        } else {
                            others.add(new Object[]{byUser.getKey(), stored.copyFor(byUser.getKey(), stored.userID)});
                        }
                    }
                }
            }
        }
        for (Object[] other : others) {
            V2TIMManager.getInstance().deliverModified((String) other[0], (V2TIMMessage) other[1]);
        }
        return mine;
    }

    // ---- conversations ----

    static void setProfile(String userId, V2TIMUserFullInfo info) {
        synchronized (LOCK) {
            V2TIMUserFullInfo p = profiles.computeIfAbsent(userId, u -> new V2TIMUserFullInfo());
            p.userID = userId;
            if (info.getNickName() != null) p.nickName = info.getNickName();
            if (info.getFaceUrl() != null) p.faceUrl = info.getFaceUrl();
        }
    }

    /** The user's conversations, the latest message first. */
    static List<V2TIMConversation> list(String userId) {
        synchronized (LOCK) {
            List<Conv> all = new ArrayList<>(conversations.getOrDefault(userId, Collections.emptyMap()).values());
            all.sort((a, b) -> Long.compare(b.lastSeq(), a.lastSeq()));
            List<V2TIMConversation> result = new ArrayList<>();
            for (Conv c : all) result.add(snapshot(userId, c));
            return result;
        }
    }

    static List<V2TIMMessage> history(String userId, String peer, int count, V2TIMMessage before) {
        synchronized (LOCK) {
            List<V2TIMMessage> result = new ArrayList<>();
            Conv c = conv(userId, peer);
            if (c == null) return result;
            for (int i = c.messages.size() - 1; i >= 0 && result.size() < count; i--) {
                V2TIMMessage m = c.messages.get(i);
                if (before != null && m.seq >= before.seq) continue;
                result.add(m.copyFor(userId, peer));
            }
            return result;
        }
    }

    /** Marks the conversation read; null when there is none. */
    static V2TIMConversation markRead(String userId, String peer) {
        synchronized (LOCK) {
            Conv c = conv(userId, peer);
            if (c == null) return null;
            c.unread = 0;
            for (V2TIMMessage m : c.messages) m.read = true;
            return snapshot(userId, c);
        }
    }

    static boolean delete(String userId, String conversationId) {
        synchronized (LOCK) {
            Map<String, Conv> mine = conversations.get(userId);
            return mine != null && mine.remove(conversationId) != null;
        }
    }

    static long totalUnread(String userId) {
        synchronized (LOCK) {
            long total = 0;
            for (Conv c : conversations.getOrDefault(userId, Collections.emptyMap()).values()) total += c.unread;
            return total;
        }
    }

    private static Conv conv(String userId, String peer) {
        return conv(userId, peer, false);
    }

    private static Conv conv(String userId, String peer, boolean create) {
        Map<String, Conv> mine = create ? conversations.computeIfAbsent(userId, u -> new HashMap<>())
                : conversations.get(userId);
        if (mine == null) return null;
        String id = "c2c_" + peer;
        Conv c = mine.get(id);
        if (c == null && create) {
            c = new Conv(id, peer);
            mine.put(id, c);
        }
        return c;
    }

    private static V2TIMConversation snapshot(String userId, Conv c) {
        V2TIMConversation s = new V2TIMConversation();
        s.conversationID = c.id;
        s.type = V2TIMConversation.V2TIM_C2C;
        s.userID = c.peer;
        V2TIMUserFullInfo peer = profiles.get(c.peer);
        s.showName = peer != null && peer.getNickName() != null ? peer.getNickName() : c.peer;
        s.faceUrl = peer != null ? peer.getFaceUrl() : null;
        s.unreadCount = c.unread;
        if (!c.messages.isEmpty()) {
            V2TIMMessage last = c.messages.get(c.messages.size() - 1);
            s.lastMessage = last.copyFor(userId, c.peer);
        }
        return s;
    }

    private static final class Conv {
        final String id;
        final String peer;
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unread;

        Conv(String id, String peer) {
            this.id = id;
            this.peer = peer;
        }

        long lastSeq() {
            return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).seq;
        }
    }
}
