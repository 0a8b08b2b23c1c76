package com.hh.shipmap.bean;

/**
 * Data of GET order/center/findByWaitPayOrder (net.ApiService#getNoPayOrderInfo). Read by
 * HomeFragment, HomePagePresenter.
 */
public class HomeNoPayBean {
    private int waitPay;

    public int getWaitPay() {
        return waitPay;
    }
}
