package com.hh.shipmap.bean;

/**
 * Data of GET pay/orderPay/findByOrderId (net.ApiService#getOrderPayStatus). Read by
 * CompositeWebActivity, AuthoPresenter, BeiDouPayActivity, BeiDouRenewalActivity and others.
 */
public class OrderPayStatusBean {
    private String tradeStatus;

    public String getTradeStatus() {
        return tradeStatus;
    }
}
