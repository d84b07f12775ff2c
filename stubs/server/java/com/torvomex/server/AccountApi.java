/*
 * Part of the server stand-in (see ServerStandIn): the endpoints of account and login (A):
 * user/*, common/send_code.
 */
package com.torvomex.server;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.torvomex.server.ServerStandIn.one;

class AccountApi {

    private static final Random RANDOM = new Random();
    /** The fields that user/update_user_info may change. */
    private static final List<String> EDITABLE = Arrays.asList("use_role", "gender", "province", "city",
            "district", "address", "profile_photos");

    static void register(ServerStandIn s) {
        // userInfo (ui) and user_info (view): the signed-in user, with the count of its usable coupons
        s.on("user/user_info", r -> {
            Store.User u = r.user();
            String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
            u.put("coupon_count", String.valueOf(r.store.table("user_coupons").stream().filter(c -> u.s("user_id").equals(String.valueOf(c.get("user_id")))
                    && !"1".equals(c.get("used")) && today.compareTo(String.valueOf(c.get("expire_time"))) <= 0).count()));
            return one(u);
        });
        // sendCode (ui) and send_code (view): a code per phone and code_type, sent by "SMS" (the console)
        s.on("common/send_code", r -> {
            String phone = r.need("phone", "请输入手机号");
            String type = r.need("code_type", "验证码类型错误");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            List<Map<String, Object>> codes = r.store.table("codes");
            codes.removeIf(c -> phone.equals(c.get("phone")) && type.equals(c.get("code_type")));
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("phone", phone);
            c.put("code_type", type);
            c.put("code", code);
            codes.add(c);
            System.out.println("[SMS " + phone + "] 您的验证码是" + code);
            return null;
        });
        // login: username (ui) or phone (view) with pwd
        s.on("user/login", r -> {
            String account = r.get("username").isEmpty() ? r.need("phone", "请输入账号") : r.get("username");
            Store.User u = r.store.userByPhone(account);
            if (u == null || !r.get("pwd").equals(r.store.passwords.get(account))) {
                throw new ServerStandIn.ApiError(400, "账号或密码错误");
            }
            return one(u);
        });
        // fastlogin (ui, code_type 3) and sms_login (view, 403)
        s.on("user/sms_login", r -> one(known(r, checkCode(r, "3", "403"))));
        // register: ui (code_type 1) and view (402); the identity is chosen afterwards
        s.on("user/register", r -> {
            String password = r.need("password", "请输入密码");
            String phone = checkCode(r, "1", "402");
            if (r.store.userByPhone(phone) != null) {
                throw new ServerStandIn.ApiError(400, "该手机号已注册");
            }
            return one(r.store.addUser(phone, password, "0"));
        });
        // forgetPwd (ui, code_type 2) and forget_password (view, 401)
        s.on("user/forget_password", r -> {
            String password = r.need("password", "请输入密码");
            String phone = known(r, checkCode(r, "2", "401")).s("phone");
            r.store.passwords.put(phone, password);
            return null;
        });
        // changePwd (ui) and update_pwd (view)
        s.on("user/update_pwd", r -> {
            Store.User u = r.user();
            String old = r.need("old_password", "请输入原密码");
            String pwd = r.need("new_password", "请输入新密码");
            if (!old.equals(r.store.passwords.get(u.s("phone")))) {
                throw new ServerStandIn.ApiError(400, "原密码错误");
            }
            r.store.passwords.put(u.s("phone"), pwd);
            return null;
        });
        // third_login: a QQ (login_type 4) or WeChat (3) account that a phone was bound to
        s.on("user/third_login", r -> {
            for (Map<String, Object> b : r.store.table("third_accounts")) {
                if (r.get("login_type").equals(b.get("login_type")) && (!r.get("unionid").isEmpty()
                        ? r.get("unionid").equals(b.get("unionid")) : r.get("openid").equals(b.get("openid")))) {
                    return one(r.store.userByPhone((String) b.get("phone")));
                }
            }
            throw new ServerStandIn.ApiError(400, "请先绑定手机号");
        });
        // bind_phone: binds the QQ/WeChat account to the phone (code_type 1), making the account if new
        s.on("user/bind_phone", r -> {
            String loginType = r.need("login_type", "登录类型错误");
            String phone = checkCode(r, "1");
            Store.User u = r.store.userByPhone(phone);
            if (u == null) {
                u = r.store.addUser(phone, null, "0");
            }
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("login_type", loginType);
            b.put("unionid", r.get("unionid"));
            b.put("openid", r.get("openid"));
            b.put("phone", phone);
            r.store.table("third_accounts").add(b);
            return one(u);
        });
        // updateUserInfo: the fields sent, of those a user may change
        s.on("user/update_user_info", r -> {
            Store.User u = r.user();
            for (String key : EDITABLE) {
                if (r.params.containsKey(key)) {
                    u.put(key, r.get(key));
                }
            }
            String photo = r.get("profile_photos");
            if (!photo.isEmpty()) {
                u.put("profile_photos", photo.startsWith("http") ? photo : r.baseUrl + photo);
                u.put("profile", u.get("profile_photos"));
            }
            return null;
        });
    }

    /** Checks verify_code against the last code sent to the phone for one of the code types; answers the phone. */
    static String checkCode(ServerStandIn.Request r, String... types) {
        String phone = r.need("phone", "请输入手机号");
        String code = r.need("verify_code", "请输入验证码");
        List<String> allowed = Arrays.asList(types);
        if (!r.store.table("codes").removeIf(c -> phone.equals(c.get("phone"))
                && allowed.contains(c.get("code_type")) && code.equals(c.get("code")))) {
            throw new ServerStandIn.ApiError(400, "验证码错误");
        }
        return phone;
    }

    private static Store.User known(ServerStandIn.Request r, String phone) {
        Store.User u = r.store.userByPhone(phone);
        if (u == null) {
            throw new ServerStandIn.ApiError(400, "该手机号未注册");
        }
        return u;
    }
}
