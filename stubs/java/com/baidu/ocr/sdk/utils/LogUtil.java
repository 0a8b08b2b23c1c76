/* Stand-in for LogUtil (com.baidu.ocr.sdk.utils): debug logging. */
package com.baidu.ocr.sdk.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
