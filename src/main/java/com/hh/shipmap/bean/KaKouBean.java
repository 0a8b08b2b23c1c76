/*
 * Describes one map point with a name, address, contact number, image, id, a distance string and
 * coordinates, all read-only through getters.
 */
package com.hh.shipmap.bean;

/**
 * Data of GET gis/gisSupervise/{id} (net.ApiService#getKaKouDetail); GET gis/gisSupervise/list
 * (net.ApiService#getKaKouList, a list). Read by MapUtils, NewMapPop.
 */
public class KaKouBean {
    private String name;
    private String address;
    /**
     * Kept as text, not a number, so sorting or comparing distances needs parsing first.
     */
    private String distance;
    /**
     * Primitive doubles default to 0.0, so an unfilled point sits at 0.0, 0.0.
     */
    private double latitude;
    private double longitude;
    private String image;
    private String telphone;
    private String id;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getImage() {
        return image;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getId() {
        return id;
    }
}
