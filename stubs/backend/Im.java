/*
 * Stand-in for the app's backend: how the backend stand-in posts the IM messages the real server sends (room group
 * messages after a room action, C2C notices). By default it hands them to the IM stand-in's hub
 * (com.tencent.imsdk.v2.ImHub.sendGroupCustom / sendC2CCustom / sendC2CText, found at run time); with no hub in the
 * build the messages go nowhere. Tests may set their own relay.
 */
package backend;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static backend.BackendServer.o;

public final class Im {
    /** Where the messages go. */
    public interface Relay {
        void group(String fromUid, String groupId, byte[] data);
        void c2c(String fromUid, String toUid, byte[] data);
    }

    /** The group every client joins for app-wide notices (sylive/util/LiveImHelper). */
    public static final String GLOBAL_GROUP = "@TGS#aWB3RJURA";
    /** The prefix of every "method" (the app's StringPrefixKt.withPrefix reads AppConf.currentUserCodeField). */
    public static String methodPrefix = "";
    public static Relay relay = new HubRelay();

    private Im() {}

    /** Posts {method, action, msgtype, info[, chat]} to a group, as IMBizUtil.dispatchRawMessage reads it. */
    static void group(String fromUid, String groupId, String method, Object info, Map<String, Object> chat) {
        Map<String, Object> m = o("method", method(method), "action", 1, "msgtype", "1", "info", info);
        if (chat != null) m.put("chat", chat);
        byte[] data = BackendServer.GSON.toJson(m).getBytes(StandardCharsets.UTF_8);
        OUTBOX.add(() -> relay.group(fromUid, groupId, data));
    }

    static void c2c(String fromUid, String toUid, String method, Object info) {
        Map<String, Object> m = o("method", method(method), "action", 1, "msgtype", "1", "info", info);
        byte[] data = BackendServer.GSON.toJson(m).getBytes(StandardCharsets.UTF_8);
        OUTBOX.add(() -> relay.c2c(fromUid, toUid, data));
    }

    /** Messages of the request being answered; sent once it has left the state lock. */
    static final java.util.List<Runnable> OUTBOX = new java.util.ArrayList<>();

    static void flush(java.util.List<Runnable> sent) {
        for (Runnable r : sent) {
            try { r.run(); } catch (RuntimeException e) { e.printStackTrace(); }
        }
    }

    static String method(String name) { return methodPrefix == null || methodPrefix.isEmpty() ? name : methodPrefix + "_" + name; }

    /** The chat line a room shows for a message: the user's badge fields and the text. */
    static Map<String, Object> chat(Db.User u, String text, int type) {
        Map<String, Object> c = o("uid", u.uid, "userCode", u.userCode, "avatar", u.avatar, "nickname", u.name(),
                "contentChat", text, "type", type, "age", u.age, "sex", u.sex, "levelUrl", "", "levelColor", "");
        return c;
    }

    /** Calls the IM stand-in's static hub when it is in the build. */
    private static final class HubRelay implements Relay {
        private Method group, c2c;
        private boolean looked;

        private synchronized void look() {
            if (looked) return;
            looked = true;
            try {
                Class<?> hub = Class.forName("com.tencent.imsdk.v2.ImHub", true, Im.class.getClassLoader());
                group = hub.getMethod("sendGroupCustom", String.class, String.class, byte[].class);
                c2c = hub.getMethod("sendC2CCustom", String.class, String.class, byte[].class);
            } catch (ReflectiveOperationException | LinkageError ignored) {
            }
        }

        @Override public void group(String fromUid, String groupId, byte[] data) { call(group, fromUid, groupId, data); }

        @Override public void c2c(String fromUid, String toUid, byte[] data) { call(c2c, fromUid, toUid, data); }

        private void call(Method m, String a, String b, byte[] data) {
            look();
            if (m == null) return;
            try {
                m.invoke(null, a, b, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
            }
        }
    }
}
