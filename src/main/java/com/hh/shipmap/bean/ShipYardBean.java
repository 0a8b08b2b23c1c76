/*
 * A shipyard map point carrying position, contact details, a text distance, an image and an id,
 * all read-only. It has the same fields as ServiceStation except serviceId.
 */
package com.hh.shipmap.bean;

/**
 * Data of GET gis/shipyard/find (net.ApiService#getShipYard); GET gis/shipyard/list
 * (net.ApiService#getShipYard). Read by MapUtils, NewMapPop.
 */
public class ShipYardBean {
    private String name;
    private String address;
    private String distance;
    /**
     * Primitive doubles, so a missing coordinate reads 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    private String image;
    private String telephone;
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

    public String getTelephone() {
        return telephone;
    }

    public String getId() {
        return id;
    }
}
