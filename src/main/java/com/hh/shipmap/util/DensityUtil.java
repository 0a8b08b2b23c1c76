package com.hh.shipmap.util;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtil {

    /**
     * dp to whole pixels for the context's screen density, rounded to nearest.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * dp to whole pixels for the device's screen density.
     */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
