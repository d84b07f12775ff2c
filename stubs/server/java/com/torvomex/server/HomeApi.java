/*
 * Part of the server stand-in (see ServerStandIn): the endpoints of the driver home shell (B): version, location reports, transport index.
 */
package com.torvomex.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.torvomex.server.ServerStandIn.one;

class HomeApi {

    static void register(ServerStandIn s) {
        // version_info: the latest published release (table app_versions, first filled from the
        // seed), answered only when it is newer than the version_number the app sends
        s.on("common/version_info", r -> {
            List<Map<String, Object>> releases = r.store.table("app_versions");
            if (releases.isEmpty()) {
                releases.addAll(r.store.seedList("app_versions"));
            }
            Map<String, Object> latest = releases.get(releases.size() - 1);
            return newer(String.valueOf(latest.get("version")), r.get("version_number")) ? one(latest) : null;
        });
        // upLoadLocation: one point of the signed-in driver, kept with the waybill in transit
        s.on("common/upload_coordinate", r -> {
            Store.User u = r.user();
            Map<String, Object> point = new java.util.LinkedHashMap<>();
            point.put("user_id", u.get("user_id"));
            point.put("transport_id", "");
            for (Map<String, Object> t : r.store.table("transports")) {
                if (u.get("user_id").equals(t.get("user_id")) && "2".equals(t.get("transport_status"))) {
                    point.put("transport_id", t.get("transport_id"));
                }
            }
            point.put("lon", r.need("lon", "缺少位置信息"));
            point.put("lat", r.need("lat", "缺少位置信息"));
            for (String k : new String[]{"drc", "province", "city", "district", "address"}) {
                point.put(k, r.get(k));
            }
            point.put("create_time", String.valueOf(System.currentTimeMillis() / 1000));
            r.store.table("locations").add(point);
            return null;
        });
        // transportIndex: the signed-in driver's waybills of transport_status, a page at a time
        s.on("transport/index", r -> {
            Object userId = r.user().get("user_id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : r.store.table("transports")) {
                if (userId.equals(t.get("user_id")) && r.get("transport_status").equals(t.get("transport_status"))) {
                    out.add(t);
                }
            }
            int size = Integer.parseInt(r.need("pageSize", "缺少分页参数"));
            int from = Math.min(out.size(), (Integer.parseInt(r.need("pageIndex", "缺少分页参数")) - 1) * size);
            return out.subList(from, Math.min(out.size(), from + size));
        });
    }

    /** Whether dotted version a (e.g. "1.2.0") is above b; an empty b counts as 0. */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }
}
