/*
 * Part of the server stand-in (see ServerStandIn): the endpoints of transport (D): waybills, receipts, complaints, reviews.
 * Waybills are the records of "waybills" that a driver's grab makes (GoodsApi). Receipts (submit_receipt) move
 * vehicle_status "1" to load -> "2" loaded (log_type 2: loading pound bill, video, quantity, expected unloading
 * time) -> "3" at unloading (log_type 3: unloading scene photo) -> "4" unloaded (log_type 4: unloading pound bill,
 * driver photo, quantity, payee card), and transport_status "1" dispatched -> "2" in transit (loaded) -> "3" to
 * review (unloaded). "4" to pay and "5" finished (freight paid) follow the platform's review and payment, which no
 * app call makes: a reviewer changes the stored state. As a filter, transport_status "0" is all and "2" (in
 * transit) is every waybill not yet unloaded. Keys added to a waybill here: pickup_pound_list, pickup_video,
 * chu_time, chu_number, estimate_time, unload_scene, unload_pound_list, verify_driver_image_path, ru_number,
 * dao_time, bankcard_id. Other tables: locations (the driver's reported points and receipt places: user_id,
 * transport_id, lon, lat, drc, province, city, district, address, create_time), complaints (report_id, user_id,
 * target_id, transport_id, content, image_path, report_status "0" being handled, create_time), messages (a waybill
 * message to the driver at each receipt: message_id, user_id, message_type "1", title, subtitle, create_time,
 * read_status, transport_id). Bank cards are read from "bankcards", coupons from "user_coupons", reviews from
 * "reviews". Every waybill reports to ALCT and the national platform; its transport contract is a page made here.
 */
package com.torvomex.server;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.torvomex.server.ServerStandIn.one;

class TransportApi {

    private static final String[] STATUS_TITLES = {"", "待装货", "运输中", "待审核", "待支付", "已完成"};
    private static final String[] BUTTONS = {"", "上传装货磅单", "上传卸货车头侧身照", "上传卸货磅单", ""};

