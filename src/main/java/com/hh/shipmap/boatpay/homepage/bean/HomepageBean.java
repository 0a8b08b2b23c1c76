/*
 * Serializable snapshot of the ship's lock home page: lock id and name, int status and step,
 * number, description, operation time and position. Getters only, so values change only when a new
 * object is built.
 */
package com.hh.shipmap.boatpay.homepage.bean;

import java.io.Serializable;

/**
 * Data of GET lock/ship/index (boatpay.net.ApiService#getHomepageInfo). Read by
 * ApplyWaitingFragment, HomepageFragment, PassWaitFragment, PickFragment and others.
 */
public class HomepageBean implements Serializable {
    private String shipLockId;
    /**
     * status and step are primitive and read 0 when unset, which can't be told apart from a real
     * 0.
     */
    private int status;
    private String lockName;
    private int step;
    private String number;
    private String desc;
    private String operationTime;
    /**
     * Boxed Double, so null when unset; unboxing into double without a check throws
     * NullPointerException.
     */
    private Double latitude;
    private Double longitude;

    public String getShipLockId() {
        return shipLockId;
    }

    public int getStatus() {
        return status;
    }

    public String getLockName() {
        return lockName;
    }

    public int getStep() {
        return step;
    }

    public String getNumber() {
        return number;
    }

    public String getDesc() {
        return desc;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
