/*
 * Part of the server stand-in (see ServerStandIn): the freight marketplace, goods (C) and the
 * consignor's goods and truck jobs (L02-L06). Tables and their keys:
 * - goods_sources: goods_source_id, user_id (the consignor), order_number, category_id, number,
 *   goods_unit_type, car_type_id, car_length_id, freight, plan_pickup_time (yyyy-MM-dd),
 *   source_/destination_ province, city, district (names), remark, goods_status ("1" finding a
 *   truck, "2" a truck grabbed it), created_time. A freight above 0 is grabbed at that price
 *   (order_type 2, public channel 1); a freight of 0 asks drivers for quotes (order_type 1,
 *   inquiry channel 2).
 * - goods_orders: a driver's grab or quote: goods_order_id, goods_source_id, user_id, order_type
 *   ("2" grab, "1" quote), unit_freight, create_time.
 * - waybills (made by a grab): transport_id, transport_no, goods_source_id, user_id (the driver),
 *   consignor_id, plate_number, pickup_number, freight, vehicle_status "1" (to load),
 *   transport_status "1", create_time.
 * - routes: a driver's frequent routes: driver_route_id, user_id, source_province, source_city,
 *   destination_province, destination_city, vehicle_length_id, vehicle_category_id.
 * - vehicle_sources: a driver's empty-truck post: vehicle_source_id, user_id, order_number,
 *   expect_time, vehicle_id, plate_number, vehicle_length_id, vehicle_category_id, source_province,
 *   source_city, destination_province, destination_city (comma lists), contact_realname,
 *   contact_phone, note, reply_status ("0" waiting, "1" booked by a consignor), create_time.
 * - vehicle_source_orders: a consignor's booking: vehicle_source_order_id, vehicle_source_id,
 *   user_id (the consignor), order_status ("1" booked, "2" cancelled; a booking whose loading day
 *   is over is answered as "3" done), create_time.
 * - reviews: review_id, user_id (the reviewer), review_type, object_id, reviewed_id (the user
 *   reviewed), realname, plate_number, address, appraise ("1" bad, "2" fair, "3" good), content,
 *   is_anonymous, create_time.
 * Trucks are read from the vehicles table of vehicle certification (vehicle_id, user_id,
 * plate_number, vehicle_length_id, vehicle_category_id).
 */
package com.torvomex.server;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.torvomex.server.ServerStandIn.one;

class GoodsApi {

    private static final String[] GOODS_FIELDS = {"category_id", "number", "goods_unit_type", "car_type_id",
            "car_length_id", "freight", "plan_pickup_time", "source_province", "source_city", "source_district",
            "destination_province", "destination_city", "destination_district", "remark"};

