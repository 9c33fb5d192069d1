/*
 * Stand-in for the app's backend: login/*, user/* (profile, relations, privacy, feedback, photos, account),
 * index/* (search, nearby, ads, live home, upgrade), auth/* and userMessage/* of api/ApiService.
 */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Fail;
import backend.BackendServer.Reply;
import backend.BackendServer.Req;
import backend.Db.User;

import static backend.BackendServer.FAIL;
import static backend.BackendServer.NEED_INVITE;
import static backend.BackendServer.NEED_PHONE;
import static backend.BackendServer.o;
import static backend.BackendServer.on;
import static backend.BackendServer.page;

final class UserApi {
    static final long SMS_TTL_MS = 5 * 60_000, FRIEND_PRICE = 52, CP_CANCEL_PRICE = 520;
    static final int PAGE = 20;
    /** Menu ids the profile page switches on (ProfileFragment: ProfileFuncIds and the literals it names). */
    static final String WALLET = "1", CHARGE_COIN = "2", EXCHANGE_COIN = "3", AUTH_CENTER = "4", BEAUTY = "5",
            GUARDIAN = "6", CP = "7", CHECK = "8", HELP = "9", COMPLAINT = "10", UID = "11", USER_INFO = "12",
            SETTINGS = "13", VIP = "15", INVITE = "16", WORKS = "25";
    /** A published release: the upgrade check offers it to older versions. Empty: no update. */
    static String releaseVersion = "", releaseUrl = "", releaseNotes = "";
    static int releaseCode;

    private UserApi() {}

