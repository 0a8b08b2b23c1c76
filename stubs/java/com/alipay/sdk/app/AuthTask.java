/* Stand-in for AuthTask (com.alipay.sdk.app): no sign-in service here; every authorisation answers "user cancelled" (6001). */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AuthTask {
    /** Auth info strings given to authV2, oldest first. */
    public static final List<String> REQUESTS = new ArrayList<>();

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        synchronized (REQUESTS) {
            REQUESTS.add(authInfo);
        }
        return PayTask.cancelled();
    }
}
