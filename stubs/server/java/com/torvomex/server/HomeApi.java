/*
 * Part of the server stand-in (see ServerStandIn): the endpoints of the driver home shell (B): version (location reports and the transport index are TransportApi's).
 */
package com.torvomex.server;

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
