/*
 * Part of the server stand-in (see ServerStandIn): the endpoints of driver and vehicle certification (F).
 * An application is stored with its fields and uploaded images (relative paths, answered as URLs
 * under the base URL) and starts under review (status "0"; "1" approved, "2" refused). Nothing here
 * reviews it: a reviewer changes the stored state. The user's driver_status / vehicle_status are
 * "0" none, "1" approved, "2" under review, "3" refused.
 */
package com.torvomex.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.torvomex.server.ServerStandIn.one;

class AuthApi {

    private static final String[] DRIVER_FIELDS = {"realname", "id_number", "driver_license_end_time"};
    private static final String[] DRIVER_IMAGES = {"id_face", "id_back", "driver_license_face", "qualification_certificate_img"};
    private static final String[] VEHICLE_FIELDS = {"owner", "phone", "plate_number", "vehicle_category_id", "vehicle_length_id", "load"};
    private static final String[] VEHICLE_IMAGES = {"vehicle_license_main", "vehicle_license_front", "vehicle_license_back",
            "transportation_cert", "affiliation_agreement", "vehicle_registration", "taxpayer_identity", "taxpayer_bank_card"};

    static void register(ServerStandIn s) {
        // driverApply (ui) and driver_apply (view): a new application replaces the user's earlier one
        s.on("auth/driver_apply", r -> {
            Store.User u = r.user();
            r.need("realname", "请输入司机姓名");
            r.need("id_number", "请输入身份证号");
            r.need("driver_license_end_time", "请选择驾驶证有效期");
            r.need("id_face", "请上传身份证正面");
            r.need("id_back", "请上传身份证国徽面");
            r.need("driver_license_face", "请上传驾驶证照片");
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("user_id", u.s("user_id"));
            for (String k : DRIVER_FIELDS) {
                a.put(k, r.get(k).trim());
            }
            // the ui form sends the date as seconds, the view form as yyyy-MM-dd
            String end = r.get("driver_license_end_time");
            if (end.matches("\\d+")) {
                a.put("driver_license_end_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(end) * 1000)));
            }
            putImages(r, a, DRIVER_IMAGES, "");
            a.put("status", "0");
            a.put("remark_audit", "");
            List<Map<String, Object>> t = r.store.table("driver_applications");
            t.remove(driverApplication(r, u));
            t.add(a);
            u.put("driver_status", "2");
            return null;
        });
        // driverApplyResult (ui) and driver_apply_detail (view): the stored application, none when there is none
        s.on("auth/driver_apply_detail", r -> {
            Map<String, Object> a = driverApplication(r, r.user());
            return a == null ? null : one(withUrls(r, a, DRIVER_IMAGES));
        });

        // carApply (ui) and vehicle_apply_plus (view): a vehicle with an optional trailer
        s.on("auth/vehicle_apply_plus", r -> {
            Store.User u = r.user();
            Map<String, Object> v = vehicle(r, "");
            Map<String, Object> trailer = null;
            if (!r.get("trailer_plate_number").isEmpty()) {
                r.need("trailer_vehicle_license_main", "请上传挂车行驶证主页");
                r.need("trailer_vehicle_license_front", "请上传挂车行驶证副页");
                trailer = vehicle(r, "trailer_");
            }
            keep(r, u, v);
            if (trailer != null) {
                keep(r, u, trailer);
            }
            return null;
        });
        // carApplyAgain (ui) and vehicle_apply (view): the application of the same plate is replaced
        s.on("auth/vehicle_apply", r -> {
            Store.User u = r.user();
            keep(r, u, vehicle(r, ""));
            return null;
        });
        // getCarList (ui) and vehicle_list (view): the user's vehicles with their review state
        s.on("vehicle/vehicle_list", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> v : vehicles(r, r.user())) {
                out.add(withUrls(r, v, VEHICLE_IMAGES));
            }
            return out;
        });
        // carApplyResult (ui) and vehicle_apply_detail (view): one application by vehicle_apply_id
        s.on("auth/vehicle_apply_detail", r -> one(withUrls(r, find(r, "vehicle_apply_id", false), VEHICLE_IMAGES)));
        // carDetail (ui) and vehicle_detail (view): one approved vehicle by vehicle_id
        s.on("vehicle/vehicle_detail", r -> one(withUrls(r, find(r, "vehicle_id", true), VEHICLE_IMAGES)));

