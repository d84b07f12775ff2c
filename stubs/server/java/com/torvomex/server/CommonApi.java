/*
 * Part of the server stand-in (see ServerStandIn): the common/ endpoints (config, regions, uploads).
 */
package com.torvomex.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.torvomex.server.ServerStandIn.one;

class CommonApi {

    private static String b64(String s) {
        return java.util.Base64.getEncoder().encodeToString(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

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
        // carType (ui) and vehicle_category (view)
        s.on("common/vehicle_category", r -> r.store.seedList("vehicle_categories"));
        // carLength (ui) and vehicle_length (view)
        s.on("common/vehicle_length", r -> r.store.seedList("vehicle_lengths"));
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
        // cos_sts: temporary keys for the COS client (base64, as the app decodes them); the COS
        // stand-in uploads to this server
        s.on("common/cos_sts", r -> {
            long now = System.currentTimeMillis() / 1000;
            Map<String, Object> m = new java.util.LinkedHashMap<>();
            m.put("access_key_id", b64("local-cos-key"));
            m.put("access_key_secret", b64("local-cos-secret"));
            m.put("security_token", b64(r.user().s("token")));
            m.put("endpoint", b64("local"));
            m.put("start_time", b64(String.valueOf(now)));
            m.put("expired_time", b64(String.valueOf(now + 1800)));
            return one(m);
        });
        // upload_cos_info: where a file of the given folder (url) and extension goes; path is the
        // URL that serves it once the COS stand-in has put it there
        s.on("common/upload_cos_info", r -> {
            String key = r.get("url") + "/" + r.store.nextId() + "." + r.get("file_extension");
            Map<String, Object> m = new java.util.LinkedHashMap<>();
            m.put("access_key_id", b64("local-cos-key"));
            m.put("bucket", b64("local"));
            m.put("domain", b64(r.baseUrl + "cos/"));
            m.put("object_name", b64(key));
            m.put("path", b64(r.baseUrl + "cos/" + key));
            return one(m);
        });
        // common_log: the app's own error reports
        s.on("common/log", r -> {
            r.store.table("client_logs").add(new java.util.LinkedHashMap<String, Object>(r.params));
            return null;
        });
        s.on("common/upload_video", upload);
    }
}
