/*
 * Pairs an int icon id with a name; the constructor takes the icon first, then the name.
 */
package com.hh.shipmap.bean;

/**
 * Read by HomeFragment, ShipExampleAdapter.
 */
public class ShipExampleBean {
    public String name;
    public int iconRes;

    public ShipExampleBean(int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }
}
