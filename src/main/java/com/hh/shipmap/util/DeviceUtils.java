package com.hh.shipmap.util;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

public class DeviceUtils {

    /**
     * Phone model, e.g. "Pixel 6".
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * Android version, e.g. "13".
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Keeps the screen on while the activity is shown (navigation, playback), or lets it turn off
     * again. A null activity is ignored.
     */
    public static void setKeepScreenOn(Activity activity, boolean keepOn) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        if (keepOn) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
