/*
 * Keeps a static list of registered activities. removeActivity finishes and drops each instance of
 * exactly one class (getClass is compared with ==, so subclasses don't match), and finishAll
 * finishes them all and empties the list.
 */
package com.hh.shipmap.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的 Activity，可按类关闭或全部关闭。
 */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** 关闭并移除该类的所有实例 */
    public static void removeActivity(Class<? extends Activity> cls) {
        // Loops over a copy because removing from the list being iterated would throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activities.remove(activity);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
