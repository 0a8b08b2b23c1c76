/*
 * Holds two flags and a distance, starting as not first, close and 0. distance and isClose are
 * public fields, so they can change without the setters.
 */
package com.hh.shipmap.bean.bean;

/**
 * 在区域
 */
public class ShipInZoneBean {
    private boolean isFirst=false;
    public int distance;
    public boolean isClose=true;

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }
}
