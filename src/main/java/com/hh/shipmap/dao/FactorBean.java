/*
 * Local cache row for a map element: id, name, type letter, position and two string fields, with a
 * no-argument constructor and a full constructor plus getters and setters for each field.
 */
package com.hh.shipmap.dao;

/**
 * 地图要素的本地缓存（greenDAO 实体，表 FACTOR_BEAN），type 为要素类型字母。
 */
public class FactorBean {
    private String ID;
    private String name;
    private String type;
    /**
     * Boxed Double, so a row can have no position and hold null.
     */
    private Double latitude;
    private Double longitude;
    private String pointList;
    private String speak;

    public FactorBean() {
    }

    /**
     * Arguments follow field order: ID, name, type, latitude, longitude, pointList, speak.
     */
    public FactorBean(String ID, String name, String type, Double latitude, Double longitude, String pointList, String speak) {
        this.ID = ID;
        this.name = name;
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
        this.pointList = pointList;
        this.speak = speak;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /** 锚地坐标为 BigDecimal */
    public void setLatitude(java.math.BigDecimal latitude) {
        // Converts to double, which can drop digits beyond double precision; a null argument
        // throws NullPointerException here, while setLatitude(Double) stores null.
        this.latitude = latitude.doubleValue();
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * Same conversion for longitude; a literal null argument is ambiguous between the two
     * overloads and won't compile without a cast.
     */
    public void setLongitude(java.math.BigDecimal longitude) {
        this.longitude = longitude.doubleValue();
    }

    public String getPointList() {
        return pointList;
    }

    public void setPointList(String pointList) {
        this.pointList = pointList;
    }

    public String getSpeak() {
        return speak;
    }

    public void setSpeak(String speak) {
        this.speak = speak;
    }
}
