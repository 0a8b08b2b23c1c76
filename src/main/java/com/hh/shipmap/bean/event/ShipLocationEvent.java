/*
 * Pairs a ship name with a path string; both are given to the constructor and stay mutable.
 */
package com.hh.shipmap.bean.event;

public class ShipLocationEvent {
    private String shipName;
    /**
     * Public field, so direct writes bypass setPath.
     */
    public String path;

    public ShipLocationEvent(String shipName, String path) {
        this.shipName = shipName;
        this.path = path;
    }

    public String getShipName() {
        return shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
