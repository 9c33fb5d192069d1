/*
 * Stand-in for the app's backend: how the backend stand-in posts the IM messages the real server sends (room group
 * messages after a room action, C2C notices), through the IM stand-in's hub (com.tencent.imsdk.v2.ImHub).
 */
package backend;

import com.tencent.imsdk.v2.ImHub;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import static backend.BackendServer.o;

public final class Im {
    /** The group every client joins for app-wide notices (sylive/util/LiveImHelper). */
    public static final String GLOBAL_GROUP = "@TGS#aWB3RJURA";

    private Im() {}

    /** Posts {method, action, msgtype, info[, chat]} to a group, as IMBizUtil.dispatchRawMessage reads it. */
    static void group(String fromUid, String groupId, String method, Object info, Map<String, Object> chat) {
        Map<String, Object> m = o("method", method, "action", 1, "msgtype", "1", "info", info);
        if (chat != null) m.put("chat", chat);
        byte[] data = BackendServer.GSON.toJson(m).getBytes(StandardCharsets.UTF_8);
        OUTBOX.add(() -> ImHub.sendGroupCustom(fromUid, groupId, data));
    }

    static void c2c(String fromUid, String toUid, String method, Object info) {
        Map<String, Object> m = o("method", method, "action", 1, "msgtype", "1", "info", info);
        byte[] data = BackendServer.GSON.toJson(m).getBytes(StandardCharsets.UTF_8);
        OUTBOX.add(() -> ImHub.sendC2CCustom(fromUid, toUid, data));
    }

    /** Messages of the request being answered; sent once it has left the state lock. */
    static final java.util.List<Runnable> OUTBOX = new java.util.ArrayList<>();

    static void flush(java.util.List<Runnable> sent) {
        for (Runnable r : sent) {
            try { r.run(); } catch (RuntimeException e) { e.printStackTrace(); }
        }
    }

    /** The chat line a room shows for a message: the user's badge fields and the text. */
    static Map<String, Object> chat(Db.User u, String text, int type) {
        Map<String, Object> c = o("uid", u.uid, "userCode", u.userCode, "avatar", u.avatar, "nickname", u.name(),
                "contentChat", text, "type", type, "age", u.age, "sex", u.sex, "levelUrl", "", "levelColor", "");
        return c;
    }
}
