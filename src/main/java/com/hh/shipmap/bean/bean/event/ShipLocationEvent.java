/*
 * Bundles a ship name and a path string into one object; both are set in the constructor and can
 * be changed later.
 */
package com.hh.shipmap.bean.bean.event;

public class ShipLocationEvent {
    private String shipName;
    /**
     * Public as well as having a getter and setter, so callers can change it without going through
     * the setter.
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
