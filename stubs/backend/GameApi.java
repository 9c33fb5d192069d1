/*
 * Stand-in for the app's backend: game/* (capsule toy, mystery box, lucky gifts), loverActive/* (Qixi lantern
 * festival and its couple rank), redRain/* and cloudVideo/* of api/ApiService.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.BackendServer.Fail;
import backend.BackendServer.Reply;
import backend.Db.User;

import static backend.BackendServer.FAIL;
import static backend.BackendServer.o;
import static backend.BackendServer.on;
import static backend.BackendServer.page;

final class GameApi {
    static final long MYSTICAL_COIN = 100, CAPSULE_COIN = 20, CAPSULE_COIN_2 = 200;
    /** lucky gifts: {id, name, coins}; the multiples a win pays, and how often */
    static final String[][] LUCKY = {{"L1", "幸运草", "10"}, {"L2", "幸运星", "50"}, {"L3", "幸运宝箱", "100"}};
    static final int[] WIN_MULTIPLES = {0, 0, 0, 0, 1, 1, 2, 5, 10, 50};
    /** bean shop: props {decoration id, beans, days} */
    static final String[][] BEAN_PROPS = {{"201", "5000", "7"}, {"101", "20000", "7"}};
    /** Qixi lanterns: {id, giftId, count}; the reward: a decoration for some days */
    static final String[][] LANTERN = {{"1", "3", "5"}, {"2", "2", "10"}};
    static final String[] LANTERN_REWARD = {"101", "7"};

    /** uid -> gift id -> count in the backpack */
    static final Map<String, Map<String, Long>> BACKPACK = new HashMap<>();
    /** uid -> gift id -> count sent (for the lanterns) */
    static final Map<String, Map<String, Long>> SENT = new HashMap<>();
    static final Set<String> LANTERN_CLAIMED = new HashSet<>();
    /** {time, sender, receiver, coins} of lucky gifts; couples: "receiver,sender" -> coins */
    static final List<Object[]> LUCKY_LOG = new ArrayList<>();
    static final Map<String, Long> COUPLES = new LinkedHashMap<>();
    static long luckyPool;
    /** whether the Qixi festival runs (the rooms' lover flag) */
    static boolean qixiOn;
    /** the red rain in progress: ends at, prizes left, who got one */
    static long rainEnd;
    static int rainLeft;
    static final Set<String> RAIN_WINNERS = new HashSet<>();
    private static final byte[] VOD_KEY = new byte[32];

    private GameApi() {}

    static void reset() {
        BACKPACK.clear(); SENT.clear(); LANTERN_CLAIMED.clear(); LUCKY_LOG.clear(); COUPLES.clear();
        luckyPool = 0; qixiOn = false; rainEnd = 0; rainLeft = 0; RAIN_WINNERS.clear();
        Db.RANDOM.nextBytes(VOD_KEY);
    }

    static { reset(); }

    private static String[] luckyGift(String id) {
        for (String[] g : LiveApi.GIFTS) if (g[0].equals(id) && g[3].equals("20")) return new String[]{g[0], g[1], g[2]};
        return WalletApi.find(LUCKY, id, "幸运礼物不存在");
    }

    static void register() {
        // ---------------------------------------------------------------- capsule toy and mystery box
        on("game/capsuleToyConfig", true, q -> o("coin", String.valueOf(CAPSULE_COIN), "advancedCoin", String.valueOf(CAPSULE_COIN_2),
                "prizes", prizes(), "userCoin", String.valueOf(q.me.coins)));
        on("game/payCapsuleToy", true, q -> {
            long n = Math.max(1, q.num("num", 1));
            if (n > 100) throw new Fail(FAIL, "一次最多100个");
            boolean advanced = q.num("status", 0) == 1;
            Db.payCoins(q.me, n * (advanced ? CAPSULE_COIN_2 : CAPSULE_COIN), "扭蛋×" + n);
            Map<String, Long> won = new LinkedHashMap<>();
            for (int i = 0; i < n; i++) won.merge(draw(advanced ? 3 : 1)[0], 1L, Long::sum);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, Long> e : won.entrySet()) {
                addToBackpack(q.me, e.getKey(), e.getValue());
                out.add(prize(e.getKey(), e.getValue(), q.me));
            }
            return out;
        });
        on("game/payMystical", true, q -> {
            Db.payCoins(q.me, MYSTICAL_COIN, "神秘宝箱");
            String[] g = draw(2);
            addToBackpack(q.me, g[0], 1);
            return prize(g[0], 1, q.me);
        });

        // ---------------------------------------------------------------- lucky gifts
        on("game/lucky/getLuckyGift", true, q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] l : LUCKY) out.add(o("id", l[0], "name", l[1], "thumb", "", "coin", Long.parseLong(l[2]),
                    "multiple", List.of(1, 10, 66, 99)));
            return out;
        });
        on("game/lucky/sendLuckGift", true, q -> {
            // the lucky list's gifts, and the gift panel's combo gifts (type 20), which the panel sends as lucky gifts
            String[] l = luckyGift(q.str("luckyGiftId"));
            long multiple = Math.max(1, q.num("multiple", 1)), each = Long.parseLong(l[2]);
            User to = Db.user(q.need("gaveUid", "请选择送礼对象"));
            if (to == q.me) throw new Fail(FAIL, "不能送给自己");
            LiveApi.Room r = LiveApi.roomOf(q.str("liveUid"));
            if (r == null) throw new Fail(FAIL, "直播已结束");
            long cost = each * multiple;
            Db.payCoins(q.me, cost, "幸运礼物" + l[1] + "×" + multiple);
            WalletApi.giftIncome(q.me, to, cost / 2, l[1]);
            luckyPool += cost / 2;
            int win = WIN_MULTIPLES[Db.RANDOM.nextInt(WIN_MULTIPLES.length)];
            long prize = Math.min(luckyPool, win * each);
            if (prize > 0) {
                luckyPool -= prize;
                Db.addCoins(q.me, prize, Db.T_INCOME, "幸运礼物中奖");
            }
            LUCKY_LOG.add(new Object[]{Db.now(), q.me.uid, to.uid, cost});
            LiveApi.post(r, q.me.uid, "luckyMsg", o("gaveUid", to.uid, "gaveNickname", to.name(), "getMultiple", String.valueOf(win),
                    "luckyGiftAmount", String.valueOf(prize), "luckyGiftId", l[0], "luckyGiftName", l[1], "luckyGiftThumb", "",
                    "multiple", String.valueOf(multiple), "sendAvatar", q.me.avatar, "sendNickname", q.me.name(),
                    "sendUid", q.me.uid, "bigRewardSound", win >= 10 ? 1 : 0));
            return coins(q.me);
        });
        on("game/lucky/luckyContribute", true, q -> {
            long since = Db.now() - ("3".equals(q.str("type")) ? 30L : "2".equals(q.str("type")) ? 7L : 1L) * 24 * 3600_000;
            Map<String, Long> sum = new HashMap<>();
            for (Object[] e : LUCKY_LOG) if ((Long) e[0] >= since) sum.merge((String) e[1], (Long) e[3], Long::sum);
            List<Map<String, Object>> out = new ArrayList<>();
            sum.entrySet().stream().filter(e -> Db.users.containsKey(e.getKey()))
                    .sorted(Map.Entry.<String, Long>comparingByValue().reversed()).forEach(e -> {
                        Map<String, Object> m = Db.json(Db.users.get(e.getKey()), q.me);
                        m.put("total", String.valueOf(e.getValue()));
                        out.add(m);
                    });
            return page(out, q.page(), 20);
        });
        on("game/lucky/exchangeInfo", true, q -> {
            List<Map<String, Object>> props = new ArrayList<>(), gifts = new ArrayList<>();
            for (String[] p : BEAN_PROPS) {
                String[] d = WalletApi.find(WalletApi.PROPS, p[0], "");
                props.add(o("id", p[0], "name", d[2], "thumb", "", "coin", Long.parseLong(p[1]), "sendDay", p[2], "multiple", List.of(1)));
            }
            for (String[] g : LiveApi.GIFTS)
                if (g[3].equals("20")) gifts.add(o("id", g[0], "name", g[1], "thumb", "", "coin", Long.parseLong(g[2]), "multiple", List.of(1, 10)));
            return o("propInfo", props, "giftInfo", gifts);
        });
        on("game/lucky/exchangeBean", true, q -> {
            String[] p = WalletApi.find(BEAN_PROPS, q.str("exchangeId", "giftId"), "兑换项不存在");
            long n = Math.max(1, q.num("number", 1));
            payBeans(q.me, Long.parseLong(p[1]) * n, "豆兑换装扮");
            WalletApi.giveDays(q.me, q.me, WalletApi.find(WalletApi.PROPS, p[0], ""), Long.parseLong(p[2]) * n);
            return coins(q.me);
        });
        on("game/lucky/beanBuyGift", true, q -> {
            String[] g = WalletApi.find(LiveApi.GIFTS, q.str("giftId"), "礼物不存在");
            long n = Math.max(1, q.num("number", 1));
            payBeans(q.me, Long.parseLong(g[2]) * n, "豆购买" + g[1]);
            addToBackpack(q.me, g[0], n);
            return coins(q.me);
        });

        // ---------------------------------------------------------------- Qixi lanterns
        on("loverActive/getLampInfo", true, q -> {
            List<Map<String, Object>> gifts = new ArrayList<>();
            Map<String, Long> sent = SENT.getOrDefault(q.me.uid, Map.of());
            for (String[] l : LANTERN) {
                String[] g = WalletApi.find(LiveApi.GIFTS, l[1], "");
                gifts.add(o("id", g[0], "thumb", "", "coin", g[2], "giveNum", String.valueOf(Math.min(Long.parseLong(l[2]),
                        sent.getOrDefault(g[0], 0L))), "conditionNum", l[2]));
            }
            String[] reward = WalletApi.find(WalletApi.PROPS, LANTERN_REWARD[0], "");
            return List.of(o("id", "1", "giftInfo", gifts, "sendInfo", o("id", reward[0], "name", reward[2], "thumb", "",
                    "coin", reward[3], "sendDay", LANTERN_REWARD[1])));
        });
        on("loverActive/receiveReward", true, q -> {
            if (!"1".equals(q.str("activeId"))) throw new Fail(FAIL, "活动不存在");
            if (LANTERN_CLAIMED.contains(q.me.uid)) throw new Fail(FAIL, "奖励已领取");
            Map<String, Long> sent = SENT.getOrDefault(q.me.uid, Map.of());
            for (String[] l : LANTERN) if (sent.getOrDefault(l[1], 0L) < Long.parseLong(l[2])) throw new Fail(FAIL, "还未点亮全部花灯");
            LANTERN_CLAIMED.add(q.me.uid);
            WalletApi.giveDays(q.me, q.me, WalletApi.find(WalletApi.PROPS, LANTERN_REWARD[0], ""), Long.parseLong(LANTERN_REWARD[1]));
            return new Reply(200, "领取成功", new ArrayList<>());
        });
        on("loverActive/loverRank", true, q -> {
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> own = null;
            long total = 0;
            for (long v : COUPLES.values()) total += v;
            List<Map.Entry<String, Long>> sorted = new ArrayList<>(COUPLES.entrySet());
            sorted.sort(Map.Entry.<String, Long>comparingByValue().reversed());
            for (Map.Entry<String, Long> e : sorted) {
                String[] ids = e.getKey().split(",");
                User to = Db.users.get(ids[0]), from = Db.users.get(ids[1]);
                if (to == null || from == null) continue;
                Map<String, Object> m = o("uid", to.uid, "avatar", to.avatar, "nickname", to.name(), "userCode", to.userCode,
                        "sendUid", from.uid, "sendUserAvatar", from.avatar, "sendUserNickname", from.name(),
                        "sendUserCode", from.userCode, "totalRecv", String.valueOf(e.getValue()), "sendCount", String.valueOf(e.getValue()),
                        "rewardPoolAmount", String.valueOf(list.isEmpty() ? total / 10 : 0));
                list.add(m);
                if (own == null && (to == q.me || from == q.me)) own = m;
            }
            return o("list", list, "own", own, "rewardPool", String.valueOf(total / 10), "activeTime", "七夕活动期间",
                    "activeImg", "", "activeLeftImg", "", "activeRightImg", "", "activeUnit", "金币",
                    "activeRule", BackendServer.HOST + "web/pages/active/qixi-rule");
        });

        // ---------------------------------------------------------------- red rain and upload signature
        on("redRain/getPrize", true, q -> {
            if (Db.now() > rainEnd || rainLeft <= 0) throw new Fail(FAIL, "红包雨已结束");
            if (!RAIN_WINNERS.add(q.me.uid)) throw new Fail(FAIL, "你已领取过本轮红包雨");
            rainLeft--;
            long coins = 1 + Db.RANDOM.nextInt(50);
            Db.addCoins(q.me, coins, Db.T_INCOME, "红包雨");
            return o("name", "金币", "amount", String.valueOf(coins), "imgUrl", "", "describe", "恭喜获得" + coins + "金币", "type", 901);
        });
        on("cloudVideo/getSignature", true, q -> {
            long now = Db.now() / 1000;
            String plain = "uid=" + q.me.uid + "&currentTimeStamp=" + now + "&expireTime=" + (now + 86400) + "&random=" + Db.RANDOM.nextInt(Integer.MAX_VALUE);
            return sign(plain);
        });
    }

    // ---------------------------------------------------------------- helpers used by other areas

    static Map<String, Long> backpack(User u) { return BACKPACK.getOrDefault(u.uid, Map.of()); }

    static void addToBackpack(User u, String giftId, long n) {
        BACKPACK.computeIfAbsent(u.uid, k -> new LinkedHashMap<>()).merge(giftId, n, Long::sum);
    }

    static void takeFromBackpack(User u, String giftId, long n) {
        Map<String, Long> b = BACKPACK.get(u.uid);
        if (b == null || b.getOrDefault(giftId, 0L) < n) throw new Fail(FAIL, "背包礼物数量不足");
        b.merge(giftId, -n, Long::sum);
    }

    static void onGiftSent(User from, User to, String giftId, long n, long coins) {
        SENT.computeIfAbsent(from.uid, k -> new HashMap<>()).merge(giftId, n, Long::sum);
        COUPLES.merge(to.uid + "," + from.uid, coins, Long::sum);
    }

    static long luckyPool() { return luckyPool; }

    /** Starts a red rain in every live room (the operator's action; the app has no call that starts one). */
    static void startRedRain(int seconds, int prizes) {
        long now = Db.now();
        rainEnd = now + seconds * 1000L;
        rainLeft = prizes;
        RAIN_WINNERS.clear();
        for (LiveApi.Room r : LiveApi.ROOMS.values())
            LiveApi.post(r, r.uid, "redRainActiveYx", o("activeTime", (int) (now / 1000), "activeEndTime", (int) (rainEnd / 1000),
                    "prizeNumber", prizes));
    }

    // ---------------------------------------------------------------- private

    private static Map<String, Object> coins(User u) {
        return o("coin", String.valueOf(u.coins), "level", u.level(), "bean", String.valueOf(u.beans));
    }

    private static void payBeans(User u, long beans, String title) {
        if (u.beans < beans) throw new Fail(FAIL, "豆不足");
        u.beans -= beans;
        Db.tx(u, Db.T_BEAN, title, "-" + beans + "豆");
    }

    /** A gift from the catalog, the dearer ones rarer; luck raises the odds of the dear ones. */
    private static String[] draw(int luck) {
        List<String[]> pool = new ArrayList<>();
        for (String[] g : LiveApi.GIFTS) if (g[3].equals("20") || g[3].equals("2")) pool.add(g);
        double[] w = new double[pool.size()];
        double sum = 0;
        for (int i = 0; i < w.length; i++) sum += w[i] = Math.pow(1.0 / Long.parseLong(pool.get(i)[2]), 1.0 / luck);
        double x = Db.RANDOM.nextDouble() * sum;
        for (int i = 0; i < w.length; i++) if ((x -= w[i]) <= 0) return pool.get(i);
        return pool.get(pool.size() - 1);
    }

    private static List<Map<String, Object>> prizes() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] g : LiveApi.GIFTS) if (g[3].equals("20") || g[3].equals("2")) out.add(o("id", g[0], "name", g[1], "coin", g[2], "thumb", ""));
        return out;
    }

    private static Map<String, Object> prize(String giftId, long n, User u) {
        String[] g = WalletApi.find(LiveApi.GIFTS, giftId, "");
        return o("id", g[0], "name", g[1], "coin", g[2], "number", String.valueOf(n), "thumb", "");
    }

    static String sign(String plain) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec(VOD_KEY, "HmacSHA1"));
            byte[] h = mac.doFinal(plain.getBytes(StandardCharsets.UTF_8)), p = plain.getBytes(StandardCharsets.UTF_8);
            byte[] all = new byte[h.length + p.length];
            System.arraycopy(h, 0, all, 0, h.length);
            System.arraycopy(p, 0, all, h.length, p.length);
            return java.util.Base64.getEncoder().encodeToString(all);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** For the upload stand-in: whether the signature is one this server issued and has not expired. */
    static boolean checkSignature(String signature) {
        try {
            byte[] all = java.util.Base64.getDecoder().decode(signature);
            String plain = new String(all, 20, all.length - 20, StandardCharsets.UTF_8);
            if (!sign(plain).equals(signature)) return false;
            for (String kv : plain.split("&"))
                if (kv.startsWith("expireTime=")) return Long.parseLong(kv.substring(11)) > Db.now() / 1000;
            return false;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
