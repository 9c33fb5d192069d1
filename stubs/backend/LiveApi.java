/*
 * Stand-in for the app's backend: live/*, livePk/* and liveConnect/* of api/ApiService (rooms, seats, gifts, ranks,
 * red packets, PK, songs, wishes, penalties, tricky wheel), posting the room's group messages through the IM
 * stand-in as the real server does.
 */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.BackendServer.Fail;
import backend.BackendServer.Reply;
import backend.BackendServer.Req;
import backend.Db.User;

import static backend.BackendServer.FAIL;
import static backend.BackendServer.ROOM_PASSWORD;
import static backend.BackendServer.o;
import static backend.BackendServer.on;
import static backend.BackendServer.page;

final class LiveApi {
    static final long DANMAKU_COIN = 10, CROWN_COIN = 1000, NINE_ROOM_DAY = 24 * 3600_000L, BIG_GIFT = 1000;
    static final int PAGE = 20, CHAT = 84822, SYSTEM = 84821;
    /** gifts: {id, name, coins, type ("20" combo, "2" animation, "sticker", "song")} */
    static final String[][] GIFTS = {{"1", "玫瑰", "1", "20"}, {"2", "棒棒糖", "10", "20"}, {"3", "爱心", "52", "20"},
            {"4", "跑车", "1314", "2"}, {"5", "城堡", "5200", "2"}, {"6", "点歌", "20", "song"},
            {"7", "猫耳", "30", "sticker"}, {"8", "墨镜", "50", "sticker"}};
    /** room types: {id, name, roomType, category, seats} (the children the preview picks from) */
    static final String[][] TYPES = {{"11", "聊天", "1", "1", "1"}, {"12", "才艺", "1", "1", "1"},
            {"41", "视频交友", "4", "1", "8"}, {"42", "语音交友", "4", "4", "8"}, {"91", "九宫格", "9", "1", "9"}};
    static final String[][] NINE_BUY = {{"1", "7天", "7", "700"}, {"2", "30天", "30", "2500"}};
    static final String[][] CROWNS = {{"1", "守护之冠"}};

    static final class Seat {
        String uid = "", alias = "";
        int voice, status = 1, camera = 1, side;
        long coin;
    }

    static final class Room {
        User anchor;
        String uid, groupId, typeId, roomType, category, title, bg, password = "";
        long start = Db.now(), earned, alive = Db.now();
        Seat[] seats;
        final Set<String> viewers = new LinkedHashSet<>(), visited = new HashSet<>(), applies = new LinkedHashSet<>(),
                kicked = new HashSet<>(), muted = new HashSet<>(), connects = new LinkedHashSet<>(),
                connectApplies = new LinkedHashSet<>(), connectInvites = new HashSet<>(), micInvites = new HashSet<>();
        final Map<String, Long> wealth = new HashMap<>(), charm = new HashMap<>(), joined = new HashMap<>(), stay = new HashMap<>();
        final Map<String, Map<String, Long>> seatSenders = new HashMap<>();
        boolean autoMic, rhythm, musicPk, wheelOn, teamPk;
        int enlarge = -1;
        long teamPkEnd;
        String penaltyTitle = "玩法";
        List<Map<String, Object>> penalty = new ArrayList<>(), packs = new ArrayList<>(), songs = new ArrayList<>(),
                crowns = new ArrayList<>(), orders = new ArrayList<>();
        final List<Map<String, Object>> wheel = new ArrayList<>();
        /** wish gifts: {giftId, target, done} and who helped */
        final List<long[]> wishes = new ArrayList<>();
        final Map<Long, Set<String>> wishers = new HashMap<>();
        Pk pk;
        int nextId;
    }

    /** A PK between two anchors: red is the inviter's room, blue the invitee's. */
    static final class Pk {
        Room red, blue;
        String type = "1";
        long endAt, redCoin, blueCoin;
        Room other(Room r) { return r == red ? blue : red; }
    }

    static final Map<String, Room> ROOMS = new LinkedHashMap<>();
    static final Map<String, List<Map<String, Object>>> SESSIONS = new HashMap<>();
    static final Map<String, Long> NINE_UNTIL = new HashMap<>();
    /** PK invitations: invited anchor -> {inviter, type} */
    static final Map<String, String[]> PK_INVITES = new HashMap<>();
    static String pkWaiting = "";
    static final Map<String, String> STICKERS = new HashMap<>();

    private LiveApi() {}

    static void reset() {
        ROOMS.clear(); SESSIONS.clear(); CAMERAS.clear(); NINE_UNTIL.clear(); PK_INVITES.clear(); pkWaiting = "";
    }

