/*
 * Routes a tap on an entry to its destination by a numeric type: an in-app web page, a Flutter
 * route or native activity, a WeChat mini program, or another installed app. toThirdAppDetailPage
 * is the entry point; it reads saved location and token values from PreferencesUtil and hands off
 * to toWXMini, toThirdAPP and findClassByString. Missing ids or names end in a short toast.
 */
package com.hh.shipmap.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.hh.shipmap.ui.other.CompositeWebActivity;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class APPJumpUtils {

    //跳转三方应用
    public static void toThirdAppDetailPage(Context context, int type, String userName, String typeName, String url, String appId) {

        Log.e("toThirdAppDetailPage", "toThirdAppDetailPage: " + (String) PreferencesUtil.getInstance().getParam("lat", "") + url);
        // Types 1 and 6 share the web path; any type other than 1, 2, 3, 5 or 6 leaves the switch
        // with no action.
        switch (type) {
            case 1:
            case 6:
                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(context, "数据错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(context, CompositeWebActivity.class);
                intent.putExtra("appId", appId);
                intent.putExtra("typeName", typeName);
                // Location comes from saved preferences with an empty default, so the web page
                // gets empty strings when none is stored.
                intent.putExtra("lat", (String) PreferencesUtil.getInstance().getParam("lat", ""));
                intent.putExtra("lng", (String) PreferencesUtil.getInstance().getParam("lng", ""));
                intent.putExtra("url", url);
                context.startActivity(intent);
                break;
            case 2:
                // flutter 页面：打开首页并传递 token
                if (url.startsWith("/")) {
                    Map<String, Object> msg = new HashMap<>();
                    msg.put("token", getToken());
                    FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder()
                            .pageName("/homePage")
                            .arguments(msg)
                            .build());
                    // native 页面：以 className 作为 path
                } else {
                    // Otherwise url is read as a fully qualified class name, e.g.
                    // "com.hh.shipmap.ui.other.CompositeWebActivity"; if it cannot be loaded, null
                    // comes back and nothing opens.
                    Class aClass = findClassByString(url);
                    if (aClass != null) {
                        Intent intentPage = new Intent(context, aClass);
                        intentPage.putExtra("appId", appId);
                        intentPage.putExtra("typeName", typeName);
                        intentPage.putExtra("lat", (String) PreferencesUtil.getInstance().getParam("lat", ""));
                        intentPage.putExtra("lng", (String) PreferencesUtil.getInstance().getParam("lng", ""));
                        intentPage.putExtra("url", url);
                        context.startActivity(intentPage);
                    }
                }
                break;
            case 3:
                //微信小程序
                toWXMini(context, userName, url);
                break;
            case 5:
                // For type 5, userName is reused as the package name and url as the activity class
                // name.
                toThirdAPP(context, userName, url);
                break;

        }
    }

    public static String getToken() {
        return (String) PreferencesUtil.getInstance().getParam("token", "");
    }

    //跳转微信小程序
    public static void toWXMini(Context context, String userName, String apath) {
        if (!TextUtils.isEmpty(userName)) {
            // Without WeChat installed this returns quietly, with no toast.
            if (!APKUtils.isWxAppInstalled(context)) {  //检查是否安装微信
                return;
            }
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName;  //填小程序原始id
            // path is set only when non-blank, so a blank path leaves req.path unset and the mini
            // program opens its default page.
            if (!TextUtils.isEmpty(apath.trim()))
                req.path = apath;
            // 0 selects the release build of the mini program.
            req.miniprogramType = 0;//可选打开 开发版，体验版和正式版
            api.sendReq(req);
            return;
        }
        Toast.makeText(context, "数据错误!", Toast.LENGTH_SHORT).show();
    }

    //跳转三方应用
    public static void toThirdAPP(Context context, String packageName, String className) {
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(className)) {
            Toast.makeText(context, "数据错误!", Toast.LENGTH_SHORT).show();
            return;
        }
        // startActivity throws when the named component isn't present; the catch turns that into
        // an install prompt.
        try {
            Intent intent = new Intent();
            ComponentName componentName = new ComponentName(packageName, className);
            intent.setComponent(componentName);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "请先安装该应用", Toast.LENGTH_SHORT).show();
        }
    }

    public static Class findClassByString(String urlString) {
        Class clazz = null;
        try {
            // Loads through the caller's class loader; an unknown name prints the stack trace and
            // returns null.
            clazz = Class.forName(urlString);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return clazz;
    }


}
