/*
 * Stand-in for the app's backend: the backend stand-in's in-memory state shared by every area (users, tokens, SMS
 * codes, relations, balances and their transaction records).
 */
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static backend.BackendServer.FAIL;
import static backend.BackendServer.o;

final class Db {
    static final SecureRandom RANDOM = new SecureRandom();
    /** The customer-service account the profile page's "contact us" item opens a chat with. */
    static final String SERVICE_UID = "10000";
    /** One coin is worth 10 cents; transaction types as ReQueryTransList names them. */
    static final int COIN_CENTS = 10, T_INCOME = 1, T_TOP_UP = 2, T_CONSUME = 3, T_WITHDRAW = 4, T_BEAN = 5, T_EXCHANGE = 6;
    private static int nextTx;
    /** A level is 1000 coins of spending; an anchor level 1000 beans of income. */
    static final long LEVEL_STEP = 1000;

    static final class User {
        String uid, userCode, phone = "", wxOpenId = "", aliAccount = "", token = "", userSign = "";
        String nickname = "", sex = "", avatar = "", signature = "", age = "", city = "", province = "", area = "";
        String height = "", income = "", marry = "", education = "", work = "";
        String marriageAge = "", marriageCity = "", marriageHeight = "", marriageIncome = "", marriageEducation = "";
        String address = "";
        double lat = Double.NaN, lng = Double.NaN;
        List<String> photos = new ArrayList<>();
        String invitedBy = "";
        boolean inviteAsked, realName, faceAuth;
        /** a platform admin (patrol), appointed by the operator: may close any room */
        boolean admin;
        String realNameText = "", idCard = "";
        long coins, beans, cashCents, rewardCents, spent, earned, vipEnd, created = Db.now();
        /** unclaimed: invite rewards, team income and live-time reward hours already paid out today */
        long inviteRewardCents, teamIncomeCents, lastSeen = Db.now();
        int dayCashNum;
        String cashDay = "";
        String guardStatus = "0", loverStatus = "0", onlineStatus = "1";
        Set<String> follows = new LinkedHashSet<>(), friends = new LinkedHashSet<>(), blacklist = new LinkedHashSet<>();
        /** gift coins received from each sender: the guardian list */
        Map<String, Long> guards = new HashMap<>();
        String lover = "";
        String carId = "";
        /** transactions (SyTransactionModel, with "type" 1 income .. 6 exchange) and reward-account records */
        List<Map<String, Object>> txs = new ArrayList<>(), rewards = new ArrayList<>();
        List<Map<String, Object>> cards = new ArrayList<>(), props = new ArrayList<>();

        String name() { return nickname.isEmpty() ? "用户" + userCode : nickname; }
        int level() { return (int) Math.min(100, 1 + spent / LEVEL_STEP); }
        int anchorLevel() { return (int) Math.min(100, 1 + earned / LEVEL_STEP); }
        boolean vip() { return vipEnd > Db.now(); }
    }

    static final Map<String, User> users = new LinkedHashMap<>();
    static final Map<String, String> tokens = new HashMap<>();
    /** phone -> {code, sent at, wrong tries} */
    static final Map<String, String[]> smsCodes = new HashMap<>();
    static final List<Map<String, Object>> feedbacks = new ArrayList<>();
    static final List<Map<String, Object>> logs = new ArrayList<>();
    private static int nextUid, nextCode;
    private static byte[] sigKey;

    static { reset(); }

    /** The server's clock: the machine's, moved on where the operator says (BackendServer.backdateLive). */
    static long clockOffset;

    static long now() { return System.currentTimeMillis() + clockOffset; }

    static void reset() {
        clockOffset = 0;
        users.clear(); tokens.clear(); smsCodes.clear(); feedbacks.clear(); logs.clear(); nextTx = 0;
        nextUid = 10000; nextCode = 100000;
        sigKey = new byte[32];
        RANDOM.nextBytes(sigKey);
        User service = newUser("");
        service.nickname = "官方客服";
        service.sex = "2";
    }

    static User newUser(String phone) {
        User u = new User();
        u.uid = String.valueOf(nextUid++);
        u.userCode = String.valueOf(nextCode++);
        u.phone = phone;
        users.put(u.uid, u);
        return u;
    }

    static User byPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    static User byOpenId(String openId) {
        for (User u : users.values()) if (openId.equals(u.wxOpenId)) return u;
        return null;
    }

    static User userByToken(String token) {
        String uid = token == null || token.isEmpty() ? null : tokens.get(token);
        return uid == null ? null : users.get(uid);
    }

    /** The user a request names, or a refusal. */
    static User user(String uid) {
        User u = users.get(uid);
        if (u == null) throw new BackendServer.Fail(FAIL, "用户不存在");
        return u;
    }

