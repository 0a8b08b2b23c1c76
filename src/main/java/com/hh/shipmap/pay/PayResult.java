/*
 * Copies the three status entries out of the payment result map into final fields, so the map is
 * not kept. A null map leaves all three null.
 */
package com.hh.shipmap.pay;

import java.util.Map;

/**
 * Result of an Alipay payment (the map PayTask.payV2 returns): resultStatus ("9000" = paid,
 * "6001" = cancelled ...), result and memo.
 */
public class PayResult {

    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(Map<String, String> rawResult) {
        // A key missing from the map also gives null.
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
        memo = rawResult == null ? null : rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Example: status "6001", result "x" and memo null give
        // resultStatus={6001};memo={null};result={x}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
