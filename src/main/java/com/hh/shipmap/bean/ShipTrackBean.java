package com.hh.shipmap.bean;

/**
 * Read by HomeFragment.11, HomeFragment.9, ShipTrackActivity, HomePagePresenter and others.
 */
public class ShipTrackBean {
    private double speed;
    private String receiveTimeString;
    private String latitude;
    private String longitude;

    public double getSpeed() {
        return speed;
    }

    public String getReceiveTimeString() {
        return receiveTimeString;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
