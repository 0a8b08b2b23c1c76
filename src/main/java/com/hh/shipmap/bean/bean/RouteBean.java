/*
 * Holds one route result: its length, an untyped line slice, a spend time and height kept as text,
 * two nullable distances, a list of coordinate lists and a list of nearby key-to-int pairs, all
 * stored and returned as given.
 */
package com.hh.shipmap.bean.bean;

import java.util.List;

public class RouteBean {

    private double length;
    private Object lineSlice;
    private String spendtime;
    /**
     * dis and ondis are boxed Double and default to null, unlike length, a primitive that defaults
     * to 0.0; assigning an unset getDis() to a double throws NullPointerException.
     */
    private Double dis;
    private Double ondis;
    private String mixsailheight;

    private List<List<Double>> coordinates;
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

    /**
     * Keeps the caller's list reference, not a copy, so later changes to that list or its inner
     * lists show through getCoordinates.
     */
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
     * Static, so it can be built without an enclosing RouteBean; value is an int that reads 0 when
     * never set.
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
