/*
 * A station map point carrying position, department and contact details, a text distance, an image
 * and an id, all read-only. Compared with ServiceStation and ShipYardBean, it adds departmentName
 * and contact.
 */
package com.hh.shipmap.bean;

/**
 * Data of GET gis/station/find (net.ApiService#queryStation); GET gis/station/list
 * (net.ApiService#getStation, a list). Read by MapUtils, NewMapPop, StationPop.
 */
public class StationBean {
    /**
     * Primitive doubles, so a station lacking coordinates reads 0.0, 0.0.
     */
    private double latitude;
    private double longitude;
    private String name;
    private String departmentName;
    private String telephone;
    private String contact;
    private String address;
    /**
     * Text, so ordering stations by distance needs parsing first.
     */
    private String distance;
    private String image;
    private String id;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getContact() {
        return contact;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getImage() {
        return image;
    }

    public String getId() {
        return id;
    }
}
