package com.hh.shipmap.boatpay.util;

import android.content.Context;

public class DensityUtil {

    /**
     * dp to whole pixels, rounded to nearest.
     */
    public static int dip2px(Context context, float dpValue) {
        return com.hh.shipmap.util.DensityUtil.dp2px(context, dpValue);
    }
}
