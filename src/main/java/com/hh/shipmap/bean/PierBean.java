/*
 * Describes one map point with a full name, department, port, berth number, unit name, address,
 * contact number, image, id, a distance string and coordinates. Every field is read through a
 * getter, so values arrive only by outside filling.
 */
package com.hh.shipmap.bean;

/**
 * Data of GET gis/pier/find (net.ApiService#queryPier); GET gis/pier/list
 * (net.ApiService#getPier, a list). Read by MapUtils, NewMapPop, PierPop.
 */
public class PierBean {
    /**
     * Primitive doubles, so absent coordinates read as 0.0, 0.0.
     */
    private double latitude;
    private double longitude;
    private String fullName;
    private String departmentName;
    private String port;
    /**
     * berthNum is kept as text, not a number, so counting or comparing berths needs parsing; the
     * same holds for distance.
     */
    private String berthNum;
    private String unitName;
    private String address;
    private String distance;
    private String image;
    private String telephone;
    private String id;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getFullName() {
        return fullName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getPort() {
        return port;
    }

    public String getBerthNum() {
        return berthNum;
    }

    public String getUnitName() {
        return unitName;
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

    public String getTelephone() {
        return telephone;
    }

    public String getId() {
        return id;
    }
}