    static void register(ServerStandIn s) {
        s.on("common/goods_category", r -> r.store.seedList("goods_categories"));
        s.on("common/goods_unit", r -> r.store.seedList("goods_units"));

        // publish a goods source, or edit one with goods_source_id
        s.on("create/goods_source", r -> {
            Store.User u = r.user();
            seedName(r, "goods_categories", r.need("category_id", "请选择货物类型"), "title", "请选择货物类型");
            r.need("number", "请输入重量");
            seedName(r, "goods_units", r.need("goods_unit_type", "请选择单位"), "title", "请选择单位");
            seedName(r, "vehicle_categories", r.need("car_type_id", "请选择车辆要求"), "category_name", "请选择车辆要求");
            seedName(r, "vehicle_lengths", r.need("car_length_id", "请选择车辆要求"), "length_name", "请选择车辆要求");
            money(r.need("freight", "请输入运价"), "请输入运价");
            day(r.need("plan_pickup_time", "请选择装车时间"));
            region(r, r.get("source_province"), "请选择装货地区");
            region(r, r.get("source_city"), "请选择装货地区");
            region(r, r.get("destination_province"), "请选择卸货地区");
            region(r, r.get("destination_city"), "请选择卸货地区");
            Map<String, Object> g;
            if (r.get("goods_source_id").isEmpty()) {
                g = new LinkedHashMap<>();
                g.put("goods_source_id", r.store.nextId());
                g.put("user_id", u.s("user_id"));
                g.put("order_number", "HY" + System.currentTimeMillis() + g.get("goods_source_id"));
                g.put("goods_status", "1");
                g.put("created_time", now());
                r.store.table("goods_sources").add(g);
            } else {
                g = ownGoods(r, u);
                if (!"1".equals(g.get("goods_status"))) {
                    throw new ServerStandIn.ApiError(400, "货源已派车，不能修改");
                }
            }
            for (String k : GOODS_FIELDS) {
                g.put(k, r.get(k));
            }
            return null;
        });
        s.on("delete/goods_source", r -> {
            r.store.table("goods_sources").remove(ownGoods(r, r.user()));
            return null;
        });
        // the consignor's own goods sources, newest first
        s.on("my/goods_source", r -> {
            String uid = r.user().s("user_id");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : newest(r.store.table("goods_sources"))) {
                if (uid.equals(g.get("user_id"))) {
                    out.add(uiGoods(r, g));
                }
            }
            return page(out, r.get("page_index"), r.get("page_size"));
        });
        // goodDetail: any goods source; is_edit 1 only the user's own
        s.on("good/detail", r -> {
            Store.User u = r.user();
            Map<String, Object> g = "1".equals(r.get("is_edit")) ? ownGoods(r, u)
                    : find(r.store.table("goods_sources"), "goods_source_id", r.get("goods_source_id"), "货源不存在");
            return one(uiGoods(r, g));
        });
        // goodList (ui goods hall): a place filter matches the province, city or district; depute is
        // the goods kind (0 整车, 1 零担), and every goods source published here is a full load;
        // date_type is the pickup day, as in the view filters
        s.on("good/list", r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : newest(r.store.table("goods_sources"))) {
                if (placeIs(g, "source_", r.get("fahuodi")) && placeIs(g, "destination_", r.get("mudidi"))
                        && is(g, "car_length_id", r.get("car_length_id")) && is(g, "car_type_id", r.get("car_type_id"))
                        && is(g, "goods_status", r.get("goods_status")) && is(g, "category_id", r.get("category_id"))
                        && onDay(r, g, "plan_pickup_time") && (r.get("depute").isEmpty() || "0".equals(r.get("depute")))) {
                    out.add(uiGoods(r, g));
                }
            }
            return page(out, r.get("pageIndex"), r.get("pageSize"));
        });
        // goods_index (view goods hall): the open goods sources on the chosen route
        s.on("goods/index", r -> {
            Store.User u = r.user();
            Map<String, Object> route = r.get("route_id").isEmpty() ? null : ownRoute(r, u, r.get("route_id"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : newest(r.store.table("goods_sources"))) {
                if ("1".equals(g.get("goods_status")) && viewFilter(r, g, route)) {
                    out.add(viewGoods(r, g));
                }
            }
            return page(out, r.get("page_index"), r.get("page_size"));
        });
        s.on("goods/detail", r -> {
            r.user();
            return one(viewGoods(r, find(r.store.table("goods_sources"), "goods_source_id", r.get("goods_id"), "货源不存在")));
        });
        // grab: the goods source goes to this driver, as a waybill to load
        s.on("goods/driver_seckill", r -> {
            Store.User u = r.user();
            Map<String, Object> g = openGoods(r, "2");
            Map<String, Object> truck = null;
            for (Map<String, Object> v : r.store.table("vehicles")) {
                if (u.s("user_id").equals(v.get("user_id"))) {
                    truck = v;
                }
            }
            g.put("goods_status", "2");
            addOrder(r, u, g, "2", String.valueOf(g.get("freight")));
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("transport_id", r.store.nextId());
            w.put("transport_no", "YD" + System.currentTimeMillis() + w.get("transport_id"));
            w.put("goods_source_id", g.get("goods_source_id"));
            w.put("user_id", u.s("user_id"));
            w.put("consignor_id", g.get("user_id"));
            w.put("plate_number", truck == null ? "" : truck.get("plate_number"));
            w.put("pickup_number", g.get("number"));
            w.put("freight", g.get("freight"));
            w.put("vehicle_status", "1");
            w.put("transport_status", "1");
            w.put("create_time", now());
            r.store.table("waybills").add(w);
            return null;
        });
        // quote: one quote per driver and goods source, a new one replaces it
        s.on("goods/driver_tender", r -> {
            Store.User u = r.user();
            Map<String, Object> g = openGoods(r, "1");
            String price = r.need("unit_freight", "请输入报价");
            money(price, "请输入正确的报价");
            r.store.table("goods_orders").removeIf(o -> u.s("user_id").equals(o.get("user_id"))
                    && g.get("goods_source_id").equals(o.get("goods_source_id")));
            addOrder(r, u, g, "1", price);
            return null;
        });
        // my grab (order_type 2) or quote (1) records
        s.on("goods/my_goods_order", r -> {
            Store.User u = r.user();
            Map<String, Object> route = r.get("route_id").isEmpty() ? null : ownRoute(r, u, r.get("route_id"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : newest(r.store.table("goods_orders"))) {
                if (u.s("user_id").equals(o.get("user_id")) && r.get("order_type").equals(o.get("order_type"))) {
                    for (Map<String, Object> g : r.store.table("goods_sources")) {
                        if (g.get("goods_source_id").equals(o.get("goods_source_id")) && viewFilter(r, g, route)) {
                            out.add(viewGoods(r, g));
                        }
                    }
                }
            }
            return page(out, r.get("page_index"), r.get("page_size"));
        });
        // the waybills of a goods source, for its consignor
        s.on("gs/vehicle_list", r -> {
            Store.User u = r.user();
            Map<String, Object> g = ownGoods(r, u);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> w : r.store.table("waybills")) {
                if (g.get("goods_source_id").equals(w.get("goods_source_id"))) {
                    Store.User d = userById(r, w.get("user_id"));
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("transport_id", w.get("transport_id"));
                    m.put("transport_no", w.get("transport_no"));
                    m.put("plate_number", w.get("plate_number"));
                    m.put("driver_status", d.s("driver_status"));
                    m.put("vehicle_status", d.s("vehicle_status"));
                    m.put("pickup_number", w.get("pickup_number"));
                    m.put("appraise", goodRate(r, d));
                    m.put("contact_phone", d.s("phone"));
                    out.add(m);
                }
            }
            return out;
        });

        // frequent routes, ui: goods_route, goods_add_route, goods_del_route, route_goods_list
        s.on("goods/route", r -> {
            Store.User u = r.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> rt : routes(r, u)) {
                int n = 0;
                for (Map<String, Object> g : r.store.table("goods_sources")) {
                    if ("1".equals(g.get("goods_status")) && onRoute(g, rt)) {
                        n++;
                    }
                }
                Map<String, Object> m = new LinkedHashMap<>(rt);
                m.put("source", rt.get("source_city"));
                m.put("destination", rt.get("destination_city"));
                m.put("number", String.valueOf(n));
                out.add(m);
            }
            return out;
        });
        s.on("goods/add_route", r -> {
            Store.User u = r.user();
            if (routes(r, u).size() >= 10) {
                throw new ServerStandIn.ApiError(400, "最多添加10条常跑线路");
            }
            region(r, r.get("source_province"), "请选择出发地");
            region(r, r.get("source_city"), "请选择出发地");
            region(r, r.get("destination_province"), "请选择目的地");
            region(r, r.get("destination_city"), "请选择目的地");
            seedName(r, "vehicle_lengths", r.get("vehicle_length_id"), "length_name", "请选择车型和车长");
            seedName(r, "vehicle_categories", r.get("vehicle_category_id"), "category_name", "请选择车型和车长");
            addRoute(r, u, r.get("source_province"), r.get("source_city"), r.get("destination_province"),
                    r.get("destination_city"), r.get("vehicle_length_id"), r.get("vehicle_category_id"));
            return null;
        });
        s.on("goods/del_route", r -> {
            r.store.table("routes").remove(ownRoute(r, r.user(), r.get("driver_route_id")));
            return null;
        });
        s.on("route/goods_list", r -> {
            Map<String, Object> rt = ownRoute(r, r.user(), r.get("driver_route_id"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : newest(r.store.table("goods_sources"))) {
                if ("1".equals(g.get("goods_status")) && onRoute(g, rt)) {
                    out.add(uiGoods(r, g));
                }
            }
            return page(out, r.get("page_index"), r.get("page_size"));
        });
        // frequent routes, view: route lists them (none is an error: the goods hall then loads
        // without a route), add_route replaces them all (at most three)
        s.on("route/route", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> rt : routes(r, r.user())) {
                Map<String, Object> m = new LinkedHashMap<>();
                for (String k : new String[]{"driver_route_id", "source_province", "source_city", "destination_province", "destination_city"}) {
                    m.put(k, rt.get(k));
                }
                out.add(m);
            }
            if (out.isEmpty()) {
                throw new ServerStandIn.ApiError(400, "暂无常跑线路");
            }
            return out;
        });
        s.on("route/add_route", r -> {
            Store.User u = r.user();
            List<Map<String, Object>> rows;
            try {
                rows = new Gson().fromJson(r.need("route", "请添加至少一条线路"), List.class);
            } catch (JsonParseException | ClassCastException e) {
                throw new ServerStandIn.ApiError(400, "线路格式错误");
            }
            if (rows == null || rows.isEmpty()) {
                throw new ServerStandIn.ApiError(400, "请添加至少一条线路");
            }
            if (rows.size() > 3) {
                throw new ServerStandIn.ApiError(400, "最多添加三条线路");
            }
            for (Map<String, Object> row : rows) {
                region(r, String.valueOf(row.get("source_province")), "请选择装货地");
                region(r, String.valueOf(row.get("source_city")), "请选择装货地");
                region(r, String.valueOf(row.get("destination_province")), "请选择卸货地");
                region(r, String.valueOf(row.get("destination_city")), "请选择卸货地");
            }
            r.store.table("routes").removeIf(rt -> u.s("user_id").equals(rt.get("user_id")));
            for (Map<String, Object> row : rows) {
                addRoute(r, u, (String) row.get("source_province"), (String) row.get("source_city"),
                        (String) row.get("destination_province"), (String) row.get("destination_city"), "", "");
            }
            return null;
        });

        // a driver's empty-truck post (C11); a consignor finds (L02) and books it (L04)
        s.on("vehicle/create", r -> {
            Store.User u = r.user();
            day(r.need("expect_time", "请选择时间"));
            Map<String, Object> truck = null;
            for (Map<String, Object> v : r.store.table("vehicles")) {
                if (u.s("user_id").equals(v.get("user_id")) && r.get("vehicle_id").equals(v.get("vehicle_id"))) {
                    truck = v;
                }
            }
            if (truck == null) {
                throw new ServerStandIn.ApiError(400, "请选择车辆");
            }
            String[][] places = {split(r.need("source_province", "请添加装货地")), split(r.need("source_city", "请添加装货地")),
                    split(r.need("destination_province", "请添加卸货地")), split(r.need("destination_city", "请添加卸货地"))};
            for (int i = 0; i < 4; i++) {
                if (places[i].length != places[i ^ 1].length) {
                    throw new ServerStandIn.ApiError(400, i < 2 ? "请添加装货地" : "请添加卸货地");
                }
                for (String p : places[i]) {
                    region(r, p, i < 2 ? "请添加装货地" : "请添加卸货地");
                }
            }
            r.need("contact_realname", "请输入姓名");
            if (!r.need("contact_phone", "请输入手机号").matches("1\\d{10}")) {
                throw new ServerStandIn.ApiError(400, "请输入正确的手机号");
            }
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("vehicle_source_id", r.store.nextId());
            v.put("user_id", u.s("user_id"));
            v.put("order_number", "CY" + System.currentTimeMillis() + v.get("vehicle_source_id"));
            v.put("vehicle_id", truck.get("vehicle_id"));
            for (String k : new String[]{"plate_number", "vehicle_length_id", "vehicle_category_id"}) {
                v.put(k, truck.get(k));
            }
            for (String k : new String[]{"expect_time", "source_province", "source_city", "destination_province",
                    "destination_city", "contact_realname", "contact_phone", "note"}) {
                v.put(k, r.get(k));
            }
            v.put("reply_status", "0");
            v.put("create_time", now());
            r.store.table("vehicle_sources").add(v);
            return null;
        });
        // the driver's posts by reply_status
        s.on("vehicle/index", r -> {
            Store.User u = r.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> v : newest(r.store.table("vehicle_sources"))) {
                if (u.s("user_id").equals(v.get("user_id")) && is(v, "reply_status", r.get("reply_status"))) {
                    out.add(truckPost(r, v));
                }
            }
            return page(out, r.get("page_index"), r.get("page_size"));
        });
        // reserve_detail: one of the driver's posts
        s.on("vehicle/detail", r -> {
            Store.User u = r.user();
            Map<String, Object> v = find(r.store.table("vehicle_sources"), "vehicle_source_id", r.get("vehicle_source_id"), "预约不存在");
            if (!u.s("user_id").equals(v.get("user_id"))) {
                throw new ServerStandIn.ApiError(400, "预约不存在");
            }
            Map<String, Object> m = truckPost(r, v);
            boolean booked = "1".equals(v.get("reply_status"));
            m.put("reply_status_text", booked ? "已被预订" : "待回复");
            m.put("reply_status_color", booked ? "28B786" : "FF6E1B");
            return one(m);
        });
        // vehicle_source: the posts not booked yet; a place filter matches a province, city or district, date_type the expected day
        s.on("vehicle/source", r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> v : newest(r.store.table("vehicle_sources"))) {
                if ("0".equals(v.get("reply_status")) && among(r, r.get("source"), v, "source_")
                        && among(r, r.get("destination"), v, "destination_") && is(v, "vehicle_length_id", r.get("vehicle_length_id"))
                        && is(v, "vehicle_category_id", r.get("vehicle_category_id")) && onDay(r, v, "expect_time")) {
                    out.add(truckPost(r, v));
                }
            }
            return page(out, r.get("page_index"), r.get("page_size"));
        });
        s.on("vehicle/source_detail", r -> {
            r.user();
            return one(truckPost(r, find(r.store.table("vehicle_sources"), "vehicle_source_id", r.get("vehicle_source_id"), "车源不存在")));
        });
        s.on("vehicle/source_book", r -> {
            Store.User u = r.user();
            Map<String, Object> v = find(r.store.table("vehicle_sources"), "vehicle_source_id", r.get("vehicle_source_id"), "车源不存在");
            if (!"0".equals(v.get("reply_status"))) {
                throw new ServerStandIn.ApiError(400, "该车源已被预订");
            }
            if (u.s("user_id").equals(v.get("user_id"))) {
                throw new ServerStandIn.ApiError(400, "不能预订自己的车源");
            }
            v.put("reply_status", "1");
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("vehicle_source_order_id", r.store.nextId());
            o.put("vehicle_source_id", v.get("vehicle_source_id"));
            o.put("user_id", u.s("user_id"));
            o.put("order_status", "1");
            o.put("create_time", now());
            r.store.table("vehicle_source_orders").add(o);
            return null;
        });
        s.on("vehicle/source_order", r -> {
            Store.User u = r.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : newest(r.store.table("vehicle_source_orders"))) {
                if (u.s("user_id").equals(o.get("user_id"))) {
                    out.add(booking(r, o));
                }
            }
            return page(out, r.get("page_index"), r.get("page_size"));
        });
        s.on("vehicle/source_order_detail", r -> one(booking(r, ownBooking(r))));
        // cancel a booking: the truck post waits for a reply again
        s.on("vehicle/source_order_clean", r -> {
            Map<String, Object> o = ownBooking(r);
            if (!"1".equals(booking(r, o).get("order_status"))) {
                throw new ServerStandIn.ApiError(400, "该订单不能取消");
            }
            o.put("order_status", "2");
            find(r.store.table("vehicle_sources"), "vehicle_source_id", o.get("vehicle_source_id"), "车源不存在").put("reply_status", "0");
            return null;
        });

        // a review: review_type "3" a done booking, "2" a waybill of the consignor's goods source,
        // "1" the driver's own waybill (he reviews the consignor)
        s.on("appraise/review", r -> {
            Store.User u = r.user();
            String type = r.get("review_type");
            String id = r.get("id");
            String appraise = r.need("appraise", "请选择评价");
            if (!appraise.matches("[123]")) {
                throw new ServerStandIn.ApiError(400, "请选择评价");
            }
            Object reviewed;
            Object plate;
            String address;
            if ("3".equals(type)) {
                Map<String, Object> o = ownBooking(r);
                if (!"3".equals(booking(r, o).get("order_status"))) {
                    throw new ServerStandIn.ApiError(400, "订单未完成，不能评价");
                }
                Map<String, Object> v = find(r.store.table("vehicle_sources"), "vehicle_source_id", o.get("vehicle_source_id"), "车源不存在");
                reviewed = v.get("user_id");
                plate = v.get("plate_number");
                address = places(v, "source_") + "-" + places(v, "destination_");
            } else if ("1".equals(type) || "2".equals(type)) {
                Map<String, Object> w = find(r.store.table("waybills"), "transport_id", id, "运单不存在");
                boolean mine = u.s("user_id").equals(w.get("1".equals(type) ? "user_id" : "consignor_id"));
                if (!mine) {
                    throw new ServerStandIn.ApiError(400, "运单不存在");
                }
                reviewed = w.get("1".equals(type) ? "consignor_id" : "user_id");
                plate = w.get("plate_number");
                Map<String, Object> g = null;
                for (Map<String, Object> x : r.store.table("goods_sources")) {
                    if (x.get("goods_source_id").equals(w.get("goods_source_id"))) {
                        g = x;
                    }
                }
                address = g == null ? "" : g.get("source_city") + "-" + g.get("destination_city");
            } else {
                throw new ServerStandIn.ApiError(400, "评价类型错误");
            }
            for (Map<String, Object> old : r.store.table("reviews")) {
                if (u.s("user_id").equals(old.get("user_id")) && type.equals(old.get("review_type")) && id.equals(old.get("object_id"))) {
                    throw new ServerStandIn.ApiError(400, "已评价过了");
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("review_id", r.store.nextId());
            m.put("user_id", u.s("user_id"));
            m.put("review_type", type);
            m.put("object_id", id);
            m.put("reviewed_id", reviewed);
            Store.User d = userById(r, reviewed);
            m.put("realname", d.s("realname").isEmpty() ? d.s("user_name") : d.s("realname"));
            m.put("plate_number", plate);
            m.put("address", address);
            m.put("appraise", appraise);
            m.put("content", r.get("content"));
            m.put("is_anonymous", "1".equals(r.get("is_anonymous")) ? "1" : "0");
            m.put("create_time", now());
            r.store.table("reviews").add(m);
            return null;
        });
    }

    /* ---------------- goods sources ---------------- */

    /** The keys of the ui GoodsModel and GoodsDetailModel. */
    private static Map<String, Object> uiGoods(ServerStandIn.Request r, Map<String, Object> g) {
        Map<String, Object> m = new LinkedHashMap<>(g);
        m.remove("user_id");
        Store.User c = userById(r, g.get("user_id"));
        m.put("depute", "0");
        m.put("fahuodi", "" + g.get("source_province") + g.get("source_city") + g.get("source_district"));
        m.put("mudidi", "" + g.get("destination_province") + g.get("destination_city") + g.get("destination_district"));
        m.put("distance", "");
        m.put("category_name", seedName(r, "goods_categories", g.get("category_id"), "title", null));
        m.put("goods_unit_type_title", seedName(r, "goods_units", g.get("goods_unit_type"), "title", null));
        m.put("car_type_name", seedName(r, "vehicle_categories", g.get("car_type_id"), "category_name", null));
        m.put("car_length_value", seedName(r, "vehicle_lengths", g.get("car_length_id"), "length_name", null));
        m.put("realname", c.s("realname").isEmpty() ? c.s("user_name") : c.s("realname"));
        m.put("phone", c.s("phone"));
        m.put("contact_button_text", "联系货主");
        m.put("share_url", "");
        m.put("share_title", "货源：" + g.get("source_city") + "-" + g.get("destination_city"));
        m.put("share_desc", m.get("category_name") + " " + g.get("number") + m.get("goods_unit_type_title"));
        return m;
    }

    /** The keys of the view GoodsModel and BidGoodsDetailModel. */
    private static Map<String, Object> viewGoods(ServerStandIn.Request r, Map<String, Object> g) {
        boolean grab = Double.parseDouble(String.valueOf(g.get("freight"))) > 0;
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"source_city", "source_district", "destination_city", "destination_district",
                "number", "remark", "plan_pickup_time"}) {
            m.put(k, g.get(k));
        }
        m.put("goods_id", g.get("goods_source_id"));
        m.put("source", "" + g.get("source_city") + g.get("source_district"));
        m.put("destination", "" + g.get("destination_city") + g.get("destination_district"));
        m.put("source_company", "");
        m.put("destination_company", "");
        m.put("distance", "");
        m.put("distance_text", "");
        String cate = seedName(r, "goods_categories", g.get("category_id"), "title", null);
        String unit = seedName(r, "goods_units", g.get("goods_unit_type"), "title", null);
        String length = seedName(r, "vehicle_lengths", g.get("car_length_id"), "length_name", null);
        String type = seedName(r, "vehicle_categories", g.get("car_type_id"), "category_name", null);
        m.put("goods_category_title", cate);
        m.put("goods_unit_type_title", unit);
        m.put("goods_number_text", g.get("number") + unit);
        m.put("goods_text", cate + " " + g.get("number") + unit);
        m.put("vehicle_length_title", length);
        m.put("vehicle_category_title", type);
        m.put("vehicle_text", length + " " + type);
        m.put("goods_channel", grab ? 1 : 2);
        m.put("order_type", grab ? 2 : 1);
        m.put("top_tag_text", grab ? "抢单" : "竞价");
        m.put("unit_freight_text", grab ? g.get("freight") + "元" : "待报价");
        m.put("button_text", grab ? "抢单" : "报价");
        m.put("contact_button_text", grab ? "立即抢单" : "立即报价");
        long left = 0;
        if (!grab) {
            left = Math.max(0, day(String.valueOf(g.get("plan_pickup_time"))).getTime() - System.currentTimeMillis());
        }
        m.put("countdown", left);
        m.put("contact_phone", userById(r, g.get("user_id")).s("phone"));
        m.put("share_title", "货源：" + g.get("source_city") + "-" + g.get("destination_city"));
        m.put("share_desc", m.get("goods_text"));
        m.put("share_url", "");
        return m;
    }

    private static Map<String, Object> ownGoods(ServerStandIn.Request r, Store.User u) {
        Map<String, Object> g = find(r.store.table("goods_sources"), "goods_source_id", r.get("goods_source_id"), "货源不存在");
        if (!u.s("user_id").equals(g.get("user_id"))) {
            throw new ServerStandIn.ApiError(400, "货源不存在");
        }
        return g;
    }

    /** The goods source of goods_line_id, still open and taken by grab ("2") or quote ("1"). */
    private static Map<String, Object> openGoods(ServerStandIn.Request r, String orderType) {
        Map<String, Object> g = find(r.store.table("goods_sources"), "goods_source_id", r.get("goods_line_id"), "货源不存在");
        if (!"1".equals(g.get("goods_status"))) {
            throw new ServerStandIn.ApiError(400, "该货源已被抢");
        }
        if (!orderType.equals(String.valueOf(viewGoods(r, g).get("order_type")))) {
            throw new ServerStandIn.ApiError(400, "2".equals(orderType) ? "该货源需要报价" : "该货源不接受报价");
        }
        return g;
    }

    private static void addOrder(ServerStandIn.Request r, Store.User u, Map<String, Object> g, String type, String price) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("goods_order_id", r.store.nextId());
        o.put("goods_source_id", g.get("goods_source_id"));
        o.put("user_id", u.s("user_id"));
        o.put("order_type", type);
        o.put("unit_freight", price);
        o.put("create_time", now());
        r.store.table("goods_orders").add(o);
    }

    /** The view filters: route, pickup day (1 today, 2 tomorrow, 3 the day after), length, type. */
    private static boolean viewFilter(ServerStandIn.Request r, Map<String, Object> g, Map<String, Object> route) {
        if (route != null && !onRoute(g, route)) {
            return false;
        }
        return onDay(r, g, "plan_pickup_time") && is(g, "car_length_id", r.get("vehicle_length_id")) && is(g, "car_type_id", r.get("vehicle_category_id"));
    }

    /** The day filter on the field (goods: pickup, truck posts: expected): 1 today, 2 tomorrow, 3 the day after; anything else takes every day. */
    private static boolean onDay(ServerStandIn.Request r, Map<String, Object> g, String field) {
        if (!r.get("date_type").matches("[123]")) {
            return true;
        }
        long d = day(new SimpleDateFormat("yyyy-MM-dd").format(new Date())).getTime()
                + (Integer.parseInt(r.get("date_type")) - 1) * 86400000L;
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(d)).equals(g.get(field));
    }

    /* ---------------- routes ---------------- */

    private static List<Map<String, Object>> routes(ServerStandIn.Request r, Store.User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rt : r.store.table("routes")) {
            if (u.s("user_id").equals(rt.get("user_id"))) {
                out.add(rt);
            }
        }
        return out;
    }

    private static Map<String, Object> ownRoute(ServerStandIn.Request r, Store.User u, String id) {
        return find(routes(r, u), "driver_route_id", id, "线路不存在");
    }

    private static void addRoute(ServerStandIn.Request r, Store.User u, String sp, String sc, String dp, String dc,
                                 String length, String type) {
        Map<String, Object> rt = new LinkedHashMap<>();
        rt.put("driver_route_id", r.store.nextId());
        rt.put("user_id", u.s("user_id"));
        rt.put("source_province", sp);
        rt.put("source_city", sc);
        rt.put("destination_province", dp);
        rt.put("destination_city", dc);
        rt.put("vehicle_length_id", length);
        rt.put("vehicle_category_id", type);
        r.store.table("routes").add(rt);
    }

    /** Same cities, and the route's truck when it names one. */
    private static boolean onRoute(Map<String, Object> g, Map<String, Object> rt) {
        return g.get("source_city").equals(rt.get("source_city")) && g.get("destination_city").equals(rt.get("destination_city"))
                && is(g, "car_length_id", String.valueOf(rt.get("vehicle_length_id")))
                && is(g, "car_type_id", String.valueOf(rt.get("vehicle_category_id")));
    }

    /* ---------------- vehicle sources and bookings ---------------- */

    /** The keys of MyReserveModel(Detail), ConsignorGoodsItemModel and ConsignorGoodsDetailModel. */
    private static Map<String, Object> truckPost(ServerStandIn.Request r, Map<String, Object> v) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"vehicle_source_id", "order_number", "create_time", "expect_time", "note",
                "reply_status", "contact_realname", "contact_phone"}) {
            m.put(k, v.get(k));
        }
        Store.User d = userById(r, v.get("user_id"));
        m.put("contact_phone_text", v.get("contact_phone"));
        m.put("source_text", places(v, "source_"));
        m.put("destination_text", places(v, "destination_"));
        m.put("vehicle_length_name", seedName(r, "vehicle_lengths", v.get("vehicle_length_id"), "length_name", null));
        m.put("vehicle_category_name", seedName(r, "vehicle_categories", v.get("vehicle_category_id"), "category_name", null));
        m.put("driver_status", d.s("driver_status"));
        m.put("vehicle_status", d.s("vehicle_status"));
        m.put("appraise", goodRate(r, d));
        return m;
    }

    /** The keys of ConsignorVehicleSourceOrder(Detail)Model. */
    private static Map<String, Object> booking(ServerStandIn.Request r, Map<String, Object> o) {
        Map<String, Object> v = find(r.store.table("vehicle_sources"), "vehicle_source_id", o.get("vehicle_source_id"), "车源不存在");
        Map<String, Object> m = truckPost(r, v);
        m.put("vehicle_source_order_id", o.get("vehicle_source_order_id"));
        m.put("create_time", o.get("create_time"));
        String status = String.valueOf(o.get("order_status"));
        if ("1".equals(status) && day(String.valueOf(v.get("expect_time"))).getTime() + 86400000L <= System.currentTimeMillis()) {
            status = "3";
        }
        m.put("order_status", status);
        m.put("order_status_text", "1".equals(status) ? "已订车" : "2".equals(status) ? "已取消" : "已完成");
        m.put("order_status_color", "1".equals(status) ? "FF6E1B" : "2".equals(status) ? "999999" : "28B786");
        m.put("tips", "1".equals(status) ? "请按约定时间装货" : "");
        return m;
    }

    private static Map<String, Object> ownBooking(ServerStandIn.Request r) {
        Store.User u = r.user();
        String id = r.get("vehicle_source_order_id").isEmpty() ? r.get("id") : r.get("vehicle_source_order_id");
        Map<String, Object> o = find(r.store.table("vehicle_source_orders"), "vehicle_source_order_id", id, "订单不存在");
        if (!u.s("user_id").equals(o.get("user_id"))) {
            throw new ServerStandIn.ApiError(400, "订单不存在");
        }
        return o;
    }

    /** "河北省石家庄市、北京市北京市" from the comma lists of provinces and cities. */
    private static String places(Map<String, Object> v, String prefix) {
        String[] p = split(String.valueOf(v.get(prefix + "province")));
        String[] c = split(String.valueOf(v.get(prefix + "city")));
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < p.length; i++) {
            sb.append(i > 0 ? "、" : "").append(p[i]).append(i < c.length ? c[i] : "");
        }
        return sb.toString();
    }

    /** A record stored without a district is matched by a district's city. */
    private static boolean among(ServerStandIn.Request r, String place, Map<String, Object> v, String prefix) {
        if (place.isEmpty()) {
            return true;
        }
        List<String> all = new ArrayList<>();
        Collections.addAll(all, split(String.valueOf(v.get(prefix + "province"))));
        Collections.addAll(all, split(String.valueOf(v.get(prefix + "city"))));
        String district = v.get(prefix + "district") == null ? "" : String.valueOf(v.get(prefix + "district"));
        Collections.addAll(all, split(district));
        List<Map<String, Object>> regions = r.store.seedList("regions");
        for (Map<String, Object> d : regions) {
            for (Map<String, Object> c : regions) {
                if (district.isEmpty() && "3".equals(d.get("region_type")) && place.equals(d.get("name"))
                        && c.get("region_id").equals(d.get("pid")) && all.contains(c.get("name"))) {
                    return true;
                }
            }
        }
        return all.contains(place);
    }

    /* ---------------- helpers ---------------- */

    /** A driver's share of good reviews, e.g. "100%", or "0" when nobody has reviewed him. */
    private static String goodRate(ServerStandIn.Request r, Store.User d) {
        int all = 0;
        int good = 0;
        for (Map<String, Object> m : r.store.table("reviews")) {
            if (d.s("user_id").equals(m.get("reviewed_id"))) {
                all++;
                good += "3".equals(m.get("appraise")) ? 1 : 0;
            }
        }
        return all == 0 ? "0" : good * 100 / all + "%";
    }

    private static Store.User userById(ServerStandIn.Request r, Object id) {
        for (Store.User u : r.store.users) {
            if (u.s("user_id").equals(String.valueOf(id))) {
                return u;
            }
        }
        return new Store.User();
    }

    /** The name of a seed entry by id; with msg, an unknown id fails with it, else gives "". */
    private static String seedName(ServerStandIn.Request r, String seed, Object id, String key, String msg) {
        for (Map<String, Object> m : r.store.seedList(seed)) {
            if (String.valueOf(m.get("id")).equals(String.valueOf(id))) {
                return String.valueOf(m.get(key));
            }
        }
        if (msg != null) {
            throw new ServerStandIn.ApiError(400, msg);
        }
        return "";
    }

    /** A region name known to the regions seed, or ApiError with msg. */
    private static void region(ServerStandIn.Request r, String name, String msg) {
        for (Map<String, Object> m : r.store.seedList("regions")) {
            if (m.get("name").equals(name)) {
                return;
            }
        }
        throw new ServerStandIn.ApiError(400, msg);
    }

    private static Map<String, Object> find(List<Map<String, Object>> t, String key, Object id, String msg) {
        for (Map<String, Object> m : t) {
            if (String.valueOf(m.get(key)).equals(String.valueOf(id))) {
                return m;
            }
        }
        throw new ServerStandIn.ApiError(400, msg);
    }

    /** An empty filter matches everything. */
    private static boolean is(Map<String, Object> m, String key, String want) {
        return want.isEmpty() || want.equals(String.valueOf(m.get(key)));
    }

    private static boolean placeIs(Map<String, Object> g, String prefix, String place) {
        return place.isEmpty() || place.equals(g.get(prefix + "province")) || place.equals(g.get(prefix + "city"))
                || place.equals(g.get(prefix + "district"));
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> t) {
        List<Map<String, Object>> out = new ArrayList<>(t);
        Collections.reverse(out);
        return out;
    }

    /** One page (1-based; page 0 counts as 1, a missing size as 10). */
    private static List<Object> page(List<Object> all, String index, String size) {
        int n = size.matches("\\d+") ? Integer.parseInt(size) : 10;
        int p = index.matches("\\d+") ? Math.max(1, Integer.parseInt(index)) : 1;
        int from = Math.min(all.size(), (p - 1) * n);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    private static String[] split(String list) {
        return list.isEmpty() ? new String[0] : list.split(",");
    }

    private static void money(String v, String msg) {
        if (!v.matches("\\d+(\\.\\d{1,2})?")) {
            throw new ServerStandIn.ApiError(400, msg);
        }
    }

    /** A yyyy-MM-dd date, or ApiError. */
    private static Date day(String v) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            return f.parse(v);
        } catch (ParseException e) {
            throw new ServerStandIn.ApiError(400, "日期格式错误");
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