    static void register() {
        // ---------------------------------------------------------------- open, enter, leave, close
        on("live/createType", true, q -> {
            List<Map<String, Object>> top = new ArrayList<>();
            top.add(type("1", "视频直播", "1", List.of(TYPES[0], TYPES[1]), List.of(), ""));
            top.add(type("4", "多人交友", "4", List.of(TYPES[2], TYPES[3]), List.of(), ""));
            List<Map<String, Object>> buy = new ArrayList<>();
            for (String[] b : NINE_BUY) buy.add(o("id", b[0], "name", b[1], "day", b[2], "coin", b[3]));
            long until = NINE_UNTIL.getOrDefault(q.me.uid, 0L);
            top.add(type("9", "九宫格", "9", List.<String[]>of(TYPES[4]), buy, until > Db.now()
                    ? "九宫格有效期至" + Db.date(until) : "开通九宫格房间需购买时长"));
            return o("roomType", top, "background", List.of(o("id", "1", "name", "星空", "thumb", "live/bg_1.png"),
                    o("id", "2", "name", "花海", "thumb", "live/bg_2.png")), "tips", "请文明直播");
        });
        on("live/buyNineRoom", true, q -> {
            String[] b = WalletApi.find(NINE_BUY, q.str("buyId"), "请选择购买时长");
            Db.payCoins(q.me, Long.parseLong(b[3]), "九宫格" + b[1]);
            long from = Math.max(Db.now(), NINE_UNTIL.getOrDefault(q.me.uid, 0L));
            NINE_UNTIL.put(q.me.uid, from + Long.parseLong(b[2]) * NINE_ROOM_DAY);
            return new Reply(200, "购买成功", null);
        });
        on("live/createRoom", true, q -> {
            User me = q.me;
            if (!me.realName) throw new Fail(BackendServer.NO_REAL_NAME, "请先完成实名认证");
            String[] t = WalletApi.find(TYPES, q.str("roomTypeId"), "请选择直播类型");
            if (t[2].equals("9") && NINE_UNTIL.getOrDefault(me.uid, 0L) < Db.now())
                throw new Fail(FAIL, "请先购买九宫格时长");
            if (ROOMS.containsKey(me.uid)) close(ROOMS.get(me.uid), false);
            leaveAll(me);
            Room r = new Room();
            r.anchor = me;
            r.uid = me.uid;
            r.groupId = "live_" + me.uid;
            r.typeId = t[0]; r.roomType = t[2]; r.category = t[3];
            r.title = q.str("title").isEmpty() ? me.name() + "的直播间" : q.str("title");
            r.bg = q.str("backgroundId");
            r.password = q.str("password");
            r.seats = new Seat[Integer.parseInt(t[4])];
            for (int i = 0; i < r.seats.length; i++) r.seats[i] = new Seat();
            r.seats[0].uid = me.uid;
            for (int i = 0; i < 3 && i < GIFTS.length; i++) r.wishes.add(new long[]{Long.parseLong(GIFTS[i][0]), 10, 0});
            ROOMS.put(me.uid, r);
            return resp(r, me);
        });
        on("live/enterRoom", true, q -> {
            Room r = live(q.str("liveUid"));
            User me = q.me;
            if (me != r.anchor) {
                if (r.kicked.contains(me.uid)) throw new Fail(FAIL, "你已被踢出该直播间");
                if (r.anchor.blacklist.contains(me.uid)) throw new Fail(FAIL, "主播已将你拉黑");
                if (!r.password.isEmpty() && !r.password.equals(q.str("password")))
                    throw new Fail(ROOM_PASSWORD, q.has("password") ? "房间密码错误" : "请输入房间密码");
                for (Room o : ROOMS.values()) if (o != r) leave(o, me);
                r.viewers.add(me.uid);
                r.visited.add(me.uid);
                r.joined.putIfAbsent(me.uid, Db.now());
                Map<String, Object> info = Db.json(me, null);
                info.putAll(o("onlineNum", String.valueOf(r.viewers.size()), "onlineUser", online(r)));
                Im.group(me.uid, r.groupId, "enterRoom", info, Im.chat(me, "进入了直播间", SYSTEM));
            }
            return resp(r, me);
        });
        on("live/checkLive", true, q -> resp(live(q.str("liveUid")), q.me));
        on("live/leaveRoom", true, q -> {
            Room r = ROOMS.get(q.str("liveUid"));
            if (r != null) leave(r, q.me);
            return null;
        });
        on("live/closeRoom", true, q -> {
            Room r = ROOMS.get(q.me.uid);
            if (r == null) throw new Fail(FAIL, "你没有在直播");
            if (r.pk != null) throw new Fail(FAIL, "PK中不能关闭直播");
            return close(r, false);
        });
        on("live/adminCloseRoom", true, q -> {
            if (!q.me.admin) throw new Fail(FAIL, "没有权限");
            close(live(q.str("liveUid")), false, "adminEndLive");
            return new ArrayList<>();
        });
        on("live/checkOwnStatus", true, q -> {
            for (Room r : ROOMS.values()) if (r.anchor == q.me || seatOf(r, q.me.uid) >= 0) return o("uid", r.uid);
            return null;
        });
        on("live/keepalive", true, q -> {
            Room r = ROOMS.get(q.me.uid);
            if (r == null) throw new Fail(FAIL, "你没有在直播");
            r.alive = Db.now();
            return null;
        });
        on("live/liveFollow", true, q -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Room r : ROOMS.values()) if (q.me.follows.contains(r.uid) || q.me.friends.contains(r.uid)) list.add(Db.json(r.anchor, q.me));
            return o("list", list, "num", String.valueOf(list.size()));
        });
        on("live/roomContent", true, q -> {
            Room r = live(q.str("liveUid"));
            // the anchor always has the wheel's entry, to set it up and switch it on
            return o("rhythm", 1, "wheelStatus", r.wheelOn || r.anchor == q.me ? 1 : 0, "canSendRedbag", 1,
                    "timeReward", o("timeCondition", "60", "coinCondition", "0", "rewardMoney", BackendServer.money(WalletApi.HOUR_REWARD_CENTS)),
                    "gameList", List.of(o("id", "643908", "name", "宝箱", "img", "", "url", "", "urlType", 0)));
        });
        on("live/enterRoomMsg", true, q -> new ArrayList<>());

        // ---------------------------------------------------------------- people in the room
        on("live/onlineUser", true, q -> online(live(q.str("liveUid"))));
        on("live/sendGiftList", true, q -> {
            Room r = live(q.str("liveUid"));
            String type = q.str("type");
            Map<String, Long> board = type.startsWith("2") ? r.charm : type.startsWith("3") ? stayTimes(r) : r.wealth;
            List<Map<String, Object>> out = new ArrayList<>();
            board.entrySet().stream().filter(e -> Db.users.containsKey(e.getKey()))
                    .sorted(Map.Entry.<String, Long>comparingByValue().reversed()).limit(100).forEach(e -> {
                        Map<String, Object> m = Db.json(Db.users.get(e.getKey()), q.me);
                        m.put("coin", String.valueOf(type.startsWith("3") ? e.getValue() / 60_000 : e.getValue()));
                        m.put("time", type.startsWith("3") ? e.getValue() / 60_000 + "分钟" : "");
                        out.add(m);
                    });
            return out;
        });
        on("live/getUserScoreList", true, q -> {
            Room r = live(q.str("liveUid"));
            User u = Db.user(UserApi.target(q).isEmpty() ? r.uid : UserApi.target(q));
            List<Map<String, Object>> list = new ArrayList<>();
            long total = 0;
            for (Map.Entry<String, Long> e : r.seatSenders.getOrDefault(u.uid, Map.of()).entrySet()) {
                if (!Db.users.containsKey(e.getKey())) continue;
                Map<String, Object> m = Db.json(Db.users.get(e.getKey()), q.me);
                m.put("coin", String.valueOf(e.getValue()));
                list.add(m);
                total += e.getValue();
            }
            list.sort(Comparator.comparingLong(m -> -Long.parseLong((String) m.get("coin"))));
            return o("uid", u.uid, "nickname", u.name(), "coin", String.valueOf(total), "list", list);
        });
        on("live/kickRoom", true, q -> {
            Room r = manage(q);
            User u = Db.user(UserApi.target(q));
            if (u == r.anchor) throw new Fail(FAIL, "不能踢出主播");
            r.kicked.add(u.uid);
            leave(r, u);
            Im.group(q.me.uid, r.groupId, "kickMsg", o("uid", u.uid), Im.chat(u, "被踢出了直播间", SYSTEM));
            return new ArrayList<>();
        });
        on("live/forbidSpeak", true, q -> {
            Room r = manage(q);
            User u = Db.user(UserApi.target(q));
            boolean mute = q.has("status") ? q.num("status", 1) == 1 : !r.muted.contains(u.uid);
            if (mute) r.muted.add(u.uid);
            else r.muted.remove(u.uid);
            Im.group(q.me.uid, r.groupId, "SystemNot", null, Im.chat(u, mute ? "已被禁言" : "已解除禁言", SYSTEM));
            return new ArrayList<>();
        });
        on("live/sendMsg", true, q -> {
            Room r = live(q.str("liveUid"));
            String text = q.need("content", "请输入内容").trim();
            if (r.muted.contains(q.me.uid)) throw new Fail(FAIL, "你已被禁言");
            boolean danmaku = q.num("type", 0) == 1;
            if (danmaku) Db.payCoins(q.me, DANMAKU_COIN, "弹幕");
            Map<String, Object> chat = Im.chat(q.me, text, CHAT);
            // The info (a danmaku line) is sent for a danmaku only; a plain chat line goes as the chat alone.
            Im.group(q.me.uid, r.groupId, "sendMsg", danmaku ? o("nickname", q.me.name(), "contentChat", text, "levelColor", "",
                    "danmaku", 1) : null, chat);
            return null;
        });
        on("live/updateAlias", true, q -> {
            Room r = inRoomOf(q.me);
            int i = seatOf(r, q.need("micUid", "请选择麦位"));
            if (i < 0) throw new Fail(FAIL, "该用户不在麦上");
            if (q.me != r.anchor && !q.me.uid.equals(r.seats[i].uid)) throw new Fail(FAIL, "没有权限");
            r.seats[i].alias = q.str("alias");
            Im.group(q.me.uid, r.groupId, "updateAlias", o("micList", mics(r, null)), null);
            return null;
        });

        // ---------------------------------------------------------------- seats
        on("live/getMicList", true, q -> mics(live(q.str("liveUid")), q.me));
        on("live/micUserList", true, q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : mics(live(q.str("liveUid")), q.me)) if (m.get("uid") != null) out.add(m);
            return out;
        });
        on("live/applyMicList", true, q -> {
            Room r = ownRoom(q.me);
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : r.applies) if (Db.users.containsKey(id)) out.add(Db.json(Db.users.get(id), q.me));
            return out;
        });
        on("live/autoMic", true, q -> {
            Room r = live(q.str("liveUid"));
            User me = q.me;
            if (seatOf(r, me.uid) >= 0) throw new Fail(FAIL, "你已在麦上");
            boolean invited = q.num("invite", 0) == 1 && r.micInvites.remove(me.uid);
            if (!invited && !r.autoMic) {
                r.applies.add(me.uid);
                Im.group(me.uid, r.groupId, "applyMic", Db.json(me, null), null);
                return new Reply(200, "已申请上麦，等待主播同意", null);
            }
            seat(r, me, (int) q.num("position", -1));
            return new Reply(200, "上麦成功", null);
        });
        on("live/liveHandleMicApply", true, q -> {
            Room r = ownRoom(q.me);
            User u = Db.user(UserApi.target(q));
            if (!r.applies.remove(u.uid)) throw new Fail(FAIL, "申请已失效");
            if (q.num("status", 1) == 1) seat(r, u, (int) q.num("position", -1));
            return null;
        });
        on("live/setAutoMicStatus", true, q -> {
            Room r = ownRoom(q.me);
            r.autoMic = q.has("status") ? q.num("status", 0) == 1 : !r.autoMic;
            return o("autoMicStatus", r.autoMic ? "1" : "0");
        });
        on("live/inviteMic", true, q -> {
            Room r = manage(q);
            User u = Db.user(UserApi.target(q));
            if (!r.viewers.contains(u.uid)) throw new Fail(FAIL, "该用户不在直播间");
            r.micInvites.add(u.uid);
            Im.group(q.me.uid, r.groupId, "inviteMic", o("uid", u.uid), null);
            return null;
        });
        on("live/oneClickInvitation", true, q -> {
            Room r = ownRoom(q.me);
            r.micInvites.addAll(r.viewers);
            if ("1".equals(r.roomType)) r.connectInvites.addAll(r.viewers);
            Im.group(q.me.uid, r.groupId, "oneClickInvite", o("uid", q.me.uid), null);
            return null;
        });
        on("live/inviteMicList", true, q -> {
            Room r = ownRoom(q.me);
            List<Map<String, Object>> out = new ArrayList<>();
            Iterable<String> ids = "2".equals(q.str("type")) ? q.me.friends : r.viewers;
            for (String id : ids) if (Db.users.containsKey(id) && seatOf(r, id) < 0) out.add(Db.json(Db.users.get(id), q.me));
            return page(out, q.page(), PAGE);
        });
        on("live/closeMic", true, q -> {
            Room r = live(q.str("liveUid"));
            String uid = UserApi.target(q).isEmpty() ? q.me.uid : UserApi.target(q);
            if (q.has("position") && UserApi.target(q).isEmpty() && q.me == r.anchor) {
                int p = (int) q.num("position", -1);
                if (p >= 0 && p < r.seats.length) uid = r.seats[p].uid;
            }
            if (!uid.equals(q.me.uid) && q.me != r.anchor) throw new Fail(FAIL, "没有权限");
            int i = seatOf(r, uid);
            if (i < 0) throw new Fail(FAIL, "该用户不在麦上");
            if (i == 0 && r.anchor.uid.equals(uid)) throw new Fail(FAIL, "主播不能下麦");
            r.seats[i] = new Seat();
            Im.group(q.me.uid, r.groupId, "closeMic", o("freeMic", r.autoMic ? "1" : "0", "uid", uid, "micList", mics(r, null)),
                    Im.chat(Db.user(uid), "下麦了", SYSTEM));
            return null;
        });
        on("live/setMicVoiceStatus", true, q -> {
            Room r = live(q.str("liveUid"));
            String uid = UserApi.target(q).isEmpty() ? q.me.uid : UserApi.target(q);
            if (!uid.equals(q.me.uid) && q.me != r.anchor) throw new Fail(FAIL, "没有权限");
            int i = seatOf(r, uid);
            if (i < 0) throw new Fail(FAIL, "该用户不在麦上");
            Seat s = r.seats[i];
            s.voice = q.has("status") ? (int) q.num("status", 0) : 1 - s.voice;
            Im.group(q.me.uid, r.groupId, "voiceStatus", o("uid", uid, "voice", s.voice, "status", s.voice), null);
            return mics(r, q.me);
        });
        on("live/enlargeMic", true, q -> {
            Room r = manage(q);
            int p = (int) q.num("position", -1);
            r.enlarge = r.enlarge == p ? -1 : p;
            Im.group(q.me.uid, r.groupId, "enlargeMic", o("position", r.enlarge), null);
            return null;
        });
        on("live/setMicCamera", true, q -> {
            Room r = ownRoom(q.me);
            int i = seatOf(r, q.need("micUid", "请选择麦位"));
            if (i < 0) throw new Fail(FAIL, "该用户不在麦上");
            r.seats[i].camera = (int) q.num("status", 1);
            Im.group(q.me.uid, r.groupId, "setMicCamera", o("micList", mics(r, null)), null);
            return new ArrayList<>();
        });
        on("live/userMicCameraStatus", true, q -> {
            Room r = inRoomOf(q.me);
            int i = seatOf(r, q.me.uid);
            if (i < 0) throw new Fail(FAIL, "你不在麦上");
            r.seats[i].camera = (int) q.num("status", 1);
            Im.group(q.me.uid, r.groupId, "setMicCamera", o("micList", mics(r, null)), null);
            return new ArrayList<>();
        });
        on("live/liveStatus", true, q -> {
            Room r = ownRoom(q.me);
            if (q.num("type", 0) == 1)
                Im.group(q.me.uid, r.groupId, "liveAlert", o("liveAlertMsg", "主播暂时离开，马上回来"), null);
            return new ArrayList<>();
        });
        on("live/rhythmStatus", true, q -> {
            Room r = ownRoom(q.me);
            r.rhythm = q.num("status", 0) == 1;
            Im.group(q.me.uid, r.groupId, "rhythmStatus", o("rhythmStatus", r.rhythm ? 1 : 0), null);
            return new ArrayList<>();
        });
        on("live/musicPkSwitch", true, q -> {
            Room r = manage(q);
            r.musicPk = q.has("status") ? q.num("status", 0) == 1 : !r.musicPk;
            for (Seat s : r.seats) s.coin = 0;
            Im.group(q.me.uid, r.groupId, "musicPk", o("micList", mics(r, null)), null);
            return r.musicPk ? "1" : "0";
        });

        // ---------------------------------------------------------------- gifts
        on("live/giftInfo", true, q -> gifts(t -> !t.equals("sticker")));
        on("live/stickerGift", true, q -> gifts(t -> t.equals("sticker")));
        on("live/backpackGift", true, q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, Long> e : GameApi.backpack(q.me).entrySet()) {
                if (e.getValue() <= 0) continue;
                Map<String, Object> g = gift(WalletApi.find(GIFTS, e.getKey(), ""));
                g.put("num", e.getValue());
                g.put("isBackpack", true);
                out.add(g);
            }
            return out;
        });
        on("live/sendGift", true, q -> {
            String[] g = WalletApi.find(GIFTS, q.str("giftId"), "礼物不存在");
            long num = Math.max(1, q.num("num", 1));
            List<User> to = receivers(q);
            boolean chat = "true".equals(q.str("isMessageSend"));
            Room r = chat ? null : live(q.str("liveUid"));
            long total = Long.parseLong(g[2]) * num * to.size();
            if ("true".equals(q.str("isBackpack"))) GameApi.takeFromBackpack(q.me, g[0], num * to.size());
            else Db.payCoins(q.me, total, "送出" + g[1] + "×" + num * to.size());
            for (User u : to) {
                credit(r, q.me, u, Long.parseLong(g[2]) * num, g[1]);
                GameApi.onGiftSent(q.me, u, g[0], num, Long.parseLong(g[2]) * num);
            }
            if (r != null) {
                if (g[3].equals("song")) song(r, q.me, to);
                wish(r, q.me, Long.parseLong(g[0]), num * to.size());
                Map<String, Object> info = giftMsg(r, q.me, to, gift(g), num);
                Im.group(q.me.uid, r.groupId, "sendGift", info, Im.chat(q.me, "送出 " + g[1] + "×" + num, CHAT));
                pkScore(r, q.me);
                if (total >= BIG_GIFT) global(q.me, r, q.me.name() + "送出了" + g[1] + "×" + num, "1");
            }
            return o("uid", q.me.uid, "coin", String.valueOf(q.me.coins), "level", q.me.level());
        });
        on("live/sendProp", true, q -> {
            List<User> to = receivers(q);
            Room r = live(q.str("liveUid"));
            String[] p = WalletApi.find(WalletApi.PROPS, q.str("propId"), "道具不存在");
            long num = Math.max(1, q.num("num", 1)), each = Long.parseLong(p[3]) * num;
            Db.payCoins(q.me, each * to.size(), "赠送" + p[2] + "×" + num);
            for (User u : to) {
                WalletApi.give(q.me, u, p, num);
                credit(r, q.me, u, each, p[2]);
            }
            Map<String, Object> g = o("id", p[0], "giftName", p[2], "thumb", "", "coin", p[3], "swf", "", "type", "prop");
            Im.group(q.me.uid, r.groupId, "sendProp", giftMsg(r, q.me, to, g, num), Im.chat(q.me, "送出 " + p[2], CHAT));
            pkScore(r, q.me);
            return o("uid", q.me.uid, "coin", String.valueOf(q.me.coins), "level", q.me.level());
        });
        on("live/crownedList", true, q -> {
            Room r = live(q.str("liveUid"));
            return r.crowns;
        });
        on("live/toCrowned", true, q -> {
            Room r = live(q.str("liveUid"));
            String[] c = WalletApi.find(CROWNS, q.str("crownedId"), "皇冠不存在");
            User u = Db.user(UserApi.target(q).isEmpty() ? r.uid : UserApi.target(q));
            Db.payCoins(q.me, CROWN_COIN, "加冕 " + u.name());
            credit(r, q.me, u, CROWN_COIN, c[1]);
            Map<String, Object> m = Db.json(u, null);
            m.putAll(o("crownedId", c[0], "title", c[1], "coin", String.valueOf(CROWN_COIN)));
            r.crowns.add(0, m);
            Im.group(q.me.uid, r.groupId, "crownedMsg", o("avatar", u.avatar, "nickname", u.name(), "sendUserAvatar", q.me.avatar,
                    "sendUserNickName", q.me.name(), "swf", ""), Im.chat(q.me, "为" + u.name() + "加冕", SYSTEM));
            global(q.me, r, q.me.name() + "为" + u.name() + "加冕", "2");
            return null;
        });
        on("live/wishGift", true, q -> {
            Room r = live(q.str("liveUid"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (long[] w : r.wishes) {
                String[] g = WalletApi.find(GIFTS, String.valueOf(w[0]), "");
                out.add(o("thumb", "", "name", g[1], "coin", g[2], "configNum", String.valueOf(w[1]), "completeNum",
                        String.valueOf(Math.min(w[1], w[2])), "userList", Db.json(r.wishers.getOrDefault(w[0], Set.of()), q.me)));
            }
            return out;
        });

        // ---------------------------------------------------------------- red packets
        on("live/SendRedPacket", true, q -> {
            Room r = live(q.str("liveUid"));
            long amount = q.num("amount", 0), num = q.num("num", 0);
            if (amount <= 0 || num <= 0) throw new Fail(FAIL, "请输入红包金额和个数");
            if (amount < num) throw new Fail(FAIL, "每个红包至少1金币");
            Db.payCoins(q.me, amount, "直播间红包");
            boolean delay = q.num("isDelay", 0) == 1;
            Map<String, Object> p = o("redId", "P" + r.uid + "-" + (++r.nextId), "uid", q.me.uid, "amount", amount, "num", num,
                    "type", (int) q.num("type", 1), "isDelay", delay ? 1 : 0, "openAt", Db.now() + (delay ? 60_000 : 0),
                    "left", amount, "grabs", new ArrayList<Map<String, Object>>());
            r.packs.add(0, p);
            Map<String, Object> line = Im.chat(q.me, "发了一个红包", CHAT);
            line.put("isRedBag", 1);
            Im.group(q.me.uid, r.groupId, "redBag", o("redId", p.get("redId")), line);
            global(q.me, r, q.me.name() + "在直播间发红包啦", "7"); // the app-wide banner, leading to the room
            return new ArrayList<>();
        });
        on("live/redPacketList", true, q -> {
            Room r = live(q.str("liveUid"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : r.packs) if (grabs(p).size() < ((Number) p.get("num")).longValue()) out.add(pack(p, q.me));
            return out;
        });
        on("live/grabRed", true, q -> {
            Room r = packRoom(q);
            Map<String, Object> p = findPack(r, q.str("redId"));
            if (Db.now() < (Long) p.get("openAt")) throw new Fail(FAIL, "红包还未开抢");
            for (Map<String, Object> g : grabs(p)) if (q.me.uid.equals(g.get("uid"))) throw new Fail(FAIL, "你已经抢过了");
            long num = ((Number) p.get("num")).longValue(), left = (Long) p.get("left"), n = num - grabs(p).size();
            if (n <= 0) throw new Fail(FAIL, "红包已抢完");
            long got = n == 1 ? left : ((Number) p.get("type")).intValue() == 2 ? ((Number) p.get("amount")).longValue() / num
                    : 1 + Db.RANDOM.nextInt((int) Math.max(1, Math.min(Integer.MAX_VALUE, 2 * left / n - 1)));
            got = Math.min(got, left - (n - 1));
            p.put("left", left - got);
            grabs(p).add(o("uid", q.me.uid, "amount", String.valueOf(got), "getTime", Db.date(Db.now())));
            Db.addCoins(q.me, got, Db.T_INCOME, "抢到直播间红包");
            return o("amount", String.valueOf(got));
        });
        on("live/grabRedLog", true, q -> {
            Room r = packRoom(q);
            Map<String, Object> p = findPack(r, q.str("redId"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> g : grabs(p)) {
                User u = Db.users.get((String) g.get("uid"));
                if (u != null) list.add(o("uid", u.uid, "avatar", u.avatar, "nickname", u.name(), "user_code", u.userCode,
                        "amount", g.get("amount"), "getTime", g.get("getTime")));
            }
            return o("list", list, "info", pack(p, q.me));
        });

        // ---------------------------------------------------------------- songs
        on("live/songList", true, q -> {
            Room r = live(q.str("liveUid"));
            List<Map<String, Object>> on = new ArrayList<>(), waiting = new ArrayList<>();
            for (Map<String, Object> s : r.songs) ("1".equals(s.get("status")) ? on : waiting).add(songJson(s, q.me));
            return o("song", on, "list", waiting);
        });
        on("live/chooseSong", true, q -> {
            Room r = live(q.str("liveUid"));
            String[] g = songGift();
            List<User> to = receivers(q);
            Db.payCoins(q.me, Long.parseLong(g[2]) * to.size(), "点歌");
            for (User u : to) credit(r, q.me, u, Long.parseLong(g[2]), "点歌");
            song(r, q.me, to);
            return null;
        });
        on("live/startSong", true, q -> songState(q, "1", "正在演唱"));
        on("live/endSong", true, q -> songState(q, "2", "演唱结束"));

        // ---------------------------------------------------------------- penalty and tricky wheel
        on("live/editSinglePenalty", true, q -> {
            Room r = ownRoom(q.me);
            r.penaltyTitle = q.str("penaltyTitle").isEmpty() ? "玩法" : q.str("penaltyTitle");
            List<Map<String, Object>> list = new ArrayList<>();
            if (q.body.get("list") instanceof com.google.gson.JsonArray)
                for (com.google.gson.JsonElement e : q.body.getAsJsonArray("list")) {
                    com.google.gson.JsonObject i = e.getAsJsonObject();
                    String gid = i.has("giftId") && !i.get("giftId").isJsonNull() ? i.get("giftId").getAsString() : "";
                    String[] g = WalletApi.find(GIFTS, gid, "请选择礼物");
                    list.add(o("thumb", "", "penaltyContent", i.has("penaltyContent") ? i.get("penaltyContent").getAsString() : "",
                            "giftId", g[0], "giftName", g[1]));
                }
            r.penalty = list;
            Im.group(q.me.uid, r.groupId, "livePenalty", o("penaltyTitle", r.penaltyTitle, "penaltyList", list), null);
            return null;
        });
        on("live/trickyWheel", true, q -> {
            Room r = live(q.str("liveUid"));
            List<Map<String, Object>> coins = new ArrayList<>();
            for (Map<String, Object> w : r.wheel)
                coins.add(o("giftId", w.get("giftId"), "giftCoin", WalletApi.find(GIFTS, (String) w.get("giftId"), "")[2]));
            return o("trickyWheelContent", r.wheel, "trickyWheelStatus", r.wheelOn ? 1 : 0,
                    "coin", String.valueOf(q.me.coins), "rule", "送出转盘对应礼物即可下单，主播接单后开始", "wheelCoin", coins);
        });
        on("live/editTrickyWheelContent", true, q -> {
            Room r = ownRoom(q.me);
            String content = q.need("content", "请输入内容").trim();
            String[] g = WalletApi.find(GIFTS, q.str("giftId"), "请选择礼物");
            Map<String, Object> item = null;
            for (Map<String, Object> w : r.wheel) if (w.get("id").equals(q.str("contentId"))) item = w;
            if (item == null) {
                if (r.wheel.size() >= 8) throw new Fail(FAIL, "转盘最多8项");
                item = o("id", "W" + (++r.nextId));
                r.wheel.add(item);
            }
            item.put("content", content);
            item.put("giftId", g[0]);
            return null;
        });
        on("live/trickyWheelStatus", true, q -> {
            Room r = ownRoom(q.me);
            boolean onNow = "true".equals(q.str("status")) || "1".equals(q.str("status"));
            if (onNow && r.wheel.isEmpty()) throw new Fail(FAIL, "请先设置转盘内容");
            r.wheelOn = onNow;
            Im.group(q.me.uid, r.groupId, "changeWheelStatus", o("wheelStatus", onNow ? 1 : 0), null);
            return null;
        });
        on("live/addTrickyWheelList", true, q -> {
            Room r = live(q.str("liveUid"));
            if (!r.wheelOn) throw new Fail(FAIL, "转盘未开启");
            Map<String, Object> item = null;
            for (Map<String, Object> w : r.wheel) if (w.get("id").equals(q.str("contentId"))) item = w;
            if (item == null) throw new Fail(FAIL, "请选择转盘内容");
            User mic = Db.user(q.str("micUid").isEmpty() ? r.uid : q.str("micUid"));
            String[] g = WalletApi.find(GIFTS, (String) item.get("giftId"), "");
            Db.payCoins(q.me, Long.parseLong(g[2]), "转盘下单");
            credit(r, q.me, mic, Long.parseLong(g[2]), g[1]);
            Map<String, Object> order = o("listId", "T" + (++r.nextId), "uid", q.me.uid, "micUid", mic.uid,
                    "content", item.get("content"), "status", "0", "nickname", q.me.name(), "avatar", q.me.avatar,
                    "micNickname", mic.name(), "micAvatar", mic.avatar, "stream", "s_" + mic.uid);
            r.orders.add(order);
            Map<String, Object> info = o("nickname", q.me.name(), "contentChat", q.me.name() + "下单：" + item.get("content"),
                    "levelColor", "", "micList", mics(r, null), "redCoin", "0", "blueCoin", "0");
            Im.group(q.me.uid, r.groupId, "addWheel", info, Im.chat(q.me, "下单：" + item.get("content"), SYSTEM));
            return null;
        });
        on("live/trickyWheelList", true, q -> {
            Room r = live(q.str("liveUid"));
            List<Map<String, Object>> begun = new ArrayList<>(), notYet = new ArrayList<>();
            for (Map<String, Object> o : r.orders) {
                if ("1".equals(o.get("status"))) begun.add(o);
                else if ("0".equals(o.get("status"))) notYet.add(o);
            }
            return o("beginList", begun, "notBeginList", notYet);
        });
        on("live/editTrickyWheelListStatus", true, q -> {
            Room r = live(q.str("liveUid"));
            Map<String, Object> order = null;
            for (Map<String, Object> o : r.orders) if (o.get("listId").equals(q.str("listId"))) order = o;
            if (order == null) throw new Fail(FAIL, "订单不存在");
            if (q.me != r.anchor && !q.me.uid.equals(order.get("micUid"))) throw new Fail(FAIL, "没有权限");
            order.put("status", q.num("status", 1) == 1 ? "1" : "2");
            Im.group(q.me.uid, r.groupId, "changeWheelStatus", o("wheelStatus", r.wheelOn ? 1 : 0), null);
            return null;
        });

        // ---------------------------------------------------------------- nine-room team PK
        on("live/ninePkCheckTeam", true, q -> {
            Room r = ownRoom(q.me);
            List<String> teams = q.strings("teams");
            if (teams.size() != r.seats.length) throw new Fail(FAIL, "请为每个麦位选择队伍");
            for (int i = 0; i < r.seats.length; i++) { r.seats[i].side = Integer.parseInt(teams.get(i)); r.seats[i].coin = 0; }
            r.teamPk = true;
            long minutes = Math.max(1, q.num("pkTime", 5));
            r.teamPkEnd = Db.now() + minutes * 60_000;
            Im.group(q.me.uid, r.groupId, "nineCheckTeam", nineInfo(r, minutes), null);
            return null;
        });
        on("live/closeNineTeamPk", true, q -> {
            Room r = ownRoom(q.me);
            if (!r.teamPk) throw new Fail(FAIL, "没有进行中的PK");
            r.teamPk = false;
            long[] c = teamCoins(r);
            for (Seat s : r.seats) s.side = 0;
            Map<String, Object> info = nineInfo(r, 0);
            info.put("win", c[0] > c[1] ? 1 : c[0] < c[1] ? 2 : 3);
            Im.group(q.me.uid, r.groupId, "closeTeamPk", info, null);
            return null;
        });

        // ---------------------------------------------------------------- PK between anchors
        on("livePk/userList", true, q -> {
            String key = q.str("searchKey").trim();
            List<Map<String, Object>> friends = new ArrayList<>(), others = new ArrayList<>();
            for (Room r : ROOMS.values()) {
                if (r.anchor == q.me || r.pk != null) continue;
                if (!key.isEmpty() && !r.anchor.name().contains(key) && !r.anchor.userCode.equals(key)) continue;
                (q.me.friends.contains(r.uid) ? friends : others).add(Db.json(r.anchor, q.me));
            }
            return o("ruleUrl", BackendServer.HOST + "web/pages/mine/pk-rule", "friendUserList", friends, "commandUserList", others);
        });
        on("livePk/applyConnect", true, q -> {
            Room mine = ownRoom(q.me);
            if (mine.pk != null) throw new Fail(FAIL, "正在PK中");
            Room other = live(q.need("invitedUid", "请选择PK对象"));
            if (other == mine) throw new Fail(FAIL, "不能邀请自己");
            if (other.pk != null) throw new Fail(FAIL, "对方正在PK中");
            PK_INVITES.put(other.uid, new String[]{mine.uid, q.str("type").isEmpty() ? "1" : q.str("type")});
            Im.group(q.me.uid, other.groupId, "sendConnectInvite", Db.json(q.me, null), null);
            return new ArrayList<>();
        });
        on("livePk/handleInvite", true, q -> {
            Room mine = ownRoom(q.me);
            String[] inv = PK_INVITES.get(mine.uid);
            if (inv == null || !inv[0].equals(q.str("inviteUid"))) throw new Fail(FAIL, "邀请已失效");
            PK_INVITES.remove(mine.uid);
            Room other = live(inv[0]);
            if (q.num("status", 0) != 1) {
                Im.group(q.me.uid, other.groupId, "SystemNot", null, Im.chat(q.me, "拒绝了PK邀请", SYSTEM));
                return new ArrayList<>();
            }
            if (other.pk != null || mine.pk != null) throw new Fail(FAIL, "对方正在PK中");
            link(other, mine, inv[1], "agreeConnect");
            return new ArrayList<>();
        });
        on("livePk/randConnect", true, q -> {
            Room mine = ownRoom(q.me);
            if (mine.pk != null) throw new Fail(FAIL, "正在PK中");
            Room other = pkWaiting.equals(mine.uid) ? null : ROOMS.get(pkWaiting);
            if (other == null || other.pk != null) {
                pkWaiting = mine.uid;
                return new Reply(200, "正在匹配对手", new ArrayList<>());
            }
            pkWaiting = "";
            link(other, mine, "1", "randConnect"); // a random match is a smash PK
            return new ArrayList<>();
        });
        on("livePk/startPk", true, q -> {
            Room mine = ownRoom(q.me);
            Pk pk = mine.pk;
            if (pk == null) throw new Fail(FAIL, "请先连线");
            long seconds = Math.max(1, q.num("pkTime", 300));
            pk.endAt = Db.now() + seconds * 1000;
            pk.redCoin = pk.blueCoin = 0;
            Map<String, Object> info = o("pkTime", (int) seconds, "pkType", pk.type, "redCoin", "0", "blueCoin", "0", "win", 0);
            for (Room r : List.of(pk.red, pk.blue)) Im.group(q.me.uid, r.groupId, "startPk", info, null);
            return new ArrayList<>();
        });
        on("livePk/endPk", true, q -> {
            Pk pk = ownRoom(q.me).pk;
            if (pk == null || pk.endAt == 0) throw new Fail(FAIL, "没有进行中的PK");
            pk.endAt = 0;
            Map<String, Object> info = pkInfo(pk);
            info.put("win", pk.redCoin > pk.blueCoin ? 1 : pk.redCoin < pk.blueCoin ? 2 : 3);
            for (Room r : List.of(pk.red, pk.blue)) Im.group(q.me.uid, r.groupId, "livePkEnd", info, null);
            return new ArrayList<>();
        });
        on("livePk/ownEndPk", true, q -> {
            Room mine = ownRoom(q.me);
            if (mine.pk == null) throw new Fail(FAIL, "没有进行中的PK");
            unlink(mine.pk, q.me);
            return new ArrayList<>();
        });
        on("liveConnect/disConnect", true, q -> {
            Room r = live(q.str("liveUid").isEmpty() ? q.me.uid : q.str("liveUid"));
            if (r.anchor == q.me && r.pk != null && UserApi.target(q).isEmpty()) {
                unlink(r.pk, q.me);
                return new ArrayList<>();
            }
            String uid = UserApi.target(q).isEmpty() ? q.me.uid : UserApi.target(q);
            if (!uid.equals(q.me.uid) && q.me != r.anchor) throw new Fail(FAIL, "没有权限");
            if (!r.connects.remove(uid)) throw new Fail(FAIL, "该用户未连麦");
            Im.group(q.me.uid, r.groupId, "micDisConnect", o("connectList", connectList(r, null)), null);
            return new ArrayList<>();
        });
        on("livePk/selectTeam", true, q -> {
            Room r = inRoomOf(q.me);
            int i = seatOf(r, q.me.uid);
            if (i < 0) throw new Fail(FAIL, "请先上麦");
            r.seats[i].side = (int) q.num("teamId", 0);
            Im.group(q.me.uid, r.groupId, "selectTeam", teamInfo(r), null);
            return new ArrayList<>();
        });
        on("livePk/teamRandConnect", true, q -> {
            Room r = ownRoom(q.me);
            List<Seat> taken = new ArrayList<>();
            for (Seat s : r.seats) if (!s.uid.isEmpty()) taken.add(s);
            java.util.Collections.shuffle(taken, Db.RANDOM);
            for (int i = 0; i < taken.size(); i++) taken.get(i).side = i % 2 + 1;
            Im.group(q.me.uid, r.groupId, "randConnect", teamInfo(r), null);
            return new ArrayList<>();
        });
        on("livePk/exitGroup", true, q -> {
            Room r = inRoomOf(q.me);
            int i = seatOf(r, q.me.uid);
            if (i >= 0) r.seats[i].side = 0;
            Im.group(q.me.uid, r.groupId, "exitGroup", teamInfo(r), null);
            return new ArrayList<>();
        });
        on("livePk/setVoice", true, q -> {
            Room mine = ownRoom(q.me);
            if (mine.pk == null) throw new Fail(FAIL, "没有进行中的PK");
            Room other = mine.pk.other(mine);
            other.seats[0].voice = q.has("status") ? (int) q.num("status", 0) : 1 - other.seats[0].voice;
            Im.group(q.me.uid, mine.groupId, "voiceStatus", o("uid", other.uid, "voice", other.seats[0].voice,
                    "status", other.seats[0].voice), null);
            return new ArrayList<>();
        });
        on("livePk/contributeScore", true, q -> {
            Room r = ROOMS.get(q.str("liveUid"));
            String uid = UserApi.target(q).isEmpty() ? q.str("liveUid") : UserApi.target(q);
            User u = Db.user(uid.isEmpty() ? q.me.uid : uid);
            Map<String, Long> from = r != null ? r.seatSenders.getOrDefault(u.uid, Map.of()) : u.guards;
            if ("2".equals(q.str("type")) || r == null) from = u.guards;
            List<Map<String, Object>> list = new ArrayList<>();
            long total = 0;
            for (Map.Entry<String, Long> e : from.entrySet()) {
                if (!Db.users.containsKey(e.getKey())) continue;
                Map<String, Object> m = Db.json(Db.users.get(e.getKey()), q.me);
                m.put("totalCoin", String.valueOf(e.getValue()));
                list.add(m);
                total += e.getValue();
            }
            list.sort(Comparator.comparingLong(m -> -Long.parseLong((String) m.get("totalCoin"))));
            return o("totalCoin", String.valueOf(total), "list", list);
        });

        // ---------------------------------------------------------------- link mic with the anchor (single rooms)
        on("liveConnect/applyConnect", true, q -> {
            Room r = live(q.str("liveUid"));
            if (r.connects.contains(q.me.uid)) throw new Fail(FAIL, "你已在连麦中");
            r.connectApplies.add(q.me.uid);
            Im.group(q.me.uid, r.groupId, "micApplyConnect", o("uid", q.me.uid, "nickname", q.me.name(), "sex", q.me.sex,
                    "age", q.me.age, "liveUid", r.uid), null);
            return new ArrayList<>();
        });
        on("liveConnect/liveHandleApply", true, q -> {
            Room r = ownRoom(q.me);
            User u = Db.user(q.need("applyUid", "申请不存在"));
            if (!r.connectApplies.remove(u.uid)) throw new Fail(FAIL, "申请已失效");
            connectAnswer(r, u, q.num("status", 0) == 1, q.me);
            return new ArrayList<>();
        });
        on("liveConnect/inviteUserConnect", true, q -> {
            Room r = ownRoom(q.me);
            User u = Db.user(UserApi.target(q));
            if (!r.viewers.contains(u.uid)) throw new Fail(FAIL, "该用户不在直播间");
            r.connectInvites.add(u.uid);
            Im.group(q.me.uid, r.groupId, "micInviteUser", o("invitedUid", u.uid, "liveAge", q.me.age,
                    "liveNickname", q.me.name(), "liveSex", q.me.sex, "liveUid", r.uid), null);
            return new ArrayList<>();
        });
        on("liveConnect/handleInvite", true, q -> {
            Room r = live(q.str("liveUid"));
            if (!r.connectInvites.remove(q.me.uid)) throw new Fail(FAIL, "邀请已失效");
            connectAnswer(r, q.me, q.num("status", 0) == 1, q.me);
            return new ArrayList<>();
        });
        on("liveConnect/setCameraStatus", true, q -> {
            Room r = live(q.str("liveUid"));
            if (!r.connects.contains(q.me.uid) && r.anchor != q.me) throw new Fail(FAIL, "你未在连麦中");
            int status = (int) q.num("status", 1);
            // the anchor switches a guest's camera from the seat sheet
            String uid = r.anchor == q.me && r.connects.contains(UserApi.target(q)) ? UserApi.target(q) : q.me.uid;
            CAMERAS.put(uid, status);
            Im.group(q.me.uid, r.groupId, "micCameraStatus", o("status", status, "uid", uid), null);
            return new ArrayList<>();
        });
        on("liveConnect/getConnectList", true, q -> connectList(live(q.str("liveUid")), q.me));
    }

    static final Map<String, Integer> CAMERAS = new HashMap<>();

    // ---------------------------------------------------------------- helpers used by other areas

    static String liveUidOf(User u) { return ROOMS.containsKey(u.uid) ? u.uid : ""; }

    static boolean mutedInMyRoom(User me, User u) {
        Room r = ROOMS.get(me.uid);
        return r != null && r.muted.contains(u.uid);
    }

    static boolean ownsRoomOf(User me, User u) {
        Room r = ROOMS.get(me.uid);
        return r != null && (r.viewers.contains(u.uid) || seatOf(r, u.uid) >= 0);
    }

    /** Takes the user out of every room (and ends their own). */
    static void leaveAll(User u) {
        Room own = ROOMS.get(u.uid);
        if (own != null) close(own, true);
        for (Room r : new ArrayList<>(ROOMS.values())) leave(r, u);
    }

    /** The anchor's finished lives, as TeamLiveDetailItemBean reads them (plus minutes and cents). */
    static List<Map<String, Object>> sessionsOf(User u) { return SESSIONS.getOrDefault(u.uid, List.of()); }

    static long liveMinutesToday(User u) {
        String today = Db.date(Db.now()).substring(0, 10);
        long m = 0;
        for (Map<String, Object> s : sessionsOf(u)) if (((String) s.get("startTime")).startsWith(today)) m += (Long) s.get("minutes");
        Room r = ROOMS.get(u.uid);
        if (r != null) m += (Db.now() - Math.max(r.start, startOfDay())) / 60_000;
        return m;
    }

    /** The home list, by the home tabs: 1 hall (all rooms), 2 friends (group video rooms), 3 voice rooms, 4 nine-seat rooms; the busiest first. */
    static List<Map<String, Object>> homeList(User viewer, long category) {
        List<Room> rooms = new ArrayList<>(ROOMS.values());
        rooms.sort(Comparator.comparingInt(r -> -r.viewers.size()));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Room r : rooms) {
            if (category == 2 && !(r.roomType.equals("4") && !r.category.equals("4")) || category == 3 && !r.category.equals("4")
                    || category == 4 && !r.roomType.equals("9")) continue;
            if (viewer != null && r.anchor.blacklist.contains(viewer.uid)) continue;
            Map<String, Object> m = Db.json(r.anchor, viewer);
            m.putAll(o("category", r.category, "isHot", r.viewers.size() >= 10 ? "1" : "0", "name", r.title,
                    "title", r.title, "roomType", r.roomType, "thumb", r.anchor.avatar, "userNum", String.valueOf(r.viewers.size()),
                    "stream", "s_" + r.uid, "roomUser", seatedUsers(r, viewer), "liveUid", r.uid));
            out.add(m);
        }
        return out;
    }

    static Room roomOf(String liveUid) { return ROOMS.get(liveUid); }

    /** Red-rain and other room-wide offers post here. */
    static void post(Room r, String fromUid, String method, Object info) { Im.group(fromUid, r.groupId, method, info, null); }

    // ---------------------------------------------------------------- private

    private static Room live(String liveUid) {
        Room r = ROOMS.get(liveUid);
        if (r == null) throw new Fail(FAIL, "直播已结束");
        return r;
    }

    private static Room ownRoom(User me) {
        Room r = ROOMS.get(me.uid);
        if (r == null) throw new Fail(FAIL, "你没有在直播");
        return r;
    }

    private static Room inRoomOf(User me) {
        for (Room r : ROOMS.values()) if (r.anchor == me || r.viewers.contains(me.uid) || seatOf(r, me.uid) >= 0) return r;
        throw new Fail(FAIL, "你不在直播间");
    }

    /** The room named in the request, which the caller must own. */
    private static Room manage(Req q) {
        Room r = live(q.str("liveUid").isEmpty() ? q.me.uid : q.str("liveUid"));
        if (r.anchor != q.me && !q.me.admin) throw new Fail(FAIL, "只有主播可以操作");
        return r;
    }

    private static int seatOf(Room r, String uid) {
        for (int i = 0; i < r.seats.length; i++) if (r.seats[i].uid.equals(uid)) return i;
        return -1;
    }

    private static void seat(Room r, User u, int position) {
        int p = position;
        if (p < 0 || p >= r.seats.length || !r.seats[p].uid.isEmpty()) {
            p = -1;
            for (int i = 1; i < r.seats.length && p < 0; i++) if (r.seats[i].uid.isEmpty()) p = i;
        }
        if (p < 0) throw new Fail(FAIL, "麦位已满");
        r.seats[p] = new Seat();
        r.seats[p].uid = u.uid;
        r.applies.remove(u.uid);
        r.viewers.add(u.uid);
        Im.group(u.uid, r.groupId, "autoMic", o("freeMic", r.autoMic ? "1" : "0", "uid", u.uid, "micList", mics(r, null)),
                Im.chat(u, "上麦了", SYSTEM));
    }

    private static void leave(Room r, User u) {
        boolean was = r.viewers.remove(u.uid);
        int i = seatOf(r, u.uid);
        if (i > 0) r.seats[i] = new Seat();
        r.applies.remove(u.uid);
        r.connects.remove(u.uid);
        Long at = r.joined.remove(u.uid);
        if (at != null) r.stay.merge(u.uid, Db.now() - at, Long::sum);
        if (was || i > 0) {
            Map<String, Object> info = Db.json(u, null);
            info.putAll(o("onlineNum", String.valueOf(r.viewers.size()), "onlineUser", online(r)));
            Im.group(u.uid, r.groupId, "leaveRoom", info, null);
            if (i > 0) Im.group(u.uid, r.groupId, "closeMic", o("freeMic", r.autoMic ? "1" : "0", "uid", u.uid, "micList", mics(r, null)), null);
        }
    }

    /** Ends the live: the summary, the end message to the room and the session the wallet's team pages read. */
    static void closeSilent(long ms) {
        for (Room r : new ArrayList<>(ROOMS.values())) if (Db.now() - r.alive > ms) close(r, true);
    }

    private static Map<String, Object> close(Room r, boolean abnormal) { return close(r, abnormal, "endLive"); }

    /** Ends the room, its members told by [method] (endLive, or adminEndLive when an admin closes it). */
    private static Map<String, Object> close(Room r, boolean abnormal, String method) {
        if (r.pk != null) unlink(r.pk, r.anchor);
        if (pkWaiting.equals(r.uid)) pkWaiting = "";
        ROOMS.remove(r.uid);
        long minutes = (Db.now() - r.start) / 60_000;
        Map<String, Object> end = o("coin", String.valueOf(r.earned), "liveTime", minutes + "分钟",
                "liveUserNum", String.valueOf(r.visited.size()), "liveUid", r.uid,
                "closeLiveTips", abnormal ? "直播已异常结束" : "直播已结束");
        Im.group(r.uid, r.groupId, method, end, null);
        SESSIONS.computeIfAbsent(r.uid, k -> new ArrayList<>()).add(0, o("id", String.valueOf(r.start), "roomType", r.roomType,
                "startTime", Db.date(r.start), "endTime", Db.date(Db.now()), "liveTime", minutes + "分钟",
                "income", BackendServer.money(r.earned * Db.COIN_CENTS * WalletApi.GIFT_INCOME_PCT / 100), "minutes", minutes,
                "cents", r.earned * Db.COIN_CENTS * WalletApi.GIFT_INCOME_PCT / 100));
        return end;
    }

    private static Map<String, Object> type(String id, String name, String roomType, List<String[]> children,
                                            List<Map<String, Object>> buy, String tips) {
        List<Map<String, Object>> child = new ArrayList<>();
        for (String[] c : children) child.add(o("id", c[0], "name", c[1], "roomType", c[2], "tips", "", "buy", buy, "child", List.of()));
        return o("id", id, "name", name, "roomType", roomType, "child", child, "tips", tips, "buy", buy);
    }

    /** CreateEnterRoomResp: the anchor's seat and the room's state. */
    private static Map<String, Object> resp(Room r, User viewer) {
        Map<String, Object> m = seatJson(r, 0, viewer);
        List<Room> all = new ArrayList<>(ROOMS.values());
        int at = all.indexOf(r);
        Map<String, Object> res = o("resolution", "720p", "bitrate", "1500", "fps", "15", "audiorate", "48000",
                "audiobitrate", "64", "gop", "2", "audioRoute", "MEDIA");
        String[] song = songGift();
        m.putAll(o("title", r.title, "onlineNum", String.valueOf(r.viewers.size()), "wishInfo", wishInfo(r),
                "wishStatus", r.wishes.isEmpty() ? "0" : "1", "chooseSong", gift(song), "backgroundUrl", "",
                "autoMicStatus", r.autoMic ? "1" : "0", "enlargeMic", r.enlarge, "category", r.category, "roomType", r.roomType,
                "pkType", r.pk != null ? r.pk.type : "0", "danmakuCoin", String.valueOf(DANMAKU_COIN),
                "nextUid", all.size() > 1 ? all.get((at + 1) % all.size()).uid : "",
                "previousUid", all.size() > 1 ? all.get((at - 1 + all.size()) % all.size()).uid : "",
                "lover", GameApi.qixiOn ? "1" : "0", "pkTimeConfig", List.of(3, 5, 10), "haveRedbag", openPacks(r) ? "1" : "0",
                "luckyGiftAmount", String.valueOf(GameApi.luckyPool()), "ninePkStatus", r.teamPk ? 1 : 0,
                "groupId", r.groupId, "sysTips", "请文明观看直播，禁止发布违规内容", "wheelStatus", r.wheelOn ? "1" : "0",
                "penaltyList", r.penalty, "penaltyTitle", r.penaltyTitle, "resolution", res, "resolution2", res,
                "liveUid", r.uid));
        if (r.pk != null && r.pk.endAt > Db.now()) m.put("pkInfo", o("pkType", r.pk.type, "redCoin", String.valueOf(r.pk.redCoin),
                "blueCoin", String.valueOf(r.pk.blueCoin), "pkTime", (int) Math.max(0, (r.pk.endAt - Db.now()) / 1000), "win", 0));
        if (r.teamPk) m.put("teamPkInfo", nineInfo(r, Math.max(0, (r.teamPkEnd - Db.now()) / 60_000)));
        return m;
    }

    private static Map<String, Object> seatJson(Room r, int i, User viewer) {
        Seat s = r.seats[i];
        User u = Db.users.get(s.uid);
        Map<String, Object> m = u == null ? o() : Db.json(u, viewer);
        List<Map<String, Object>> senders = new ArrayList<>();
        if (u != null) r.seatSenders.getOrDefault(u.uid, Map.of()).entrySet().stream()
                .sorted(Map.Entry.<String, Long>comparingByValue().reversed()).limit(3)
                .forEach(e -> { if (Db.users.containsKey(e.getKey())) senders.add(Db.json(Db.users.get(e.getKey()), null)); });
        m.putAll(o("position", i, "coin", String.valueOf(s.coin), "status", s.voice, "voice", s.voice,
                "cameraStatus", s.camera, "alias", s.alias, "team", s.side, "sendUser", senders,
                "rhythmStatus", r.rhythm ? 1 : 0, "musicPkStatus", r.musicPk ? "1" : "0", "musicPkCoin", String.valueOf(s.coin),
                "teamPkStatus", r.teamPk ? "1" : "0", "teamPkCoin", String.valueOf(s.coin),
                "attention", viewer != null && u != null && viewer.follows.contains(u.uid) ? 1 : 0));
        if (u != null) m.putAll(o("stream", "s_" + u.uid, "pullUrl", "rtmp://127.0.0.1/live/s_" + u.uid,
                "pushUrl", viewer == u ? "rtmp://127.0.0.1/live/s_" + u.uid : ""));
        return m;
    }

    static List<Map<String, Object>> mics(Room r, User viewer) {
        if (r.pk != null) return pkSeats(r.pk, viewer); // a linked room's seats are the two anchors
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < r.seats.length; i++) out.add(seatJson(r, i, viewer));
        if (r.musicPk) {
            long first = 0;
            for (Seat s : r.seats) first = Math.max(first, s.coin);
            for (Map<String, Object> m : out) {
                long c = Long.parseLong((String) m.get("coin"));
                m.put("musicPkFirst", c == first && c > 0 ? "1" : "0");
                m.put("musicPkDiff", String.valueOf(first - c));
            }
        }
        return out;
    }

    private static List<Map<String, Object>> seatedUsers(Room r, User viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Seat s : r.seats) if (Db.users.containsKey(s.uid)) out.add(Db.json(Db.users.get(s.uid), viewer));
        return out;
    }

    /** The viewers, the biggest givers first, with what they gave in this room. */
    private static List<Map<String, Object>> online(Room r) {
        List<String> ids = new ArrayList<>(r.viewers);
        ids.sort(Comparator.comparingLong(id -> -r.wealth.getOrDefault(id, 0L)));
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : ids.subList(0, Math.min(100, ids.size()))) {
            User u = Db.users.get(id);
            if (u == null) continue;
            Map<String, Object> m = Db.json(u, null);
            m.put("coin", String.valueOf(r.wealth.getOrDefault(id, 0L)));
            out.add(m);
        }
        return out;
    }

    private static Map<String, Long> stayTimes(Room r) {
        Map<String, Long> m = new HashMap<>(r.stay);
        long now = Db.now();
        r.joined.forEach((k, v) -> m.merge(k, now - v, Long::sum));
        return m;
    }

    private static List<Map<String, Object>> gifts(java.util.function.Predicate<String> type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] g : GIFTS) if (type.test(g[3])) out.add(gift(g));
        return out;
    }

    static Map<String, Object> gift(String[] g) {
        return o("id", g[0], "giftName", g[1], "thumb", "", "coin", g[2], "type", g[3], "swf", "", "swfTime", "3",
                "multiple", g[3].equals("20") ? List.of(1, 10, 66, 99, 520) : List.of(1), "giftType", g[3]);
    }

    private static String[] songGift() {
        for (String[] g : GIFTS) if (g[3].equals("song")) return g;
        throw new IllegalStateException();
    }

    /** The receivers a gift names ("touid" a comma list), or the room's anchor. */
    private static List<User> receivers(Req q) {
        List<User> out = new ArrayList<>();
        for (String id : UserApi.target(q).split(",")) if (!id.isBlank()) out.add(Db.user(id.trim()));
        if (out.isEmpty() && q.has("liveUid")) out.add(Db.user(q.str("liveUid")));
        if (out.isEmpty()) throw new Fail(FAIL, "请选择送礼对象");
        for (User u : out) if (u == q.me) throw new Fail(FAIL, "不能送给自己");
        return out;
    }

    /** Books a gift's value: the receiver's income, the room's boards, seat and PK scores. */
    private static void credit(Room r, User from, User to, long coins, String what) {
        WalletApi.giftIncome(from, to, coins, what);
        if (r == null) return;
        r.wealth.merge(from.uid, coins, Long::sum);
        r.charm.merge(to.uid, coins, Long::sum);
        r.seatSenders.computeIfAbsent(to.uid, k -> new HashMap<>()).merge(from.uid, coins, Long::sum);
        if (to == r.anchor) r.earned += coins;
        int i = seatOf(r, to.uid);
        if (i >= 0) r.seats[i].coin += coins;
        if (r.pk != null && r.pk.endAt > Db.now() && to == r.anchor) {
            if (r == r.pk.red) r.pk.redCoin += coins;
            else r.pk.blueCoin += coins;
        }
    }

    private static Map<String, Object> giftMsg(Room r, User from, List<User> to, Map<String, Object> gift, long num) {
        Map<String, Object> info = new LinkedHashMap<>(gift);
        List<String> ids = new ArrayList<>();
        for (User u : to) ids.add(u.uid);
        info.putAll(o("num", num, "multipleTimes", num, "sendUid", from.uid, "sendNickname", from.name(), "sendAvatar", from.avatar,
                "gaveUid", to.get(0).uid, "gaveNickname", to.get(0).name(), "touids", ids, "micList", mics(r, null),
                "onlineUser", online(r), "onlineNum", String.valueOf(r.viewers.size()), "wishInfo", wishInfo(r)));
        if (r.pk != null) info.putAll(o("redCoin", String.valueOf(r.pk.redCoin), "blueCoin", String.valueOf(r.pk.blueCoin)));
        else if (r.teamPk) {
            long[] c = teamCoins(r);
            info.putAll(o("redCoin", String.valueOf(c[0]), "blueCoin", String.valueOf(c[1])));
        }
        if ("sticker".equals(gift.get("type"))) info.putAll(o("stickerUrl", sticker((String) gift.get("id")), "stickerTime", "10"));
        return info;
    }

    /** A sticker gift's prop bundle, served under the file host (its bytes stand for the bundle the operator uploaded). */
    private static String sticker(String giftId) {
        return STICKERS.computeIfAbsent(giftId, id -> Files.put("sticker", ".bundle", ("sticker " + id).getBytes()));
    }

    /** The operator pushes a room to every user (pushLiveMsg to the app-wide group): its anchor's card. */
    static void recommend(String liveUid) {
        Room r = live(liveUid);
        Im.group(r.uid, Im.GLOBAL_GROUP, "pushLiveMsg", o("uid", r.uid, "nickname", r.anchor.name(), "title", r.title,
                "avatar", r.anchor.avatar, "roomUser", String.valueOf(r.viewers.size()), "noticeStr", ""), null);
    }

    private static void global(User from, Room r, String text, String type) {
        Map<String, Object> info = o("createTime", Db.now() / 1000, "content", text, "avatar", from.avatar,
                "floatingType", type, "liveUid", r.uid);
        Im.group(from.uid, Im.GLOBAL_GROUP, "globalMsg", info, null);
        for (Room o : ROOMS.values()) Im.group(from.uid, o.groupId, "globalMsg", info, null);
    }

    private static void wish(Room r, User from, long giftId, long n) {
        for (long[] w : r.wishes)
            if (w[0] == giftId) {
                w[2] += n;
                r.wishers.computeIfAbsent(giftId, k -> new LinkedHashSet<>()).add(from.uid);
            }
    }

    private static String wishInfo(Room r) {
        long done = 0, all = 0;
        for (long[] w : r.wishes) { all += w[1]; done += Math.min(w[1], w[2]); }
        return all == 0 ? "" : done + "/" + all;
    }

    private static void song(Room r, User from, List<User> to) {
        for (User u : to)
            r.songs.add(o("id", "S" + (++r.nextId), "uid", from.uid, "to", u.uid, "name", "点歌", "status", "0"));
        Im.group(from.uid, r.groupId, "chooseSong", o("swf", "", "songInfo", from.name() + "点了一首歌", "micList", mics(r, null),
                "onlineNum", String.valueOf(r.viewers.size()), "onlineUser", online(r)), Im.chat(from, "点了一首歌", SYSTEM));
    }

    private static Map<String, Object> songJson(Map<String, Object> s, User viewer) {
        User from = Db.users.get((String) s.get("uid")), to = Db.users.get((String) s.get("to"));
        Map<String, Object> m = from == null ? o() : Db.json(from, viewer);
        m.putAll(o("id", s.get("id"), "name", s.get("name"), "toNickname", to == null ? "" : to.name(),
                "toAvatar", to == null ? "" : to.avatar, "toGarlandUrl", ""));
        return m;
    }

    private static Object songState(Req q, String status, String text) {
        Room r = live(q.str("liveUid").isEmpty() ? q.me.uid : q.str("liveUid"));
        Map<String, Object> song = null;
        for (Map<String, Object> s : r.songs) if (s.get("id").equals(q.str("id"))) song = s;
        if (song == null) throw new Fail(FAIL, "点歌不存在");
        if (q.me != r.anchor && !q.me.uid.equals(song.get("to"))) throw new Fail(FAIL, "没有权限");
        song.put("status", status);
        if (status.equals("2")) r.songs.remove(song);
        Im.group(q.me.uid, r.groupId, "changeSong", o("swf", "", "songInfo", text, "micList", mics(r, null),
                "onlineNum", String.valueOf(r.viewers.size()), "onlineUser", online(r)), Im.chat(q.me, text, SYSTEM));
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> grabs(Map<String, Object> p) { return (List<Map<String, Object>>) p.get("grabs"); }

    /** The room of the red packet asked about: the app names the room when listing, only the packet when robbing. */
    private static Room packRoom(Req q) {
        if (q.has("liveUid") && !q.str("liveUid").isEmpty()) return live(q.str("liveUid"));
        for (Room r : ROOMS.values()) for (Map<String, Object> p : r.packs) if (p.get("redId").equals(q.str("redId"))) return r;
        throw new Fail(FAIL, "红包不存在");
    }

    private static Map<String, Object> findPack(Room r, String id) {
        for (Map<String, Object> p : r.packs) if (p.get("redId").equals(id)) return p;
        throw new Fail(FAIL, "红包不存在");
    }

    private static boolean openPacks(Room r) {
        for (Map<String, Object> p : r.packs) if (grabs(p).size() < ((Number) p.get("num")).longValue()) return true;
        return false;
    }

    private static Map<String, Object> pack(Map<String, Object> p, User viewer) {
        User from = Db.users.get((String) p.get("uid"));
        long own = 0, grabbed = 0;
        for (Map<String, Object> g : grabs(p)) {
            grabbed += Long.parseLong((String) g.get("amount"));
            if (viewer.uid.equals(g.get("uid"))) own = Long.parseLong((String) g.get("amount"));
        }
        boolean robbed = false;
        for (Map<String, Object> g : grabs(p)) robbed |= viewer.uid.equals(g.get("uid"));
        return o("redId", p.get("redId"), "uid", p.get("uid"), "avatar", from == null ? "" : from.avatar,
                "nickname", from == null ? "" : from.name(), "amount", p.get("amount"), "num", p.get("num"), "type", p.get("type"),
                "isDelay", p.get("isDelay"), "second", String.valueOf(Math.max(0, ((Long) p.get("openAt") - Db.now()) / 1000)),
                "title", "恭喜发财", "isRob", robbed ? 1 : 0, "grabNum", String.valueOf(grabs(p).size()),
                "grabAmount", String.valueOf(grabbed), "ownGrabAmount", String.valueOf(own));
    }

    private static long[] teamCoins(Room r) {
        long red = 0, blue = 0;
        for (Seat s : r.seats) { if (s.side == 1) red += s.coin; else if (s.side == 2) blue += s.coin; }
        return new long[]{red, blue};
    }

    private static Map<String, Object> nineInfo(Room r, long minutes) {
        long[] c = teamCoins(r);
        return o("redCoin", String.valueOf(c[0]), "blueCoin", String.valueOf(c[1]), "pkTime", (int) minutes * 60,
                "pkType", "3", "micList", mics(r, null));
    }

    private static Map<String, Object> teamInfo(Room r) {
        long[] c = teamCoins(r);
        return o("pkType", "3", "win", 0, "micList", mics(r, null), "redCoin", String.valueOf(c[0]), "blueCoin", String.valueOf(c[1]));
    }

    private static void link(Room red, Room blue, String type, String method) {
        Pk pk = new Pk();
        pk.red = red; pk.blue = blue; pk.type = type;
        red.pk = pk; blue.pk = pk;
        Map<String, Object> info = pkInfo(pk);
        for (Room r : List.of(red, blue)) Im.group(red.uid, r.groupId, method, info, null);
    }

    /** Each room is back to its own seat list. */
    private static void unlink(Pk pk, User by) {
        pk.red.pk = null;
        pk.blue.pk = null;
        for (Room r : List.of(pk.red, pk.blue)) Im.group(by.uid, r.groupId, "exitGroup", teamInfo(r), null);
    }

    /** A gift's new PK score reaches the other linked room too, in a seat update (the gift message stays in its room). */
    private static void pkScore(Room r, User by) {
        if (r.pk != null) Im.group(by.uid, r.pk.other(r).groupId, "addWheel", pkInfo(r.pk), null);
    }

    private static Map<String, Object> pkInfo(Pk pk) {
        return o("pkType", pk.type, "win", 0, "micList", pkSeats(pk, null), "redCoin", String.valueOf(pk.redCoin), "blueCoin", String.valueOf(pk.blueCoin));
    }

    private static List<Map<String, Object>> pkSeats(Pk pk, User viewer) {
        List<Map<String, Object>> mics = new ArrayList<>();
        Map<String, Object> a = seatJson(pk.red, 0, viewer), b = seatJson(pk.blue, 0, viewer);
        a.put("team", 1); a.put("coin", String.valueOf(pk.redCoin));
        b.put("team", 2); b.put("coin", String.valueOf(pk.blueCoin));
        mics.add(a);
        mics.add(b);
        return mics;
    }

    private static void connectAnswer(Room r, User u, boolean yes, User by) {
        if (!yes) {
            Im.group(by.uid, r.groupId, "micRefuseConnect", o("uid", u.uid, "nickname", u.name(), "sex", u.sex, "age", u.age,
                    "acceptUid", by.uid), null);
            return;
        }
        if (r.connects.size() >= 3) throw new Fail(FAIL, "连麦人数已满");
        r.connects.add(u.uid);
        Im.group(by.uid, r.groupId, "micAgreeConnect", o("connectList", connectList(r, null)), null);
    }

    private static List<Map<String, Object>> connectList(Room r, User viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        int i = 0;
        List<String> ids = new ArrayList<>();
        ids.add(r.uid);
        ids.addAll(r.connects);
        for (String id : ids) {
            User u = Db.users.get(id);
            if (u == null) continue;
            Map<String, Object> m = Db.json(u, viewer);
            m.putAll(o("position", i++, "stream", "s_" + id, "pullUrl", "rtmp://127.0.0.1/live/s_" + id,
                    "pushUrl", viewer == u ? "rtmp://127.0.0.1/live/s_" + id : "", "cameraStatus", CAMERAS.getOrDefault(id, 1),
                    "coin", String.valueOf(r.charm.getOrDefault(id, 0L)), "voice", 0, "status", 0));
            out.add(m);
        }
        return out;
    }

    static long startOfDay() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(Db.now());
        c.set(java.util.Calendar.HOUR_OF_DAY, 0); c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0); c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
