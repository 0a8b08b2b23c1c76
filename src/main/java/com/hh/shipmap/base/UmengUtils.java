/*
 * Wraps the analytics library's page start and end calls, keyed by the class's full name and
 * logged; BaseFragment pairs them by visibility.
 */
package com.hh.shipmap.base;

import android.util.Log;

import com.umeng.analytics.MobclickAgent;

public class UmengUtils {

    public static void startStatistics(Class clazz){
        MobclickAgent.onPageStart(clazz.getName());
        Log.d("umeng",clazz.getName()+"开始统计");
    }

    public static void endStatistics(Class clazz){
        MobclickAgent.onPageEnd(clazz.getName());
        Log.d("umeng",clazz.getName()+"结束统计");
    }
}
