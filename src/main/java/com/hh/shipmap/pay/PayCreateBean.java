package com.hh.shipmap.pay;

/**
 * Data of POST pay/orderPay/create (net.ApiService#creatPay). Read by PayCreatePresenter,
 * AuthoPresenter, BeiDouPayPresenter, BeiDouRenewalPresenter and others.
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
