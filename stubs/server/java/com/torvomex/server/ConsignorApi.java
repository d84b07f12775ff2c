/*
 * Part of the server stand-in (see ServerStandIn): the endpoints of the consignor side (L): the
 * service hall, vehicle / certificate / track queries, query packages and recharge records, assets,
 * my reviews. Query counts live on the user record (query_count, truck_count).
 */
package com.torvomex.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.torvomex.server.ServerStandIn.one;

class ConsignorApi {

    static void register(ServerStandIn s) {
        s.on("server/index", r -> r.store.seedList("consignor_service"));
        s.on("common/vehicle_plate", r -> r.store.seedList("vehicle_plates"));
        // type 1 certificate queries, 2 vehicle queries (3: location and track, used by id only)
        s.on("server/query_category", r -> where(r.store.seedList("query_categories"), "type", r.get("type")));
        s.on("recharge/list", r -> where(r.store.seedList("consignor_recharge"), "goods_type", r.get("goods_type")));
        s.on("recharge/log", r -> {
            List<Map<String, Object>> out = where(r.store.table("recharge_orders"), "user_id", r.user().s("user_id"));
            return r.get("order_type").isEmpty() ? out : where(out, "order_type", r.get("order_type"));
        });
        s.on("recharge/log_detail", r -> one(find(where(r.store.table("recharge_orders"), "user_id", r.user().s("user_id")),
                "recharge_order_id", r.get("recharge_order_id"), "充值记录不存在")));
        s.on("account/fund", r -> {
            Store.User u = r.user();
            List<Object> out = new ArrayList<>();
            out.add(fund("1", "我的银行卡", "", "管理提现银行卡"));
            out.add(fund("2", "订车次数", "剩余" + count(u, "truck_count") + "次", "订车充值记录"));
            out.add(fund("3", "查询次数", "剩余" + count(u, "query_count") + "次", "查询充值记录"));
            return out;
        });
        s.on("server/query_credentials", ConsignorApi::query);
        s.on("server/query_credentials_result", r -> {
            Map<String, Object> q = paidQuery(r);
            Map<String, Object> cat = find(r.store.seedList("query_categories"), "id", str(q.get("query_category_id")), "");
            Map<String, Object> v = new LinkedHashMap<>();
            for (Map<String, Object> rec : records(r.store, str(q.get("plate")))) {
                for (Map.Entry<String, Object> e : rec.entrySet()) {
                    if (str(v.get(e.getKey())).isEmpty()) {
                        v.put(e.getKey(), e.getValue());
                    }
                }
            }
            Map<String, Object> labels = r.store.seedObject("query_fields");
            List<Object> rows = new ArrayList<>();
            for (String key : str(cat.get("keys")).split(",")) {
                String value = str(v.get(key));
                if (key.equals("vehicle_category_id")) {
                    value = str(find(r.store.seedList("vehicle_categories"), "id", value, "").get("category_name"));
                } else if (key.equals("vehicle_length_id")) {
                    value = str(find(r.store.seedList("vehicle_lengths"), "id", value, "").get("length_name"));
                }
                if (!value.isEmpty()) {
                    rows.add(row(str(labels.get(key)), value));
                }
            }
            if ("7".equals(cat.get("id"))) {
                boolean same = str(q.get("owner_name")).equals(str(v.get("owner")))
                        && (str(q.get("owner_phone")).isEmpty() || str(q.get("owner_phone")).equals(str(v.get("phone"))));
                rows.add(row("核验结果", same ? "一致" : "不一致"));
            }
            return rows;
        });
        s.on("get/vehicle_track", r -> {
            Map<String, Object> q = paidQuery(r);
            return points(r.store, str(q.get("plate")), str(q.get("begin_time")), str(q.get("end_time")));
        });
        s.on("get/vehicle_location", r -> {
            List<Map<String, Object>> p = points(r.store, str(paidQuery(r).get("plate")), "", "");
            return p.isEmpty() ? p : one(p.get(p.size() - 1));
        });
        // reviews are written by appraise/review (goods area); user_id is their author
        s.on("appraise/my_review", r -> {
            List<Map<String, Object>> mine = where(r.store.table("reviews"), "user_id", r.user().s("user_id"));
            java.util.Collections.reverse(mine);
            int size = (int) Double.parseDouble(r.get("page_size").isEmpty() ? "10" : r.get("page_size"));
            int from = ((int) Double.parseDouble(r.get("page_index").isEmpty() ? "1" : r.get("page_index")) - 1) * size;
            return mine.subList(Math.min(from, mine.size()), Math.min(from + size, mine.size()));
        });
        s.on("del/review", r -> {
            Map<String, Object> rev = find(where(r.store.table("reviews"), "user_id", r.user().s("user_id")),
                    "review_id", r.need("review_id", "请选择评价"), "评价不存在");
            r.store.table("reviews").remove(rev);
            return null;
        });
        // the pay calls of PayActivity: order_type 303 (query package) and 304 (one query) are
        // answered here, the other order types by the endpoint registered before on that path
        for (String path : new String[] {"alipay/pay", "weixin/pay", "balance/pay"}) {
            ServerStandIn.Endpoint other = s.endpoint(path);
            s.on(path, r -> {
                if (r.get("order_type").equals("303") || r.get("order_type").equals("304")) {
                    return pay(r, path);
                }
                if (other == null) {
                    throw new ServerStandIn.ApiError(404, "接口不存在: " + path);
                }
                return other.handle(r);
            });
        }
    }

