/*
 * Holds per-ship zone state in three mutable values: a distance, a first flag and a close flag.
 * The distance and close flag are public fields, so changing them directly and through their
 * setters affects the same state.
 */
package com.hh.shipmap.bean;

public class ShipInZoneBean {

    public int distance;
    /**
     * Only this field is private, so it is reachable solely through isFirst() and setFirst().
     */
    private boolean isFirst = false;
    public boolean isClose = true;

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