    static void register() {
        // ---------------------------------------------------------------- login
        on("login/sendSmsCode", false, q -> {
            String phone = phone(q);
            String[] old = Db.smsCodes.get(phone);
            if (old != null && Db.now() - Long.parseLong(old[1]) < 60_000)
                throw new Fail(FAIL, "验证码发送太频繁，请稍后再试");
            String code = String.format("%06d", Db.RANDOM.nextInt(1_000_000));
            Db.smsCodes.put(phone, new String[]{code, String.valueOf(Db.now()), "0"});
            return new Reply(200, "验证码已发送", null);
        });
        on("login/getSmsCode", false, q -> {
            String[] sent = Db.smsCodes.get(phone(q));
            if (sent == null || expired(sent)) throw new Fail(FAIL, "请先获取验证码");
            return o("code", sent[0]);
        });
        on("login/verifyCodeLogin", false, q -> {
            String phone = phone(q);
            if (!q.has("code")) throw new Fail(FAIL, q.has("password") ? "该账号未设置密码，请使用验证码登录" : "请输入验证码");
            checkCode(phone, q.str("code"));
            User u = Db.byPhone(phone);
            boolean fresh = u == null;
            if (fresh) u = Db.newUser(phone);
            if (q.has("openId")) bindOpenId(u, q.str("openId"));
            return loggedIn(u, fresh);
        });
        on("login/clickLogin", false, q -> {
            throw new Fail(FAIL, "一键登录不可用，请使用验证码登录");
        });
        on("login/wxLogin", false, q -> {
            String openId = q.need("openId", "微信授权失败");
            q.need("accessToken", "微信授权失败");
            User u = Db.byOpenId(openId);
            if (u == null || u.phone.isEmpty())
                return new Reply(NEED_PHONE, "请绑定手机号", o("wxOpenId", openId));
            return loggedIn(u, false);
        });
        on("login/blindMobile", false, q -> {
            String phone = phone(q);
            checkCode(phone, q.str("code"));
            User u = Db.byPhone(phone);
            boolean fresh = u == null;
            if (fresh) u = Db.newUser(phone);
            if (q.has("openId")) bindOpenId(u, q.str("openId"));
            return loggedIn(u, fresh);
        });
        on("login/setRecommendCode", true, q -> {
            String code = q.str("recommendCode").trim();
            if (!code.isEmpty()) {
                if (!q.me.invitedBy.isEmpty()) throw new Fail(FAIL, "已绑定邀请人");
                User inviter = null;
                for (User u : Db.users.values()) if (code.equals(u.userCode) || code.equals(WalletApi.prettyNumber(u))) inviter = u;
                if (inviter == null || inviter == q.me) throw new Fail(FAIL, "邀请码不存在");
                q.me.invitedBy = inviter.uid;
            }
            q.me.inviteAsked = true;
            return null;
        });
        on("login/updateInfo", true, q -> {
            String name = q.need("nickname", "请输入昵称").trim();
            String sex = q.need("sex", "请选择性别");
            if (!"1".equals(sex) && !"2".equals(sex)) throw new Fail(FAIL, "请选择性别");
            if (name.isEmpty() || name.length() > 16) throw new Fail(FAIL, "昵称需为1到16个字");
            nameFree(q.me, name);
            q.me.nickname = name;
            q.me.sex = sex;
            return Db.json(q.me, q.me);
        });

        // ---------------------------------------------------------------- user
        on("user/userIndex", true, q -> o("user", Db.json(q.me, q.me), "kefu", Db.SERVICE_UID,
                "baseMenu", List.of(menu(WALLET, "我的钱包"), menu(CHARGE_COIN, "充值"), menu(EXCHANGE_COIN, "兑换"),
                        menu(VIP, "会员中心"), menu(WORKS, "作品管理"), menu(INVITE, "邀请好友")),
                "moreMenu", List.of(menu(USER_INFO, "个人资料"), menu(AUTH_CENTER, "认证中心"), menu(GUARDIAN, "我的守护"),
                        menu(CP, "我的CP"), menu(BEAUTY, "美颜设置"), menu(CHECK, "自检"), menu(HELP, "帮助"),
                        menu(COMPLAINT, "投诉建议"), menu(UID, "联系客服"), menu(SETTINGS, "设置"))));
        on("user/homePage", true, q -> {
            User u = Db.user(target(q));
            if (u != q.me) VideoApi.visit(q.me, u);
            Map<String, Object> m = Db.json(u, q.me);
            m.put("friendCoin", String.valueOf(FRIEND_PRICE));
            m.put("monthCoin", String.valueOf(u.earned));
            m.put("showChat", u.friends.contains(q.me.uid) ? 1 : 0);
            m.put("attention", q.me.follows.contains(u.uid) ? 1 : 0);
            m.put("forbidSpeak", LiveApi.mutedInMyRoom(q.me, u) ? "1" : "0");
            m.put("isAdmin", q.me.admin ? "1" : "0");
            m.put("isRoomKeeper", LiveApi.ownsRoomOf(q.me, u) ? "1" : "0");
            return m;
        });
        on("user/updateInfoConfig", true, q -> o(
                "age", range(18, 70, "岁"), "height", range(150, 200, "cm"),
                "education", List.of("高中及以下", "大专", "本科", "硕士", "博士"),
                "income", List.of("3000以下", "3000-5000", "5000-8000", "8000-12000", "12000-20000", "20000以上"),
                "marry", List.of("未婚", "离异", "丧偶"),
                "province", List.of("北京", "天津", "上海", "重庆", "河北", "山西", "辽宁", "吉林", "黑龙江", "江苏", "浙江",
                        "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东", "海南", "四川", "贵州", "云南", "陕西",
                        "甘肃", "青海", "台湾", "内蒙古", "广西", "西藏", "宁夏", "新疆", "香港", "澳门")));
        on("user/updateUserInfo", true, q -> {
            User u = q.me;
            if (q.has("nickname")) { nameFree(u, q.str("nickname").trim()); u.nickname = q.str("nickname").trim(); }
            if (q.has("sex")) u.sex = q.str("sex");
            if (q.has("avatar")) u.avatar = q.str("avatar");
            if (q.has("signature")) u.signature = q.str("signature");
            if (q.has("age")) u.age = q.str("age");
            if (q.has("city")) u.city = q.str("city");
            if (q.has("province")) u.province = q.str("province");
            if (q.has("area")) u.area = q.str("area");
            if (q.has("height")) u.height = q.str("height");
            if (q.has("income")) u.income = q.str("income");
            if (q.has("marry")) u.marry = q.str("marry");
            if (q.has("education")) u.education = q.str("education");
            if (q.has("work")) u.work = q.str("work");
            if (q.has("marriageAge")) u.marriageAge = q.str("marriageAge");
            if (q.has("marriageCity")) u.marriageCity = q.str("marriageCity");
            if (q.has("marriageHeight")) u.marriageHeight = q.str("marriageHeight");
            if (q.has("marriageIncome")) u.marriageIncome = q.str("marriageIncome");
            if (q.has("marriageEducation")) u.marriageEducation = q.str("marriageEducation");
            if (q.body.has("photo")) u.photos = q.strings("photo");
            return null;
        });
        on("user/uploadImage", true, q -> {
            List<String> paths = new ArrayList<>();
            List<byte[]> exts = q.parts.getOrDefault("#ext", List.of());
            int i = 0;
            for (Map.Entry<String, List<byte[]>> e : q.parts.entrySet()) {
                if (e.getKey().equals("#ext")) continue;
                for (byte[] b : e.getValue()) {
                    String ext = i < exts.size() ? new String(exts.get(i), java.nio.charset.StandardCharsets.UTF_8) : ".jpg";
                    i++;
                    paths.add(Files.put("upload/" + q.me.uid, ext, b));
                }
            }
            if (paths.isEmpty()) throw new Fail(FAIL, "请选择图片");
            return paths;
        });
        on("user/addPhoto", true, q -> {
            List<String> photos = q.strings("photo");
            if (photos.size() > 9) throw new Fail(FAIL, "照片墙最多9张");
            q.me.photos = photos;
            return photos;
        });
        on("user/myFriend", true, q -> {
            List<String> ids = q.num("type", 1) == 2 ? new ArrayList<>(q.me.follows) : new ArrayList<>(q.me.friends);
            return page(Db.json(ids, q.me), q.page(), PAGE);
        });
        on("user/addFriend", true, q -> {
            User u = Db.user(target(q));
            if (u == q.me) throw new Fail(FAIL, "不能添加自己");
            if (u.blacklist.contains(q.me.uid)) throw new Fail(FAIL, "对方已将你拉黑");
            if (q.num("type", 1) == 2) {
                q.me.follows.add(u.uid);
                return new Reply(200, "关注成功", null);
            }
            if (q.me.friends.contains(u.uid)) throw new Fail(FAIL, "你们已经是好友");
            Db.payCoins(q.me, FRIEND_PRICE, "添加好友 " + u.name());
            q.me.friends.add(u.uid);
            u.friends.add(q.me.uid);
            q.me.blacklist.remove(u.uid);
            return new Reply(200, "添加成功", null);
        });
        on("user/delFriend", true, q -> {
            User u = Db.user(target(q));
            q.me.friends.remove(u.uid);
            u.friends.remove(q.me.uid);
            q.me.follows.remove(u.uid);
            return null;
        });
        on("user/blackList", true, q -> page(Db.json(q.me.blacklist, q.me), q.page(), PAGE));
        on("user/joinBlack", true, q -> {
            User u = Db.user(target(q));
            if (u == q.me) throw new Fail(FAIL, "不能拉黑自己");
            q.me.blacklist.add(u.uid);
            q.me.friends.remove(u.uid);
            u.friends.remove(q.me.uid);
            q.me.follows.remove(u.uid);
            u.follows.remove(q.me.uid);
            return new ArrayList<>();
        });
        on("user/delBlackUser", true, q -> {
            if (!q.me.blacklist.remove(target(q))) throw new Fail(FAIL, "该用户不在黑名单中");
            return null;
        });
        on("user/canSendMsg", true, q -> {
            User u = Db.user(target(q));
            if (u.blacklist.contains(q.me.uid)) throw new Fail(FAIL, "对方已将你拉黑，无法发送消息");
            if (q.me.blacklist.contains(u.uid)) throw new Fail(FAIL, "你已将对方拉黑，请先移出黑名单");
            return new ArrayList<>();
        });
        on("user/myGuard", true, q -> {
            List<Map<String, Object>> list = new ArrayList<>();
            q.me.guards.entrySet().stream().filter(e -> Db.users.containsKey(e.getKey()))
                    .sorted(Map.Entry.<String, Long>comparingByValue().reversed()).forEach(e -> {
                        Map<String, Object> m = Db.json(Db.users.get(e.getKey()), q.me);
                        m.put("amount", String.valueOf(e.getValue()));
                        list.add(m);
                    });
            return o("ruleUrl", BackendServer.HOST + "web/pages/mine/guard-rule", "guardUser", list);
        });
        on("user/getPrivacyStatus", true, q -> o("guardStatus", q.me.guardStatus, "loverStatus", q.me.loverStatus,
                "onlineStatus", q.me.onlineStatus));
        on("user/privacySet", true, q -> {
            if (q.has("guardStatus")) q.me.guardStatus = flag(q.str("guardStatus"));
            if (q.has("loverStatus")) q.me.loverStatus = flag(q.str("loverStatus"));
            if (q.has("onlineStatus")) q.me.onlineStatus = flag(q.str("onlineStatus"));
            return new ArrayList<>();
        });
        on("user/feedbackType", true, q -> List.of(o("id", "1", "name", "色情低俗"), o("id", "2", "name", "政治敏感"),
                o("id", "3", "name", "诈骗欺诈"), o("id", "4", "name", "辱骂攻击"), o("id", "5", "name", "侵权"),
                o("id", "6", "name", "功能建议"), o("id", "7", "name", "其他")));
        on("user/addFeedBack", true, q -> {
            if (!q.has("content")) throw new Fail(FAIL, "请填写内容");
            if (!q.has("typeId")) throw new Fail(FAIL, "请选择类型");
            Db.feedbacks.add(o("from", q.me.uid, "typeId", q.str("typeId"), "content", q.str("content"),
                    "img", q.strings("img"), "userCode", q.str("userCode"), "id", q.str("id")));
            return new ArrayList<>();
        });
        on("user/emitLog", true, q -> {
            Db.logs.add(o("uid", q.me.uid, "type", q.str("type"), "data", q.str("data"), "remark", q.str("remark")));
            return new ArrayList<>();
        });
        on("user/logOff", true, q -> {
            User u = q.me;
            LiveApi.leaveAll(u);
            Db.logout(u);
            Db.users.remove(u.uid);
            for (User o : Db.users.values()) {
                o.friends.remove(u.uid); o.follows.remove(u.uid); o.blacklist.remove(u.uid);
                if (u.uid.equals(o.lover)) o.lover = "";
            }
            return new ArrayList<>();
        });
        on("user/myLover", true, q -> {
            User lover = Db.users.get(q.me.lover);
            return o("leftName", q.me.name(), "leftAvatar", q.me.avatar,
                    "rightName", lover == null ? "" : lover.name(), "rightAvatar", lover == null ? "" : lover.avatar,
                    "ruleUrl", BackendServer.HOST + "web/pages/mine/lovers-rule", "cancelCoin", String.valueOf(CP_CANCEL_PRICE));
        });
        on("user/cancelLover", true, q -> {
            User lover = Db.users.get(q.me.lover);
            if (lover == null) throw new Fail(FAIL, "你还没有CP");
            Db.payCoins(q.me, CP_CANCEL_PRICE, "取消CP");
            q.me.lover = "";
            lover.lover = "";
            return null;
        });

        // ---------------------------------------------------------------- index
        on("index/search", true, q -> {
            String key = q.str("searchKey").trim();
            List<Map<String, Object>> out = new ArrayList<>();
            if (key.isEmpty()) return out;
            for (User u : Db.users.values())
                if (u != q.me && !u.blacklist.contains(q.me.uid) && (u.userCode.equals(key) || u.name().contains(key)))
                    out.add(Db.json(u, q.me));
            return page(out, q.page(), PAGE);
        });
        on("index/near", true, q -> {
            User me = q.me;
            try {
                me.lat = Double.parseDouble(q.str("latitude"));
                me.lng = Double.parseDouble(q.str("longitude"));
            } catch (NumberFormatException ignored) {
            }
            if (q.has("address")) me.address = q.str("address");
            List<User> near = new ArrayList<>();
            for (User u : Db.users.values())
                if (u != me && !Double.isNaN(u.lat) && !Double.isNaN(me.lat) && !u.blacklist.contains(me.uid)) near.add(u);
            near.sort(Comparator.comparingDouble(u -> km(me, u)));
            List<Map<String, Object>> out = new ArrayList<>();
            for (User u : near) {
                Map<String, Object> m = Db.json(u, me);
                double km = km(me, u);
                m.put("distance", km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km));
                out.add(m);
            }
            return page(out, q.page(), PAGE);
        });
        on("index/adInfo", false, q -> WalletApi.ads());
        on("index/live", false, q -> page(LiveApi.homeList(q.me, q.num("category", 1)), q.page(), PAGE));
        on("index/upgrade", false, q -> o("stauts", releaseCode > 0 ? 1 : 0, "version", releaseVersion,
                "versionContent", releaseNotes, "versionNum", releaseCode, "url", releaseUrl, "tipContent", "",
                "beautyType", "1"));

