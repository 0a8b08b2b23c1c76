/*
 * Holds one device's id, its number and the date its service expires.
 */
package com.hh.shipmap.bean;

/**
 * Read by BeiDouRenewalActivity, BeiDouRenewalPresenter.
 */
public class BeiDouDeviceDetailBean {
    private String deviceId;
    private String deviceNo;
    /**
     * The expiry is already a formatted string, so no date parsing happens here.
     */
    private String serviceExpirationTimeString;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getServiceExpirationTimeString() {
        return serviceExpirationTimeString;
    }
}
