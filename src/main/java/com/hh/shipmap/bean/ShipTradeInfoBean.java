/*
 * An id with an int rank, which reads 0 when never set.
 */
package com.hh.shipmap.bean;

/**
 * Read by CompositeWebActivity.
 */
public class ShipTradeInfoBean {
    private int rank;
    private String id;

    public int getRank() {
        return rank;
    }

    public String getId() {
        return id;
    }
}
