/*
 * Part of the server stand-in (see ServerStandIn): the endpoints of oil cards, used trucks, mall and recruitment (I-K).
 */
package com.torvomex.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.torvomex.server.ServerStandIn.one;

class MallApi {

    static void register(ServerStandIn s) {
        // oil_index: the oil-card companies; number = cards ordered so far
        s.on("oil/index", r -> {
            List<Map<String, Object>> companies = oil(r, "companies");
            for (Map<String, Object> c : companies) {
                long n = 0;
                for (Map<String, Object> o : r.store.table("oil_orders")) {
                    if (c.get("oilcard_company_id").equals(o.get("oilcard_company_id"))) {
                        n += Long.parseLong(String.valueOf(o.get("number")));
                    }
                }
                c.put("number", String.valueOf(n));
            }
            return companies;
        });
        s.on("oil/index_rule", r -> oil(r, "rules"));
        s.on("oilcard/type", r -> oil(r, "types"));
        s.on("oilcard/money", r -> oil(r, "moneys"));
        // oilcard_create_order: submit_type 1 prices the choice, 2 also makes an unpaid order.
        // original = amount x number; benefit = original x the company's scale, plus the coupon
        // where the company takes coupons (the order keeps it only then; its payment spends it)
        s.on("oilcard/create_order", r -> {
            Store.User u = r.user();
            Map<String, Object> company = find(r, "companies", "oilcard_company_id", "油卡不存在");
            find(r, "types", "oilcard_type", "请选择油卡类型");
            Map<String, Object> money = find(r, "moneys", "oilcard_money_id", "请选择充值金额");
            int number = Integer.parseInt(r.need("number", "请输入购买数量"));
            if (number < 1) {
                throw new ServerStandIn.ApiError(400, "请输入购买数量");
            }
            double original = Double.parseDouble(String.valueOf(money.get("money"))) * number;
            double benefit = Math.round(original * Double.parseDouble(String.valueOf(company.get("scale")).replace("%", ""))) / 100.0;
            if (!r.get("user_coupon_id").isEmpty() && "1".equals(company.get("use_coupon_status"))) {
                benefit += Double.parseDouble(String.valueOf(coupon(r, u).get("money")));
            }
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("oilcard_order_id", "");
            order.put("original_price", String.format("%.2f", original));
            order.put("benefit_price", String.format("%.2f", Math.min(benefit, original)));
            order.put("price", String.format("%.2f", Math.max(0, original - benefit)));
            if ("2".equals(r.get("submit_type"))) {
                r.need("plate_number", "请添加车辆信息");
                order.put("oilcard_order_id", r.store.nextId());
                order.put("user_id", u.get("user_id"));
                for (String k : new String[]{"oilcard_company_id", "oilcard_type", "oilcard_money_id", "number", "address_id",
                        "user_coupon_id", "vehicle_license_main", "vehicle_license_front", "plate_number", "contact_phone"}) {
                    order.put(k, r.get(k));
                }
                if (!"1".equals(company.get("use_coupon_status"))) {
                    order.put("user_coupon_id", "");
                }
                order.put("pay_status", "0");
                order.put("create_time", String.valueOf(System.currentTimeMillis() / 1000));
                r.store.table("oil_orders").add(order);
            }
            return one(order);
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> oil(ServerStandIn.Request r, String part) {
        List<Map<String, Object>> out = new java.util.ArrayList<>();
        for (Map<String, Object> m : (List<Map<String, Object>>) r.store.seedObject("oil").get(part)) {
            out.add(new LinkedHashMap<>(m));
        }
        return out;
    }

    /** The oil record whose key equals the call's field of that name, or ApiError 400 with msg. */
    private static Map<String, Object> find(ServerStandIn.Request r, String part, String key, String msg) {
        for (Map<String, Object> m : oil(r, part)) {
            if (m.get(key).equals(r.get(key))) {
                return m;
            }
        }
        throw new ServerStandIn.ApiError(400, msg);
    }

    /** The user's coupon of user_coupon_id (table user_coupons), if unused and unexpired. */
    private static Map<String, Object> coupon(ServerStandIn.Request r, Store.User u) {
        for (Map<String, Object> c : r.store.table("user_coupons")) {
            if (r.get("user_coupon_id").equals(c.get("user_coupon_id")) && u.get("user_id").equals(c.get("user_id"))) {
                if ("1".equals(c.get("used"))) {
                    throw new ServerStandIn.ApiError(400, "优惠券已使用");
                }
                if (new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()).compareTo(String.valueOf(c.get("expire_time"))) > 0) {
                    throw new ServerStandIn.ApiError(400, "优惠券已过期");
                }
                return c;
            }
        }
        throw new ServerStandIn.ApiError(400, "优惠券不可用");
    }
}