    /**
     * A vehicle query: a count is charged when the server holds something on the plate (for
     * location and track: positions); deduct_status 1 charged, 2 no count left, 3 nothing found.
     */
    private static Object query(ServerStandIn.Request r) {
        Store.User u = r.user();
        String plate = r.need("plate_number", "请输入车牌号");
        Map<String, Object> cat = find(r.store.seedList("query_categories"), "id",
                r.need("query_category_id", "请选择查询类型"), "查询类型不存在");
        boolean found = "3".equals(cat.get("type"))
                ? !points(r.store, plate, r.get("begin_time"), r.get("end_time")).isEmpty()
                : !records(r.store, plate).isEmpty();
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("query_id", r.store.nextId());
        q.put("user_id", u.s("user_id"));
        q.put("plate", plate);
        for (String k : new String[] {"query_category_id", "owner_name", "owner_phone", "begin_time", "end_time", "area"}) {
            q.put(k, r.get(k));
        }
        q.put("price", cat.get("price"));
        int left = count(u, "query_count");
        q.put("deduct_status", left < 1 ? "2" : found ? "1" : "3");
        if (q.get("deduct_status").equals("1")) {
            u.put("query_count", String.valueOf(left - 1));
        }
        q.put("create_time", now());
        r.store.table("vehicle_queries").add(q);
        return one(q);
    }

    /** A query of the caller that was charged (or paid), by query_id. */
    private static Map<String, Object> paidQuery(ServerStandIn.Request r) {
        Map<String, Object> q = find(where(r.store.table("vehicle_queries"), "user_id", r.user().s("user_id")),
                "query_id", r.get("query_id"), "查询记录不存在");
        if (!"1".equals(q.get("deduct_status"))) {
            throw new ServerStandIn.ApiError(400, "该查询未扣费");
        }
        return q;
    }

