/*
 * Holds an id, name, type string and boxed coordinates for one map element.
 */
package com.hh.shipmap.bean;

/**
 * Data of GET gis/index/findByType (net.ApiService#getAllElement, a list). Read by
 * HomeFragment, HomePagePresenter.
 */
public class MapElementBean {
    private String id;
    /**
     * Boxed Double: absent coordinates are null, and assigning them to a double throws
     * NullPointerException.
     */
    private Double latitude;
    private Double longitude;
    private String name;
    private String type;

    public String getId() {
        return id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
