package com.hh.shipmap.util;

import android.content.Context;

import com.google.gson.Gson;
import com.hh.shipmap.base.TestMapBean;
import com.hh.shipmap.bean.PlayBackBean;
import com.hh.shipmap.bean.QJRegionBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the map JSON files shipped in assets (channel side lines, regions and piers, a demo
 * track) into their beans. A missing or unreadable file gives null.
 */
public class JsonResolutionUtils {

    public static TestMapBean getJson(Context context, String fileName) {
        return read(context, fileName, TestMapBean.class);
    }

    public static QJRegionBean getJsonQ(Context context, String fileName) {
        return read(context, fileName, QJRegionBean.class);
    }

    public static PlayBackBean getWuLinJson(Context context, String fileName) {
        return read(context, fileName, PlayBackBean.class);
    }

    private static <T> T read(Context context, String fileName, Class<T> type) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
