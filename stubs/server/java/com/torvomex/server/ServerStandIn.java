/*
 * Stand-in for the app's backend (the host of Url.getUrl()), which can't be had here: a small HTTP
 * server on 127.0.0.1 that answers the app's ApiService calls with the envelope RxHelper unwraps,
 * {"code":200,"msg":"...","data":[...]}. State lives in memory (Store), seeded only with reference
 * data from seed.json; everything else comes from the app's own calls.
 */
package com.torvomex.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class ServerStandIn {

    /** An endpoint: answers the data list, or throws ApiError. */
    public interface Endpoint {
        Object handle(Request request);
    }

    /** A failed call: the envelope carries this code and message. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One call: its form fields, its uploaded files, and the store. */
    public static class Request {
        public final String path;
        public final Map<String, String> params;
        public final Map<String, Upload> files;
        public final Store store;
        public final String baseUrl;

        Request(String path, Map<String, String> params, Map<String, Upload> files, Store store, String baseUrl) {
            this.path = path;
            this.params = params;
            this.files = files;
            this.store = store;
            this.baseUrl = baseUrl;
        }

        public String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        /** The field, or ApiError 400 with the given message when it is empty. */
        public String need(String key, String msg) {
            String v = get(key);
            if (v.isEmpty()) {
                throw new ApiError(400, msg);
            }
            return v;
        }

        /** The signed-in user of the call's token, or ApiError 399 (login expired). */
        public Store.User user() {
            Store.User u = store.userByToken(get("token"));
            if (u == null) {
                throw new ApiError(399, "登录超时!");
            }
            return u;
        }
    }

    /** A file part of a multipart call. */
    public static class Upload {
        public final String name;
        public final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static ServerStandIn running;

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Store store;
    private HttpServer server;
    private String baseUrl;

    public ServerStandIn(Store store) {
        this.store = store;
        CommonApi.register(this);
        AccountApi.register(this);
        HomeApi.register(this);
        GoodsApi.register(this);
        TransportApi.register(this);
        WalletApi.register(this);
        AuthApi.register(this);
        PointsApi.register(this);
        MessageApi.register(this);
        MallApi.register(this);
        ConsignorApi.register(this);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** The endpoint on the path, or null: an area may answer its own cases of a shared path. */
    public Endpoint endpoint(String path) {
        return endpoints.get(path);
    }

    public Store store() {
        return store;
    }

    /** Starts on the given port (0: a free one) of 127.0.0.1 and returns the base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The one server of this JVM, started on first use with the seed data; also sets the system
     * property api.url, which the app's Api reads.
     */
    public static synchronized ServerStandIn shared() throws IOException {
        if (running == null) {
            running = new ServerStandIn(Store.seeded());
            System.setProperty("api.url", running.start(0));
        }
        return running;
    }

    private final java.util.concurrent.atomic.AtomicInteger calls = new java.util.concurrent.atomic.AtomicInteger();

    /** How many calls have reached the server, for waiting until the app is quiet. */
    public int calls() {
        return calls.get();
    }

    private void serve(HttpExchange ex) throws IOException {
        calls.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("files/") || path.startsWith("cos/")) {
                serveFile(ex, path, body);
                return;
            }
            if (path.startsWith("pages/")) {
                Map<String, Object> pages = store.seedObject("pages");
                pages.putAll(store.seedObject("message_pages"));
                Object page = pages.get(path.substring(6));
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8",
                        page == null ? new byte[0] : String.valueOf(page).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, Upload> files = new LinkedHashMap<>();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                Multipart.parse(body, type, params, files);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                envelope.put("code", 404);
                envelope.put("msg", "接口不存在: " + path);
                envelope.put("data", new ArrayList<>());
            } else {
                try {
                    Object data;
                    synchronized (store) {
                        data = endpoint.handle(new Request(path, params, files, store, baseUrl));
                    }
                    envelope.put("code", 200);
                    envelope.put("msg", "成功");
                    envelope.put("data", data == null ? new ArrayList<>() : data);
                } catch (ApiError e) {
                    envelope.put("code", e.code);
                    envelope.put("msg", e.getMessage());
                    envelope.put("data", new ArrayList<>());
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Stored files: PUT cos/<key> stores (the COS stand-in), GET files/<name> or cos/<key> serves. */
    private void serveFile(HttpExchange ex, String path, byte[] body) throws IOException {
        if ("PUT".equals(ex.getRequestMethod())) {
            synchronized (store) {
                store.files.put(path, body);
            }
            send(ex, 200, "text/plain", new byte[0]);
            return;
        }
        byte[] bytes;
        synchronized (store) {
            bytes = store.files.get(path);
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            send(ex, 200, "application/octet-stream", bytes);
        }
    }

    /** Keeps an uploaded file and answers the URL that serves it. */
    public static String keepFile(Request request, Upload upload) {
        String name = "files/" + request.store.nextId() + "_" + upload.name;
        request.store.files.put(name, upload.bytes);
        return request.baseUrl + name;
    }

    private static void parseForm(String body, Map<String, String> params) {
        if (body.isEmpty()) {
            return;
        }
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
                params.put(k, v);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }

    /** Wraps one object as the one-element data list that every endpoint answers. */
    public static List<Object> one(Object o) {
        return Collections.singletonList(o);
    }

    /** Runs the server alone: java com.torvomex.server.ServerStandIn [port] */
    public static void main(String[] args) throws IOException {
        ServerStandIn s = new ServerStandIn(Store.seeded());
        System.out.println("server stand-in at " + s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }
}
