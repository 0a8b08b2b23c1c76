/* Stand-in for MobclickAgent (com.umeng.analytics): no analytics service; keeps what it is given. */
package com.umeng.analytics;

import android.content.Context;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    /** Events (id, attributes), oldest first. */
    public static final List<Map.Entry<String, Map<String, Object>>> EVENTS = new ArrayList<>();
    /** Pages started and not yet ended, by name. */
    public static final List<String> OPEN_PAGES = new ArrayList<>();
    public static String signInProvider;
    public static String signInId;
    public static Context resumed;

    /**
     * The event is only kept in EVENTS; the real agent sends it to the analytics service.
     */
    public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
        EVENTS.add(new AbstractMap.SimpleEntry<>(eventId, attributes));
    }

    public static void onProfileSignIn(String id) {
        onProfileSignIn(null, id);
    }

    public static void onProfileSignIn(String provider, String id) {
        signInProvider = provider;
        signInId = id;
    }

    public static void onPageStart(String page) {
        OPEN_PAGES.add(page);
    }

    public static void onPageEnd(String page) {
        OPEN_PAGES.remove(page);
    }

    public static void onResume(Context context) {
        resumed = context;
    }

    public static void onPause(Context context) {
        if (resumed == context) {
            resumed = null;
        }
    }
}
