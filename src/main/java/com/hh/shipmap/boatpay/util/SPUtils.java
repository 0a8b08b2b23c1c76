package com.hh.shipmap.boatpay.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the lock-fee pages (ship name, lock, queue number ...), kept in their own
 * SharedPreferences file.
 */
public class SPUtils {

    public static final String FILE_NAME = "boatpay_data";

    /**
     * Stores a String, Integer, Boolean, Float or Long as itself and anything else as its text;
     * null removes the key.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * The stored value as it was put, or defaultValue when the key is not set.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        Object value = prefs(context).getAll().get(key);
        return value != null ? value : defaultValue;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
