/*
 * Keeps one shared instance that reads the current role string from Hawk storage, defaulting to
 * "0".
 */
package com.torvomex.driver.utils;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;

public class UserRolerManager {

    private static String rolerTag = "current_roler";
    private static UserRolerManager userRolerManagerInstance;
    private UserRolerManager() {
    }

    public static UserRolerManager getUserRolerManagerInstance() {
        if (userRolerManagerInstance == null) {
            userRolerManagerInstance = new UserRolerManager();
        }
        return userRolerManagerInstance;
    }


    public String getRoler(){
        String roler = Hawk.get(rolerTag);
        // A null or empty stored value counts as unset; "0" is written back so later reads find
        // it.
        if(TextUtils.isEmpty(roler)){
            Hawk.put(rolerTag, "0");
            return "0";
        }
        return roler;
    }

}
