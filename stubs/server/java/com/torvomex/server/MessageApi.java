/*
 * Part of the server stand-in (see ServerStandIn): the endpoints of messages, service hall, community, news and help (H).
 * Tables: messages, posts, comments, likes, follows, blocks, reports, help_chat, feedback.
 */
package com.torvomex.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.torvomex.server.ServerStandIn.one;

class MessageApi {

    static void register(ServerStandIn s) {
        // message_index: the user's messages, newest first, of one type when "type" is given; a
        // welcome message is made when the user first asks
        s.on("message/index", r -> {
            Store.User u = r.user();
            List<Map<String, Object>> messages = r.store.table("messages");
            if (first(messages, "user_id", u.get("user_id"), "kind", "welcome") == null) {
                send(r.store, u.get("user_id"), "1", "欢迎使用托运通",
                        "您好，" + name(u) + "，欢迎加入托运通，找货、运输、结算都可以在这里完成。").put("kind", "welcome");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : messages) {
                if (m.get("user_id").equals(u.get("user_id"))
                        && (r.get("type").isEmpty() || r.get("type").equals(m.get("message_type")))) {
                    out.add(0, m);
                }
            }
            return page(r, out);
        });
        s.on("message/read", r -> {
            Map<String, Object> m = first(r.store.table("messages"), "message_id", r.get("message_id"), "user_id", r.user().get("user_id"));
            if (m == null) {
                throw new ServerStandIn.ApiError(400, "消息不存在");
            }
            m.put("read_status", "1");
            return null;
        });

        // service hall (ui MessageFragment): sections and the tools grid
        s.on("service/idnex", r -> resolve(r, r.store.seedObject("service_hall").get("sections")));
        s.on("home/utilities", r -> resolve(r, r.store.seedObject("service_hall").get("tools")));

        // community
        s.on("business/title_cate", r -> r.store.seedObject("community").get("tabs"));
        s.on("communite/tag", r -> r.store.seedObject("community").get("tags"));
        s.on("report/type", r -> r.store.seedObject("community").get("report_types"));
        // businessDynamic: mark 1 all posts, mark 2 the posts of followed users (both without
        // blocked users), uid the posts of one user
        s.on("business/dynamic", r -> {
            Object me = viewerId(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : r.store.table("posts")) {
                Object author = p.get("user_id");
                boolean shown = r.get("mark").isEmpty() ? author.equals(r.get("uid"))
                        : first(r.store.table("blocks"), "user_id", me, "block_id", author) == null
                        && (r.get("mark").equals("1") || first(r.store.table("follows"), "user_id", me, "follow_id", author) != null);
                if (shown) {
                    out.add(0, item(r, p, me));
                }
            }
            return page(r, out);
        });
        s.on("business/detail", r -> {
            Map<String, Object> p = post(r, r.get("id"));
            Object me = viewerId(r);
            p.put("views", String.valueOf(Integer.parseInt((String) p.get("views")) + 1));
            Store.User a = user(r, p.get("user_id"));
            Map<String, Object> d = new LinkedHashMap<>();
            // id is the author's: the detail opens the author's page with it
            d.put("id", a.get("user_id"));
            d.put("account_type", "1");
            d.put("name", name(a));
            d.put("profile_photos", a.s("profile_photos"));
            for (String k : new String[]{"tags", "address", "description", "create_time", "images"}) {
                d.put(k, p.get(k));
            }
            d.put("is_praise", liked(r, "1", p.get("id"), me));
            List<Map<String, Object>> praise = new ArrayList<>();
            for (Map<String, Object> l : r.store.table("likes")) {
                if (l.get("type").equals("1") && l.get("id").equals(p.get("id"))) {
                    Store.User liker = user(r, l.get("user_id"));
                    Map<String, Object> b = new LinkedHashMap<>();
                    b.put("ap_user_id", liker.get("user_id"));
                    b.put("ap_profile_photos", liker.s("profile_photos"));
                    b.put("ap_name", name(liker));
                    praise.add(0, b);
                }
            }
            d.put("praise", praise);
            return one(d);
        });
        // pubAtricle (multipart): text and/or images[], address, tag id
        s.on("pub/atricle", r -> {
            Store.User u = r.user();
            List<Map<String, Object>> images = new ArrayList<>();
            for (Map.Entry<String, ServerStandIn.Upload> f : r.files.entrySet()) {
                if (f.getKey().startsWith("images[]")) {
                    Map<String, Object> i = new LinkedHashMap<>();
                    i.put("url", ServerStandIn.keepFile(r, f.getValue()));
                    images.add(i);
                }
            }
            if (r.get("description").isEmpty() && images.isEmpty()) {
                throw new ServerStandIn.ApiError(400, "请完善发布内容");
            }
            String tag = "";
            if (!r.get("tags").isEmpty()) {
                Map<String, Object> t = first(list(r.store.seedObject("community").get("tags")), "id", r.get("tags"));
                if (t == null) {
                    throw new ServerStandIn.ApiError(400, "标签不存在");
                }
                tag = (String) t.get("name");
            }
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", r.store.nextId());
            p.put("user_id", u.get("user_id"));
            p.put("description", r.get("description"));
            p.put("address", r.get("address"));
            p.put("tags", tag);
            p.put("images", images);
            p.put("views", "0");
            p.put("create_time", now());
            r.store.table("posts").add(p);
            return null;
        });
        // deleteTalk: ids of one's own posts, with their comments
        s.on("delete/talk", r -> {
            Object me = r.user().get("user_id");
            for (String id : r.need("ids", "请选择要删除的动态").split(",")) {
                Map<String, Object> p = post(r, id);
                if (!p.get("user_id").equals(me)) {
                    throw new ServerStandIn.ApiError(400, "只能删除自己的动态");
                }
                r.store.table("posts").remove(p);
                r.store.table("comments").removeIf(c -> c.get("post_id").equals(id));
            }
            return null;
        });
        // praise: type 1 a post, type 2 a comment; each call turns the user's like on or off
        s.on("communite/praise", r -> {
            Object me = r.user().get("user_id");
            String type = r.get("type");
            Object id = type.equals("1") ? post(r, r.get("id")).get("id") : comment(r, r.get("id")).get("id");
            Map<String, Object> l = first(r.store.table("likes"), "type", type, "id", id, "user_id", me);
            if (l != null) {
                r.store.table("likes").remove(l);
            } else {
                l = new LinkedHashMap<>();
                l.put("type", type);
                l.put("id", id);
                l.put("user_id", me);
                r.store.table("likes").add(l);
            }
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("likes", String.valueOf(count(r.store.table("likes"), "type", type, "id", id)));
            return one(n);
        });
        // getAskComment: a post's comments (id) with their replies, or the replies of one comment (pid)
        s.on("ask/comment", r -> {
            Object me = viewerId(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : r.store.table("comments")) {
                if (r.get("pid").isEmpty() ? c.get("post_id").equals(r.get("id")) && c.get("pid").equals("")
                        : c.get("pid").equals(r.get("pid"))) {
                    Map<String, Object> m = comment(r, c, me);
                    if (r.get("pid").isEmpty()) {
                        List<Map<String, Object>> children = new ArrayList<>();
                        for (Map<String, Object> reply : r.store.table("comments")) {
                            if (reply.get("pid").equals(c.get("id"))) {
                                children.add(0, comment(r, reply, me));
                            }
                        }
                        m.put("children", children);
                        m.put("comments", String.valueOf(children.size()));
                    }
                    out.add(0, m);
                }
            }
            return page(r, out);
        });
        // pubComment: type 1 on a post, type 2 a reply to a comment (kept under its top comment)
        s.on("pub/comment", r -> {
            Object me = r.user().get("user_id");
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", r.store.nextId());
            if (r.get("type").equals("1")) {
                Map<String, Object> p = post(r, r.get("id"));
                c.put("post_id", p.get("id"));
                c.put("pid", "");
                c.put("passivity_user_id", p.get("user_id"));
            } else {
                Map<String, Object> to = comment(r, r.get("id"));
                c.put("post_id", to.get("post_id"));
                c.put("pid", to.get("pid").equals("") ? to.get("id") : to.get("pid"));
                c.put("passivity_user_id", to.get("user_id"));
            }
            c.put("user_id", me);
            c.put("content", r.need("content", "请输入评论"));
            c.put("create_time", now());
            r.store.table("comments").add(c);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", c.get("id"));
            return one(out);
        });
        // userDetail: the user of article_id, or the signed-in user
        s.on("user/detail", r -> {
            Object me = viewerId(r);
            Store.User u = r.get("article_id").isEmpty() ? r.user() : user(r, r.get("article_id"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", u.get("user_id"));
            d.put("name", name(u));
            d.put("profile_photos", u.s("profile_photos"));
            d.put("usertype", u.s("driver_status").equals("1") ? "1" : "0");
            d.put("driver_status", u.s("driver_status"));
            d.put("vehicle_status", u.s("vehicle_status"));
            d.put("follow_number", String.valueOf(count(r.store.table("follows"), "follow_id", u.get("user_id"))));
            d.put("is_follow", first(r.store.table("follows"), "user_id", me, "follow_id", u.get("user_id")) == null ? "0" : "1");
            d.put("is_myself", u.get("user_id").equals(me) ? "1" : "0");
            return one(d);
        });
        // attention: article_id is the author's id; each call follows or unfollows
        s.on("communite/attention", r -> {
            Object me = r.user().get("user_id");
            Object to = user(r, r.get("article_id")).get("user_id");
            if (to.equals(me)) {
                throw new ServerStandIn.ApiError(400, "不能关注自己");
            }
            Map<String, Object> f = first(r.store.table("follows"), "user_id", me, "follow_id", to);
            if (f != null) {
                r.store.table("follows").remove(f);
            } else {
                f = new LinkedHashMap<>();
                f.put("user_id", me);
                f.put("follow_id", to);
                r.store.table("follows").add(f);
            }
            return null;
        });
        s.on("add/black_list", r -> {
            Object me = r.user().get("user_id");
            Object to = user(r, r.get("uid")).get("user_id");
            if (to.equals(me)) {
                throw new ServerStandIn.ApiError(400, "不能屏蔽自己");
            }
            if (first(r.store.table("blocks"), "user_id", me, "block_id", to) == null) {
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("user_id", me);
                b.put("block_id", to);
                r.store.table("blocks").add(b);
            }
            return null;
        });
        s.on("talk/report", r -> {
            Object me = r.user().get("user_id");
            Object to = user(r, r.get("id")).get("user_id");
            if (first(list(r.store.seedObject("community").get("report_types")), "id", r.get("report_type")) == null) {
                throw new ServerStandIn.ApiError(400, "请选择举报原因");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("user_id", me);
            m.put("report_user_id", to);
            m.put("report_type", r.get("report_type"));
            m.put("content", r.get("content"));
            m.put("create_time", now());
            r.store.table("reports").add(m);
            return null;
        });

        // news and articles
        s.on("fast/info", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : articles(r, "news")) {
                a.put("comments", "0");
                a.put("share_title", a.get("title"));
                a.put("share_desc", a.get("category_name"));
                a.put("share_url", a.get("web_url"));
                out.add(a);
            }
            return page(r, out);
        });
        s.on("article/article_list", r -> page(r, articles(r, "news")));
        s.on("article/article_detail", r -> {
            List<Map<String, Object>> a = articles(r, r.get("type"));
            if (a.isEmpty()) {
                throw new ServerStandIn.ApiError(400, "文章不存在");
            }
            return a.subList(0, 1);
        });

        // help centre and service chat
        s.on("help/help_type", r -> r.store.seedList("help_types"));
        s.on("help/index", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : articles(r, "help")) {
                if (a.get("help_type_id").equals(r.get("help_type_id"))) {
                    out.add(a);
                }
            }
            return page(r, out);
        });
        // help_history: the user's chat; it opens with a greeting offering the help titles
        s.on("help/history", r -> {
            Object me = r.user().get("user_id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : r.store.table("help_chat")) {
                if (m.get("user_id").equals(me)) {
                    out.add(m);
                }
            }
            if (out.isEmpty()) {
                Map<String, Object> hello = chat(r, me, "2", "1", "您好，请问有什么可以帮您？猜您想问：", "", "");
                List<Map<String, Object>> questions = new ArrayList<>();
                for (Map<String, Object> a : articles(r, "help")) {
                    Map<String, Object> q = new LinkedHashMap<>();
                    q.put("message_text", a.get("title"));
                    questions.add(q);
                }
                hello.put("list", questions);
                out.add(hello);
            }
            return out;
        });
        // help_send: message_type 2 text, 3 an image url; answers the service's replies
        s.on("help/send", r -> {
            Object me = r.user().get("user_id");
            String content = r.need("content", "请输入内容");
            boolean image = r.get("message_type").equals("3");
            chat(r, me, "1", image ? "3" : "2", image ? "" : content, image ? content : "", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : articles(r, "help")) {
                if (!image && a.get("title").equals(content)) {
                    out.add(chat(r, me, "2", "4", (String) a.get("title"), "", (String) a.get("web_url")));
                }
            }
            if (out.isEmpty()) {
                out.add(chat(r, me, "2", "2", image ? "图片已收到，客服稍后为您处理。" : "已收到您的问题，客服稍后回复您；急事请拨打客服电话：", "", ""));
                out.add(chat(r, me, "2", "6", (String) r.store.seedObject("config").get("server_mobile"), "", ""));
            }
            return out;
        });
        // feedback: content and image paths joined by "@"
        s.on("user/feedback", r -> {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("user_id", r.user().get("user_id"));
            f.put("content", r.need("content", "请输入内容"));
            f.put("image_path", r.get("image_path"));
            f.put("create_time", now());
            r.store.table("feedback").add(f);
            return null;
        });
        s.on("common/company", r -> resolve(r, r.store.seedList("company")));
    }

    /** Adds a system message for the user (message_type 1 system, 2 waybill, 3 card) and returns it. */
    static Map<String, Object> send(Store store, Object userId, String type, String title, String subtitle) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("message_id", store.nextId());
        m.put("user_id", userId);
        m.put("message_type", type);
        m.put("title", title);
        m.put("subtitle", subtitle);
        m.put("create_time", now());
        m.put("read_status", "0");
        store.table("messages").add(m);
        return m;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static String name(Store.User u) {
        return u.s("user_name").isEmpty() ? u.s("phone") : u.s("user_name");
    }

    private static Object viewerId(ServerStandIn.Request r) {
        Store.User u = r.store.userByToken(r.get("token"));
        return u == null ? "" : u.get("user_id");
    }

    private static Store.User user(ServerStandIn.Request r, Object id) {
        for (Store.User u : r.store.users) {
            if (u.s("user_id").equals(String.valueOf(id))) {
                return u;
            }
        }
        throw new ServerStandIn.ApiError(400, "用户不存在");
    }

    private static Map<String, Object> post(ServerStandIn.Request r, String id) {
        Map<String, Object> p = first(r.store.table("posts"), "id", id);
        if (p == null) {
            throw new ServerStandIn.ApiError(400, "动态不存在");
        }
        return p;
    }

    private static Map<String, Object> comment(ServerStandIn.Request r, String id) {
        Map<String, Object> c = first(r.store.table("comments"), "id", id);
        if (c == null) {
            throw new ServerStandIn.ApiError(400, "评论不存在");
        }
        return c;
    }

    private static String liked(ServerStandIn.Request r, String type, Object id, Object me) {
        return first(r.store.table("likes"), "type", type, "id", id, "user_id", me) == null ? "0" : "1";
    }

    /** A post as the feed shows it (BusinessItemModel); article_id is the author's id. */
    private static Map<String, Object> item(ServerStandIn.Request r, Map<String, Object> p, Object me) {
        Store.User a = user(r, p.get("user_id"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.get("id"));
        m.put("article_id", a.get("user_id"));
        m.put("account_type", "1");
        m.put("name", name(a));
        m.put("profile_photos", a.s("profile_photos"));
        for (String k : new String[]{"tags", "description", "create_time", "views", "images"}) {
            m.put(k, p.get(k));
        }
        m.put("comments", String.valueOf(count(r.store.table("comments"), "post_id", p.get("id"))));
        m.put("likes", String.valueOf(count(r.store.table("likes"), "type", "1", "id", p.get("id"))));
        m.put("is_praise", liked(r, "1", p.get("id"), me));
        m.put("is_follow", first(r.store.table("follows"), "user_id", me, "follow_id", a.get("user_id")) == null ? "0" : "1");
        return m;
    }

    /** A comment as AskCommentListModel reads it. */
    private static Map<String, Object> comment(ServerStandIn.Request r, Map<String, Object> c, Object me) {
        Store.User a = user(r, c.get("user_id"));
        Store.User to = user(r, c.get("passivity_user_id"));
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"id", "user_id", "pid", "content", "passivity_user_id", "create_time"}) {
            m.put(k, c.get(k));
        }
        m.put("comments", "0");
        m.put("realname", name(a));
        m.put("profile_photos", a.s("profile_photos"));
        m.put("passivity_realname", name(to));
        m.put("likes", String.valueOf(count(r.store.table("likes"), "type", "2", "id", c.get("id"))));
        m.put("praise_type", liked(r, "2", c.get("id"), me));
        return m;
    }

    /** Articles of one kind (news, help, pub), each with the URL of its page. */
    private static List<Map<String, Object>> articles(ServerStandIn.Request r, String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : r.store.seedList("articles")) {
            if (a.get("kind").equals(kind)) {
                a.put("web_url", r.baseUrl + "pages/" + a.get("page"));
                out.add(a);
            }
        }
        return out;
    }

    private static Map<String, Object> chat(ServerStandIn.Request r, Object me, String sendType, String type,
                                            String text, String image, String link) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", me);
        m.put("send_type", sendType);
        m.put("message_type", type);
        m.put("message_text", text);
        m.put("message_image", image);
        m.put("message_link", link);
        r.store.table("help_chat").add(m);
        return m;
    }

    /** A copy of seed data with its "pages/..." values as full URLs. */
    @SuppressWarnings("unchecked")
    private static Object resolve(ServerStandIn.Request r, Object o) {
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
                m.put(e.getKey(), resolve(r, e.getValue()));
            }
            return m;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object x : (List<Object>) o) {
                l.add(resolve(r, x));
            }
            return l;
        }
        return o instanceof String && ((String) o).startsWith("pages/") ? r.baseUrl + o : o;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object o) {
        return (List<Map<String, Object>>) o;
    }

    /** The first record whose keys hold the given values (key, value, key, value...). */
    private static Map<String, Object> first(List<Map<String, Object>> table, Object... kv) {
        for (Map<String, Object> m : table) {
            if (matches(m, kv)) {
                return m;
            }
        }
        return null;
    }

    private static int count(List<Map<String, Object>> table, Object... kv) {
        int n = 0;
        for (Map<String, Object> m : table) {
            if (matches(m, kv)) {
                n++;
            }
        }
        return n;
    }

    private static boolean matches(Map<String, Object> m, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            if (!String.valueOf(kv[i + 1]).equals(String.valueOf(m.get((String) kv[i])))) {
                return false;
            }
        }
        return true;
    }

    /** The page of pageIndex (from 1) and pageSize (10) of a list. */
    private static List<Map<String, Object>> page(ServerStandIn.Request r, List<Map<String, Object>> all) {
        int size = r.get("pageSize").isEmpty() ? 10 : Integer.parseInt(r.get("pageSize"));
        int from = ((r.get("pageIndex").isEmpty() ? 1 : Integer.parseInt(r.get("pageIndex"))) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }
}