    static void register(ServerStandIn s) {
        // transportIndex (view): the driver's waybills of a status, searched by keyword
        s.on("transport/index", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> w : mine(r, r.get("transport_status"))) {
                Map<String, Object> m = view(r, w);
                String k = r.get("keyword");
                if (k.isEmpty() || (m.get("transport_no") + " " + m.get("source") + " " + m.get("destination")).contains(k)) {
                    out.add(m);
                }
            }
            return page(out, r.get("pageIndex"), r.get("pageSize"));
        });
        s.on("transport/detail", r -> one(view(r, own(r))));
        // my_transport_list (ui): the same waybills in the ui keys; "type" names the list, not a filter
        s.on("my/transport_list", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> w : mine(r, r.get("transport_status"))) {
                Map<String, Object> m = ui(r, w);
                // the row shows the status as it reads
                m.put("transport_status", m.get("transport_status_text"));
                out.add(m);
            }
            return page(out, r.get("pageIndex"), r.get("pageSize"));
        });
        s.on("my/transport_detail", r -> one(ui(r, own(r))));
        // the track: the points reported for the waybill, newest first, and what the next step needs
        s.on("my/transport_track", r -> {
            Map<String, Object> w = own(r);
            Map<String, Object> m = ui(r, w);
            m.keySet().retainAll(java.util.Arrays.asList("transport_id", "transport_no", "create_time", "estimate_time",
                    "vehicle_status", "cs_phone"));
            m.put("is_invoice", "1");
            m.put("is_image", "1");
            m.put("is_video", "1".equals(w.get("vehicle_status")) ? "1" : "0");
            m.put("alct_status_check", "60");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> p : r.store.table("locations")) {
                if (w.get("transport_id").equals(p.get("transport_id"))) {
                    Map<String, Object> b = new LinkedHashMap<>();
                    b.put("location_title", "" + p.get("province") + p.get("city") + p.get("district") + p.get("address"));
                    b.put("location_time", p.get("create_time"));
                    list.add(0, b);
                }
            }
            m.put("list", list);
            return one(m);
        });
        // upLoadLocation: a point of the signed-in driver, kept with his waybill in transit
        s.on("common/upload_coordinate", r -> {
            Store.User u = r.user();
            String id = "";
            for (Map<String, Object> w : mine(r, "2")) {
                id = String.valueOf(w.get("transport_id"));
            }
            point(r, u, id, r.need("lon", "缺少位置信息"), r.need("lat", "缺少位置信息"), r.get("address"));
            return null;
        });

        // a receipt: the next step of the waybill, with its place
        s.on("transport/submit_receipt", r -> {
            Store.User u = r.user();
            Map<String, Object> w = own(r);
            String step = String.valueOf(w.get("vehicle_status"));
            String type = r.get("log_type");
            if (!type.equals(String.valueOf(Integer.parseInt(step) + 1))) {
                throw new ServerStandIn.ApiError(400, "运单状态已变更，请刷新");
            }
            String img = r.need("receipt_img", "请上传磅单");
            r.need("location_longitude", "正在获取位置信息，请稍后重试!");
            String time = r.get("time").isEmpty() ? now() : r.get("time");
            if ("2".equals(type)) {
                w.put("pickup_pound_list", img);
                w.put("pickup_video", r.get("receipt_video"));
                w.put("chu_time", time);
                w.put("chu_number", r.get("number"));
                w.put("estimate_time", r.get("estimate_time"));
                w.put("transport_status", "2");
            } else if ("3".equals(type)) {
                w.put("unload_scene", img);
            } else {
                w.put("unload_pound_list", img);
                w.put("verify_driver_image_path", r.get("verify_driver_image_path"));
                w.put("ru_number", r.get("number"));
                w.put("dao_time", time);
                w.put("bankcard_id", r.get("bankcard_id"));
                w.put("transport_status", "3");
            }
            w.put("vehicle_status", String.valueOf(Integer.parseInt(step) + 1));
            point(r, u, String.valueOf(w.get("transport_id")), r.get("location_longitude"), r.get("location_latitude"),
                    r.get("location_address"));
            String title = new String[]{"", "", "运单已装货", "已到达卸货地", "运单已卸货"}[Integer.parseInt(type)];
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("message_id", r.store.nextId());
            msg.put("user_id", u.s("user_id"));
            msg.put("message_type", "1");
            msg.put("title", title);
            msg.put("subtitle", w.get("transport_no"));
            msg.put("create_time", now());
            msg.put("read_status", "0");
            msg.put("transport_id", w.get("transport_id"));
            r.store.table("messages").add(msg);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("show_tip", "2".equals(type) ? "1" : "0");
            m.put("tip", "装货成功，请按时送达，卸货前可联系货主");
            m.put("mobile", user(r, w.get("consignor_id")).s("phone"));
            return one(m);
        });

        // freight (settlement): the unloaded waybills; freight_pay_status "1" paid, "2" unpaid, "0" all
        s.on("transport/freight", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> w : mine(r, "0")) {
                String paid = "5".equals(w.get("transport_status")) ? "1" : "2";
                if ("4".equals(w.get("vehicle_status")) && ("0".equals(r.get("freight_pay_status"))
                        || paid.equals(r.get("freight_pay_status")))) {
                    Map<String, Object> m = view(r, w);
                    m.put("total_freight_color", "1".equals(paid) ? "28B786" : "FF6E1B");
                    out.add(m);
                }
            }
            return page(out, r.get("page_index"), r.get("page_size"));
        });
        // freightTop: the unpaid (freight) and paid (pay_freight) totals
        s.on("transport/freight_top", r -> {
            BigDecimal unpaid = BigDecimal.ZERO;
            BigDecimal paid = BigDecimal.ZERO;
            for (Map<String, Object> w : mine(r, "0")) {
                if ("5".equals(w.get("transport_status"))) {
                    paid = paid.add(total(r, w));
                } else if ("4".equals(w.get("vehicle_status"))) {
                    unpaid = unpaid.add(total(r, w));
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("freight", unpaid.setScale(2).toPlainString());
            m.put("pay_freight", paid.setScale(2).toPlainString());
            return one(m);
        });

        // complaints: about a waybill (report, transport_id) or about anything (complaint_report)
        ServerStandIn.Endpoint report = r -> {
            Store.User u = r.user();
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("report_id", r.store.nextId());
            c.put("user_id", u.s("user_id"));
            c.put("target_id", "");
            c.put("transport_id", r.get("transport_id"));
            if (!r.get("transport_id").isEmpty()) {
                Map<String, Object> w = find(r, "transport_id", r.get("transport_id"));
                boolean driver = u.s("user_id").equals(w.get("user_id"));
                if (!driver && !u.s("user_id").equals(w.get("consignor_id"))) {
                    throw new ServerStandIn.ApiError(400, "运单不存在");
                }
                c.put("target_id", w.get(driver ? "consignor_id" : "user_id"));
            }
            c.put("content", r.need("content", "请输入投诉内容"));
            c.put("image_path", r.get("image_path"));
            c.put("report_status", "0");
            c.put("create_time", now());
            r.store.table("complaints").add(c);
            return null;
        };
        s.on("order/report", report);
        s.on("complaint/report", report);
        // report_history (consignor) and complaint_report_history (driver): type "1" filed, "2" about me
        ServerStandIn.Endpoint history = r -> {
            String me = r.user().s("user_id");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : r.store.table("complaints")) {
                if (me.equals(c.get("1".equals(r.get("type")) ? "user_id" : "target_id"))) {
                    out.add(0, complaint(r, c, r.get("type")));
                }
            }
            return page(out, r.get("pageIndex"), r.get("pageSize"));
        };
        s.on("report/history", history);
        s.on("complaint/report_history", history);
        ServerStandIn.Endpoint detail = r -> {
            String me = r.user().s("user_id");
            Map<String, Object> c = null;
            for (Map<String, Object> x : r.store.table("complaints")) {
                if (x.get("report_id").equals(r.get("report_id")) && (me.equals(x.get("user_id")) || me.equals(x.get("target_id")))) {
                    c = x;
                }
            }
            if (c == null) {
                throw new ServerStandIn.ApiError(400, "投诉不存在");
            }
            Map<String, Object> m = complaint(r, c, me.equals(c.get("user_id")) ? "1" : "2");
            m.put("content", c.get("content"));
            m.put("image_path", c.get("image_path"));
            return one(m);
        };
        s.on("report/detail", detail);
        s.on("complaint/report_detail", detail);

        // pay_info_fee: the information fee of the driver's waybill, less the chosen coupon (kept for its payment)
        s.on("pay/info_fee", r -> {
            Map<String, Object> w = own(r);
            w.put("fee_coupon_id", r.get("user_coupon_id"));
            return one(infoFee(r, w, false));
        });
        // getMsgDetail: one of the user's messages; a waybill message is done ("1") once the waybill is unloaded
        s.on("msg/detail", r -> {
            String me = r.user().s("user_id");
            for (Map<String, Object> x : r.store.table("messages")) {
                if (String.valueOf(x.get("message_id")).equals(r.get("id")) && me.equals(String.valueOf(x.get("user_id")))) {
                    Map<String, Object> m = new LinkedHashMap<>(x);
                    m.put("is_read", x.get("read_status"));
                    Object id = x.get("transport_id");
                    m.put("status", id != null && "4".equals(find(r, "transport_id", id).get("vehicle_status")) ? "1" : "0");
                    return one(m);
                }
            }
            throw new ServerStandIn.ApiError(400, "消息不存在");
        });
    }

    /** The signed-in driver's waybills of a status filter, newest first. */
    private static List<Map<String, Object>> mine(ServerStandIn.Request r, String status) {
        String me = r.user().s("user_id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : r.store.table("waybills")) {
            String st = String.valueOf(w.get("transport_status"));
            if (me.equals(w.get("user_id")) && (status.isEmpty() || "0".equals(status) || status.equals(st)
                    || "2".equals(status) && "1".equals(st))) {
                out.add(0, w);
            }
        }
        return out;
    }

    private static Map<String, Object> own(ServerStandIn.Request r) {
        return own(r, r.get("transport_id"));
    }

    /** The signed-in driver's waybill of that id. */
    private static Map<String, Object> own(ServerStandIn.Request r, String id) {
        Map<String, Object> w = find(r, "transport_id", id);
        if (!r.user().s("user_id").equals(w.get("user_id"))) {
            throw new ServerStandIn.ApiError(400, "运单不存在");
        }
        return w;
    }

    /**
     * The information fee of the driver's waybill (null: the one of a pay order's object_id, order_type 302) less its coupon
     * (fee_coupon_id, the user's and unused); pay: the fee is paid (info_fee_status "1") and the coupon spent.
     */
    static Map<String, Object> infoFee(ServerStandIn.Request r, Map<String, Object> w, boolean pay) {
        if (w == null) {
            w = own(r, r.get("object_id"));
        }
        if ("1".equals(w.get("info_fee_status"))) {
            throw new ServerStandIn.ApiError(400, "信息费已支付");
        }
        BigDecimal fee = new BigDecimal(String.valueOf(r.store.seedObject("transport_fees").get("info_fee")));
        BigDecimal coupon = BigDecimal.ZERO;
        for (Map<String, Object> c : r.store.table("user_coupons")) {
            if (String.valueOf(c.get("user_coupon_id")).equals(w.get("fee_coupon_id")) && r.user().s("user_id").equals(c.get("user_id"))
                    && !"1".equals(c.get("used"))) {
                coupon = new BigDecimal(String.valueOf(c.get("money"))).min(fee);
                if (pay) {
                    c.put("used", "1");
                }
            }
        }
        if (pay) {
            w.put("info_fee_status", "1");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("info_fee", fee.setScale(2).toPlainString());
        m.put("coupon_money", coupon.setScale(2).toPlainString());
        m.put("pay_info_fee", fee.subtract(coupon).setScale(2).toPlainString());
        return m;
    }

    private static Map<String, Object> find(ServerStandIn.Request r, String key, Object id) {
        for (Map<String, Object> w : r.store.table("waybills")) {
            if (String.valueOf(w.get(key)).equals(String.valueOf(id))) {
                return w;
            }
        }
        throw new ServerStandIn.ApiError(400, "运单不存在");
    }

    private static Store.User user(ServerStandIn.Request r, Object id) {
        for (Store.User u : r.store.users) {
            if (u.s("user_id").equals(String.valueOf(id))) {
                return u;
            }
        }
        return new Store.User();
    }

    private static String name(Store.User u) {
        return u.s("realname").isEmpty() ? u.s("user_name") : u.s("realname");
    }

    private static void point(ServerStandIn.Request r, Store.User u, String id, String lon, String lat, String address) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("user_id", u.s("user_id"));
        p.put("transport_id", id);
        p.put("lon", lon);
        p.put("lat", lat);
        for (String k : new String[]{"drc", "province", "city", "district"}) {
            p.put(k, r.get(k));
        }
        p.put("address", address);
        p.put("create_time", now());
        r.store.table("locations").add(p);
    }

    /** What both generations show of a waybill: the waybill, its goods source and its people. */
    private static Map<String, Object> common(ServerStandIn.Request r, Map<String, Object> w) {
        Map<String, Object> g = new LinkedHashMap<>();
        for (Map<String, Object> x : r.store.table("goods_sources")) {
            if (x.get("goods_source_id").equals(w.get("goods_source_id"))) {
                g.putAll(x);
            }
        }
        g.remove("user_id");
        Map<String, Object> m = new LinkedHashMap<>(g);
        for (String k : new String[]{"pickup_pound_list", "pickup_video", "chu_time", "chu_number", "estimate_time",
                "unload_scene", "unload_pound_list", "verify_driver_image_path", "ru_number", "dao_time", "bankcard_id"}) {
            m.put(k, "");
        }
        m.putAll(w);
        Store.User c = user(r, w.get("consignor_id"));
        Store.User d = user(r, w.get("user_id"));
        int st = Integer.parseInt(String.valueOf(w.get("transport_status")));
        m.put("transport_status_title", STATUS_TITLES[st]);
        m.put("source_address", "" + g.get("source_province") + g.get("source_city") + g.get("source_district"));
        m.put("destination_address", "" + g.get("destination_province") + g.get("destination_city") + g.get("destination_district"));
        m.put("source_location", place(r, g, "source_"));
        m.put("destination_location", place(r, g, "destination_"));
        m.put("pickup_country_subdivision_code", region(r, g.get("source_district")));
        m.put("unload_country_subdivision_code", region(r, g.get("destination_district")));
        m.put("source_real_name", name(c));
        m.put("source_phone", c.s("phone"));
        m.put("destination_real_name", name(c));
        m.put("destination_phone", c.s("phone"));
        m.put("driver_real_name", name(d));
        m.put("driver_phone", d.s("phone"));
        m.put("serial_number", w.get("transport_no"));
        m.put("switch_wlhy", "1");
        m.put("wlhy_remark", "");
        m.put("total_freight", total(r, w).setScale(2).toPlainString());
        // the transport contract, signed through the e-sign service
        String page = "files/contract_" + w.get("transport_id") + ".html";
        r.store.files.put(page, ("<html><body><h3>运输协议</h3><p>运单" + w.get("transport_no") + "：" + name(c) + "委托"
                + name(d) + "（" + w.get("plate_number") + "）自" + m.get("source_address") + "运至" + m.get("destination_address")
                + "，运价" + w.get("freight") + "元。</p></body></html>").getBytes(StandardCharsets.UTF_8));
        m.put("contract_status", "0");
        m.put("contract_url", r.baseUrl + page);
        return m;
    }

    /** The keys of the view OrderListModel, OrderDetailModel and SettmentListDataModel. */
    private static Map<String, Object> view(ServerStandIn.Request r, Map<String, Object> w) {
        Map<String, Object> m = common(r, w);
        Map<String, Object> config = r.store.seedObject("config");
        int step = Integer.parseInt(String.valueOf(w.get("vehicle_status")));
        String unit = seedName(r, "goods_units", m.get("goods_unit_type"), "title");
        m.put("source", m.get("source_address"));
        m.put("destination", m.get("destination_address"));
        m.put("source_company_name", "");
        m.put("destination_company_name", "");
        m.put("upload_button_text", step < 4 ? BUTTONS[step] : "查看详情");
        m.put("button_text", BUTTONS[step]);
        m.put("edit_button_text", "");
        m.put("transport_status_text_color", "FFFFFF");
        m.put("transport_status_bg_color", "3".compareTo(String.valueOf(w.get("transport_status"))) > 0 ? "FF9A3E,FF6E1B" : "2DCD73,28B786");
        m.put("transport_status_detail_text", new String[]{"", "请前往装货地装货", "请按时送达卸货地", "请上传卸货磅单", "等待平台审核结算"}[step]);
        m.put("transport_channel", "1");
        m.put("is_invoice_text", "");
        m.put("goods_category_text", seedName(r, "goods_categories", m.get("category_id"), "title") + " " + m.get("number") + unit);
        m.put("unit_freight_text", w.get("freight") + "元/" + unit);
        m.put("chu_number_text", m.get("chu_number").toString().isEmpty() ? "" : m.get("chu_number") + unit);
        m.put("ru_number_text", m.get("ru_number").toString().isEmpty() ? "" : m.get("ru_number") + unit);
        m.put("switch_alct", "1");
        m.put("alct_status_check", "60");
        for (String k : new String[]{"alct_key", "alct_secret", "alct_enterprise_code", "wlhy_app_id", "wlhy_app_security",
                "wlhy_enterprise_sender_code", "wlhy_environment"}) {
            m.put(k, config.get(k));
        }
        // the payee card: the one sent with the receipt, else the driver's default card
        Map<String, Object> card = null;
        for (Map<String, Object> c : r.store.table("bankcards")) {
            if (String.valueOf(w.get("user_id")).equals(String.valueOf(c.get("user_id")))
                    && (String.valueOf(c.get("bankcard_id")).equals(m.get("bankcard_id")) || card == null && "1".equals(c.get("default_status")))) {
                card = c;
            }
        }
        m.put("bankcard_id", card == null ? "" : card.get("bankcard_id"));
        m.put("bank_card_no", card == null ? "" : card.get("card_no"));
        m.put("bank_name", card == null ? "" : card.get("bank_name"));
        m.put("bank_icon", card == null ? "" : card.get("bank_icon"));
        m.put("vehicle_real_name", card == null ? "" : card.get("realname"));
        return m;
    }

    /** The keys of the ui MyTransportListModel, MyTransportDetailModel and TransportTrackModel. */
    private static Map<String, Object> ui(ServerStandIn.Request r, Map<String, Object> w) {
        Map<String, Object> m = common(r, w);
        Store.User c = user(r, w.get("consignor_id"));
        m.put("transport_status_text", m.get("transport_status_title"));
        m.put("unit_freight", w.get("freight"));
        m.put("goods_category_title", seedName(r, "goods_categories", m.get("category_id"), "title"));
        m.put("category_name", m.get("goods_category_title"));
        m.put("comname", name(c));
        m.put("phone", c.s("phone"));
        m.put("cs_phone", c.s("phone"));
        m.put("info_fee", r.store.seedObject("transport_fees").get("info_fee"));
        m.put("agreement_url", m.get("contract_url"));
        // navigation goes to the unloading place, "lon,lat"
        m.put("nav_location", m.get("destination_location"));
        boolean rated = false;
        for (Map<String, Object> x : r.store.table("reviews")) {
            rated |= "1".equals(x.get("review_type")) && String.valueOf(w.get("transport_id")).equals(x.get("object_id"))
                    && String.valueOf(w.get("user_id")).equals(x.get("user_id"));
        }
        m.put("is_ping", rated ? "1" : "0");
        return m;
    }

    /** The freight of a waybill: unit freight times the unloaded, else loaded, else goods quantity. */
    private static BigDecimal total(ServerStandIn.Request r, Map<String, Object> w) {
        String n = "";
        for (Object x : new Object[]{w.get("ru_number"), w.get("chu_number"), w.get("pickup_number")}) {
            if (n.isEmpty() && x != null && String.valueOf(x).matches("\\d+(\\.\\d+)?")) {
                n = String.valueOf(x);
            }
        }
        return n.isEmpty() ? BigDecimal.ZERO : new BigDecimal(String.valueOf(w.get("freight"))).multiply(new BigDecimal(n));
    }

    /** A complaint as the record list shows it: the other party, as a driver or by name. */
    private static Map<String, Object> complaint(ServerStandIn.Request r, Map<String, Object> c, String type) {
        Store.User other = user(r, c.get("1".equals(type) ? "target_id" : "user_id"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("report_id", c.get("report_id"));
        m.put("driver_real_name", "");
        m.put("plate_number", "");
        m.put("show_nickname", other.isEmpty() ? "平台" : name(other));
        if (!c.get("transport_id").toString().isEmpty()) {
            Map<String, Object> w = find(r, "transport_id", c.get("transport_id"));
            if (other.s("user_id").equals(w.get("user_id"))) {
                m.put("driver_real_name", name(other));
                m.put("plate_number", w.get("plate_number"));
            }
        }
        m.put("report_status_text", "处理中");
        m.put("report_status_color", "FF6E1B");
        m.put("create_time", c.get("create_time"));
        return m;
    }

    /** "lon,lat" of a place's district (seed district_locations), or "". */
    private static String place(ServerStandIn.Request r, Map<String, Object> g, String side) {
        Object at = r.store.seedObject("district_locations").get(String.valueOf(region(r, g.get(side + "district"))));
        return at == null ? "" : String.valueOf(at);
    }

    /** The region id of a region name, or "". */
    private static String region(ServerStandIn.Request r, Object name) {
        for (Map<String, Object> x : r.store.seedList("regions")) {
            if (String.valueOf(x.get("name")).equals(String.valueOf(name)) && "3".equals(x.get("region_type"))) {
                return String.valueOf(x.get("region_id"));
            }
        }
        return "";
    }

    private static String seedName(ServerStandIn.Request r, String list, Object id, String key) {
        for (Map<String, Object> x : r.store.seedList(list)) {
            if (String.valueOf(x.get("id")).equals(String.valueOf(id))) {
                return String.valueOf(x.get(key));
            }
        }
        return "";
    }

    private static List<Object> page(List<Object> all, String index, String size) {
        int n = size.matches("\\d+") ? Integer.parseInt(size) : 10;
        int p = index.matches("\\d+") ? Math.max(1, Integer.parseInt(index)) : 1;
        int from = Math.min(all.size(), (p - 1) * n);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
