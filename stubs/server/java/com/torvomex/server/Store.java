/*
 * Part of the server stand-in (see ServerStandIn): its in-memory state. Reference data comes from
 * seed.json; every other table is filled by the app's own calls. Records are maps, serialised as
 * they are, so their keys are the JSON field names the app's models read.
 */
package com.torvomex.server;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    /** A user account; its keys are those of the app's LoginModel / UserModel. */
    public static class User extends LinkedHashMap<String, Object> {
        public String s(String key) {
            Object v = get(key);
            return v == null ? "" : String.valueOf(v);
        }
    }

    private final Map<String, Object> seed;
    /** Tables and users may be read by a test while a call changes them: reads never see them half-changed. */
    private final Map<String, List<Map<String, Object>>> tables = new java.util.concurrent.ConcurrentHashMap<>();
    public final List<User> users = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Stored files by path (files/... or cos/...). */
    public final Map<String, byte[]> files = new HashMap<>();
    private long ids = 1000;

    public Store(Map<String, Object> seed) {
        this.seed = seed;
    }

    public static Store seeded() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            Map<String, Object> seed = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create().fromJson(r, new TypeToken<Map<String, Object>>() { }.getType());
            return new Store(seed);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A copy of a seed list, e.g. "regions". */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> seedList(String name) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : (List<Object>) seed.get(name)) {
            out.add(new LinkedHashMap<>((Map<String, Object>) o));
        }
        return out;
    }

    /** A copy of a seed object, e.g. "config". */
    @SuppressWarnings("unchecked")
    public Map<String, Object> seedObject(String name) {
        return new LinkedHashMap<>((Map<String, Object>) seed.get(name));
    }

    /** A table that the app's calls fill, created empty on first use. */
    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    /** Every table, for searches across areas. */
    public java.util.Collection<List<Map<String, Object>>> tables() {
        return tables.values();
    }

    public String nextId() {
        return String.valueOf(++ids);
    }

    public User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User u : users) {
            if (token.equals(u.s("token"))) {
                return u;
            }
        }
        return null;
    }

    /** Passwords by phone; kept apart so that user records can be answered as they are. */
    public final Map<String, String> passwords = new HashMap<>();

    /**
     * A new account: its record carries the keys of the app's LoginModel and UserModel. role: "0"
     * none chosen yet, "1" driver, "2" consignor.
     */
    public User addUser(String phone, String password, String role) {
        User u = new User();
        u.put("user_id", nextId());
        u.put("token", java.util.UUID.randomUUID().toString().replace("-", ""));
        u.put("phone", phone);
        u.put("use_role", role);
        u.put("user_name", phone);
        u.put("realname", "");
        u.put("profile", "");
        u.put("profile_photos", "");
        u.put("gender", "0");
        u.put("id_number", "");
        u.put("idcard", "");
        u.put("province", "");
        u.put("city", "");
        u.put("district", "");
        u.put("address", "");
        u.put("driver_number", "");
        u.put("driver_end_time", "");
        u.put("driver_status", "0");
        u.put("vehicle_status", "0");
        u.put("status", "0");
        u.put("fp_status", "0");
        u.put("score", "0");
        u.put("balance", "0.00");
        u.put("coupon_count", "0");
        u.put("info_ratio", "0");
        u.put("btk_yy_service_id", seedObject("config").get("btk_yy_service_id"));
        users.add(u);
        passwords.put(phone, password);
        return u;
    }

    public User userByPhone(String phone) {
        for (User u : users) {
            if (phone.equals(u.s("phone"))) {
                return u;
            }
        }
        return null;
    }
}
