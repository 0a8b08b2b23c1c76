/*
 * One voyage record: place names, two time strings and a use time, all kept as text.
 */
package com.hh.shipmap.bean;

/**
 * Read by ShipHistoryTrackActivity, ShipHistoryTrackAdapter, VoyageActivity, ShipVoyagePresenter.
 */
public class ShipVoyageBean {
    /**
     * Only province and useTime have setters, so these two are the only fields other code can
     * change after the object is filled.
     */
    private String province;
    private String city;
    private String receiveTimeString;
    private String district;
    private String addTimeString;
    /**
     * Kept as text; no duration arithmetic happens here.
     */
    private String useTime;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public String getReceiveTimeString() {
        return receiveTimeString;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddTimeString() {
        return addTimeString;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }
}