        // authIndex: the overview rows (1 driver, 2 vehicles, 3 bank card), auth_status as driver_status
        s.on("auth/index", r -> {
            Store.User u = r.user();
            Map<String, Object> d = driverApplication(r, u);
            String vs = "0";
            for (Map<String, Object> v : vehicles(r, u)) {
                String s1 = userStatus(v);
                if (vs.equals("0") || s1.equals("1") || s1.equals("2") && vs.equals("3")) {
                    vs = s1;
                }
            }
            boolean card = false;
            for (Map<String, Object> c : r.store.table("bankcards")) {
                card |= u.s("user_id").equals(String.valueOf(c.get("user_id")));
            }
            List<Object> out = new ArrayList<>();
            out.add(row(1, "司机认证", d == null ? "0" : userStatus(d)));
            out.add(row(2, "车辆认证", vs));
            out.add(row(3, "银行卡认证", card ? "1" : "0"));
            return out;
        });
    }

    private static Map<String, Object> driverApplication(ServerStandIn.Request r, Store.User u) {
        for (Map<String, Object> a : r.store.table("driver_applications")) {
            if (u.s("user_id").equals(a.get("user_id"))) {
                return a;
            }
        }
        return null;
    }

    /** A vehicle application from the fields under the prefix ("" or "trailer_"). */
    private static Map<String, Object> vehicle(ServerStandIn.Request r, String prefix) {
        r.need(prefix + "plate_number", prefix.isEmpty() ? "请输入车牌号" : "请输入挂车车牌号");
        r.need("owner", "请输入车主姓名");
        r.need("phone", "请输入车主电话");
        r.need("vehicle_category_id", "请选择车型");
        r.need("vehicle_length_id", "请选择车长");
        r.need("load", "请输入车载重量");
        r.need("vehicle_license_main", "请上传行驶证主页");
        r.need("vehicle_license_front", "请上传行驶证副页");
        Map<String, Object> v = new LinkedHashMap<>();
        for (String k : VEHICLE_FIELDS) {
            v.put(k, r.get(k).trim());
        }
        v.put("plate_number", r.get(prefix + "plate_number").trim());
        v.put("vehicle_category_name", name(r, "vehicle_categories", r.get("vehicle_category_id"), "category_name", "请选择车型"));
        String length = name(r, "vehicle_lengths", r.get("vehicle_length_id"), "length_name", "请选择车长");
        v.put("vehicle_length_name", length);
        v.put("length_name", length);
        putImages(r, v, VEHICLE_IMAGES, prefix);
        v.put("status", "0");
        v.put("remark_audit", "");
        v.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        return v;
    }

    /** Stores the application in place of the user's one with the same plate, or as a new vehicle. */
    private static void keep(ServerStandIn.Request r, Store.User u, Map<String, Object> v) {
        List<Map<String, Object>> t = r.store.table("vehicles");
        String id = r.store.nextId();
        for (int i = 0; i < t.size(); i++) {
            Map<String, Object> old = t.get(i);
            if (u.s("user_id").equals(old.get("user_id")) && v.get("plate_number").equals(old.get("plate_number"))) {
                id = (String) old.get("vehicle_id");
                t.remove(i);
                break;
            }
        }
        v.put("vehicle_id", id);
        v.put("user_id", u.s("user_id"));
        t.add(v);
        if (!u.s("vehicle_status").equals("1")) {
            u.put("vehicle_status", "2");
        }
    }

    private static List<Map<String, Object>> vehicles(ServerStandIn.Request r, Store.User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : r.store.table("vehicles")) {
            if (u.s("user_id").equals(v.get("user_id"))) {
                out.add(v);
            }
        }
        return out;
    }

    private static Map<String, Object> find(ServerStandIn.Request r, String key, boolean approved) {
        String id = r.need(key, "缺少车辆ID");
        for (Map<String, Object> v : vehicles(r, r.user())) {
            if (id.equals(v.get("vehicle_id")) && (!approved || "1".equals(v.get("status")))) {
                return v;
            }
        }
        throw new ServerStandIn.ApiError(400, "车辆不存在");
    }

    private static String name(ServerStandIn.Request r, String seed, String id, String key, String msg) {
        for (Map<String, Object> m : r.store.seedList(seed)) {
            if (id.equals(m.get("id"))) {
                return (String) m.get(key);
            }
        }
        throw new ServerStandIn.ApiError(400, msg);
    }

    /** Keeps the images as relative paths (an image sent back as its URL loses the base URL). */
    private static void putImages(ServerStandIn.Request r, Map<String, Object> a, String[] keys, String prefix) {
        for (String k : keys) {
            String p = r.get(prefix + k);
            a.put(k, p.startsWith(r.baseUrl) ? p.substring(r.baseUrl.length()) : p);
        }
    }

    /** A copy with the images as URLs under the base URL. */
    private static Map<String, Object> withUrls(ServerStandIn.Request r, Map<String, Object> a, String[] keys) {
        Map<String, Object> out = new LinkedHashMap<>(a);
        for (String k : keys) {
            Object p = a.get(k);
            if (p != null && !p.toString().isEmpty()) {
                out.put(k, r.baseUrl + p);
            }
        }
        return out;
    }

    /** An application's status as the user's status: under review "2", approved "1", refused "3". */
    private static String userStatus(Map<String, Object> a) {
        return "0".equals(a.get("status")) ? "2" : "1".equals(a.get("status")) ? "1" : "3";
    }

    private static Map<String, Object> row(int type, String title, String status) {
        String[][] look = {{"未认证", "999999", "F2F2F2"}, {"已认证", "2DCD73", "E5F8ED"},
                {"审核中", "FF9600", "FFF2E0"}, {"认证失败", "F05A5A", "FDE9E9"}};
        String[] l = look[Integer.parseInt(status)];
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("title", title);
        m.put("auth_status", Integer.parseInt(status));
        m.put("auth_status_text", l[0]);
        m.put("auth_status_color", l[1]);
        m.put("auth_status_bg_color", l[2]);
        return m;
    }
}
