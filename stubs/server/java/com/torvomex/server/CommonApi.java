/*
 * Part of the server stand-in (see ServerStandIn): the common/ endpoints (config, regions, uploads).
 */
package com.torvomex.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.torvomex.server.ServerStandIn.one;

class CommonApi {

    static void register(ServerStandIn s) {
        // ApiService: common_config (view) and config (ui)
        s.on("common/config", r -> {
            Map<String, Object> config = r.store.seedObject("config");
            for (Map.Entry<String, Object> e : config.entrySet()) {
                if (String.valueOf(e.getValue()).startsWith("pages/")) {
                    e.setValue(r.baseUrl + e.getValue());
                }
            }
            return one(config);
        });
        // cityList: every region, each with its parent's id in pid
        s.on("common/region_new", r -> r.store.seedList("regions"));
        // upload / upload_video: multipart with the file in "upload"
        ServerStandIn.Endpoint upload = r -> {
            List<Object> out = new ArrayList<>();
            for (ServerStandIn.Upload u : r.files.values()) {
                Map<String, Object> m = new java.util.LinkedHashMap<>();
                // relative: the app shows it under Url.getImgBaseUrl()
                m.put("path", ServerStandIn.keepFile(r, u).substring(r.baseUrl.length()));
                out.add(m);
            }
            if (out.isEmpty()) {
                throw new ServerStandIn.ApiError(400, "请选择文件");
            }
            return out;
        };
        s.on("common/upload", upload);
        s.on("common/upload_video", upload);
    }
}
