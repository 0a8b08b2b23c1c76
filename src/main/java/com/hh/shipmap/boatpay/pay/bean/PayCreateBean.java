package com.hh.shipmap.boatpay.pay.bean;

/**
 * Data of POST lock/chargeOrder/create (boatpay.net.ApiService#createPay). Read by
 * PayCreatePresenter.
 */
public class PayCreateBean {
    private int code;
    private String data;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
