/*
 * Describes one map point with name, departmentName, downName, address, contact number, image, id,
 * a distance string and coordinates. Every field is exposed only through a getter, so values come
 * from outside filling.
 */
package com.hh.shipmap.bean;

/**
 * Data of GET gis/gisLock/find (net.ApiService#queryLock); GET gis/gisLock/list
 * (net.ApiService#getLock, a list). Read by MapUtils, LockPop, NewMapPop.
 */
public class LockBean {
    private String name;
    private String departmentName;
    private String downName;
    /**
     * latitude and longitude are primitive doubles; when absent they read 0.0, not null, so a
     * caller cannot tell a missing position from a real 0.0.
     */
    private double latitude;
    private double longitude;
    private String address;
    private String distance;
    private String image;
    private String telephone;
    private String id;

    public String getName() {
        return name;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDownName() {
        return downName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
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
