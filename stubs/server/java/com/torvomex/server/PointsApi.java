/*
 * Part of the server stand-in (see ServerStandIn): the endpoints of points, points mall, invites and addresses (G).
 * The user's points are the "score" of the user record; every change is logged in score_log.
 */
package com.torvomex.server;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.torvomex.server.ServerStandIn.one;

class PointsApi {

    /** Points of one daily sign-in. */
    static final int SIGN_SCORE = 5;

    static void register(ServerStandIn s) {
        // ui SignActivity: points, days signed in a row, this week's days
        s.on("sign/sign", r -> {
            Store.User u = r.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("score", u.s("score"));
            m.put("is_sign", signDays(r).contains(LocalDate.now().toString()) ? "1" : "0");
            m.put("total_day", String.valueOf(streak(r)));
            List<Object> week = new ArrayList<>();
            for (Map<String, Object> d : week(r)) {
                Map<String, Object> w = new LinkedHashMap<>();
                w.put("date", d.get("title"));
                w.put("is_sign", d.get("sign_in_status"));
                w.put("is_today", d.get("is_today"));
                w.put("score", String.valueOf(SIGN_SCORE));
                week.add(w);
            }
            m.put("week_list", week);
            return one(m);
        });
        // the daily sign-in: once a day
        s.on("sign/gain_integral", r -> {
            String today = LocalDate.now().toString();
            if (signDays(r).contains(today)) {
                throw new ServerStandIn.ApiError(400, "今日已签到");
            }
            addScore(r, SIGN_SCORE, "每日签到").put("sign_date", today);
            return null;
        });
        // my_score (ui) and myScore (view)
        s.on("score/my_score", r -> {
            Store.User u = r.user();
            String today = LocalDate.now().toString();
            int day = 0;
            for (Map<String, Object> l : mine(r, "score_log")) {
                int v = Integer.parseInt(String.valueOf(l.get("score")));
                if (v > 0 && String.valueOf(l.get("create_time")).startsWith(today)) {
                    day += v;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("available", u.s("score"));
            m.put("day_score", String.valueOf(day));
            m.put("days", String.valueOf(streak(r)));
            m.put("tomorrow_score", String.valueOf(SIGN_SCORE));
            m.put("sk_list", week(r));
            return one(m);
        });
        // getScore (ui tasks) and scoreRule (view tasks): the seed's tasks, each done or not; scoreRuleDetail (view rules)
        s.on("score/score", r -> done(r, r.store.seedList("score_tasks"), "ir_mark"));
        s.on("score/score_rule", r -> done(r, r.store.seedList("score_rules"), "id"));
        s.on("score/score_rule_detail", r -> r.store.seedList("score_rule_detail"));
        // myScoreLog: every change of the user's points, newest first
        s.on("score/log", r -> page(r, newestFirst(mine(r, "score_log"))));

        // the points mall: integral_index (ui), scoreIndex (view)
        s.on("integral/index", r -> page(r, r.store.seedList("integral_goods")));
        s.on("score/index", r -> page(r, r.store.seedList("point_goods")));
        s.on("integral/exchange", r -> exchange(r, "integral_goods", "integral_goods_id", "goods_id", "gname", "image", "orderjf"));
        s.on("score/exchange", r -> exchange(r, "point_goods", "score_goods_id", "score_goods_id", "goods_title", "image_path", "goods_score"));
        // userGoodsList (ui) and user_goods_list (view): the user's exchange orders
        s.on("score/user_goods_list", r -> page(r, newestFirst(mine(r, "exchange_orders"))));
        // userGoodsDetail (ui: integral_log_id) and user_goods_detail (view: score_log_id)
        s.on("score/user_goods_detail", r -> one(order(r)));
        s.on("integral/delete", r -> {
            r.store.table("exchange_orders").remove(order(r));
            return null;
        });

        // receiving addresses, per user, one of them the default
        s.on("address/receive_address_list", r -> {
            List<Map<String, Object>> out = mine(r, "addresses");
            String d = r.get("default_status");
            if (!d.isEmpty()) {
                out.removeIf(a -> !d.equals(a.get("default")));
            }
            return page(r, out);
        });
        s.on("address/receive_address_details", r -> one(address(r)));
        s.on("address/receive_address_edit", r -> {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("contact_name", r.need("contact_name", "请输入姓名"));
            f.put("contact_phone", r.need("contact_phone", "请输入电话"));
            f.put("province", r.need("province", "请选择地区"));
            f.put("city", r.get("city"));
            f.put("district", r.get("district"));
            f.put("address", r.need("address", "请输入详细地址"));
            Map<String, Object> a;
            if (r.get("id").isEmpty()) {
                a = record(r, "addresses");
                a.put("default", mine(r, "addresses").size() == 1 ? "1" : "0");
            } else {
                a = address(r);
            }
            a.putAll(f);
            return null;
        });
        s.on("address/default_address", r -> {
            Map<String, Object> a = address(r);
            for (Map<String, Object> o : mine(r, "addresses")) {
                o.put("default", o == a ? "1" : "0");
            }
            return null;
        });
        s.on("address/del_receive_address", r -> {
            Map<String, Object> a = address(r);
            r.store.table("addresses").remove(a);
            List<Map<String, Object>> left = mine(r, "addresses");
            if ("1".equals(a.get("default")) && !left.isEmpty()) {
                left.get(0).put("default", "1");
            }
            return null;
        });

        // invites: the user's invite link, and the registrations that named the user as inviter
        s.on("invite/index", r -> {
            Map<String, Object> m = r.store.seedObject("invite");
            m.put("share_url", r.baseUrl + "pages/invite.html?code=" + r.user().s("user_id"));
            m.put("detail_url", r.baseUrl + m.get("detail_url"));
            return one(m);
        });
        s.on("my/invite", r -> newestFirst(mine(r, "invites")));
        s.on("invite/progress", r -> {
            for (Map<String, Object> i : mine(r, "invites")) {
                if (i.get("share_id").equals(r.get("share_id"))) {
                    return i.get("progress");
                }
            }
            throw new ServerStandIn.ApiError(400, "邀请记录不存在");
        });
    }

    /** Exchanges one item of the seed list for points and records the order with its address. */
    private static Object exchange(ServerStandIn.Request r, String seed, String idKey, String field,
                                   String titleKey, String imageKey, String priceKey) {
        Store.User u = r.user();
        String id = r.need(field, "请选择商品");
        Map<String, Object> g = null;
        for (Map<String, Object> o : r.store.seedList(seed)) {
            if (id.equals(o.get(idKey))) {
                g = o;
            }
        }
        if (g == null) {
            throw new ServerStandIn.ApiError(400, "商品不存在");
        }
        Map<String, Object> a = null;
        for (Map<String, Object> o : mine(r, "addresses")) {
            if (o.get("id").equals(r.get("user_address_id"))) {
                a = o;
            }
        }
        if (a == null) {
            throw new ServerStandIn.ApiError(400, "请选择收货地址");
        }
        String title = String.valueOf(g.get(titleKey));
        String image = String.valueOf(g.get(imageKey));
        String price = String.valueOf(g.get(priceKey));
        // number: ui's confirm screen sends the quantity; view's exchanges one
        String number = r.get("number").isEmpty() ? "1" : r.get("number");
        int total = Integer.parseInt(price) * Integer.parseInt(number);
        if (total > Integer.parseInt(u.s("score"))) {
            throw new ServerStandIn.ApiError(400, "积分不足");
        }
        addScore(r, -total, "兑换" + title);
        Map<String, Object> o = record(r, "exchange_orders");
        o.put("integral_log_id", o.get("id"));
        o.put("score_log_id", o.get("id"));
        o.put("integral_goods_id", id);
        o.put("gname", title);
        o.put("goods_title", title);
        o.put("image", image);
        o.put("image_path", image);
        o.put("orderjf", price);
        o.put("score", price);
        o.put("number", number);
        o.put("order_no", new SimpleDateFormat("yyyyMMdd").format(new Date()) + o.get("id"));
        o.put("user_address_id", a.get("id"));
        o.put("contact_name", a.get("contact_name"));
        o.put("contact_phone", a.get("contact_phone"));
        String where = "" + a.get("province") + a.get("city") + a.get("district") + a.get("address");
        o.put("address", where);
        o.put("courier_type", "快递配送");
        o.put("express", Arrays.asList(line("收货人", a.get("contact_name") + " " + a.get("contact_phone")),
                line("收货地址", where)));
        return null;
    }

    private static Map<String, Object> line(String title, String detail) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("detail", detail);
        return m;
    }

    /** The user's exchange order named by integral_log_id (ui) or score_log_id (view). */
    private static Map<String, Object> order(ServerStandIn.Request r) {
        String id = r.get("integral_log_id").isEmpty() ? r.get("score_log_id") : r.get("integral_log_id");
        for (Map<String, Object> o : mine(r, "exchange_orders")) {
            if (o.get("id").equals(id)) {
                return o;
            }
        }
        throw new ServerStandIn.ApiError(400, "兑换记录不存在");
    }

    /** The user's address named by id. */
    private static Map<String, Object> address(ServerStandIn.Request r) {
        for (Map<String, Object> a : mine(r, "addresses")) {
            if (a.get("id").equals(r.get("id"))) {
                return a;
            }
        }
        throw new ServerStandIn.ApiError(400, "地址不存在");
    }

    /** Changes the user's points and logs the change; answers the log entry. */
    private static Map<String, Object> addScore(ServerStandIn.Request r, int delta, String title) {
        Store.User u = r.user();
        u.put("score", String.valueOf(Integer.parseInt(u.s("score")) + delta));
        Map<String, Object> l = record(r, "score_log");
        l.put("title", title);
        l.put("score", (delta > 0 ? "+" : "") + delta);
        l.put("score_color", delta > 0 ? "2DCD73" : "F24230");
        return l;
    }

    /** A new record of the signed-in user in the table, with its id and time. */
    private static Map<String, Object> record(ServerStandIn.Request r, String table) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.store.nextId());
        m.put("user_id", r.user().s("user_id"));
        m.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        r.store.table(table).add(m);
        return m;
    }

    /** The signed-in user's records of the table (invites: those naming the user as inviter). */
    private static List<Map<String, Object>> mine(ServerStandIn.Request r, String table) {
        String key = table.equals("invites") ? "inviter_id" : "user_id";
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : r.store.table(table)) {
            if (r.user().s("user_id").equals(m.get(key))) {
                out.add(m);
            }
        }
        return out;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> list) {
        Collections.reverse(list);
        return list;
    }

    /** The page that pageIndex and pageSize ask for, or all when they are not sent. */
    private static List<Map<String, Object>> page(ServerStandIn.Request r, List<Map<String, Object>> list) {
        if (r.get("pageIndex").isEmpty()) {
            return list;
        }
        int size = Integer.parseInt(r.get("pageSize"));
        int from = Math.min(list.size(), (Integer.parseInt(r.get("pageIndex")) - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    /**
     * The tasks with is_done "1" when the stored records show them done: the daily ones (sign-in 301, a post 302, an
     * invited driver 303 or consignor 304 registered, a waybill unloaded 6) today, the others (driver 2 or vehicle 3
     * certified, a bank card bound 4, the profile's photo, region and address filled in 7) ever.
     */
    private static List<Map<String, Object>> done(ServerStandIn.Request r, List<Map<String, Object>> tasks, String key) {
        Store.User u = r.user();
        for (Map<String, Object> t : tasks) {
            String k = String.valueOf(t.get(key));
            boolean done = k.equals("301") ? signDays(r).contains(LocalDate.now().toString())
                    : k.equals("302") ? today(r, "posts", "create_time", p -> true)
                    : k.matches("30[34]") ? today(r, "invites", "create_time", i -> (k.equals("303") ? "1" : "2").equals(i.get("use_role")))
                    : k.equals("6") ? today(r, "waybills", "dao_time", w -> "4".equals(w.get("vehicle_status")))
                    : k.equals("2") ? u.s("driver_status").equals("1")
                    : k.equals("3") ? u.s("vehicle_status").equals("1")
                    : k.equals("4") ? !mine(r, "bankcards").isEmpty()
                    : k.equals("7") && !u.s("profile_photos").isEmpty() && !u.s("province").isEmpty() && !u.s("address").isEmpty();
            t.put("is_done", done ? "1" : "0");
            t.put("button_title", done ? "已完成" : t.get("button_title"));
        }
        return tasks;
    }

    /** Whether one of the user's records of the table, made today by its time key, passes the test. */
    private static boolean today(ServerStandIn.Request r, String table, String timeKey, java.util.function.Predicate<Map<String, Object>> test) {
        return mine(r, table).stream().anyMatch(m -> String.valueOf(m.get(timeKey)).startsWith(LocalDate.now().toString()) && test.test(m));
    }

    /** The days (yyyy-MM-dd) the user signed in. */
    private static List<String> signDays(ServerStandIn.Request r) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> l : mine(r, "score_log")) {
            if (l.containsKey("sign_date")) {
                out.add(String.valueOf(l.get("sign_date")));
            }
        }
        return out;
    }

    /** Days signed in a row, up to today (or yesterday when today is not signed yet). */
    private static int streak(ServerStandIn.Request r) {
        List<String> days = signDays(r);
        LocalDate d = LocalDate.now();
        if (!days.contains(d.toString())) {
            d = d.minusDays(1);
        }
        int n = 0;
        while (days.contains(d.toString())) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    /** This week, Monday to Sunday: each day's date, whether it is signed and whether it is today. */
    private static List<Map<String, Object>> week(ServerStandIn.Request r) {
        List<String> days = signDays(r);
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> out = new ArrayList<>();
        for (LocalDate d = today.with(DayOfWeek.MONDAY); out.size() < 7; d = d.plusDays(1)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", String.format("%02d.%02d", d.getMonthValue(), d.getDayOfMonth()));
            m.put("sign_in_status", days.contains(d.toString()) ? "1" : "0");
            m.put("is_today", d.equals(today) ? "1" : "0");
            m.put("integral_text", "+" + SIGN_SCORE);
            out.add(m);
        }
        return out;
    }
}
