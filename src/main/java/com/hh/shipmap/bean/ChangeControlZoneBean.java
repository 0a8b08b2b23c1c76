/*
 * Holds a control zone's center point, name, id and area, where the area is a parsed GisAreaBean
 * object; its setters let code build one, for example from a ControlZoneBean.
 */
package com.hh.shipmap.bean;

/**
 * Read by HomeFragment.
 */
public class ChangeControlZoneBean {
    /**
     * The coordinates are Double, so they can be null, and unboxing a null throws.
     */
    private Double latitude;
    private Double longitude;
    private String name;
    /**
     * This holds an object, whereas the field of the same name in ControlZoneBean is a raw string.
     */
    private GisAreaBean area;
    private String id;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public GisAreaBean getArea() {
        return area;
    }

    public void setArea(GisAreaBean area) {
        this.area = area;
    }

    public void setId(String id) {
        this.id = id;
    }
}
