/*
 * Holds a control zone as returned in the list: its id, center point, name and area.
 */
package com.hh.shipmap.bean;

/**
 * Data of GET gis/index/findByType?type=k (net.ApiService#getControlZone, a list). Read by
 * HomeFragment, HomePagePresenter.
 */
public class ControlZoneBean {
    private String id;
    /**
     * The coordinates are boxed Doubles and are null when absent.
     */
    private Double latitude;
    private Double longitude;
    private String name;
    /**
     * area is kept as an unparsed string, so a reader must decode it before it can use the shape.
     */
    private String area;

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

    public String getArea() {
        return area;
    }
}
