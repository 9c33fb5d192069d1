/*
 * Stand-in for the app's backend: userAccount/* (wallet, exchange, withdraw with bank cards, transactions, invites,
 * team income, live-time bonus; VIP and coin purchases create unpaid orders and change nothing), user/team* and
 * user/memberCenter, prop/* (decorations: buy with coins, give, wear) and the home ads.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Fail;
import backend.BackendServer.Reply;
import backend.BackendServer.Req;
import backend.Db.User;

import static backend.BackendServer.FAIL;
import static backend.BackendServer.money;
import static backend.BackendServer.o;
import static backend.BackendServer.on;
import static backend.BackendServer.page;

final class WalletApi {
    static final int NO_BANK_CARD = 310, NO_REAL_NAME = 311, NO_ACCOUNT = 312, CASH_PER_DAY = 3, PAGE = 20;
    /** Shares of a gift's value (in cents): the receiver's income, their team captain's, the sender's inviter's. */
    static final int GIFT_INCOME_PCT = 50, TEAM_PCT = 10, INVITE_PCT = 5;
    static final long HOUR_REWARD_CENTS = 100;
    static final long DAY = 24 * 3600_000L;
    static final List<Map<String, Object>> PAY_TYPES = List.of(o("id", "1", "name", "支付宝", "type", "ali", "icon", ""),
            o("id", "2", "name", "微信", "type", "wx", "icon", ""));
    static final List<Map<String, Object>> CASH_TYPES = List.of(o("id", "3", "name", "支付宝", "type", "ali", "icon", ""),
            o("id", "4", "name", "银行卡", "type", "bank", "icon", ""), o("id", "5", "name", "微信", "type", "wx", "icon", ""));
    /** withdraw amounts in yuan; coin packs: {id, coins, yuan}; VIP: {id, name, days, yuan} */
    static final String[][] CASH_RULES = {{"1", "10"}, {"2", "50"}, {"3", "100"}, {"4", "200"}, {"5", "500"}};
    static final String[][] COIN_PACKS = {{"1", "60", "6"}, {"2", "300", "30"}, {"3", "980", "98"}, {"4", "2980", "298"},
            {"5", "5180", "518"}};
    static final String[][] VIPS = {{"1", "月度会员", "30", "30"}, {"2", "季度会员", "90", "80"}, {"3", "年度会员", "365", "298"}};
    /** decorations: {id, type (1 car, 2 frame, 3 pretty number, 4 mystery person), name, coins, vip coins} */
    static final String[][] PROPS = {{"101", "1", "兰博基尼", "3000", "2700"}, {"102", "1", "法拉利", "5000", "4500"},
            {"201", "2", "星光头像框", "1000", "900"}, {"202", "2", "玫瑰头像框", "1500", "1350"},
            {"301", "3", "888888", "8888", "7999"}, {"302", "3", "666666", "6666", "5999"},
            {"401", "4", "神秘人", "100", "80"}};
    /** buy options: {id, months (a count for the mystery person), VIP discount} */
    static final String[][] TIME_TYPES = {{"1", "1", "1.0"}, {"2", "3", "0.95"}, {"3", "6", "0.9"}, {"4", "12", "0.8"}};
    static final List<Map<String, Object>> ORDERS = new ArrayList<>();

    private WalletApi() {}

    static void register() {
        // ---------------------------------------------------------------- overview
        on("userAccount/index", true, q -> {
            User u = q.me;
            String month = Db.date(Db.now()).substring(0, 7);
            User inviter = Db.users.get(u.invitedBy);
            List<User> team = team(u);
            return o("account", money(u.cashCents), "incomeTotal", money(sum(u, Db.T_INCOME, "")),
                    "monthTotal", money(sum(u, Db.T_INCOME, month)), "monthAward", money(rewardSum(u, month)),
                    "inviteTotal", money(rewardSum(u, "") ), "inviteNum", String.valueOf(team.size()),
                    "team", team.isEmpty() ? "0" : "1", "teamIncome", money(u.teamIncomeCents),
                    "teamUserNum", String.valueOf(team.size()), "monthAwardAccount", money(rewardSum(u, month)),
                    "reward_account", money(u.rewardCents), "rewardAccountTotal", money(rewardSum(u, "")),
                    "myRecommend", inviter == null ? null : Db.json(inviter, u));
        });
        on("userAccount/getCoin", true, q -> o("coin", String.valueOf(q.me.coins), "level", q.me.level(),
                "bean", String.valueOf(q.me.beans)));
        on("userAccount/detail", true, q -> {
            long type = q.num("type", Db.T_INCOME);
            String month = q.str("searchTime");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : q.me.txs)
                if (((Number) t.get("type")).longValue() == type && ((String) t.get("createTime")).startsWith(month)) out.add(t);
            return page(out, q.page(), PAGE);
        });

        // ---------------------------------------------------------------- recharge and VIP: unpaid orders
        on("userAccount/rechargeIndex", true, q -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] p : COIN_PACKS) list.add(o("id", p[0], "name", p[1] + "金币", "money", p[2], "content", "¥" + p[2]));
            return o("coin", String.valueOf(q.me.coins), "tips", "1元=" + 100 / Db.COIN_CENTS + "金币", "list", list,
                    "payType", PAY_TYPES);
        });
        on("userAccount/buyCoin", true, q -> {
            String[] pack = find(COIN_PACKS, q.str("ruleId"), "请选择充值金额");
            return order(q.me, "coin", pack[0], pack[2], pack[1] + "金币", payType(q));
        });
        on("user/memberCenter", true, q -> {
            List<Map<String, Object>> types = new ArrayList<>();
            for (String[] v : VIPS) types.add(o("id", v[0], "name", v[1], "endTime", v[2] + "天", "price", v[3]));
            return o("user", Db.json(q.me, q.me), "vipType", types, "payType", PAY_TYPES, "vipPower",
                    List.of(o("id", "1", "name", "专属标识", "icon", ""), o("id", "2", "name", "装扮折扣", "icon", ""),
                            o("id", "3", "name", "进场特效", "icon", "")));
        });
        on("userAccount/buyVip", true, q -> {
            String[] vip = find(VIPS, q.str("vipId"), "请选择会员类型");
            return order(q.me, "vip", vip[0], vip[3], vip[1], payType(q));
        });

        // ---------------------------------------------------------------- exchange: wallet cash to coins
        on("userAccount/exchangeIndex", true, q -> {
            List<Map<String, Object>> rules = new ArrayList<>();
            for (String[] p : COIN_PACKS) rules.add(o("id", p[0], "name", p[1] + "金币", "money", p[2], "content", p[2] + "元"));
            return o("coin", String.valueOf(q.me.coins), "account", money(bonus(q) ? q.me.rewardCents : q.me.cashCents),
                    "exchangeRule", rules);
        });
        on("userAccount/exchange", true, q -> {
            String[] p = find(COIN_PACKS, q.str("exchangeRuleId"), "请选择兑换金额");
            long cents = Long.parseLong(p[2]) * 100;
            User u = q.me;
            if ((bonus(q) ? u.rewardCents : u.cashCents) < cents) throw new Fail(FAIL, "余额不足");
            if (bonus(q)) u.rewardCents -= cents;
            else u.cashCents -= cents;
            u.coins += Long.parseLong(p[1]);
            Db.tx(u, Db.T_EXCHANGE, "兑换" + p[1] + "金币", "-" + money(cents) + "元");
            return new Reply(200, "兑换成功", new ArrayList<>());
        });

        // ---------------------------------------------------------------- withdraw
        on("userAccount/cashIndex", true, q -> {
            User u = q.me;
            List<Map<String, Object>> rules = new ArrayList<>();
            for (String[] r : CASH_RULES) rules.add(o("id", r[0], "amount", r[1]));
            return o("userAuth", o("realName", u.realName ? u.realNameText : "", "idCard", u.realName
                            ? u.idCard.substring(0, 4) + "**********" + u.idCard.substring(14) : ""),
                    "account", money(bonus(q) ? u.rewardCents : u.cashCents), "dayCashNum", String.valueOf(cashToday(u)),
                    "canCashNum", String.valueOf(CASH_PER_DAY), "cashType", CASH_TYPES, "cashRule", rules,
                    "cashTip", "每日最多提现" + CASH_PER_DAY + "次，1-3个工作日到账");
        });
        on("userAccount/cash", true, q -> {
            User u = q.me;
            String[] rule = find(CASH_RULES, q.str("cashRuleId"), "请选择提现金额");
            Map<String, Object> type = null;
            for (Map<String, Object> t : CASH_TYPES) if (t.get("id").equals(q.str("cashTypeId"))) type = t;
            if (type == null) throw new Fail(FAIL, "请选择提现方式");
            String kind = (String) type.get("type");
            Map<String, Object> card = null;
            for (Map<String, Object> c : u.cards) if (((Number) c.get("status")).intValue() == 1) card = c;
            if (kind.equals("bank") && card == null) return new Reply(NO_BANK_CARD, "请先选择银行卡", null);
            if (kind.equals("ali") && u.aliAccount.isEmpty()) throw new Fail(NO_ACCOUNT, "请先绑定支付宝");
            if (kind.equals("wx") && u.wxOpenId.isEmpty()) throw new Fail(NO_ACCOUNT, "请先绑定微信");
            if (!u.realName) throw new Fail(NO_REAL_NAME, "请先完成实名认证");
            if (cashToday(u) >= CASH_PER_DAY) throw new Fail(FAIL, "今日提现次数已用完");
            long cents = Long.parseLong(rule[1]) * 100;
            boolean bonus = bonus(q);
            if ((bonus ? u.rewardCents : u.cashCents) < cents) throw new Fail(FAIL, "余额不足");
            if (bonus) u.rewardCents -= cents;
            else u.cashCents -= cents;
            u.dayCashNum = cashToday(u) + 1;
            u.cashDay = today();
            String to = kind.equals("bank") ? "银行卡" + card.get("cardNumber") : kind.equals("ali") ? "支付宝" + u.aliAccount : "微信";
            Map<String, Object> t = Db.tx(u, Db.T_WITHDRAW, "提现到" + to, "-" + money(cents) + "元");
            if (kind.equals("wx")) t.put("wxCash", "1");
            return new Reply(200, kind.equals("wx") ? "提现申请已提交，请在提现记录中确认收款" : "提现申请已提交，1-3个工作日到账", null);
        });
        // The WeChat merchant transfer needs WeChat's confirmation page, which this host cannot open.
        on("userAccount/wxCash", true, q -> {
            for (Map<String, Object> t : q.me.txs)
                if (t.get("id").equals(q.str("cashId")) && "1".equals(t.get("wxCash")))
                    throw new Fail(FAIL, "微信收款确认暂不可用，请稍后再试");
            throw new Fail(FAIL, "提现记录不存在");
        });
        on("userAccount/bankList", true, q -> q.me.cards);
        on("userAccount/addBank", true, q -> {
            User u = q.me;
            String number = q.str("cardNumber").replace(" ", "");
            Map<String, Object> card = null;
            for (Map<String, Object> c : u.cards)
                if (q.str("id").equals(String.valueOf(c.get("id"))) || number.equals(c.get("cardNumber"))) card = c;
            if (card == null) {
                if (!luhn(number)) throw new Fail(FAIL, "银行卡号不正确");
                card = o("id", (long) u.cards.size() + 1, "cardNumber", number, "status", 0);
                u.cards.add(card);
            }
            if (q.num("status", 0) == 1) for (Map<String, Object> c : u.cards) c.put("status", c == card ? 1 : 0);
            return new ArrayList<>();
        });

        // ---------------------------------------------------------------- invites, team, bonus lists
        on("userAccount/myInvite", true, q -> {
            List<User> team = team(q.me);
            List<Map<String, Object>> list = new ArrayList<>();
            for (User t : team) list.add(Db.json(t, q.me));
            return o("num", String.valueOf(team.size()), "list", page(list, q.page(), PAGE));
        });
        on("userAccount/inviteProfit", true, q -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> r : q.me.rewards)
                if ("invite".equals(r.get("kind")))
                    list.add(o("id", String.valueOf(list.size() + 1), "amount", r.get("amount"), "remark", r.get("remark"),
                            "action", r.get("createTime")));
            return o("inviteTotal", money(kindSum(q.me, "invite")), "list", page(list, q.page(), PAGE));
        });
        on("userAccount/getIncomeReward", true, q -> {
            User u = q.me;
            if (u.inviteRewardCents <= 0) throw new Fail(FAIL, "暂无可领取的邀请奖励");
            Db.addReward(u, u.inviteRewardCents, "invite", "邀请奖励");
            u.inviteRewardCents = 0;
            return new Reply(200, "领取成功", new ArrayList<>());
        });
        on("userAccount/getTimeReward", true, q -> claimTimeReward(q.me));
        on("live/liveTimeReward", true, q -> claimTimeReward(q.me));
        on("userAccount/liveTimeRewardList", true, q -> rewardList(q, "time"));
        on("userAccount/rewardAccountList", true, q -> rewardList(q, ""));
        on("userAccount/incomeRewardList", true, q -> rewardList(q, "invite"));
        on("userAccount/claimTeamIncome", true, q -> {
            User u = q.me;
            if (u.teamIncomeCents <= 0) throw new Fail(FAIL, "暂无可领取的团队收益");
            Db.addCash(u, u.teamIncomeCents, Db.T_INCOME, "团队收益");
            u.teamIncomeCents = 0;
            return new Reply(200, "领取成功", new ArrayList<>());
        });
        on("user/teamIncome", true, q -> {
            User u = q.me;
            String month = Db.date(Db.now()).substring(0, 7);
            long monthTeam = 0;
            for (Map<String, Object> r : u.rewards)
                if ("team".equals(r.get("kind")) && ((String) r.get("createTime")).startsWith(month)) monthTeam += (Long) r.get("cents");
            int members = team(u).size();
            return o("monthAmount", money(monthTeam), "taskList", List.of(
                    o("targetTitle", "团队人数", "nowTitle", "当前人数", "targetValue", 10, "nowValue", members, "unit", "人", "icon", ""),
                    o("targetTitle", "本月团队收益", "nowTitle", "当前收益", "targetValue", 1000, "nowValue", monthTeam / 100, "unit", "元", "icon", "")));
        });
        on("user/teamUser", true, q -> page(members(q.me, team(q.me)), q.page(), PAGE));
        on("user/teamList", true, q -> {
            String key = q.str("searchInfo").trim(), month = q.str("searchTime");
            List<User> found = new ArrayList<>();
            for (User t : team(q.me))
                if ((key.isEmpty() || t.name().contains(key) || t.userCode.equals(key))
                        && (month.isEmpty() || Db.date(t.created).startsWith(month))) found.add(t);
            return page(members(q.me, found), q.page(), PAGE);
        });
        on("user/teamUserIncome", true, q -> {
            User m = member(q);
            List<Map<String, Object>> list = new ArrayList<>();
            long all = 0;
            for (Map<String, Object> r : q.me.rewards)
                if ("team".equals(r.get("kind")) && m.uid.equals(r.get("from")) && inRange(q, (String) r.get("createTime"))) {
                    list.add(o("uid", q.me.uid, "createTime", r.get("createTime"), "fromUid", m.uid, "action", r.get("remark"),
                            "amount", r.get("amount"), "fromUser", m.name()));
                    all += (Long) r.get("cents");
                }
            return o("allIncome", money(all), "list", list);
        });
        on("user/teamLiveIncome", true, q -> {
            User m = member(q);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : LiveApi.sessionsOf(m)) if (inRange(q, (String) s.get("startTime"))) out.add(s);
            return out;
        });

        // ---------------------------------------------------------------- decorations
        on("prop/propList", true, q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] p : PROPS) if (q.str("type").isEmpty() || p[1].equals(q.str("type"))) out.add(prop(p));
            return page(out, q.page(), PAGE);
        });
        on("prop/buyTimeType", true, q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] t : TIME_TYPES) out.add(o("id", t[0], "name", t[1], "type", "", "discount", Float.parseFloat(t[2])));
            return out;
        });
        on("prop/buyProp", true, q -> {
            buyProp(q, q.me, q.me);
            return new Reply(200, "购买成功", null);
        });
        on("prop/sendProp", true, q -> {
            User to = Db.user(q.str("touid", "toUid"));
            if (to == q.me) throw new Fail(FAIL, "不能赠送给自己");
            buyProp(q, q.me, to);
            return new Reply(200, "赠送成功", null);
        });
        on("prop/searchUser", true, q -> {
            String key = q.str("searchKey").trim();
            List<Map<String, Object>> out = new ArrayList<>();
            if (!key.isEmpty())
                for (User u : Db.users.values()) if (u != q.me && (u.userCode.equals(key) || u.name().contains(key))) out.add(Db.json(u, q.me));
            return out;
        });
        on("prop/myProp", true, q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            long now = Db.now();
            for (Map<String, Object> p : q.me.props) {
                if (!q.str("type").isEmpty() && !q.str("type").equals(p.get("type"))) continue;
                Map<String, Object> m = prop(find(PROPS, (String) p.get("propId"), ""));
                m.putAll(p);
                long end = (Long) p.get("end");
                m.put("endTime", "4".equals(p.get("type")) ? "剩余" + p.get("count") + "次" : end < now ? "已过期" : Db.date(end));
                m.remove("end");
                out.add(m);
            }
            return page(out, q.page(), PAGE);
        });
        on("prop/useProp", true, q -> {
            Map<String, Object> mine = mine(q.me, q.str("propId"));
            if (mine == null) throw new Fail(FAIL, "你还没有这个装扮");
            boolean on = "1".equals(q.str("status"));
            if (on && !"4".equals(mine.get("type")) && (Long) mine.get("end") < Db.now())
                throw new Fail(FAIL, "装扮已过期");
            for (Map<String, Object> p : q.me.props) if (p.get("type").equals(mine.get("type"))) p.put("status", "0");
            mine.put("status", on ? "1" : "0");
            return new Reply(200, on ? "已佩戴" : "已取消佩戴", null);
        });
    }

    // ---------------------------------------------------------------- helpers used by other areas

    /** The car the user wears, as LiveUserCar reads it, or null. */
    static Map<String, Object> carOf(User u) {
        Map<String, Object> p = worn(u, "1");
        if (p == null) return null;
        String[] d = find(PROPS, (String) p.get("propId"), "");
        return o("id", Integer.parseInt(d[0]), "name", d[2], "swf", "", "swfTime", 3, "end_time", Db.date((Long) p.get("end")));
    }

    static Map<String, Object> worn(User u, String type) {
        for (Map<String, Object> p : u.props)
            if (type.equals(p.get("type")) && "1".equals(p.get("status"))
                    && ("4".equals(type) ? ((Number) p.get("count")).longValue() > 0 : (Long) p.get("end") > Db.now()))
                return p;
        return null;
    }

    /** The pretty number the user wears, if any. */
    static String prettyNumber(User u) {
        Map<String, Object> p = worn(u, "3");
        return p == null ? null : find(PROPS, (String) p.get("propId"), "")[2];
    }

    /** The home banner: the wallet's own offers. */
    static List<Map<String, Object>> ads() {
        return List.of(o("id", 1, "type", "1", "name", "邀请好友", "jumpUrl", BackendServer.HOST + "web/pages/active/invite",
                        "coverImg", ""),
                o("id", 2, "type", "1", "name", "充值说明", "jumpUrl", BackendServer.HOST + "web/pages/agreement/user-recharge",
                        "coverImg", ""));
    }

    /** The income a gift of coins brings: the receiver's cash, their captain's team share, the sender's inviter's reward. */
    static void giftIncome(User from, User to, long coins, String what) {
        long cents = coins * Db.COIN_CENTS;
        Db.addBeans(to, coins, "收到" + what);
        Db.addCash(to, cents * GIFT_INCOME_PCT / 100, Db.T_INCOME, "收到" + from.name() + "的" + what);
        to.guards.merge(from.uid, coins, Long::sum);
        User captain = Db.users.get(to.invitedBy);
        long team = cents * TEAM_PCT / 100;
        if (captain != null && team > 0) {
            captain.teamIncomeCents += team;
            captain.rewards.add(0, o("kind", "team", "from", to.uid, "amount", money(team), "cents", team,
                    "createTime", Db.date(Db.now()), "bonusName", "团队收益", "remark", to.name() + "收到" + what));
        }
        User inviter = Db.users.get(from.invitedBy);
        if (inviter != null) inviter.inviteRewardCents += cents * INVITE_PCT / 100;
    }

    // ---------------------------------------------------------------- private

    private static Object order(User u, String kind, String item, String yuan, String name, Map<String, Object> pay) {
        String tradeNo = "T" + Db.now() + Db.hex(3);
        ORDERS.add(o("tradeNo", tradeNo, "uid", u.uid, "kind", kind, "item", item, "yuan", yuan, "paid", false));
        String type = (String) pay.get("type");
        Map<String, Object> reply = o("tradeNo", tradeNo, "type", type, "needBrowser", "0", "appId", "", "path", "");
        if (type.equals("ali"))
            reply.put("payStr", "out_trade_no=" + tradeNo + "&total_amount=" + yuan + "&subject=" + name);
        else
            reply.put("payObj", o("appId", "", "partnerId", "", "prepayId", tradeNo, "packageValue", "Sign=WXPay",
                    "nonceStr", Db.hex(8), "timeStamp", String.valueOf(Db.now() / 1000), "sign", ""));
        return reply;
    }

    private static Map<String, Object> payType(Req q) {
        for (Map<String, Object> p : PAY_TYPES) if (p.get("id").equals(q.str("payTypeId"))) return p;
        throw new Fail(FAIL, "请选择支付方式");
    }

    static String[] find(String[][] table, String id, String missing) {
        for (String[] r : table) if (r[0].equals(id)) return r;
        throw new Fail(FAIL, missing.isEmpty() ? "不存在" : missing);
    }

    private static boolean bonus(Req q) { return q.num("walletType", 0) == 1; }

    private static String today() { return Db.date(Db.now()).substring(0, 10); }

    private static int cashToday(User u) { return today().equals(u.cashDay) ? u.dayCashNum : 0; }

    private static long sum(User u, int type, String month) {
        long s = 0;
        for (Map<String, Object> t : u.txs)
            if (((Number) t.get("type")).intValue() == type && ((String) t.get("createTime")).startsWith(month)) {
                String a = ((String) t.get("amount"));
                if (a.endsWith("元")) s += BackendServer.cents(a.substring(0, a.length() - 1).replace("+", ""));
            }
        return s;
    }

    private static long rewardSum(User u, String month) {
        long s = 0;
        for (Map<String, Object> r : u.rewards)
            if (!"team".equals(r.get("kind")) && ((String) r.get("createTime")).startsWith(month)) s += (Long) r.get("cents");
        return s;
    }

    private static long kindSum(User u, String kind) {
        long s = 0;
        for (Map<String, Object> r : u.rewards) if (kind.equals(r.get("kind"))) s += (Long) r.get("cents");
        return s;
    }

    private static Object rewardList(Req q, String kind) {
        List<Map<String, Object>> list = new ArrayList<>();
        long all = 0;
        for (Map<String, Object> r : q.me.rewards)
            if (!"team".equals(r.get("kind")) && (kind.isEmpty() || kind.equals(r.get("kind")))
                    && ((String) r.get("createTime")).startsWith(q.str("searchTime"))) {
                list.add(o("amount", r.get("amount"), "createTime", r.get("createTime"), "bonusName", r.get("bonusName"),
                        "remark", r.get("remark")));
                all += (Long) r.get("cents");
            }
        return o("list", page(list, q.page(), PAGE), "allAmount", money(all));
    }

    /** Pays the live-time bonus: a fixed sum for each full hour live today not yet paid. */
    private static Object claimTimeReward(User u) {
        long hours = LiveApi.liveMinutesToday(u) / 60, paid = 0;
        for (Map<String, Object> r : u.rewards)
            if ("time".equals(r.get("kind")) && ((String) r.get("createTime")).startsWith(today())) paid += (Long) r.get("cents");
        long due = hours * HOUR_REWARD_CENTS - paid;
        if (due <= 0) throw new Fail(FAIL, "直播满1小时可领取时长奖励");
        Db.addReward(u, due, "time", "直播时长奖励");
        return new Reply(200, "领取成功", new ArrayList<>());
    }

    private static List<User> team(User u) {
        List<User> out = new ArrayList<>();
        for (User t : Db.users.values()) if (u.uid.equals(t.invitedBy)) out.add(t);
        return out;
    }

    private static User member(Req q) {
        User m = Db.user(q.str("touid", "toUid"));
        if (!q.me.uid.equals(m.invitedBy)) throw new Fail(FAIL, "该用户不是你的团队成员");
        return m;
    }

    private static List<Map<String, Object>> members(User me, List<User> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (User t : list) {
            Map<String, Object> m = Db.json(t, me);
            long fans = 0, income = 0, minutes = 0, liveIncome = 0;
            for (User o : Db.users.values()) if (o.follows.contains(t.uid)) fans++;
            for (Map<String, Object> r : me.rewards) if ("team".equals(r.get("kind")) && t.uid.equals(r.get("from"))) income += (Long) r.get("cents");
            for (Map<String, Object> s : LiveApi.sessionsOf(t)) {
                minutes += (Long) s.get("minutes");
                liveIncome += (Long) s.get("cents");
            }
            m.put("fansNum", String.valueOf(fans));
            m.put("lastLoginAt", Db.date(t.lastSeen));
            m.put("teamIncome", money(income));
            m.put("liveTime", minutes + "分钟");
            m.put("liveIncome", money(liveIncome));
            out.add(m);
        }
        return out;
    }

    private static boolean inRange(Req q, String time) {
        String from = q.str("startTime"), to = q.str("endTime");
        return (from.isEmpty() || time.compareTo(from) >= 0) && (to.isEmpty() || time.substring(0, Math.min(time.length(), to.length())).compareTo(to) <= 0);
    }

    private static Map<String, Object> prop(String[] p) {
        return o("id", p[0], "name", p[1].equals("3") ? "靓号" + p[2] : p[2], "thumb", "", "coin", p[3], "discountCoin", p[4],
                "swf", "", "type", p[1]);
    }

    private static Map<String, Object> mine(User u, String propId) {
        for (Map<String, Object> p : u.props) if (p.get("propId").equals(propId)) return p;
        return null;
    }

    /** Charges the buyer for the chosen time (or count) and gives the decoration to the receiver. */
    private static void buyProp(Req q, User buyer, User to) {
        String[] p = find(PROPS, q.str("propId"), "装扮不存在");
        String[] t = find(TIME_TYPES, q.str("timeTypeId"), "请选择购买时长");
        long n = Long.parseLong(t[1]);
        boolean count = p[1].equals("4");
        long price = count ? n * Long.parseLong(buyer.vip() ? p[4] : p[3])
                : (long) Math.ceil(n * Long.parseLong(p[3]) * (buyer.vip() ? Double.parseDouble(t[2]) : 1.0));
        if (p[1].equals("3"))
            for (User u : Db.users.values())
                if (u != to && mine(u, p[0]) != null && (Long) mine(u, p[0]).get("end") > Db.now())
                    throw new Fail(FAIL, "该靓号已被使用");
        Db.payCoins(buyer, price, (buyer == to ? "购买" : "赠送" + to.name()) + (count ? p[2] + "×" + n : p[2] + n + "个月"));
        give(buyer, to, p, n);
    }

    /** Gives a decoration: n months (n uses of the mystery person). */
    static void give(User from, User to, String[] p, long n) { giveDays(from, to, p, p[1].equals("4") ? n : n * 30); }

    /** Gives a decoration for some days (a count for the mystery person), extending one already owned. */
    static void giveDays(User from, User to, String[] p, long days) {
        Map<String, Object> mine = mine(to, p[0]);
        if (mine == null) {
            mine = o("propId", p[0], "type", p[1], "status", "0", "from", from == to ? "购买" : from.name() + "赠送",
                    "end", Db.now(), "count", 0L);
            to.props.add(mine);
        }
        if (p[1].equals("4")) mine.put("count", ((Number) mine.get("count")).longValue() + days);
        else mine.put("end", Math.max((Long) mine.get("end"), Db.now()) + days * DAY);
    }

    private static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) { d *= 2; if (d > 9) d -= 9; }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