        // ---------------------------------------------------------------- auth
        on("auth/index", true, q -> o("aliAuth", q.me.aliAccount.isEmpty() ? "0" : "1", "aliAccount", q.me.aliAccount,
                "realNameAuth", q.me.realName ? "1" : "0", "mobileAuth", q.me.phone.isEmpty() ? "0" : "1",
                "mobile", mask(q.me.phone), "wxAuth", q.me.wxOpenId.isEmpty() ? "0" : "1", "wxAppId", "", "wxAppSecret", ""));
        on("auth/realNameAuth", true, q -> o("authTip", q.me.realName ? "已完成实名认证" : "请完成实名认证后再操作",
                "avatar", q.me.avatar, "nickname", q.me.name(), "uid", q.me.uid, "uid2", q.me.userCode));
        on("auth/faceAuth", true, q -> {
            String name = q.need("realName", "请输入真实姓名"), id = q.need("idCard", "请输入身份证号");
            if (!id.matches("\\d{17}[\\dXx]")) throw new Fail(FAIL, "身份证号格式不正确");
            if (q.me.realName) throw new Fail(FAIL, "已完成实名认证");
            q.me.realNameText = name;
            q.me.idCard = id;
            return o("authOrderNo", "F" + Db.hex(8), "faceId", "", "nonce", Db.hex(8), "nonce1", Db.hex(8), "apiSign", "");
        });
        // The face check runs at the verification service, which never reports a pass here.
        on("auth/updateAuthStatus", true, q -> {
            throw new Fail(FAIL, "人脸核验未通过");
        });
        on("auth/bindAli", true, q -> {
            String acc = q.need("account", "请输入支付宝账号").trim();
            q.me.aliAccount = acc;
            return null;
        });
        on("auth/bindWx", true, q -> {
            q.need("accessToken", "微信授权失败");
            bindOpenId(q.me, q.need("openId", "微信授权失败"));
            return null;
        });

