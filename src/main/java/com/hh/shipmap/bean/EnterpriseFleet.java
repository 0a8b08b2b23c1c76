/*
 * Carries one ship's name, position, speed and two heading values, all read-only through getters.
 */
package com.hh.shipmap.bean;

/**
 * Data of GET plant/plantSignContract/findShipGroupGis (net.ApiService#getEnterpriseFleetList, a
 * list). Read by EnterpriseFleetActivity, EnterpriseFleetPresenter.
 */
public class EnterpriseFleet {
    private String shipName;
    /**
     * Primitive coordinates default to 0.0 when never filled, so a missing position reads as
     * latitude 0.0, longitude 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    private int direction;
    private double speed;
    private int headDirection;

    public String getShipName() {
        return shipName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getDirection() {
        return direction;
    }

    public double getSpeed() {
        return speed;
    }

    public int getHeadDirection() {
        return headDirection;
    }
}
