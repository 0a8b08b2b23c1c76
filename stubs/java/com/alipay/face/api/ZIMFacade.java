/* Stand-in for ZIMFacade (com.alipay.face.api): no camera and no verification service; every verification answers not verified
 * (code 2006), on the main thread. getMetaInfos describes this device as JSON. */
package com.alipay.face.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class ZIMFacade {
    public static final int CODE_NOT_VERIFIED = 2006;
    private final Context context;

    ZIMFacade(Context context) {
        this.context = context;
    }

    /** Nothing to set up: there is no verification service. */
    public static void install(Context context) {
    }

    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("osVersion", Build.VERSION.RELEASE);
            meta.put("appName", context.getPackageName());
            meta.put("appVersion", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            // the fields gathered so far are sent
        }
        return meta.toString();
    }

    public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams, ZIMCallback callback) {
        ZIMResponse response = new ZIMResponse();
        response.code = CODE_NOT_VERIFIED;
        response.msg = "not verified";
        response.reason = "face verification is not available (certifyId " + certifyId + ")";
        new Handler(Looper.getMainLooper()).post(() -> callback.response(response));
    }
}
