/*
 * Finds the name of the process this code runs in by matching its pid against the running app
 * processes, returning null when none matches.
 */
package com.hh.shipmap.util;

import android.app.ActivityManager;
import android.content.Context;

public class ProcessUtils {

    public static String getAppProcess(Context context){
        int currentPid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Loops over every running app process and returns the first whose pid equals ours.
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (currentPid == appProcess.pid) return appProcess.processName;
        }
        return null;
    }
}
