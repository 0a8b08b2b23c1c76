/*
 * Holds one route result: its length, a list of coordinate points, time and distance values, and a
 * list of nearby key-value features, all read and written through plain getters and setters.
 */
package com.hh.shipmap.bean;

import java.util.List;

public class RouteBean {

    /**
     * length is a primitive double and reads 0.0 when unset, while dis and ondis are boxed Doubles
     * that can be null; unboxing a null one into a double throws NullPointerException.
     */
    private double length;
    private Object lineSlice;
    /**
     * Each inner list is one point of Double values; nothing here checks how many values a point
     * has.
     */
    private List<List<Double>> coordinates;
    private String spendtime;
    private Double dis;
    private Double ondis;
    private String mixsailheight;
    private List<NearfeatureBean> nearfeature;

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public Object getLineSlice() {
        return lineSlice;
    }

    public void setLineSlice(Object lineSlice) {
        this.lineSlice = lineSlice;
    }

    public List<List<Double>> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<List<Double>> coordinates) {
        this.coordinates = coordinates;
    }

    public List<NearfeatureBean> getNearfeature() {
        return nearfeature;
    }

    public void setNearfeature(List<NearfeatureBean> nearfeature) {
        this.nearfeature = nearfeature;
    }

    public String getSpendtime() {
        return spendtime;
    }

    public void setSpendtime(String spendtime) {
        this.spendtime = spendtime;
    }

    public Double getDis() {
        return dis;
    }

    public void setDis(Double dis) {
        this.dis = dis;
    }

    public Double getOndis() {
        return ondis;
    }

    public void setOndis(Double ondis) {
        this.ondis = ondis;
    }

    public String getMixsailheight() {
        return mixsailheight;
    }

    public void setMixsailheight(String mixsailheight) {
        this.mixsailheight = mixsailheight;
    }

    /**
     * Static, so it can be built without a RouteBean; value is an int and reads 0 when unset.
     */
    public static class NearfeatureBean {

        private String key;
        private int value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
