/*
 * A trucker's certification record: status, certificate name, number and image, an id and a
 * description, all read-only.
 */
package com.hh.shipmap.bean;

/**
 * Data of GET member/memAuthTruck/appMy (net.ApiService#getTruckerAuthInfo). Read by
 * TruckerAuthPresenter, TruckerApplyActivity, TruckerAuthActivity.
 */
public class TruckerAuthInfo {
    /**
     * Boxed Integer, so it is null when absent; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer status;
    private String certName;
    private String certNo;
    private String certImage;
    private String id;
    private String description;

    public Integer getStatus() {
        return status;
    }

    public String getCertName() {
        return certName;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getCertImage() {
        return certImage;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }
}
