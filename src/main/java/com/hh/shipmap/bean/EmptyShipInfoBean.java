/*
 * Holds eight text values about a ship, all read through getters only; the shown code never
 * assigns them, so each one stays null until something fills the fields from outside.
 */
package com.hh.shipmap.bean;

/**
 * Used only by old-version code: EmptyShipActivity, ShipInfoActivity.
 */
public class EmptyShipInfoBean {
    private String phone;
    private String boatStartTime;
    private String boatEndTime;
    private String contact;
    private String remarks;
    /**
     * Tonnage is a String, like the start and end times, so any comparison or arithmetic on it
     * needs parsing first.
     */
    private String tonnage;
    private String shipType;
    private String address;

    public String getPhone() {
        return phone;
    }

    public String getBoatStartTime() {
        return boatStartTime;
    }

    public String getBoatEndTime() {
        return boatEndTime;
    }

    public String getContact() {
        return contact;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTonnage() {
        return tonnage;
    }

    public String getShipType() {
        return shipType;
    }

    public String getAddress() {
        return address;
    }
}
