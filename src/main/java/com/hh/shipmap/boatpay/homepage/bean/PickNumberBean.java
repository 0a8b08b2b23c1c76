/*
 * Result of taking a number: int status, lock id, desc and the no string, all read through
 * getters.
 */
package com.hh.shipmap.boatpay.homepage.bean;

/**
 * Data of POST lock/queued/app/takeNumber (boatpay.net.ApiService#takeNumber). Read by
 * PickFragment, PickPresenter.
 */
public class PickNumberBean {
    /**
     * Reads 0 when not set.
     */
    private int status;
    private String shipLockId;
    private String no;
    private String desc;

    public int getStatus() {
        return status;
    }

    public String getShipLockId() {
        return shipLockId;
    }

    public String getNo() {
        return no;
    }

    public String getDesc() {
        return desc;
    }
}