    /**
     * A recharge order for a package (303) or one query (304). Alipay / WeChat leave it unpaid (no
     * payment host here); balance pays it at once and credits the package's counts.
     */
    private static Object pay(ServerStandIn.Request r, String path) {
        Store.User u = r.user();
        boolean pack = r.get("order_type").equals("303");
        Map<String, Object> item = pack
                ? find(r.store.seedList("consignor_recharge"), "recharge_category_id", r.get("object_id"), "充值套餐不存在")
                : find(where(r.store.table("vehicle_queries"), "user_id", u.s("user_id")), "query_id", r.get("object_id"), "查询记录不存在");
        String amount = str(item.get("price"));
        String id = r.store.nextId();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("recharge_order_id", id);
        order.put("order_no", "CZ" + id);
        order.put("user_id", u.s("user_id"));
        order.put("order_type", r.get("order_type"));
        order.put("object_id", r.get("object_id"));
        order.put("number_text", pack ? item.get("number_text") : "单次查询");
        order.put("pay_amount", amount);
        order.put("pay_status", "0");
        order.put("pay_status_text", "未支付");
        order.put("pay_type_text", path.startsWith("alipay") ? "支付宝" : path.startsWith("weixin") ? "微信" : "余额");
        order.put("create_time", now());
        if (path.startsWith("balance")) {
            double balance = Double.parseDouble(u.s("balance").isEmpty() ? "0" : u.s("balance"));
            if (balance < Double.parseDouble(amount)) {
                throw new ServerStandIn.ApiError(400, "余额不足");
            }
            u.put("balance", String.format(java.util.Locale.US, "%.2f", balance - Double.parseDouble(amount)));
            order.put("pay_status", "1");
            order.put("pay_status_text", "已支付");
            if (pack) {
                String key = "2".equals(item.get("goods_type")) ? "truck_count" : "query_count";
                u.put(key, String.valueOf(count(u, key) + ((Number) item.get("number")).intValue()));
            } else {
                item.put("deduct_status", "1");
            }
        }
        r.store.table("recharge_orders").add(order);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("order_no", order.get("order_no"));
        // The Alipay order string built here has no sign, and the WeChat reply has no sign, appid
        // or partnerid. The app-pay parameters that a real server hands to the Alipay and WeChat
        // SDKs carry these, so these replies cannot complete a payment, and the order keeps
        // pay_status "0".
        if (path.startsWith("alipay")) {
            out.put("orderstr", "out_trade_no=" + order.get("order_no") + "&total_amount=" + amount);
        } else if (path.startsWith("weixin")) {
            out.put("prepayid", order.get("order_no"));
            out.put("package", "Sign=WXPay");
            out.put("noncestr", id);
            out.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        }
        return path.startsWith("balance") ? null : one(out);
    }

    /** Every record of any table that carries the plate (trucks, vehicle sources, waybills...). */
    private static List<Map<String, Object>> records(Store store, String plate) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (List<Map<String, Object>> t : store.tables()) {
            for (Map<String, Object> rec : t) {
                if (plate.equalsIgnoreCase(str(rec.get("plate_number")))) {
                    out.add(rec);
                }
            }
        }
        return out;
    }

    /**
     * The positions held for a plate (records with lat and lon that carry the plate or the user_id
     * of a record that does), oldest first, within begin..end (yyyy-MM-dd HH:mm) by create_time.
     */
    private static List<Map<String, Object>> points(Store store, String plate, String begin, String end) {
        List<Object> holders = new ArrayList<>();
        for (Map<String, Object> rec : records(store, plate)) {
            if (rec.get("user_id") != null) {
                holders.add(str(rec.get("user_id")));
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (List<Map<String, Object>> t : store.tables()) {
            for (Map<String, Object> rec : t) {
                String time = str(rec.get("create_time"));
                if (rec.get("lat") != null && rec.get("lon") != null
                        && (plate.equalsIgnoreCase(str(rec.get("plate_number"))) || holders.contains(str(rec.get("user_id"))))
                        && (begin.isEmpty() || time.compareTo(begin) >= 0) && (end.isEmpty() || time.compareTo(end) <= 0)) {
                    out.add(rec);
                }
            }
        }
        out.sort((a, b) -> str(a.get("create_time")).compareTo(str(b.get("create_time"))));
        return out;
    }

    private static List<Map<String, Object>> where(List<Map<String, Object>> list, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list) {
            if (value.equals(str(m.get(key)))) {
                out.add(m);
            }
        }
        return out;
    }

    /** The record with key = value; an empty map when msg is empty, else ApiError 400 msg. */
    private static Map<String, Object> find(List<Map<String, Object>> list, String key, String value, String msg) {
        List<Map<String, Object>> hit = where(list, key, value);
        if (hit.isEmpty() && !msg.isEmpty()) {
            throw new ServerStandIn.ApiError(400, msg);
        }
        return hit.isEmpty() ? new LinkedHashMap<>() : hit.get(0);
    }

    private static Map<String, Object> fund(String mark, String title, String top, String bottom) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("mark", mark);
        m.put("title", title);
        m.put("image_path", "");
        m.put("top_desc", top);
        m.put("bottom_desc", bottom);
        return m;
    }

    private static Map<String, Object> row(String title, String value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("value", value);
        return m;
    }

    private static int count(Store.User u, String key) {
        return u.s(key).isEmpty() ? 0 : Integer.parseInt(u.s(key));
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
