package com.hh.shipmap.boatpay.util;

public class TimeUtil {

    /**
     * Time stamp sent with the lock home page query: now, in milliseconds, as text.
     */
    public static String getTimeBIZService() {
        return String.valueOf(System.currentTimeMillis());
    }
}
