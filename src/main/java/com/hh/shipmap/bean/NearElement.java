/*
 * Describes one nearby element with a name, address, type, id and primitive coordinates, all read
 * through getters.
 */
package com.hh.shipmap.bean;

/**
 * Data of GET gis/index/appNearBy (net.ApiService#getNearElement, a list). Read by
 * NearElementActivity, NearElementAdapter, NearElementPresenter.
 */
public class NearElement {
    private String name;
    private String address;
    /**
     * Defaults to 0.0 rather than null when absent, unlike the boxed coordinates in
     * MapElementBean.
     */
    private double latitude;
    private double longitude;
    private String type;
    private String id;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
