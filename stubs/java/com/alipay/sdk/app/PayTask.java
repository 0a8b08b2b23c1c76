/* Stand-in for PayTask (com.alipay.sdk.app): no payment service here; every payment answers "user cancelled" (6001). */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayTask {
    /** Order strings given to payV2, oldest first. */
    public static final List<String> ORDERS = new ArrayList<>();

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        synchronized (ORDERS) {
            ORDERS.add(orderInfo);
        }
        return cancelled();
    }

    static Map<String, String> cancelled() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
