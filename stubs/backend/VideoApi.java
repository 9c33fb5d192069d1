/*
 * Stand-in for the app's backend: the short-video API (shortVideo/*: feed, likes, collections, shares, comments,
 * publishing with an upload signature, visibility, drama collections with free and paid episodes, interaction
 * messages and visitors). Replies use the same envelope; ids are numbers, as the DTOs read them.
 */
package backend;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Db.User;

import static backend.BackendServer.FAIL;
import static backend.BackendServer.o;
import static backend.BackendServer.on;
import static backend.BackendServer.page;

/**
 * Registers the short-video, drama and interaction-message routes through BackendServer.on,
 * holding all state in static in-memory collections that reset() empties; videos, dramas, comments
 * and events all draw their ids from the one counter nextId. Feed and detail handlers walk VIDEOS
 * newest first, filter with shown() and the visible flag, and build each reply map with dto(),
 * which blanks the address and play signature of a paid episode the viewer may not watch. Likes,
 * collections, comments and visit() add messages for the recipient through event(), which drops
 * actions on one's own content, and the message handlers list, count and mark those messages. A
 * drama's price is worked out at call time as ten per paid episode, and buyDrama takes that many
 * coins from the buyer and credits the author seventy percent, rounded down, as cash.
 */
final class VideoApi {
    static final long EPISODE_PRICE = 10, TIME_LIMIT_S = 300;
    static final int AUTHOR_PCT = 70, PAGE = 20;
    static final String VOD_APP_ID = "10001";
    static final int T_LIKE = 1, T_COMMENT = 2, T_COLLECT = 3, T_VISIT = 4;

    static final class Video {
        long id, dramaId, created = Db.now(), shares, time;
        String uid, videoId, videoUrl, title, cover, visible = "public", status = "1";
        int episodeNo, chargeType;
        final Set<String> likes = new LinkedHashSet<>(), collects = new LinkedHashSet<>();
    }

    static final class Drama {
        long id, created = Db.now();
        String uid, title, cover, description;
        final Set<String> buyers = new LinkedHashSet<>();
    }

    static final Map<Long, Video> VIDEOS = new LinkedHashMap<>();
    static final Map<Long, Drama> DRAMAS = new LinkedHashMap<>();
    /** comments: {id, videoId, uid, comment, parentId, created} */
    static final List<Map<String, Object>> COMMENTS = new ArrayList<>();
    /** interaction messages: {id, to, uid, type, content, created, read, video, comment} */
    static final List<Map<String, Object>> EVENTS = new ArrayList<>();
    private static long nextId;

    private VideoApi() {}

    static void reset() {
        VIDEOS.clear(); DRAMAS.clear(); COMMENTS.clear(); EVENTS.clear(); nextId = 0;
    }

