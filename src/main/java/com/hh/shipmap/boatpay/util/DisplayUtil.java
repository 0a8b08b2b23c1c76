package com.hh.shipmap.boatpay.util;

import android.content.Context;

import com.hh.shipmap.util.DensityUtil;

public class DisplayUtil {

    /**
     * dp to whole pixels, rounded to nearest.
     */
    public static int dip2px(Context context, float dpValue) {
        return DensityUtil.dp2px(context, dpValue);
    }

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return DensityUtil.getScreenWidth(context);
    }
}
