/*
 * A ship's live position record: name, coordinates, heading values, speed, online state, type and
 * id, each with a getter and a setter. It is Serializable, and ShipTeamBean and ShipTeamListBean
 * embed it as shipPosition in each fleet row.
 */
package com.hh.shipmap.bean;

import java.io.Serializable;

/**
 * Read by HomeFragment and others.
 */
public class ShipLocationBean implements Serializable {
    private String shipName;
    /**
     * direction and headDirection are boxed Integers, so either can be null; unboxing a null
     * throws NullPointerException.
     */
    private Integer direction;
    /**
     * Boxed Double, so a missing coordinate is null rather than 0.0; check before unboxing.
     */
    private Double latitude;
    private Double longitude;
    /**
     * online, speed and shipType are primitives and read 0 when never set, so a zero cannot be
     * told apart from an absent value.
     */
    private int online;
    private double speed;
    private int shipType;
    private Integer headDirection;
    private String id;

    public String getShipName() {
        return shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public Integer getDirection() {
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public int getShipType() {
        return shipType;
    }

    public void setShipType(int shipType) {
        this.shipType = shipType;
    }

    public Integer getHeadDirection() {
        return headDirection;
    }

    public void setHeadDirection(Integer headDirection) {
        this.headDirection = headDirection;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
