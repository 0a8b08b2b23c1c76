package com.hh.shipmap.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.hh.shipmap.ui.login.change.NewLoginActivity;

public class LoginOutBroadcastReceiver  extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Closes the activities held by ActivityCollector before the session keys are cleared and
        // the login screen is opened.
        ActivityCollector.finishAll();
        PreferencesUtil.getInstance().remove("token");
        PreferencesUtil.getInstance().remove("photo");
        PreferencesUtil.getInstance().remove("tag");
        Intent intent1 = new Intent(context, NewLoginActivity.class);
        // The receiver's context need not be an activity: the login screen starts a task of its own.
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Log.w("LoginOutBroadcastReceiv", "退出");
        context.startActivity(intent1);
    }
}
