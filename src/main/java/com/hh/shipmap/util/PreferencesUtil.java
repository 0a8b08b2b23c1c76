/*
 * Holds one shared instance wrapping the private preferences file "shipmap". init must run before
 * any other method, because sp stays null until then. Values saved with saveParam should be read
 * with a default of the same class, since the getter is chosen from that class.
 */
package com.hh.shipmap.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences 存取：基本类型按类型保存，其它对象序列化成 Base64 字符串，用 getObject 取回。
 */
public class PreferencesUtil {
    private static final String NAME = "shipmap";
    private static final PreferencesUtil INSTANCE = new PreferencesUtil();
    private SharedPreferences sp;

    public static PreferencesUtil getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Uses the application context, so the static instance never holds on to an activity.
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void saveParam(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(value);
                out.close();
                editor.putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    /** 取值，类型由默认值决定；没有保存过时返回默认值。 */
    public Object getParam(String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A String or null default ends up here. With a null default, a missing key gives null.
        return sp.getString(key, (String) defaultValue);
    }

    public Object getObject(String key) {
        String value = sp.getString(key, null);
        // Null means the key was never saved or has been removed.
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
