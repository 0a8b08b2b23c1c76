/*
 * Gson target for the recognition response. getPayload returns null when the response has no
 * payload object.
 */
package com.hh.shipmap.ui.ai;

/**
 * 阿里语音识别结果：{"payload":{"result":"..."}}。
 */
public class AliResultBean {
    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public static class PayloadBean {
        private String result;

        public String getResult() {
            return result;
        }
    }
}