        // ---------------------------------------------------------------- userMessage (chat red packs)
        on("userMessage/messagePower", true, q -> {
            User u = Db.user(target(q));
            boolean blocked = u.blacklist.contains(q.me.uid);
            return o("canSendRed", !blocked && u.friends.contains(q.me.uid) ? 1 : 0, "canSendGift", blocked ? 0 : 1);
        });
        on("userMessage/sendRedPack", true, q -> {
            User u = Db.user(target(q));
            if (u.blacklist.contains(q.me.uid)) throw new Fail(FAIL, "对方已将你拉黑");
            long amount = q.num("amount", 0);
            if (amount <= 0) throw new Fail(FAIL, "请输入红包金额");
            Db.payCoins(q.me, amount, "私聊红包 " + u.name());
            String id = "R" + Db.hex(6);
            CHAT_PACKS.put(id, new String[]{q.me.uid, u.uid, String.valueOf(amount), ""});
            return o("redId", id);
        });
        on("userMessage/gaveRedPack", true, q -> {
            String[] p = CHAT_PACKS.get(q.str("redId"));
            if (p == null) throw new Fail(FAIL, "红包不存在");
            if (!p[1].equals(q.me.uid)) throw new Fail(FAIL, "这不是发给你的红包");
            if (!p[3].isEmpty()) throw new Fail(FAIL, "红包已领取");
            p[3] = q.me.uid;
            Db.addCoins(q.me, Long.parseLong(p[2]), Db.T_INCOME, "领取私聊红包");
            return o("amount", p[2]);
        });
    }

    /** redId -> {from, to, coins, taken by} */
    static final Map<String, String[]> CHAT_PACKS = new java.util.HashMap<>();

    private static String phone(Req q) {
        String p = q.str("mobile").trim();
        if (!p.matches("1\\d{10}")) throw new Fail(FAIL, "请输入正确的手机号");
        return p;
    }

    private static boolean expired(String[] sent) {
        return Db.now() - Long.parseLong(sent[1]) > SMS_TTL_MS;
    }

    private static void checkCode(String phone, String code) {
        String[] sent = Db.smsCodes.get(phone);
        if (sent == null || expired(sent)) throw new Fail(FAIL, "验证码已失效，请重新获取");
        if (!sent[0].equals(code.trim())) {
            // five wrong tries use the code up
            sent[2] = String.valueOf(Integer.parseInt(sent[2]) + 1);
            if (Integer.parseInt(sent[2]) >= 5) Db.smsCodes.remove(phone);
            throw new Fail(FAIL, "验证码错误");
        }
        Db.smsCodes.remove(phone);
    }

    /** A login reply: the user with a fresh token; a new user is asked for an invite code first (305). */
    private static Object loggedIn(User u, boolean fresh) {
        Db.login(u);
        Map<String, Object> m = Db.json(u, u);
        if (fresh || !u.inviteAsked) return new Reply(NEED_INVITE, "请填写邀请码", m);
        return new Reply(200, "登录成功", m);
    }

    private static void bindOpenId(User u, String openId) {
        User other = Db.byOpenId(openId);
        if (other != null && other != u) {
            if (!other.phone.isEmpty()) throw new Fail(FAIL, "该微信已绑定其他账号");
            other.wxOpenId = "";
        }
        u.wxOpenId = openId;
    }

    private static void nameFree(User me, String name) {
        for (User u : Db.users.values()) if (u != me && name.equals(u.nickname)) throw new Fail(FAIL, "昵称已被使用");
    }

    static String target(Req q) { return q.str("toUid", "touid"); }

    private static Map<String, Object> menu(String id, String name) {
        return o("id", id, "name", name, "icon", "", "url", "");
    }

    private static List<String> range(int from, int to, String unit) {
        List<String> out = new ArrayList<>();
        for (int i = from; i <= to; i++) out.add(i + unit);
        return out;
    }

    private static String flag(String v) { return "1".equals(v) ? "1" : "0"; }

    private static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    static double km(User a, User b) {
        double r = Math.PI / 180, dLat = (b.lat - a.lat) * r, dLng = (b.lng - a.lng) * r;
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(a.lat * r) * Math.cos(b.lat * r) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
