/*
 * One search result: a named place with coordinates, address, distance, type and a few descriptive
 * strings. Being Serializable, a whole result can pass through Java serialization; with no
 * serialVersionUID declared, changing its fields changes the computed one.
 */
package com.hh.shipmap.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Data of GET gis/index (net.ApiService#doSearch, a list). Read by HomeFragment and others.
 */
public class SearchBean implements Serializable {
    private String name;
    /**
     * Primitive doubles default to 0.0, so a result lacking coordinates reads 0.0, 0.0 rather than
     * null.
     */
    private double latitude;
    private double longitude;
    private String address;
    /**
     * BigDecimal keeps the distance exactly as given; it is null when absent.
     */
    private BigDecimal distance;
    private String type;
    /**
     * phone, sailHeight and lockSize have getters but no setters, so only whatever fills the
     * object sets them.
     */
    private String phone;
    private String sailHeight;
    private String lockSize;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public BigDecimal getDistance() {
        return distance;
    }

    public void setDistance(BigDecimal distance) {
        this.distance = distance;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public String getSailHeight() {
        return sailHeight;
    }

    public String getLockSize() {
        return lockSize;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
