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
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    public final List<User> users = new ArrayList<>();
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
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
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

    public User userByPhone(String phone) {
        for (User u : users) {
            if (phone.equals(u.s("phone"))) {
                return u;
            }
        }
        return null;
    }
}