    /** Issues a new token (the old one stops working) and the IM signature for the user. */
    static void login(User u) {
        tokens.remove(u.token);
        u.token = hex(16);
        tokens.put(u.token, u.uid);
        u.userSign = userSig(u.uid);
    }

    static void logout(User u) {
        tokens.remove(u.token);
        u.token = "";
    }

    /** An IM signature bound to the uid, checkable with {@link BackendServer#checkUserSig}. */
    static String userSig(String uid) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(sigKey, "HmacSHA256"));
            return java.util.Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(mac.doFinal(uid.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    // ---------------------------------------------------------------- balances

    /** Takes coins from the user (a refusal when they have too few) and records it. */
    static void payCoins(User u, long coins, String title) {
        if (coins < 0) throw new BackendServer.Fail(FAIL, "数量不正确");
        if (u.coins < coins) throw new BackendServer.Fail(FAIL, "金币不足，请先充值");
        u.coins -= coins;
        u.spent += coins;
        tx(u, T_CONSUME, title, "-" + coins + "金币");
    }

    static void addCoins(User u, long coins, int type, String title) {
        u.coins += coins;
        tx(u, type, title, "+" + coins + "金币");
    }

    static void addBeans(User u, long beans, String title) {
        u.beans += beans;
        u.earned += Math.max(0, beans);
        tx(u, T_BEAN, title, (beans >= 0 ? "+" : "") + beans + "豆");
    }

    static void addCash(User u, long cents, int type, String title) {
        u.cashCents += cents;
        tx(u, type, title, (cents >= 0 ? "+" : "") + BackendServer.money(cents) + "元");
    }

    /** Credits the bonus wallet and keeps the record the bonus lists show. */
    static void addReward(User u, long cents, String kind, String title) {
        u.rewardCents += cents;
        u.rewards.add(0, o("kind", kind, "amount", BackendServer.money(cents), "cents", cents,
                "createTime", date(Db.now()), "bonusName", title, "remark", title));
    }

    static Map<String, Object> tx(User u, int type, String title, String amount) {
        Map<String, Object> t = o("id", String.valueOf(++nextTx), "type", type, "remark", title,
                "createTime", date(Db.now()), "amount", amount, "wxCash", "0", "url", "");
        u.txs.add(0, t);
        return t;
    }

    // ---------------------------------------------------------------- user JSON

    /** The user as SyUserBean reads it; token, phone and WeChat id only for the user themself. */
    static Map<String, Object> json(User u, User viewer) {
        String pretty = WalletApi.prettyNumber(u);
        Map<String, Object> m = o("uid", u.uid, "userCode", pretty != null ? pretty : u.userCode, "nickname", u.name(), "avatar", u.avatar,
                "sex", u.sex, "age", u.age, "city", u.city, "province", u.province, "area", u.area, "height", u.height,
                "income", u.income, "marry", u.marry, "education", u.education, "work", u.work,
                "signature", u.signature, "photo", new ArrayList<>(u.photos),
                "marriageAge", u.marriageAge, "marriageCity", u.marriageCity, "marriageHeight", u.marriageHeight,
                "marriageIncome", u.marriageIncome, "marriageEducation", u.marriageEducation,
                "online", online(u) ? "1" : "0", "isAuth", u.realName ? "1" : "0",
                "canAddFriends", viewer != null && viewer != u && !u.friends.contains(viewer.uid)
                        && !u.blacklist.contains(viewer.uid) ? "1" : "0",
                "liveUid", LiveApi.liveUidOf(u), "level", u.level(),
                "levelUp", "还差" + (LEVEL_STEP - u.spent % LEVEL_STEP) + "金币升级",
                "anchorLevel", "主播" + u.anchorLevel() + "级", "teamName", "",
                "vip", u.vip() ? o("id", "1", "endTime", date(u.vipEnd), "name", "VIP") : null,
                "userCar", WalletApi.carOf(u));
        User lover = users.get(u.lover);
        if (lover != null && "0".equals(u.loverStatus)) m.put("loverUser", lover.name());
        String guard = topGuard(u);
        if (guard != null && "0".equals(u.guardStatus)) m.put("guardUser", users.get(guard).name());
        if (viewer == u) {
            m.put("token", u.token);
            m.put("userSign", u.userSign);
            m.put("wxOpenId", u.wxOpenId);
        }
        return m;
    }

    static List<Map<String, Object>> json(Iterable<String> uids, User viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : uids) if (users.containsKey(id)) out.add(json(users.get(id), viewer));
        return out;
    }

    static boolean online(User u) { return !u.token.isEmpty() && "1".equals(u.onlineStatus); }

    static String topGuard(User u) {
        String best = null;
        for (Map.Entry<String, Long> e : u.guards.entrySet())
            if (users.containsKey(e.getKey()) && (best == null || e.getValue() > u.guards.get(best))) best = e.getKey();
        return best;
    }

    static String date(long ms) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date(ms));
    }
}
