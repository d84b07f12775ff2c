/*
 * Maps a login, register or user-info answer onto string keys in SPUtils and wipes them on logout.
 * saveInfo looks only at the list's first element and chooses the key set by its runtime class.
 * LoginModel and UserModel write overlapping but different keys, and any other element type writes
 * nothing. exitAccount blanks every key in USER_KEYS, then clears the activity stack and starts
 * LoginActivity.
 */
package com.torvomex.driver.utils;

import android.content.Context;
import android.content.Intent;

import com.torvomex.driver.base.ActivityManager;
import com.torvomex.driver.model.user.UserModel;
import com.torvomex.driver.retrofit.model.LoginModel;
import com.torvomex.driver.ui.user.LoginActivity;

import java.util.List;

/**
 * Keeps the signed-in user (the first entry of a login, register or user-info answer) in SPUtils,
 * where MyApplication's getters read it, and clears it on logout.
 */
public class UserInfoUtils {

    /**
     * Exactly the union of the keys written by both saveInfo branches (19 from LoginModel, 6 more
     * only from UserModel, 25 in all); a key added to saveInfo but not here would survive logout.
     */
    private static final String[] USER_KEYS = {"token", "phone", "use_role", "user_id", "user_name", "profile",
            "gender", "id_number", "province", "city", "district", "address", "driver_number", "driver_end_time",
            "driver_status", "vehicle_status", "coupon_count", "realname", "idcard", "status", "score", "fp_status",
            "info_ratio", "balance", "profile_photos"};

    /**
     * Takes a List of LoginModel (ui screens) or of UserModel (view screens). A null value keeps
     * what was stored before.
     */
    public static void saveInfo(Context context, List<?> list) {
        // Null or empty input leaves every stored value as it was.
        if (list == null || list.isEmpty()) {
            return;
        }
        Object first = list.get(0);
        // A null first element fails both instanceof checks, so nothing is written.
        if (first instanceof LoginModel) {
            LoginModel m = (LoginModel) first;
            put(context, "token", m.getToken());
            put(context, "phone", m.getPhone());
            put(context, "use_role", m.getUse_role());
            put(context, "user_id", m.getUser_id());
            put(context, "user_name", m.getUser_name());
            put(context, "profile", m.getProfile());
            put(context, "gender", m.getGender());
            put(context, "id_number", m.getId_number());
            put(context, "province", m.getProvince());
            put(context, "city", m.getCity());
            put(context, "district", m.getDistrict());
            put(context, "address", m.getAddress());
            put(context, "driver_number", m.getDriver_number());
            put(context, "driver_end_time", m.getDriver_end_time());
            put(context, "driver_status", m.getDriver_status());
            put(context, "vehicle_status", m.getVehicle_status());
            put(context, "coupon_count", m.getCoupon_count());
            // Keys that only the other branch writes are left untouched; for example, saving a
            // UserModel after a LoginModel login keeps the stored user_id.
            put(context, "balance", m.getBalance());
            put(context, "score", m.getScore());
        } else if (first instanceof UserModel) {
            UserModel m = (UserModel) first;
            put(context, "token", m.getToken());
            put(context, "phone", m.getPhone());
            put(context, "realname", m.getRealname());
            put(context, "idcard", m.getIdcard());
            put(context, "province", m.getProvince());
            put(context, "city", m.getCity());
            put(context, "district", m.getDistrict());
            put(context, "address", m.getAddress());
            put(context, "status", m.getStatus());
            put(context, "score", m.getScore());
            put(context, "fp_status", m.getFp_status());
            put(context, "driver_status", m.getDriver_status());
            put(context, "info_ratio", m.getInfo_ratio());
            put(context, "balance", m.getBalance());
            put(context, "profile_photos", m.getProfile_photos());
        }
    }

    /**
     * Only null is skipped, so an answer missing a field keeps the old value, while an empty
     * string does overwrite it.
     */
    private static void put(Context context, String key, String value) {
        if (value != null) {
            SPUtils.put(context, key, value);
        }
    }

    /**
     * Forgets the user, closes every screen and opens the login screen.
     */
    public static void exitAccount(Context context) {
        // Keys are overwritten with "" rather than removed, so readers get "" after logout.
        for (String key : USER_KEYS) {
            SPUtils.put(context, key, "");
        }
        ActivityManager.getInstance().removeAllActivity();
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK is required because the context may be a non-activity context, from which
        // startActivity throws without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
