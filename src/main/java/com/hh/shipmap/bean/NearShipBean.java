/*
 * Holds one ship's position, name, speed, type, headings, number and online code. Only latitude,
 * longitude and shipName have setters, so code can move or rename a ship after it is filled, while
 * every other value stays as read.
 */
package com.hh.shipmap.bean;

/**
 * Read by HomeFragment, MapUtils and others.
 */
public class NearShipBean {
    /**
     * Primitive, so it reads 0.0 when unset.
     */
    private double latitude;
    private double longitude;
    private String shipName;
    private double speed;
    private int shipType;
    private int direction;
    /**
     * direction and headDirection are separate ints; this class keeps no rule linking them.
     */
    private int headDirection;
    private String no;
    /**
     * An int code that reads 0 when absent; its values are not interpreted here.
     */
    private int online;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getShipName() {
        return shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public double getSpeed() {
        return speed;
    }

    public int getShipType() {
        return shipType;
    }

    public int getDirection() {
        return direction;
    }

    public int getHeadDirection() {
        return headDirection;
    }

    public String getNo() {
        return no;
    }

    public int getOnline() {
        return online;
    }
}