    static void register() {
        // ---------------------------------------------------------------- lists
        on("shortVideo/list", true, q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Video v : newest()) if (shown(v, q.me) && v.visible.equals("public")) out.add(dto(v, q.me));
            return page(out, q.page(), PAGE);
        });
        on("shortVideo/videoCenter", true, q -> {
            boolean liked = q.num("type", 1) == 2;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Video v : newest()) if (shown(v, q.me) && (liked ? v.likes : v.collects).contains(q.me.uid)) out.add(dto(v, q.me));
            return page(out, q.page(), q.size(PAGE));
        });
        on("shortVideo/myList", true, q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Video v : newest()) if (v.uid.equals(q.me.uid)) out.add(dto(v, q.me));
            return page(out, q.page(), q.size(PAGE));
        });
        on("shortVideo/userVideos", true, q -> {
            String uid = q.need("toUid", "用户不存在");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Video v : newest()) if (v.uid.equals(uid) && shown(v, q.me) && v.visible.equals("public")) out.add(dto(v, q.me));
            return page(out, q.page(), PAGE);
        });
        on("shortVideo/video", true, q -> {
            Video v = VIDEOS.get(q.num("id", 0));
            if (v == null || !shown(v, q.me) || (!v.visible.equals("public") && !v.uid.equals(q.me.uid)))
                throw new Fail(FAIL, "视频不存在或已下架");
            Map<String, Object> m = dto(v, q.me);
            User author = Db.users.get(v.uid);
            m.put("userCode", author == null ? "" : author.userCode);
            return m;
        });
        on("shortVideo/getMore", true, q -> {
            Video v = video(q);
            List<Map<String, Object>> out = new ArrayList<>();
            if (!v.uid.equals(q.me.uid)) out.add(o("id", "1", "name", "举报", "icon", "", "iconUrl", "", "dismiss", 1));
            if (q.me.admin) out.add(o("id", "2", "name", "下架", "icon", "", "iconUrl", "", "dismiss", 1));
            return out;
        });

        // ---------------------------------------------------------------- publish and manage
        on("shortVideo/videoConfig", true, q -> o("timeLimit", TIME_LIMIT_S, "dramaCreatorPermission", true,
                "tips", "视频时长不超过" + TIME_LIMIT_S / 60 + "分钟", "url", ""));
        on("shortVideo/uploadSign", true, q -> {
            if (q.num("dramaId", 0) > 0) ownDrama(q, q.num("dramaId", 0));
            return GameApi.sign("uid=" + q.me.uid + "&currentTimeStamp=" + Db.now() / 1000
                    + "&expireTime=" + (Db.now() / 1000 + 86400) + "&random=" + Db.RANDOM.nextInt(Integer.MAX_VALUE));
        });
        on("vod/upload", false, q -> { // the VOD upload stand-in's files, authorised by the upload signature
            List<byte[]> sig = q.parts.get("signature"), video = q.parts.get("video"), cover = q.parts.get("cover");
            if (sig == null || !GameApi.checkSignature(new String(sig.get(0), java.nio.charset.StandardCharsets.UTF_8)))
                throw new Fail(FAIL, "上传签名无效或已过期");
            if (video == null) throw new Fail(FAIL, "请选择视频");
            List<byte[]> ext = q.parts.getOrDefault("#ext", List.of());
            String v = Files.put("vod", ext.isEmpty() ? ".mp4" : new String(ext.get(0), java.nio.charset.StandardCharsets.UTF_8), video.get(0));
            String c = cover == null ? null : Files.put("vod", ext.size() < 2 ? ".jpg" : new String(ext.get(1), java.nio.charset.StandardCharsets.UTF_8), cover.get(0));
            return o("videoId", v, "videoUrl", BackendServer.HOST + "file/" + v, "coverUrl", c == null ? "" : BackendServer.HOST + "file/" + c);
        });
        on("shortVideo/publish", true, q -> {
            if (!q.has("videoId") && !q.has("videoUrl")) throw new Fail(FAIL, "请先上传视频");
            long time = q.num("videoTime", 0);
            if ((time > 100_000 ? time / 1000 : time) > TIME_LIMIT_S) throw new Fail(FAIL, "视频时长超过限制"); // ms or s
            Video v = new Video();
            v.id = ++nextId;
            v.uid = q.me.uid;
            v.videoId = q.has("videoId") ? q.str("videoId") : String.valueOf(v.id);
            v.videoUrl = q.str("videoUrl");
            v.time = time;
            v.title = q.str("title");
            v.cover = q.str("cover");
            v.visible = "private".equals(q.str("visible")) ? "private" : "public";
            long dramaId = q.num("dramaId", 0);
            if (dramaId > 0) {
                ownDrama(q, dramaId);
                int no = (int) q.num("episodeNo", 0);
                int last = 0;
                for (Video e : VIDEOS.values()) if (e.dramaId == dramaId) {
                    if (e.episodeNo == no) throw new Fail(FAIL, "第" + no + "集已存在");
                    last = Math.max(last, e.episodeNo);
                }
                v.dramaId = dramaId;
                v.episodeNo = no > 0 ? no : last + 1;
                v.chargeType = q.num("chargeType", 0) == 1 ? 1 : 0;
            }
            VIDEOS.put(v.id, v);
            return o("id", v.id);
        });
        on("shortVideo/setVisible", true, q -> {
            Video v = own(q);
            v.visible = "private".equals(q.str("visible")) ? "private" : "public";
            return null;
        });
        on("shortVideo/delete", true, q -> {
            Video v = own(q);
            remove(v);
            return null;
        });
        on("shortVideo/adminDel", true, q -> { // a platform admin takes any video down
            if (!q.me.admin) throw new Fail(FAIL, "没有权限");
            Video v = VIDEOS.get(q.num("id", 0));
            if (v == null) throw new Fail(FAIL, "视频不存在");
            remove(v);
            return null;
        });

        // ---------------------------------------------------------------- like, collect, share
        on("shortVideo/like", true, q -> {
            Video v = video(q);
            if (q.num("liked", 1) == 1) {
                if (v.likes.add(q.me.uid)) event(v.uid, q.me, T_LIKE, "赞了你的作品", v, null);
            } else v.likes.remove(q.me.uid);
            return null;
        });
        on("shortVideo/collection", true, q -> {
            Video v = video(q);
            if (q.num("collected", 1) == 1) {
                if (v.collects.add(q.me.uid)) event(v.uid, q.me, T_COLLECT, "收藏了你的作品", v, null);
            } else v.collects.remove(q.me.uid);
            return null;
        });
        on("shortVideo/share", true, q -> {
            video(q).shares++;
            return null;
        });

        // ---------------------------------------------------------------- comments
        on("shortVideo/getComments", true, q -> {
            Video v = video(q);
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = COMMENTS.size() - 1; i >= 0; i--) {
                Map<String, Object> c = COMMENTS.get(i);
                if ((Long) c.get("videoId") != v.id || (Long) c.get("parentId") != 0) continue;
                Map<String, Object> m = comment(c, v, q.me);
                List<Map<String, Object>> replies = new ArrayList<>();
                for (Map<String, Object> r : COMMENTS) if (c.get("id").equals(r.get("parentId"))) replies.add(comment(r, v, q.me));
                m.put("replies", replies);
                m.put("replyCount", replies.size());
                out.add(m);
            }
            return page(out, q.page(), PAGE);
        });
        on("shortVideo/comment", true, q -> {
            Video v = video(q);
            String text = q.need("comment", "请输入评论内容").trim();
            if (text.isEmpty() || text.length() > 200) throw new Fail(FAIL, "评论需为1到200个字");
            long parent = q.num("parentId", 0);
            Map<String, Object> p = null;
            if (parent > 0) {
                for (Map<String, Object> c : COMMENTS) if ((Long) c.get("id") == parent && (Long) c.get("videoId") == v.id) p = c;
                if (p == null) throw new Fail(FAIL, "评论不存在");
                if ((Long) p.get("parentId") != 0) parent = (Long) p.get("parentId");
            }
            Map<String, Object> c = o("id", ++nextId, "videoId", v.id, "uid", q.me.uid, "comment", text, "parentId", parent,
                    "created", Db.now());
            COMMENTS.add(c);
            event(v.uid, q.me, T_COMMENT, text, v, c);
            if (p != null && !p.get("uid").equals(v.uid)) event((String) p.get("uid"), q.me, T_COMMENT, text, v, c);
            return null;
        });
        on("shortVideo/deleteComment", true, q -> {
            Map<String, Object> c = null;
            for (Map<String, Object> x : COMMENTS) if ((Long) x.get("id") == q.num("id", 0)) c = x;
            if (c == null) throw new Fail(FAIL, "评论不存在");
            Video v = VIDEOS.get((Long) c.get("videoId"));
            if (!c.get("uid").equals(q.me.uid) && (v == null || !v.uid.equals(q.me.uid))) throw new Fail(FAIL, "没有权限");
            Object id = c.get("id");
            COMMENTS.removeIf(x -> x.get("id").equals(id) || x.get("parentId").equals(id));
            return null;
        });

        // ---------------------------------------------------------------- interaction messages
        on("shortVideo/videoEvent", true, q -> {
            boolean visitors = q.num("type", 0) == T_VISIT;
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = EVENTS.size() - 1; i >= 0; i--) {
                Map<String, Object> e = EVENTS.get(i);
                if (!e.get("to").equals(q.me.uid) || ((Integer) e.get("type") == T_VISIT) != visitors) continue;
                User from = Db.users.get((String) e.get("uid"));
                Video v = VIDEOS.get((Long) e.get("video"));
                Map<String, Object> c = null;
                for (Map<String, Object> x : COMMENTS) if (x.get("id").equals(e.get("comment"))) c = x;
                out.add(o("id", e.get("id"), "uid", from == null ? 0 : Long.parseLong(from.uid), "nickname", from == null ? "" : from.name(),
                        "avatar", from == null ? "" : from.avatar, "content", e.get("content"), "createdTime", Db.date((Long) e.get("created")),
                        "type", e.get("type"), "read", e.get("read"), "video", v == null ? null : dto(v, q.me),
                        "comment", c == null || v == null ? null : comment(c, v, q.me)));
            }
            return page(out, q.page(), PAGE);
        });
        on("shortVideo/oneClickRedMsg", true, q -> {
            boolean visitors = q.num("type", 0) == T_VISIT;
            for (Map<String, Object> e : EVENTS)
                if (e.get("to").equals(q.me.uid) && ((Integer) e.get("type") == T_VISIT) == visitors) e.put("read", "1");
            return null;
        });
        on("shortVideo/setInteractionMsgRead", true, q -> {
            for (Map<String, Object> e : EVENTS)
                if (e.get("to").equals(q.me.uid) && (Long) e.get("id") == q.num("id", 0)) { e.put("read", "1"); return null; }
            throw new Fail(FAIL, "消息不存在");
        });
        on("shortVideo/getAllInteractionNotReadMsg", true, q -> {
            long ordinary = 0, visitors = 0;
            for (Map<String, Object> e : EVENTS)
                if (e.get("to").equals(q.me.uid) && "0".equals(e.get("read"))) {
                    if ((Integer) e.get("type") == T_VISIT) visitors++;
                    else ordinary++;
                }
            return o("ordinaryNum", ordinary, "visitorNum", visitors);
        });

        // ---------------------------------------------------------------- dramas
        on("shortVideo/getDrama", true, q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Drama d : DRAMAS.values()) if (d.uid.equals(q.me.uid)) out.add(drama(d));
            return out;
        });
        on("shortVideo/getMyDrama", true, q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Drama d : DRAMAS.values()) if (d.uid.equals(q.me.uid)) out.add(drama(d));
            return page(out, q.page(), q.size(PAGE));
        });
        on("shortVideo/myPurchasedDrama", true, q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Drama d : DRAMAS.values()) if (d.buyers.contains(q.me.uid)) out.add(drama(d));
            return page(out, q.page(), q.size(PAGE));
        });
        on("shortVideo/getUserDrama", true, q -> {
            String uid = q.need("toUid", "用户不存在");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Drama d : DRAMAS.values()) if (d.uid.equals(uid) && episodes(d.id, q.me).size() > 0) out.add(drama(d));
            return page(out, q.page(), q.size(PAGE));
        });
        on("shortVideo/createdDrama", true, q -> {
            String title = q.need("title", "请输入合集名称").trim();
            for (Drama d : DRAMAS.values()) if (d.uid.equals(q.me.uid) && d.title.equals(title)) throw new Fail(FAIL, "合集名称已存在");
            Drama d = new Drama();
            d.id = ++nextId;
            d.uid = q.me.uid;
            d.title = title;
            d.cover = q.str("cover");
            d.description = q.str("description");
            DRAMAS.put(d.id, d);
            return o("id", d.id);
        });
        on("shortVideo/updateDrama", true, q -> {
            Drama d = ownDrama(q, q.num("id", 0));
            if (q.has("title")) d.title = q.str("title").trim();
            if (q.body.has("cover")) d.cover = q.str("cover");
            if (q.body.has("description")) d.description = q.str("description");
            return null;
        });
        on("shortVideo/delDrama", true, q -> {
            Drama d = ownDrama(q, q.num("id", 0));
            if (!d.buyers.isEmpty()) throw new Fail(FAIL, "已有用户购买，不能删除");
            for (Video v : VIDEOS.values()) if (v.dramaId == d.id) { v.dramaId = 0; v.episodeNo = 0; v.chargeType = 0; }
            DRAMAS.remove(d.id);
            return null;
        });
        on("shortVideo/buyDrama", true, q -> {
            Drama d = DRAMAS.get(q.num("dramaId", 0));
            if (d == null) throw new Fail(FAIL, "合集不存在");
            if (d.uid.equals(q.me.uid) || d.buyers.contains(q.me.uid)) throw new Fail(FAIL, "已解锁");
            long price = price(d);
            if (price <= 0) throw new Fail(FAIL, "该合集免费");
            Db.payCoins(q.me, price, "购买短剧《" + d.title + "》");
            d.buyers.add(q.me.uid);
            long author = price * AUTHOR_PCT / 100;
            User a = Db.users.get(d.uid);
            if (a != null) Db.addCash(a, author * Db.COIN_CENTS, Db.T_INCOME, "短剧《" + d.title + "》售出");
            return o("orderNo", "D" + Db.now() + Db.hex(3), "dramaId", d.id, "payAmount", price,
                    "authorAmount", author, "platformAmount", price - author, "unlocked", true);
        });
        on("shortVideo/getDramaEpisode", true, q -> episodes(drama(q).id, q.me));
        on("shortVideo/getMyDramaEpisode", true, q -> page(episodes(drama(q).id, q.me), q.page(), PAGE));
        on("shortVideo/getPurchaseDramaEpisode", true, q -> {
            Drama d = drama(q);
            if (!d.buyers.contains(q.me.uid)) throw new Fail(FAIL, "未购买该合集");
            return page(episodes(d.id, q.me), q.page(), PAGE);
        });
        on("shortVideo/getUserDramaEpisode", true, q -> page(episodes(drama(q).id, q.me), q.page(), q.size(PAGE)));
        on("shortVideo/delDramaEpisode", true, q -> {
            Video v = VIDEOS.get(q.num("episodeId", 0));
            if (v == null || v.dramaId == 0) throw new Fail(FAIL, "分集不存在");
            if (!v.uid.equals(q.me.uid)) throw new Fail(FAIL, "没有权限");
            remove(v);
            return null;
        });
        on("shortVideo/updateChargeType", true, q -> {
            Video v = VIDEOS.get(q.num("episodeId", 0));
            if (v == null || v.dramaId == 0) throw new Fail(FAIL, "分集不存在");
            if (!v.uid.equals(q.me.uid)) throw new Fail(FAIL, "没有权限");
            v.chargeType = q.num("chargeType", 0) == 1 ? 1 : 0;
            return null;
        });
    }

    /** A visit to a user's home page, for their "recent visitors". */
    static void visit(User visitor, User host) {
        if (visitor != host) event(host.uid, visitor, T_VISIT, "访问了你的主页", null, null);
    }

    // ---------------------------------------------------------------- private

    private static List<Video> newest() {
        List<Video> out = new ArrayList<>(VIDEOS.values());
        java.util.Collections.reverse(out);
        return out;
    }

    /** Not taken down, and not from an author who blocked the viewer. */
    private static boolean shown(Video v, User viewer) {
        User a = Db.users.get(v.uid);
        return a != null && "1".equals(v.status) && !a.blacklist.contains(viewer.uid);
    }

    private static boolean canWatch(Video v, User viewer) {
        if (v.dramaId == 0 || v.chargeType == 0 || v.uid.equals(viewer.uid)) return true;
        Drama d = DRAMAS.get(v.dramaId);
        return d != null && d.buyers.contains(viewer.uid);
    }

    private static long price(Drama d) {
        long n = 0;
        for (Video v : VIDEOS.values()) if (v.dramaId == d.id && v.chargeType == 1) n++;
        return n * EPISODE_PRICE;
    }

    /** ShortVideoDto / CheckVisibleDto; a locked paid episode has no video address or play signature. */
    private static Map<String, Object> dto(Video v, User viewer) {
        User a = Db.users.get(v.uid);
        Drama d = DRAMAS.get(v.dramaId);
        boolean watch = canWatch(v, viewer);
        long comments = COMMENTS.stream().filter(c -> (Long) c.get("videoId") == v.id).count();
        Map<String, Object> m = o("id", v.id, "title", v.title, "cover", v.cover, "videoId", watch ? v.videoId : "",
                "videoUrl", watch ? v.videoUrl : "", "pSign", watch ? pSign(v) : "", "appId", VOD_APP_ID,
                "videoTime", v.time, "likeCount", (long) v.likes.size(), "isLiked", v.likes.contains(viewer.uid) ? 1 : 0,
                "isCollected", v.collects.contains(viewer.uid) ? 1 : 0, "shareCount", v.shares, "commentCount", comments,
                "collectionCount", (long) v.collects.size(), "createdTime", Db.date(v.created), "uid", Long.parseLong(v.uid),
                "nickname", a == null ? "" : a.name(), "avatar", a == null ? "" : a.avatar,
                "liveUid", a == null ? "" : LiveApi.liveUidOf(a), "status", v.status, "visible", v.visible);
        if (d != null) m.putAll(o("dramaId", d.id, "episodeId", v.id, "episodeNo", v.episodeNo, "dramaTitle", d.title,
                "chargeType", v.chargeType, "canWatch", watch ? 1 : 0, "totalPrice", price(d)));
        return m;
    }

    /** A play signature for the video, valid for a day. */
    private static String pSign(Video v) {
        return GameApi.sign("appId=" + VOD_APP_ID + "&fileId=" + v.videoId + "&expireTime=" + (Db.now() / 1000 + 86400));
    }

    private static Map<String, Object> comment(Map<String, Object> c, Video v, User viewer) {
        User u = Db.users.get((String) c.get("uid"));
        boolean mine = viewer.uid.equals(c.get("uid")) || viewer.uid.equals(v.uid);
        return o("id", c.get("id"), "videoId", v.id, "uid", Long.parseLong((String) c.get("uid")), "comment", c.get("comment"),
                "createdTime", Db.date((Long) c.get("created")), "nickname", u == null ? "" : u.name(),
                "avatar", u == null ? "" : u.avatar, "canDelete", mine ? 1 : 0, "garland", "");
    }

    private static Map<String, Object> drama(Drama d) {
        long episodes = VIDEOS.values().stream().filter(v -> v.dramaId == d.id).count();
        return o("id", d.id, "uid", Long.parseLong(d.uid), "title", d.title, "cover", d.cover, "description", d.description,
                "episodeCount", (int) episodes, "createdTime", Db.date(d.created), "status", 1, "totalPrice", price(d));
    }

    private static List<Map<String, Object>> episodes(long dramaId, User viewer) {
        List<Video> list = new ArrayList<>();
        for (Video v : VIDEOS.values()) if (v.dramaId == dramaId && shown(v, viewer)
                && (v.visible.equals("public") || v.uid.equals(viewer.uid))) list.add(v);
        list.sort(java.util.Comparator.comparingInt(v -> v.episodeNo));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Video v : list) out.add(dto(v, viewer));
        return out;
    }

    private static Drama drama(Req q) {
        Drama d = DRAMAS.get(q.num("dramaId", 0));
        if (d == null) throw new Fail(FAIL, "合集不存在");
        return d;
    }

    private static Drama ownDrama(Req q, long id) {
        Drama d = DRAMAS.get(id);
        if (d == null) throw new Fail(FAIL, "合集不存在");
        if (!d.uid.equals(q.me.uid)) throw new Fail(FAIL, "没有权限");
        return d;
    }

    private static Video video(Req q) {
        Video v = VIDEOS.get(q.num("id", 0));
        if (v == null || !shown(v, q.me)) throw new Fail(FAIL, "视频不存在或已下架");
        return v;
    }

    private static Video own(Req q) {
        Video v = VIDEOS.get(q.num("id", 0));
        if (v == null) throw new Fail(FAIL, "视频不存在");
        if (!v.uid.equals(q.me.uid)) throw new Fail(FAIL, "没有权限");
        return v;
    }

    private static void remove(Video v) {
        VIDEOS.remove(v.id);
        COMMENTS.removeIf(c -> (Long) c.get("videoId") == v.id);
        for (Iterator<Map<String, Object>> it = EVENTS.iterator(); it.hasNext(); ) if (Long.valueOf(v.id).equals(it.next().get("video"))) it.remove();
    }

    private static void event(String to, User from, int type, String content, Video v, Map<String, Object> comment) {
        if (to.equals(from.uid)) return;
        EVENTS.add(o("id", ++nextId, "to", to, "uid", from.uid, "type", type, "content", content,
                "created", Db.now(), "read", "0", "video", v == null ? null : v.id,
                "comment", comment == null ? null : comment.get("id")));
    }
}
