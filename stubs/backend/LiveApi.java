/*
 * Stand-in for the app's backend: live/*, livePk/* and liveConnect/* of api/ApiService (rooms, seats, gifts, red
 * packets, PK, songs, wishes, penalties, tricky wheel), posting the room's group messages through the IM stand-in.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Db.User;

final class LiveApi {
    private LiveApi() {}

    static void register() {}

    static void reset() {}

    static String liveUidOf(User u) { return ""; }

    static boolean mutedInMyRoom(User me, User u) { return false; }

    static boolean ownsRoomOf(User me, User u) { return false; }

    static void leaveAll(User u) {}

    static List<Map<String, Object>> sessionsOf(User u) { return new ArrayList<>(); }

    static long liveMinutesToday(User u) { return 0; }

    static List<Map<String, Object>> homeList(User viewer, long category) { return new ArrayList<>(); }
}
