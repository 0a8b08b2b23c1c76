/*
 * One point of a ship's track: speed, coordinates and a receive time kept as text.
 */
package com.hh.shipmap.bean;

/**
 * Read by HomeFragment, ShipTrackActivity, HomePagePresenter and others.
 */
public class ShipTrackBean {
    /**
     * Primitive doubles, so absent values read 0.0 rather than null.
     */
    private double speed;
    private String receiveTimeString;
    private double latitude;
    private double longitude;

    public double getSpeed() {
        return speed;
    }

    public String getReceiveTimeString() {
        return receiveTimeString;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
