package com.hh.shipmap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.RuntimeEnvironment;

/** Plays the WeChat app, which this phone lacks: answers a pay request as it would, by handing a PayResp to the app's WXPayEntryActivity. */
public final class WeChatApp {
    private WeChatApp() {
    }

    /** The intent that brings the pay result (errCode 0 paid, -2 cancelled) to WXPayEntryActivity. */
    public static Intent payResult(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }
}
