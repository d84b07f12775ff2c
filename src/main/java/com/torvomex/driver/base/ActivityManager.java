/*
 * Keeps one shared list of open activities. addActivity appends a screen after dropping any
 * earlier entry for it and any destroyed ones. removeAllActivity finishes every listed screen that
 * is not already finishing, then empties the list.
 */
package com.torvomex.driver.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens, so that leaving the app or logging out can close them all.
 */
public class ActivityManager {

    private static ActivityManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.remove(activity);
        // Walking backwards means removing index i never shifts the entries still to be checked.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).isDestroyed()) {
                activities.remove(i);
            }
        }
        activities.add(activity);
    }

    public void removeAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
