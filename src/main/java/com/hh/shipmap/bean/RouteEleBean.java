/*
 * Route element whose three strings are fixed by the constructor.
 */
package com.hh.shipmap.bean;

/**
 * Read by RouteDetailActivity, RouteEleAdapter.
 */
public class RouteEleBean {
    private String name;
    private String dec;
    public String type;

    /**
     * Argument order is name, type, dec, so ("a", "b", "c") gives type "b" and dec "c".
     */
    public RouteEleBean(String name, String type, String dec) {
        this.name = name;
        this.type = type;
        this.dec = dec;
    }

    public String getName() {
        return name;
    }

    public String getDec() {
        return dec;
    }
}
